package com.velvoria.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.client.android.wechat.WechatHolder;

/**
 * The activity WeChat calls back (it must be <applicationId>.wxapi.WXEntryActivity). An approved
 * login request hands its code to the login screen on "wechat_lgoin"; every answer closes it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WechatHolder.api;
        // An intent that does not come from WeChat is not handled; the page just closes.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an approved login (state "wx_state_login" from WechatLoginAction) carries a code.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && "wx_state_login".equals(((SendAuth.Resp) resp).state)) {
            // Only the code is posted; a login screen must be observing this key to receive it.
            LiveEventBus.get("wechat_lgoin", String.class).post(((SendAuth.Resp) resp).code);
        }
        // Every answer closes the page, including failed and cancelled ones, so it never stays on
        // screen.
        finish();
    }
}
