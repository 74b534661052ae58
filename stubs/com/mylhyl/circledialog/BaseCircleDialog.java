// Stand-in for CircleDialog's BaseCircleDialog (com.mylhyl:circleDialog, served by no registry): the
// dialog CircleDialog.Builder shows; title, text, progress spinner and buttons stacked vertically.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    /** Empty when the fragment is recreated by the system, which keeps no builder. */
    CircleDialog.Builder builder = new CircleDialog.Builder();

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = text(context, builder.title, 18, Color.BLACK, pad);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
            if (builder.titleParams.isShowBottomDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(-1, Math.max(1, pad / 16)));
            }
        }
        if (builder.text != null) root.addView(text(context, builder.text, 15, Color.DKGRAY, pad));
        if (builder.progressStyle == ProgressParams.STYLE_SPINNER || builder.progressText != null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            if (builder.progressParams.indeterminateColor != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(builder.progressParams.indeterminateColor));
            }
            row.addView(bar);
            if (builder.progressText != null) row.addView(text(context, builder.progressText, 15, Color.DKGRAY, pad));
            root.addView(row);
        }
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, builder.negative, builder.negativeListener, Color.GRAY, pad);
        addButton(buttons, builder.positive, builder.positiveListener, Color.rgb(0x1B, 0x9D, 0xDE), pad);
        if (buttons.getChildCount() > 0) root.addView(buttons);
        return root;
    }

    private static TextView text(Context context, String s, int sp, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void addButton(LinearLayout row, String label, OnButtonClickListener listener, int color, int pad) {
        if (label == null) return;
        TextView button = text(row.getContext(), label, 16, color, pad);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) dismiss();
        });
        row.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
    }
}
