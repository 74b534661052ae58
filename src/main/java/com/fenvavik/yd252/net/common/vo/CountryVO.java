/*
 * A country as the countries request returns it: its id and name.
 */
package com.fenvavik.yd252.net.common.vo;

public class CountryVO {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
