/*
 * Login screen that checks the phone and password fields, shows a spinner dialog that cannot be
 * dismissed, and calls LoginInterface.Login. The result does not come back from that call. It
 * arrives later as an AutoLoginEvent on the main thread. The handler closes the dialog, then
 * either toasts the failure message or finishes the screen. A RegisterLogiE event feeds its name
 * and password into the same login path, so the checks and dialog apply there too.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import app.name.ToastUtils;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityLoginBinding;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.event.RegisterLogiE;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    private EditText etPhone, etPassword;
    /**
     * Holds the dialog from the latest login call so loginEvent can close it. Each new login
     * replaces it.
     */
    private BaseCircleDialog circleDialog;

    private void closePage(View view) {
        finish();
    }

    /**
     * Phone is checked before password. The first empty field shows its own message and nothing is
     * sent.
     */
    private void login(String phone, String password) {
        // Checks run in this order, so with both fields empty only the phone message appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResToast(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // The dialog cannot be cancelled by a tap or by the back key. It stays up until loginEvent
        // dismisses it.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setWidth(0.6F);
        builder.setProgressText("登录中...");
        builder.configProgress(new ConfigProgress() {
            @Override
            public void onConfig(ProgressParams params) {
                params.indeterminateColor = Color.parseColor("#E9AD44");
            }
        });
        builder.setProgressStyle(ProgressParams.STYLE_SPINNER);
        circleDialog = builder.show(getSupportFragmentManager());
        // Returns nothing. Success or failure comes back through loginEvent.
        LoginInterface.Login(phone, password);
    }

    private void openRegister(View view) {
        startActivity(new Intent(this, Register25_2Activity.class));
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.clickFinish).setOnClickListener(L -> closePage(L));
        findViewById(R.id.regGs).setOnClickListener(l -> openRegister(l));
        findViewById(R.id.tvLo).setOnClickListener(this);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPass);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent loginEvent) {
        // The dialog may be null if an AutoLoginEvent arrives before this screen has started a
        // login.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (loginEvent != null) {
            if (!loginEvent.isSuccess()) {
                // Prefixing with "" turns a null message into the text "null" instead of failing.
                ToastUtils.showToast(this, "" + loginEvent.getMsg(), Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLo) {
            // Both fields are trimmed first, so input made only of spaces counts as empty and is
            // rejected in login.
            login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE event) {
        // A null password still reaches login, where TextUtils.isEmpty treats it as empty and
        // shows pass_not_empty. A null name skips login entirely.
        String name = event.name;
        String pass = event.password;
        if (name != null) {
            login(name, pass);
        }
    }

    @Override
    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
