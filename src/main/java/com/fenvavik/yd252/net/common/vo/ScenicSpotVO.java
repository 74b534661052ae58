package com.fenvavik.yd252.net.common.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A scenic spot as the server sends it; poster and posters' urls are file names under the image prefix config.
 */
public class ScenicSpotVO implements Serializable {
    /**
     * Serializable so WebActivity can receive it as an Intent extra; every posters element must be
     * Serializable too.
     */
    private String title;
    private String name;
    private String poster;
    private List<ScenicSpotPosterVO> posters;
    /**
     * AddressLKSearchActivity checks this before opening WebActivity.
     */
    private boolean vip;
    private String url;
    private String introduction;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public List<ScenicSpotPosterVO> getPosters() {
        return posters;
    }

    public boolean isVip() {
        return vip;
    }

    public String getUrl() {
        return url;
    }

    public String getIntroduction() {
        return introduction;
    }
}
