// Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, served by no registry):
// a DialogFragment whose view comes from createView, on a rounded, coloured window.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;
    /** Fraction of the screen width; 0 takes the default share. */
    float width;
    private static final float DEFAULT_WIDTH = 0.8f;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics()));
        background.setColor(backgroundColor);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View content = window.findViewById(android.R.id.content);
        content.setBackground(background);
        content.setClipToOutline(true);
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * (width > 0 ? width : DEFAULT_WIDTH)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shown and closed also on a screen that another covers (a result may arrive while it is stopped). */
    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /** Corner radius in dp. */
    protected void setRadius(int radius) {
        this.radius = radius;
    }

    protected void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    protected void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }
}
