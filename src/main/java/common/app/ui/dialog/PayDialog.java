package common.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.widget.dialog.res.colors.DialogColors;
import base.display.core.screen.util.DensityUtils;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.event.PayResultEvent;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The VIP purchase dialog: the plans of the server config "vip_plans" and a WeChat pay button.
 * Payment goes through WeChat's SDK. No WeChat app id is configured and the app has no order
 * server to sign a PayReq, so the SDK refuses the request and the dialog says the payment is not
 * done; nothing here grants VIP (only a WeChat result through WXPayEntryActivity reports a payment).
 * While shown it takes that result (PayResultEvent): paid asks the server for the VIP state again
 * (LoginInterface.checkVip posts PayEvent), unpaid says so.
 */
public class PayDialog extends Dialog {
    /** WeChat app id: none is configured for this build. */
    public static final String WX_APP_ID = "";
    private final Activity activity;
    private final RadioGroup plansView;
    private final TextView statusView;

    public PayDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(DialogColors.BACKGROUND);
        TextView title = new TextView(activity);
        title.setText("开通VIP会员");
        title.setTextSize(18);
        root.addView(title);
        plansView = new RadioGroup(activity);
        // A missing config parses as "[]" and gives no plan buttons. A malformed value makes Gson
        // throw here, inside the constructor.
        for (Plan plan : new Gson().fromJson(CacheUtils.getConfig("vip_plans", "[]"), Plan[].class)) {
            RadioButton button = new RadioButton(activity);
            button.setText(plan.title + "  " + plan.price);
            // The title in the tag becomes the request's extData.
            button.setTag(plan.title);
            plansView.addView(button);
        }
        // The first plan is preselected, so one is checked whenever any plan exists.
        if (plansView.getChildCount() > 0) plansView.check(plansView.getChildAt(0).getId());
        root.addView(plansView);
        statusView = new TextView(activity);
        root.addView(statusView);
        Button pay = new Button(activity);
        pay.setText("微信支付");
        pay.setOnClickListener(v -> pay());
        root.addView(pay);
        setContentView(root);
    }

    private void pay() {
        // A new API object on each click, with the id WXPayEntryActivity also uses.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        // Without WeChat installed no request is sent at all.
        if (!api.isWXAppInstalled()) {
            statusView.setText("未安装微信，支付未完成");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        // With nothing checked the id is -1, findViewById returns null, and extData stays null.
        RadioButton plan = plansView.findViewById(plansView.getCheckedRadioButtonId());
        req.extData = plan == null ? null : (String) plan.getTag();
        // On true nothing is shown; the outcome arrives later as a PayResultEvent.
        if (!api.sendReq(req)) statusView.setText("支付未完成");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Results that arrive while the dialog is stopped reach no subscriber here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        // An unpaid result keeps the dialog open so another try is possible.
        if (!event.isSuccess()) {
            statusView.setText("支付未完成");
            return;
        }
        // VIP is not set locally; it comes from the server's answer to checkVip.
        LoginInterface.checkVip();
        dismiss();
    }

    /**
     * Filled by Gson from the config; the field names must match the JSON keys title and price.
     */
    private static class Plan {
        String title;
        String price;
    }
}
