/*
 * Receives WeChat callbacks for this app. onCreate passes the launching intent to an IWXAPI, which
 * calls back onReq or onResp. Only login-authorization responses are acted on: their result code,
 * error text and authorization code are rebroadcast inside the app under the action
 * ACTION_GET_WXBACK_CODE.
 */
package com.sytevel.up.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.sytevel.lib_utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored.
        if (!(baseResp instanceof SendAuth.Resp)) {
            return;
        }
        int errCode = ((SendAuth.Resp) baseResp).errCode;
        String errStr = ((SendAuth.Resp) baseResp).errStr;
        String code = ((SendAuth.Resp) baseResp).code;
        LogUtils.logError("devuser: ", "code received");
        Intent intent = new Intent("ACTION_GET_WXBACK_CODE");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("err_code", errCode);
        intent.putExtra("err_str", errStr);
        intent.putExtra("code", code);
        sendBroadcast(intent);
    }
}
