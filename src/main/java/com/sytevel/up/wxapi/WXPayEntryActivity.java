/*
 * Receives WeChat Pay results and republishes them on the app's event bus. initData and
 * onNewIntent both pass an intent to an IWXAPI, which calls onResp. onResp turns the result code
 * into a message. postPayResult builds a PayResultEvent, records analytics on failure, posts the
 * event and closes the activity.
 */
package com.sytevel.up.wxapi;

import android.content.Intent;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.up.R;
import com.sytevel.up.apppay.PayConfig;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void initPageName() {
        this.pageName = "WXPayEntryActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Uses the pay app ID from PayConfig; handleIntent parses the intent and dispatches the
        // payment response to onResp.
        this.api = WXAPIFactory.createWXAPI(this, PayConfig.appId, false);
        this.api.handleIntent(getIntent(), this);
    }

    private void postPayResult(int errCode, String message) {
        PayResultEvent mPayResultEvent = new PayResultEvent();
        // Only code 0 is a success; every other code, including cancel (-2), is posted as a
        // failure and logs two analytics events.
        if (errCode == 0) {
            mPayResultEvent.setSuccess(true);
        } else {
            AreaStatistics.onEvent(context, "buy_8");
            AreaStatistics.onEvent(context, "buy_10");
            mPayResultEvent.setSuccess(false);
        }
        mPayResultEvent.setPayWay("微信支付");
        mPayResultEvent.setMessage(message);
        EventBusManager.getInstance().post(mPayResultEvent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity instance is
        // reused.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String message = "";
        int errCode = baseResp.errCode;
        // Codes other than 0, -1 and -2 leave the message empty but are still posted, as failures.
        if (errCode == 0) {
            LogUtils.logError("微信支付结果", "支付成功");
            message = "支付成功";
        }
        if (errCode == -1) {
            LogUtils.logError("微信支付结果", "支付错误");
            message = "支付错误";
        }
        if (errCode == -2) {
            LogUtils.logError("微信支付结果", "支付取消");
            message = "支付取消";
        }
        postPayResult(errCode, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing transition: no enter animation, and push_bottom_out for the exit.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
