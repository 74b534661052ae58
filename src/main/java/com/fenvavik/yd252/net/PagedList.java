package com.fenvavik.yd252.net;

import java.util.List;

/**
 * One page of a list: {content, pageIndex, pageSize, total}.
 */
public class PagedList<T> {
    /**
     * Filled by Gson; null when the response carries no content field.
     */
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
