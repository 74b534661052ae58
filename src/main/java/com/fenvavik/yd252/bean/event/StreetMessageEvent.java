package com.fenvavik.yd252.bean.event;

import com.fenvavik.yd252.bean.BaseResponse;
import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.net.PagedList;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Results of the EventBus-style requests; each request posts the event object it was given, filled in.
 */
public class StreetMessageEvent {

    public static class StreetViewListMessageEvent2 {
        /**
         * Defaults to false, so an event posted without being filled reads as a failure.
         */
        public boolean success;
        public BaseResponse<PagedList<ScenicSpotVO>> response;
    }

    public static class SearchDomesticListMessageEvent {
        public boolean success;
        public BaseResponse<List<PoiModel>> response;
    }

    public static class BaiduLocationMessageEvent {
        public boolean success;
        /**
         * Kept as raw text; this class does no parsing.
         */
        public String result;
    }
}
