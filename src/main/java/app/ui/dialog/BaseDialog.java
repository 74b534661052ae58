package app.ui.dialog;

import android.app.Dialog;

/**
 * Passes a null Context to Dialog, so construction needs no Context but depends on Dialog
 * accepting null.
 */
public class BaseDialog extends Dialog {
    protected BaseDialog() {
        super(null);
    }
}
