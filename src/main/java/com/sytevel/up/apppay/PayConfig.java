/*
 * Starts a payment. wxPay copies the seven fields of WxPayParams into a PayReq and hands it to the
 * SDK, creating and registering the SDK api on each call; aliPay only posts a PayResultEvent.
 */
package com.sytevel.up.apppay;

import android.app.Activity;

import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.sytevel.up.apppay.wechat.WxPayParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起支付. 微信支付结果由 WXPayEntryActivity 发出; 支付宝没有可用的 SDK, 直接发出未支付的结果.
 */
public class PayConfig {
    public static String appId = "YOUR_WECHAT_APP_ID";
    private Activity activity;

    public PayConfig(Activity activity) {
        this.activity = activity;
    }

    public void wxPay(WxPayParams params) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        // The api is registered with the static appId, while the request's own appId comes from
        // params.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = params.getAppId();
        req.partnerId = params.getPartnerId();
        req.prepayId = params.getPrepayId();
        req.nonceStr = params.getNonceStr();
        req.timeStamp = params.getTimeStamp();
        req.packageValue = params.getPackageValue();
        req.sign = params.getSign();
        api.sendReq(req);
    }

    public void aliPay(String orderInfo) {
        PayResultEvent event = new PayResultEvent();
        // The event carries success false, a payment-way label and a not-finished message.
        event.setSuccess(false);
        event.setPayWay("支付宝支付");
        event.setMessage("支付未完成");
        EventBusManager.getInstance().post(event);
    }
}
