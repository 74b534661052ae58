/*
 * Wraps the cached server config map; getConfig returns the default when the map is null or the
 * key has no value.
 */
package com.fenvavik.yd252.net;

import java.util.Map;

/**
 * The server's configs (GET /config), as cached.
 */
public class LoginData {
    private final Map<String, String> configs;

    LoginData(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getConfig(String key, String defaultValue) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }
}
