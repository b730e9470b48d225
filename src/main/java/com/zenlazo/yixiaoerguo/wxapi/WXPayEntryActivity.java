/*
 * Receives the result of a WeChat Pay request. The activity's intent, first in onCreate and later
 * in onNewIntent, is passed to the SDK's handleIntent, which calls back onReq or onResp. A pay
 * response is posted on the default EventBus as a MessageEvent, WxPayOk on success or WxPayError
 * otherwise, and the activity then finishes. Other response types leave it open.
 */
package com.zenlazo.yixiaoerguo.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        String appId = "YOUR_WX_ENTRY_APP_ID"; // weChat appId
        // onNewIntent reuses this instance, which relies on onCreate having run first, as the
        // activity lifecycle ensures.
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it goes to the SDK.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        LogUtils2.log("WxPay", "onPayFinish, errCode = " + resp.errCode + "errStr: " + resp.errStr + " getType:" + resp.getType());
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is the SDK's success code; user cancellation and failures both take the
            // else branch.
            if (resp.errCode == 0) {
                Log.e("WxPay", "openId:" + resp.openId + "transaction:" + resp.transaction);
                EventBus.getDefault().post(new MessageEvent("WxPayOk", "tradeNo"));
                finish();
            } else {
                EventBus.getDefault().post(new MessageEvent("WxPayError", ""));
                finish();
            }
        }
    }
}
