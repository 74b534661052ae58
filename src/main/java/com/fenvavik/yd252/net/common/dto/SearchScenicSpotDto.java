/*
 * Holds the spot filters as boxed fields so that each stays null until its setter runs; the
 * setters take primitives and autobox them.
 */
package com.fenvavik.yd252.net.common.dto;

/**
 * Filters and page of a spot request; fields left unset are not sent.
 */
public class SearchScenicSpotDto {
    /**
     * Boxed types keep "unset" apart from false or zero: a field never set stays null, while
     * setInternational(false) stores false.
     */
    private Boolean userUpload;
    private String keyword;
    private Boolean international;
    private Long countryId;
    private String tag;
    private Integer pageIndex;
    private Integer pageSize;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
