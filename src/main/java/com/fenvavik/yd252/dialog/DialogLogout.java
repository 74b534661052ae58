/*
 * Asks for text in the dialog_login_out layout: OK passes whatever is typed in et_user to the
 * stored DialogCallback and closes, while No closes without calling it. Build it with newInstance
 * to get the rounded, shared-background style, and call setListener before showing it.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.base.common.callback.DialogCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogLogout extends AbsBaseCircleDialog {
    public DialogCallback listener;

    public static DialogLogout newInstance() {
        DialogLogout dialogLogout = new DialogLogout();
        dialogLogout.setRadius(10);
        dialogLogout.setBackgroundColor(app.widget.dialog.res.colors.DialogColors.BACKGROUND);
        return dialogLogout;
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_login_out,viewGroup, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onNoClick);
        EditText etUser = view.findViewById(R.id.et_user);
        // etUser is captured by the lambda, so the text is read when OK is tapped, not when the
        // view is built.
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(etUser,v));
        return view;
    }

    private void onOkClick(EditText etUser, View view) {
        // An empty field yields an empty string, which is passed on unchanged; there is no
        // trimming or validation.
        listener.onResult(etUser.getText().toString());
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }
}
