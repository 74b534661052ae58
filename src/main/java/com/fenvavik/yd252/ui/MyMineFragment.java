/*
 * Shows the account page: the header switches between logged-out, logged-in and VIP layouts, and
 * the taps lead to login, payment, feedback, the legal pages, sharing, about, account deletion and
 * logout. updateUserState is the single place that redraws the header. It reads the cached user
 * name, where an empty name means logged out, and whether FeatureEnum.MAP_VR can be used, which
 * decides the VIP display. It runs on every resume, after logout, and from the event handlers when
 * a payment, an automatic login or an account deletion succeeds. The click handlers check the same
 * cached user name before choosing what to open.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.name.ToastUtils;
import common.app.ui.dialog.PayDialog;

import com.mylhyl.circledialog.CircleDialog;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.FragmentMineBinding;
import com.fenvavik.yd252.dialog.DialogLogHintNew;
import com.fenvavik.yd252.dialog.DialogLogout;
import com.fenvavik.yd252.dialog.DialogLogoutOk;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.event.DeleteUserEvent;
import com.fenvavik.yd252.net.event.PayEvent;
import com.fenvavik.yd252.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Static entry point that just calls updateUserState on the given fragment. The logout
     * dialog's anonymous listener uses it through MyMineFragment.this.
     */
    public static void refreshFragment(MyMineFragment frag) {
        frag.updateUserState();
    }

    public static MyMineFragment newInstance() {
        return new MyMineFragment();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Redraws only for a non-null, successful payment result. Any exception thrown during the
     * redraw is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                updateUserState();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other handlers, this one has no null check: a null event throws inside the try
     * and is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        try {
            if (payEvent.isSucceed()) {
                updateUserState();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A successful automatic login changes the cached user name, so the header is redrawn to the
     * logged-in layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        if (event != null && event.isSuccess()) {
            try {
                updateUserState();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * On failure, shows the server's message if there is one, otherwise a fixed fallback text. On
     * success, shows a toast and redraws. This handler has no try, and requireActivity throws if
     * the fragment is not attached when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(requireActivity(), event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                updateUserState();
            }
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setClickListeners();
    }

    /**
     * Redrawing on every resume picks up login, logout or payment changes made in other screens
     * while this one was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
                updateUserState();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setClickListeners(){
        viewBinding.feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FeedYJActivity.class));
            }
        });
        // The status line, the name and the login entry all open login only while no user name is
        // cached. Once logged in, tapping them does nothing.
        viewBinding.tvVipState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                }
            }
        });
        viewBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                }
            }
        });
        viewBinding.loginEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                }
            }
        });
        // Logged-in users get the payment dialog straight away and return. Otherwise a hint dialog
        // is shown whose listener opens the login screen.
        viewBinding.openVipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    (new PayDialog(requireActivity()) {
                    }).show();
                    return;
                }

                // Not logged in: ask the user to log in first
                final DialogLogHintNew loginHintDialog = DialogLogHintNew.newInstance();
                loginHintDialog.setListener(content -> openLogin(content));
                loginHintDialog.show(getChildFragmentManager(), "DialogLogHintNew");
            }
            // The text passed back by the hint dialog is ignored; only the login screen is opened.
            private void openLogin(String content) {
                startActivity(new Intent(requireActivity(),LoginActivity.class));
            }
        });

        viewBinding.privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity.startIntent(requireActivity(), HttpPrivacy2Activity.PRIVACY_POLICY);

            }
        });
        viewBinding.agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity.startIntent(requireActivity(), HttpPrivacy2Activity.USER_AGREEMENT);

            }
        });
        viewBinding.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
            }
        });
        viewBinding.aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AbActivity.class));
            }
        });
        // Deletion takes two confirmations. The first dialog collects text, and empty text stops
        // with a toast. The second dialog then sends that text to deleteAccount.
        viewBinding.cancelAccountView.setOnClickListener(new View.OnClickListener() {
             // The confirm dialog's own value is ignored. deleteAccount receives the text captured
             // from the first dialog.
             private void confirmLogout(String content) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showMessage(requireActivity(), "请输入内容");
                    }else {
                        DialogLogoutOk confirmDialog = DialogLogoutOk.newInstance();
                        confirmDialog.setListener(value -> LoginInterface.deleteAccount(content));
                        confirmDialog.show(getChildFragmentManager(), "DialogLogoutOk");
                    }
            }
            @Override
            public void onClick(View v) {
                DialogLogout reasonDialog = DialogLogout.newInstance();
                reasonDialog.setListener(
                        content -> confirmLogout(content)
                );
                reasonDialog.show(getChildFragmentManager(), "DialogLogin");
            }
        });

        // Logout asks for confirmation first. Only the positive button acts; the negative button
        // has no listener.
        viewBinding.exitLoginView.setOnClickListener(new View.OnClickListener() {
                    // Clears the cached login first, so the redraw that follows sees an empty user
                    // name and switches to the logged-out layout.
                    private boolean onExitConfirm(View v) {
                        CacheUtils.exitLogin();
                        refreshFragment(MyMineFragment.this);
                        return true;
                    }
                    @Override
                    public void onClick(View v) {
                        CircleDialog.Builder builder = new CircleDialog.Builder();
                        builder.setTitle("提示");
                        builder.configTitle(p -> p.isShowBottomDivider = true);
                        builder.setWidth(0.6f);
                        builder.setText("是否退出登录状态");
                        builder.setNegative("暂不", null);
                        builder.setPositive("退出", this::onExitConfirm);
                        builder.show(getChildFragmentManager());
                    }
                });

    }

    // Switches the header between the logged-in (VIP / non-VIP) and logged-out state
    public final void updateUserState() {
        // The VIP state is read once up front but only used in the logged-in branch. Example: a
        // logged-in user without MAP_VR access sees the open-VIP entry and the not-VIP text, and
        // one with access has that entry hidden.
        boolean vip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.tvUserName.setText(CacheUtils.getUserPassword().getUserName());
            viewBinding.openVipView.setVisibility(vip ? View.GONE : View.VISIBLE);
            viewBinding.cancelAccountView.setVisibility(View.VISIBLE);
            viewBinding.exitLoginView.setVisibility(View.VISIBLE);
            viewBinding.loggedInView.setVisibility(View.VISIBLE);
            viewBinding.tvVipState.setText(vip ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员权益");
            viewBinding.loggedOutView.setVisibility(View.GONE);
        } else {
            // The logged-out branch uses INVISIBLE rather than GONE for the account actions, so
            // they keep their space and the layout does not shift between states. The open-VIP
            // entry is always shown here.
            viewBinding.tvUserName.setText("登录/注册");
            viewBinding.tvVipState.setText("尚未登录，无法享受全部功能");
            viewBinding.loggedOutView.setVisibility(View.VISIBLE);
            viewBinding.openVipView.setVisibility(View.VISIBLE);
            viewBinding.cancelAccountView.setVisibility(View.INVISIBLE);
            viewBinding.exitLoginView.setVisibility(View.INVISIBLE);
            viewBinding.loggedInView.setVisibility(View.INVISIBLE);

        }

    }



}
