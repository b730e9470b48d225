/*
 * Adapts a Retrofit string callback onto the library's optional request, success, error and
 * failure hooks. A transport failure goes to the failure hook. A 2xx body is checked for emptiness
 * and for a JSON code of 401 before it reaches the success hook, and any other status goes to the
 * error hook. Most paths end by notifying the request-end hook and calling stopLoading.
 */
package com.tortavo.classcommonlib.net.calback;

import com.tortavo.classcommonlib.app.SignHandler;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.loader.LoaderStyle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallBacks implements Callback<String> {

    private final IRequest REQUEST;//请求调用回调
    private final ISuccess SUCCESS;//请求成功
    private final IError ERROR;//请求错误(如404)
    private final IFailure FAILURE;//请求遇到异常（如接口错误）
    private final LoaderStyle LOADER_STYLE;//加载动画
    private final int AUTH_ERR = 401;//授权失败

    /**
     * Any callback may be null; each use below checks for null first.
     */
    public RequestCallBacks(IRequest request, ISuccess success, IError error, IFailure failure, LoaderStyle loaderStyle) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.ERROR = error;
        this.FAILURE = failure;
        this.LOADER_STYLE = loaderStyle;
    }

    //判断是否授权失败
    public static boolean isValided(String response) {

        // Returns false only when the body parses to null or has "code" 401; unparseable text or a
        // missing "code" counts as valid. So {"code":401} gives false, {"code":0} gives true, and
        // plain text gives true via the catch.
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(response);
            //根据约定 code=401时，再次认证，显示登录界面
            if (jsonObject == null) {
                return false;
            }

        } catch (Exception e) {
            return true;
        }

        if (!jsonObject.containsKey("code")) {
            return true;
        }
        return jsonObject.getInteger("code").intValue() != 401;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        KLog.d("qxchttp response" + " onFailure " + " message = " + t.getMessage());
        if (FAILURE != null) {
            FAILURE.onFailure();
        }
        if (REQUEST != null) {
            REQUEST.onRequestEnd();
        }
        stopLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        KLog.d("qxchttp response" + " code = " + response.code() + " response=" + response.body());

        if (response.isSuccessful()) {
            // 200 统一处理

            // 判空
            String body = response.body();
            // A 2xx with a null or blank body reaches the success hook as an empty string, without
            // parsing.
            if (body == null || body.trim().isEmpty()) {
                KLog.d("接口返回了 200，但 body 为空或 null");

                if (SUCCESS != null) {
                    SUCCESS.onSuccess("");
                }
                if (REQUEST != null) {
                    REQUEST.onRequestEnd();
                }

                stopLoading();
                return;
            }

            // A 401 code inside a 2xx body triggers sign-up instead of the success hook, and
            // returns before stopLoading.
            if (!isValided(body)) {
                SignHandler.signUp();
                if (REQUEST != null) {
                    REQUEST.onRequestEnd();
                }
                return;
            }
            // The success hook gets the body only if Retrofit reports the call as executed.
            if (call.isExecuted()) {
                if (SUCCESS != null) {
                    SUCCESS.onSuccess(response.body());
                }
            }
        } else {
            if (ERROR != null) {
                ERROR.onError(response.code(), response.message());
            }
            // The sign-up on HTTP 401 happens whether or not an error callback was supplied.
            if (response.code() == AUTH_ERR) {
                SignHandler.signUp();
            }
        }
        if (REQUEST != null) {
            REQUEST.onRequestEnd();
        }
        stopLoading();
    }

    private void stopLoading() {
    }
}
