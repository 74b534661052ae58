package com.fenvavik.yd252.net.event;

/**
 * A registration's outcome: name and password are set only on success; msg is the server's.
 */
public class RegisterLogiE {
    /**
     * Public and mutable; register fills a fresh instance per call before posting.
     */
    public String name;
    public String password;
    public String msg;
}
