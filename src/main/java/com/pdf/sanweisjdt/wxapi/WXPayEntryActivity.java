/*
 * Receives WeChat's callback intents and passes each one to the SDK's handleIntent. Every response
 * becomes a single PayResultEvent on the default EventBus, and the activity then finishes. The
 * event's flag is true only for ERR_OK.
 */
package com.pdf.sanweisjdt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvavik.yd252.net.event.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.ui.dialog.PayDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers a payment's result to this activity (WeChat finds it by this name); the result
 * is posted as a PayResultEvent and the activity closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before onNewIntent runs, because that method reuses it without
        // creating one.
        api = WXAPIFactory.createWXAPI(this, PayDialog.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the launch intent instead of the
        // newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other code, cancel included, posts a failure.
        EventBus.getDefault().post(new PayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        finish();
    }
}
