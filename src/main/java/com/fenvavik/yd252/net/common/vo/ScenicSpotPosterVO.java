/*
 * One poster entry of a spot, holding its url; serializable alongside ScenicSpotVO.
 */
package com.fenvavik.yd252.net.common.vo;

import java.io.Serializable;

public class ScenicSpotPosterVO implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
