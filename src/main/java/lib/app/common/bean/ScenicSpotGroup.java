package lib.app.common.bean;

import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * A titled group of spots (e.g. one country's) shown as one row of the foreign list.
 */
public class ScenicSpotGroup {
    public long id;
    public String name;
    /**
     * The spots listed in this group's row.
     */
    public List<ScenicSpotVO> items;
}
