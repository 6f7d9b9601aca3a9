/*
 * Receives each WeChat callback intent, both on a fresh start and when the activity is reused. It
 * hands the intent to the SDK's handleIntent with this activity as the handler, then finishes.
 * Only onResp acts, and only on a successful SendAuth answer whose state matches the app's
 * constant.
 */
package com.yixia.know.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.share.ShareConfig;
import app.user.follow.AppConstants;
import teenager.bean.LevelInfo;

/**
 * The activity WeChat answers to (its SDK names it: the app's package + ".wxapi.WXEntryActivity").
 * A granted login goes to OneKeyLoginManager as a LevelInfo event: the answer's code as its title.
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
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, ShareConfig.weChatAppId).handleIntent(intent, this);
        // Finishes whether or not the intent carried a response.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The state check ignores authorizations that were not started with WECHAT_AUTH_STATE;
        // failed or cancelled logins post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && AppConstants.WECHAT_AUTH_STATE.equals(((SendAuth.Resp) resp).state)) {
            // errCode is always ERR_OK at this point.
            EventBus.getDefault().post(new LevelInfo(resp.errCode, ((SendAuth.Resp) resp).code));
        }
    }
}
