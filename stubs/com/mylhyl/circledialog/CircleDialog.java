// Stand-in for CircleDialog's CircleDialog and its Builder (com.mylhyl:circleDialog, served by no
// registry): collects a title, text, progress and buttons, and shows them as a BaseCircleDialog.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public final class CircleDialog {

    public static class Builder {
        String title, text, progressText, negative, positive;
        OnButtonClickListener negativeListener, positiveListener;
        final TitleParams titleParams = new TitleParams();
        final ProgressParams progressParams = new ProgressParams();
        int progressStyle = -1;
        private float width;
        private boolean cancelable = true, canceledOnTouchOutside = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setProgressText(String text) {
            progressText = text;
            return this;
        }

        public Builder configProgress(ConfigProgress config) {
            config.onConfig(progressParams);
            return this;
        }

        /** ProgressParams.STYLE_SPINNER shows a spinner. */
        public Builder setProgressStyle(int style) {
            progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.width = width;
            dialog.setRadius(10);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
