package com.fenvavik.yd252.net;

/**
 * The logged-in user as cached: name and password (for the next start's auto login) and the VIP flag the server
 * gave at that login.
 */
public class UserPassword {
    private final String userName;
    private final String password;
    /**
     * Package-private so the login code reads it directly; instances never change, so a new VIP
     * state means saving a new one.
     */
    final boolean vip;

    UserPassword(String userName, String password, boolean vip) {
        this.userName = userName;
        this.password = password;
        this.vip = vip;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
