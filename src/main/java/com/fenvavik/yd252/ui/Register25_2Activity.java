/*
 * Registration screen that validates a phone or user name, a password with its confirmation, and
 * agreement to the legal texts before calling LoginInterface.register. Progress is shown before
 * the request and hidden when a RegisterLogiE event arrives. That event either closes the screen
 * with a success toast or shows the failure message. An ad is placed into adContainer on every
 * resume.
 */
package com.fenvavik.yd252.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.name.ToastUtils;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityGis252Binding;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.event.RegisterLogiE;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Register25_2Activity extends BaseActivity<ActivityGis252Binding> implements View.OnClickListener {

    private AppCompatEditText etPasswordConfirm, etPhone, etPassword;
    /**
     * Starts false, so registration is refused until the user taps the agreement row at least
     * once. Each tap flips it and swaps the checkbox image.
     */
    private boolean agreementChecked;
    private ImageView checkBox;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gis_25_2;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.clickFinish).setOnClickListener(this::onCloseClick);
        etPasswordConfirm = findViewById(R.id.etPass2);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPass);

        // A view keeps only one click listener, so this replaces the one set above. Both simply
        // finish the activity.
        findViewById(R.id.clickFinish).setOnClickListener(this::onBackClick);
        checkBox = findViewById(R.id.checkbox);

        // Toggles agreement to the user agreement and privacy policy
        findViewById(R.id.lin_alg_http).setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) { agreementChecked = !agreementChecked;checkBox.setImageResource(agreementChecked?R.mipmap.circle_c:R.mipmap.circle_n);}});
        findViewById(R.id.tvLo).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        viewBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public boolean isUserEvent() {
        return true;
    }

    private void  onCloseClick(View view) {
        finish();
    }
    private void onBackClick(View v) {
        finish();
    }

    /**
     * A non-null name in the event is treated as success and closes the screen. Otherwise the
     * event's message is shown, or a default text if it is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE event) {
        hideProgress();
        if (event.name != null) {
            ToastUtils.showResToast(this, R.string.register_success, Toast.LENGTH_SHORT);
            finish();

        } else {
            ToastUtils.showToast(this, TextUtils.isEmpty(event.msg) ? "注册失败" : event.msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvAgreement:
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.USER_AGREEMENT);
                break;
            case R.id.tvLo:
                // All three inputs are trimmed, so whitespace-only input counts as empty and
                // surrounding spaces never reach the password comparison.
                register(etPhone.getText().toString().trim(),etPassword.getText().toString().trim(),etPasswordConfirm.getText().toString().trim());
                break;
            case R.id.tvPrivacy:
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.PRIVACY_POLICY);
                break;
        }
    }
    /**
     * Checks run in order and the first failure shows its toast and returns, so only one problem
     * is reported per tap. Example: "13800000000", "abc", "abd" passes the empty checks but stops
     * at the mismatch. The comparison is exact and case-sensitive, and the agreement is checked
     * last.
     */
    private void register(String userName, String password, String passwordOk) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showResToast(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResToast(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(passwordOk)) {
            ToastUtils.showResToast(this, R.string.ok_pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (!password.equals(passwordOk)) {
            ToastUtils.showResToast(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
            return;
        }
        if (!agreementChecked){
            ToastUtils.showToast(this, "请阅读并同意《用户使用协议》和《隐私政策》后进行注册", Toast.LENGTH_SHORT);
            return;
        }
        // The progress indicator shown here stays up until registerEvent hides it.
        showProgress();
        LoginInterface.register(userName, password);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, Register25_2Activity.this);
    }
}
