/*
 * Posted by the VIP check after a payment; succeed means the account is VIP.
 */
package com.fenvavik.yd252.net.event;

public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
