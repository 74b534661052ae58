/*
 * Consent dialog that cannot be closed by back or an outside tap, so the user must choose a
 * button: cancels2 calls PrivacyListener.cancel and btOpen calls onAgree("1"), and each then
 * dismisses. createView also turns the two titles in the consent sentence into blue links. These
 * open HttpPrivacy2Activity with USER_AGREEMENT or PRIVACY_POLICY when ClickGuard allows the
 * click. setListener must be called before showing, because both buttons use listener without a
 * check.
 */
package com.fenvavik.yd252.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.dialog.res.colors.DialogColors;
import app.base.common.util.ClickGuard;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.ui.HttpPrivacy2Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogPrivacy extends AbsBaseCircleDialog {
    public PrivacyListener listener;

    public static DialogPrivacy newInstance() {
        DialogPrivacy dialog = new DialogPrivacy();
        dialog.setRadius(10);
        // With both of these off, the buttons are the only way out, so every close goes through a
        // listener call.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setBackgroundColor(DialogColors.BACKGROUND);
        return dialog;
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy,viewGroup, false);

        view.findViewById(R.id.cancels2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });

        view.findViewById(R.id.btOpen).setOnClickListener(v -> onOpenClick(v));


        TextView tvTop = view.findViewById(R.id.tvTop);


        String consentText = "欢迎您的使用，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议。";


        // Each bracketed title in the text becomes a blue, non-underlined link opening
        // HttpPrivacy2Activity, with USER_AGREEMENT or PRIVACY_POLICY.
        SpannableString sp = new SpannableString(consentText);
        // The titles contain no regex metacharacters, so the patterns match them literally; find
        // is called once per matcher, so only the first occurrence of each title is linked.
        Pattern p = Pattern.compile("《用户协议》");
        Pattern p2 = Pattern.compile("《隐私政策》");
        Matcher m = p.matcher(consentText);
        Matcher m2 = p2.matcher(consentText);
        // The spans are set only if the first title is found, and the second is linked only inside
        // that branch, so editing consentText to drop the first title leaves both unlinked and tvTop
        // showing its layout text.
        if (m.find()) {
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ClickGuard.isClickAllowed()) {
                        HttpPrivacy2Activity.startIntent(context, HttpPrivacy2Activity.USER_AGREEMENT);
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the default link colour and underline are not
                    // applied; underline is switched off explicitly, and the colour comes from the
                    // ForegroundColorSpan added next.
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //***设置点击事件
            // The span covers the title including its brackets; SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // from growing if text is inserted at either edge.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9DDE")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //***设置颜色
            // m2 scans the whole text on its own, so its position does not depend on where m
            // matched.
            if (m2.find()) {
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ClickGuard.isClickAllowed()) {
                            HttpPrivacy2Activity.startIntent(context, HttpPrivacy2Activity.PRIVACY_POLICY);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, m2.start(), m2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //***设置点击事件
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9DDE")), m2.start(), m2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //***设置颜色
            }
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond
            // to taps.
            tvTop.setText(sp);
            tvTop.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    private void onOpenClick(View view) {
        // "1" is the only value onAgree receives from this dialog.
        listener.onAgree("1");
        dismiss();
    }


    /**
     * Implemented by the caller: cancel matches the cancels2 button and onAgree matches btOpen,
     * and each is called once before dismiss.
     */
    public interface PrivacyListener {
        void cancel();
        void onAgree(String value);
    }
}
