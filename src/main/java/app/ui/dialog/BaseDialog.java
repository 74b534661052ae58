package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Passes the given Context to Dialog, which reads its theme while constructing.
 */
public class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
