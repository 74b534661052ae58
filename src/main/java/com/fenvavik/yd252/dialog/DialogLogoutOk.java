/*
 * Yes/No confirmation on the dialog_login_out_ok layout, styled by newInstance with radius 10 and
 * the shared background. Yes calls the callback with an empty string and closes, No only closes,
 * so the call itself is the signal that Yes was chosen.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.common.callback.DialogCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogLogoutOk extends AbsBaseCircleDialog {

    public DialogCallback listener;

    public static DialogLogoutOk newInstance() {
        DialogLogoutOk dialogLogoutOk = new DialogLogoutOk();
        dialogLogoutOk.setRadius(10);
        dialogLogoutOk.setBackgroundColor(app.widget.dialog.res.colors.DialogColors.BACKGROUND);
        return dialogLogoutOk;
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_login_out_ok,viewGroup, false);
        //否
        view.findViewById(R.id.clickNo).setOnClickListener(this::onNoClick);
        //是
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        return view;
    }

    private void onOkClick(View view) {
        // The value is always empty, so callers learn only that Yes was tapped; setListener must
        // have run first, since listener is used unchecked.
        listener.onResult("");
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }
}
