package common.app.core.callback;

import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Results of NRequestManager's requests, on the main thread; null when the request failed.
 */
public interface ScenicDataCallback {
    /**
     * spots is null rather than an empty list when the request failed.
     */
    void onSpotsLoaded(List<ScenicSpotVO> spots);

    void onCountriesLoaded(List<CountryVO> countries);
}
