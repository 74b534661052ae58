/*
 * Shows the dialog_vip_hint layout, choosing its text from the static mode and message fields.
 * Those fields are shared by every instance and keep whatever value was last written to them. OK
 * sends "1" to the listener and closes; the close image only closes.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.common.callback.DialogCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogMoonSelected extends AbsBaseCircleDialog {

    public static String message;

    /**
     * Starts at 1; only the value 2 changes the layout, and any other value shows titles2.
     */
    public static int mode = 1;
    public DialogCallback listener;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_vip_hint,viewGroup, false);
        // In mode 2 the message goes into alg342 and titles2 is hidden; otherwise titles2 is made
        // visible and alg342 keeps its layout text.
        if(mode == 2) {
            TextView textView = view.findViewById(R.id.alg342);
            textView.setText(message);
            view.findViewById(R.id.titles2).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.titles2).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        view.findViewById(R.id.imgClose3).setOnClickListener(this::onCloseClick);
        return view;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        // There is no setter here, so the public listener field must be assigned directly before
        // OK is tapped.
        listener.onResult("1");
        dismiss();
    }
}
