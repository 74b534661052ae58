/*
 * VIP prompt on the dialog_vip_hint layout with a transparent background. newInstance writes the
 * static message and mode: a null msg restores the default text with mode 1, and any other msg is
 * stored with mode 2. createView reads those statics, so the most recent newInstance call decides
 * what every instance shows. OK sends "1" to the listener and closes, while the close image only
 * dismisses.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.common.callback.DialogCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;

public class DialogVipHint extends AbsBaseCircleDialog {

    /**
     * In mode 1 it holds the default text, but createView displays it only in mode 2.
     */
    public static String message;

    public static int mode = 1;

    public DialogCallback listener;


    public static DialogVipHint newInstance(String msg) {
        DialogVipHint dialogVipHint = new DialogVipHint();
        dialogVipHint.setRadius(10);
        // Fully transparent ARGB, so only the layout's own background shows.
        dialogVipHint.setBackgroundColor(Color.parseColor("#00000000"));
        if(null == msg) {
            message = "VIP会员享有功能\n当前无法操作，请先解锁VIP会员！";
            mode = 1;
        } else {
            message = msg;
            mode = 2;
        }
        return dialogVipHint;
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_vip_hint,viewGroup, false);
        // Mode 2 hides alg342 with INVISIBLE, so it keeps its space, and writes the message into
        // titles2; mode 1 leaves both texts as the layout defines them.
        if(mode == 2) {
            TextView textView = view.findViewById(R.id.alg342);
            textView.setVisibility(View.INVISIBLE);
            TextView textView2 = view.findViewById(R.id.titles2);
            textView2.setText(message);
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
        // setListener must have run before OK is tapped, since listener is used without a check.
        listener.onResult("1");
        dismiss();
    }
}
