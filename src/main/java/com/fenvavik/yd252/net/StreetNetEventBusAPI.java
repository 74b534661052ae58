/*
 * Builds a spot filter from the keyword, tag, region flag and page, then fetches it off the main
 * thread through NRequestManager.spots and fills the caller's event before posting it.
 */
package com.fenvavik.yd252.net;

import com.fenvavik.yd252.bean.event.StreetMessageEvent.StreetViewListMessageEvent2;
import com.fenvavik.yd252.net.common.dto.SearchScenicSpotDto;

import org.greenrobot.eventbus.EventBus;

/**
 * Scenic spots, EventBus style: posts the given event filled in.
 */
public class StreetNetEventBusAPI {

    public static void getStreetListNew(String keyword, String tag, boolean isWorld, int pageIndex, StreetViewListMessageEvent2 event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(isWorld);
        dto.setPageIndex(pageIndex);
        HttpManager.run(() -> {
            event.response = NRequestManager.spots(dto);
            // success copies the response's own flag, so subscribers can check it without reading
            // response.
            event.success = event.response.success;
            EventBus.getDefault().post(event);
        });
    }
}
