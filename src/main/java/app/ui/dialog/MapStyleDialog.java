/*
 * Shows a full-width sheet pinned to the bottom of the screen, where the user picks one of three
 * map styles numbered 1 to 3. The constructor stores the listener and the current style. initView
 * then marks the current choice with a blue label and a background shape, and loads three
 * thumbnails with Glide. A tap on a thumbnail reports its number to the listener and closes the
 * dialog; the close icon only closes it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.view.GlideRectRound;

public class MapStyleDialog extends LoadingDialog implements View.OnClickListener {
    public OnStyleSelectListener listener;
    public Activity activity;
    public int selectedStyle;

    public MapStyleDialog(@NonNull Activity context, OnStyleSelectListener listener, int selectedStyle) {
        super(context, R.style.dialogTheme);
        activity = context;
        this.listener = listener;
        this.selectedStyle = selectedStyle;
        initView();
    }

    public final void initView() {
        // Taps outside the sheet do not close it, so only the thumbnails or the close icon dismiss
        // it through clicks.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_style_menu_set);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp = dialogWindow.getAttributes();
        }
        // lp stays null when there is no window, which also keeps the dialogWindow call below from
        // running on null.
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }

        findViewById(R.id.imgCloses).setOnClickListener(this);//close按钮

        ImageView imgAlg1 = findViewById(R.id.imgAlg1);
        imgAlg1.setOnClickListener(this);
        ImageView imgAlg2 = findViewById(R.id.imgAlg2);
        imgAlg2.setOnClickListener(this);
        ImageView imgAlg3 = findViewById(R.id.imgAlg3);
        imgAlg3.setOnClickListener(this);

        TextView selectedTv1 = findViewById(R.id.selectedTv1);
        TextView selectedTv2 = findViewById(R.id.selectedTv2);
        TextView selectedTv3 = findViewById(R.id.selectedTv3);

        int selectColor = Color.parseColor("#2178FE");
        int normalColor = Color.parseColor("#2E2E33");

        // Any selectedStyle outside 1..3, such as 0, leaves all three labels in the normal colour
        // #2E2E33.
        selectedTv1.setTextColor(selectedStyle == 1 ? selectColor : normalColor);
        selectedTv2.setTextColor(selectedStyle == 2 ? selectColor : normalColor);
        selectedTv3.setTextColor(selectedStyle == 3 ? selectColor : normalColor);


        // Glide.with(activity) ties each load to the activity's lifecycle, and
        // GlideRectRound(activity, 12) is applied to each image.
        Glide.with(activity).load(R.mipmap.bzdt).transform(new GlideRectRound(activity, 12)).into(imgAlg1);
        Glide.with(activity).load(R.mipmap.fs3d).transform(new GlideRectRound(activity, 12)).into(imgAlg2);
        Glide.with(activity).load(R.mipmap.wxtx).transform(new GlideRectRound(activity, 12)).into(imgAlg3);


        RelativeLayout algRel1 = findViewById(R.id.algRel1);
        RelativeLayout algRel2 = findViewById(R.id.algRel2);
        RelativeLayout algRel3 = findViewById(R.id.algRel3);
        // Resource id 0 clears the background, so only the selected row gets shape_map_item_bg;
        // for example, selectedStyle 2 frames only algRel2.
        algRel1.setBackgroundResource(selectedStyle == 1 ? R.drawable.shape_map_item_bg : 0);
        algRel2.setBackgroundResource(selectedStyle == 2 ? R.drawable.shape_map_item_bg : 0);
        algRel3.setBackgroundResource(selectedStyle == 3 ? R.drawable.shape_map_item_bg : 0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAlg1:
                // listener is called without a null check, so the constructor must be given a
                // non-null listener.
                listener.onStyleSelected(1);
                dismiss();
                break;

            case R.id.imgAlg2:
                listener.onStyleSelected(2);
                dismiss();
                break;

            case R.id.imgAlg3:
                listener.onStyleSelected(3);
                dismiss();
                break;

            case R.id.imgCloses:
                dismiss();
                break;
        }
    }

    /**
     * Receives 1, 2 or 3 in thumbnail order; closing through the icon calls nothing.
     */
    public interface OnStyleSelectListener {
        void onStyleSelected(int styleId);
    }
}
