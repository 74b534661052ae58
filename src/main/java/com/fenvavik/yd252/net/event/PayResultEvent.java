package com.fenvavik.yd252.net.event;

/**
 * A payment's outcome, posted by WXPayEntryActivity.
 */
public class PayResultEvent {
    /**
     * Final, so a posted instance reaches every subscriber unchanged.
     */
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
