package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import b.k.a.a_2;
import b.k.a.d.c_2;
import app.name.s;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityLoginBinding;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.event.RegisterLogiE;

import f.a.a.l;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    private EditText etPhone, etName;
    private BaseCircleDialog circleDialog;

    private void closePage(View view) {
        finish();
    }

    /**
     * Phone is checked before name. The first empty field shows its own message and nothing is
     * sent.
     */
    private void login(String phone, String name) {
        if (TextUtils.isEmpty(phone)) {
            s.a(this, R.string.not_empty, 0);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            s.a(this, R.string.pass_not_empty, 0);
            return;
        }
        a_2.b_2 params = new a_2.b_2();
        params.j(false);
        params.i(false);
        params.r(0.6F);
        params.n("登录中...");
        params.a(new c_2() {
            @Override
            public void a(ProgressParams params1) {
                params1.m = Color.parseColor("#E9AD44");
            }
        });
        params.m(1);
        // The dialog is kept so loginEvent can dismiss it when the result arrives.
        circleDialog = params.s(getSupportFragmentManager());
        LoginInterface.Login(phone, name);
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
        etName = findViewById(R.id.etPass);
    }

    /**
     * Runs on the main thread. The progress dialog is dismissed whatever the outcome, and the page
     * closes only on success.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent loginEvent) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (loginEvent != null) {
            if (!loginEvent.isSuccess()) {
                // Prefixing "" turns a null message into the text "null" instead of passing null.
                s.c(this, "" + loginEvent.getMsg(), 0);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLo) {
            // Both fields are trimmed, so input made only of whitespace counts as empty.
            login(etPhone.getText().toString().trim(), etName.getText().toString().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.m(viewBinding.adLayout, this);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * After registration, logs in with the new credentials. A null name skips login; a null
     * password reaches login, where it is rejected as empty.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE reLog) {
        String name = reLog.name;
        String pass = reLog.password;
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
