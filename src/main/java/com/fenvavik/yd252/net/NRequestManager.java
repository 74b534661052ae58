/*
 * Runs the country and spot requests through HttpManager.run and hands each result to a
 * ScenicDataCallback through HttpManager.onMain. spots is package-visible and blocking, so
 * StreetNetEventBusAPI can call it from its own background task.
 */
package com.fenvavik.yd252.net;

import com.fenvavik.yd252.bean.BaseResponse;
import com.fenvavik.yd252.net.common.dto.SearchScenicSpotDto;
import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.app.core.callback.ScenicDataCallback;

/**
 * Countries and scenic spots; the callback runs on the main thread, with null when the request failed.
 */
public class NRequestManager {

    public static void getCountryList(ScenicDataCallback callback) {
        HttpManager.run(() -> {
            BaseResponse<List<CountryVO>> r = HttpManager.getInstance().call("countries",
                    TypeToken.getParameterized(List.class, CountryVO.class).getType(), false);
            HttpManager.onMain(() -> callback.onCountriesLoaded(r.getData()));
        });
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, ScenicDataCallback callback) {
        HttpManager.run(() -> {
            PagedList<ScenicSpotVO> page = spots(dto).getData();
            // A null page from a failed request reaches onSpotsLoaded as null rather than as an
            // empty list.
            HttpManager.onMain(() -> callback.onSpotsLoaded(page == null ? null : page.getContent()));
        });
    }

    /** Blocking GET /spots with the dto's set fields as parameters. */
    static BaseResponse<PagedList<ScenicSpotVO>> spots(SearchScenicSpotDto dto) {
        List<Object> params = new ArrayList<>();
        // Each property of the dto's JSON tree becomes a name followed by its value as text, the
        // alternating shape that call takes for trailing arguments; e.g. keyword "park" and
        // pageIndex 0 give ["keyword", "park", "pageIndex", "0"].
        for (Map.Entry<String, JsonElement> e : HttpManager.GSON.toJsonTree(dto).getAsJsonObject().entrySet()) {
            params.add(e.getKey());
            params.add(e.getValue().getAsString());
        }
        return HttpManager.getInstance().call("spots",
                TypeToken.getParameterized(PagedList.class, ScenicSpotVO.class).getType(), false, params.toArray());
    }
}
