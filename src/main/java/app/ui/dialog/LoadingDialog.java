/*
 * Keeps a lazily created ProgressDialog, a window of its own beside this dialog, which subclasses
 * show and hide around work.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    public ProgressDialog progressDialog;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void showProgress() {
        if (progressDialog == null) progressDialog = new ProgressDialog(getContext());
        // A spinner that is already showing is closed first, so repeated calls restart it.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog.show();
    }

}
