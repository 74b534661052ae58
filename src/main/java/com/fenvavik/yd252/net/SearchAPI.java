package com.fenvavik.yd252.net;

import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.bean.event.StreetMessageEvent.SearchDomesticListMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Place search by keyword (name or address); posts the given event filled in.
 */
public class SearchAPI {

    /** isWorld true searches only places outside China; region is not used by the server. */
    public static void searchBaiduWorldApi(boolean isWorld, String keyword, String region, SearchDomesticListMessageEvent event) {
        HttpManager.run(() -> {
            // The caller's event instance is filled on the background thread and posted itself, so
            // overlapping searches must each pass their own.
            event.response = HttpManager.getInstance().call("place/search",
                    TypeToken.getParameterized(List.class, PoiModel.class).getType(), false, "keyword", keyword, "world", isWorld);
            event.success = event.response.success;
            EventBus.getDefault().post(event);
        });
    }
}
