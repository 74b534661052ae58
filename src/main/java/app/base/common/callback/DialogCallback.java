package app.base.common.callback;

/**
 * Hands a dialog's result (a text, or what the pressed button stands for) back to its opener.
 */
public interface DialogCallback {
    /**
     * The interface fixes no format or nullness for value; each dialog decides.
     */
    void onResult(String value);
}
