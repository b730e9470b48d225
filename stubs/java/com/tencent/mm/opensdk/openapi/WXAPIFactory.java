// Stand-in for the WeChat SDK's factory, written from the app's calls. WeChat sign-in and payment go
// through the WeChat app, which this program does not have: it counts as not installed, no request
// is sent and no answer comes back, so a WeChat payment stays unpaid. Only a test's own call
// (answerNextPayment) makes WeChat count as installed for one payment, which it then answers as
// WeChat does: by opening the app's .wxapi.WXPayEntryActivity with the result.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    /** The answer a test set for the next payment (0 paid, other codes failed), or null. */
    private static Integer nextPaymentAnswer;

    /** For tests only: the next payment request is answered with errCode (0 = paid). */
    public static void answerNextPayment(int errCode) {
        nextPaymentAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return nextPaymentAnswer != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (nextPaymentAnswer == null || !(req instanceof PayReq)) {
                    return false;
                }
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX).putExtra(ERR_CODE, (int) nextPaymentAnswer);
                nextPaymentAnswer = null;
                context.startActivity(answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(TYPE)) {
                    return false;
                }
                int type = intent.getIntExtra(TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
