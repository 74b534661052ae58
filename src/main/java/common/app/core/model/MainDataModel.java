/*
 * Builds the search filter for one page of user-uploaded spots and hands it, with the caller's
 * callback, to NRequestManager for the request and its result.
 */
package common.app.core.model;

import com.fenvavik.yd252.net.NRequestManager;
import com.fenvavik.yd252.net.common.dto.SearchScenicSpotDto;

import common.app.core.callback.ScenicDataCallback;

public class MainDataModel {

    /** One page (from 0) of the spots users uploaded. */
    public void loadSpots(ScenicDataCallback callback, int pageIndex) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(true);
        dto.setPageIndex(pageIndex);
        NRequestManager.getStreetListNew(dto, callback);
    }
}
