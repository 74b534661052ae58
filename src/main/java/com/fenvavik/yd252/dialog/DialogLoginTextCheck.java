/*
 * Shows the dialog_login_check_not layout with OK and Cancel buttons that both only dismiss it; it
 * has no factory, listener or styling calls of its own, so the caller constructs it directly.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogLoginTextCheck extends AbsBaseCircleDialog {

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_login_check_not,viewGroup, false);

        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);

        view.findViewById(R.id.clickCancel).setOnClickListener(this::onCancelClick);

        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Behaves exactly like Cancel: nothing is reported back, and the tap only closes the dialog.
     */
    private void onOkClick(View view) {
        dismiss();
    }

}
