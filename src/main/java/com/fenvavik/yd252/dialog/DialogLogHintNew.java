/*
 * Shows a confirm dialog from the dialog_login_hint_new layout. newInstance builds it with radius
 * 10 and the shared background, setListener stores the callback, the OK button reports "1" to that
 * callback before closing, and the No button only closes.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.common.callback.DialogCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogLogHintNew extends AbsBaseCircleDialog {
    public DialogCallback listener;

    public static DialogLogHintNew newInstance() {
        DialogLogHintNew hintNew = new DialogLogHintNew();
        // Rounded corners and the shared dialog background.
        hintNew.setRadius(10);
        hintNew.setBackgroundColor(app.widget.dialog.res.colors.DialogColors.BACKGROUND);

        return hintNew;
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_login_hint_new,viewGroup, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        return view;
    }

    private void onOkClick(View view) {
        // The listener is read directly, so setListener must have been called before OK is tapped;
        // "1" is the only value this dialog ever reports.
        listener.onResult("1");
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }
}
