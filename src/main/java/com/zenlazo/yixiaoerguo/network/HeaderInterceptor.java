package com.zenlazo.yixiaoerguo.network;

import android.util.Log;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.sign.SignUtil;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.FormBody;
import n.Interceptor;
import n.MediaType;
import n.Request;
import n.RequestBody;
import n.Response;
import o.Buffer;

/**
 * Runs for every request made through ApiClient and sets the same headers on each.
 */
public class HeaderInterceptor implements Interceptor {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";


    private Map<String, Object> logFormParams(Request request) {
        Map<String, Object> requestFormParam = new HashMap<>();
        List<Object> values = new ArrayList<>();
        values.add("qweqweqw");
        requestFormParam.put("test", values);
        requestFormParam.put("qweqwe", "123213");
        if (request.f() instanceof FormBody) {
            FormBody body = (FormBody) request.f();
            for (int i = 0; i < body.d(); i++) {
                Log.i("TTTTTT", "name:" + body.a(i) + "===value:" + body.b(i));
            }
        }
        return requestFormParam;
    }


    private String readRequestBody(final Request request) {
        try {
            final Request copy = request.m().g();
            final Buffer buffer = new Buffer();
            copy.f().writeTo(buffer);
            return buffer.x0();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    private String signRequest(Request request) {
        try {
            String path = request.o().toString();

            String timestamp = "" + System.currentTimeMillis();
            String nonce = SignUtil.randomString(6);

            if (request.l().equals(METHOD_GET)) {
                Log.i("TTTTTT", "paramStr:" + request.o().m() + "---" + path + "---" + request.o().k() + "---" + request.o().m());

                return SignUtil.sign("" + timestamp, nonce, request.o().k());
            } else if (request.l().equals(METHOD_POST)) {
                RequestBody body = request.f();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null && isTextContent(mediaType)) {
                        return SignUtil.sign("" + timestamp, nonce, request.o().k());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when e() is "text" or d() is one of the listed names. A null from either counts as no
     * match.
     */
    private boolean isTextContent(MediaType mediaType) {
        if (mediaType.e() != null
                && mediaType.e().equals("text")) {
            return true;
        }
        if (mediaType.d() != null) {
            if (mediaType.d().equals("json")
                    || mediaType.d().equals("xml")
                    || mediaType.d().equals("html")
                    || mediaType.d().equals("webviewhtml")
                    || mediaType.d().equals("x-www-form-urlencoded")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().m();

        // Content-Type is forced to JSON for every call, including the form and multipart
        // endpoints in ApiService. Authorization is the stored token as is, with no prefix, or an
        // empty string when none is saved.
        builder.f("Content-Type", "application/json; charset=UTF-8")
                .f("XSC-CLIENT", "YOUR_XSC_CLIENT_ID")
                .f("VERSION-NAME", String.valueOf(AppInfoUtil.getVersionName()))
                .f("Authorization",(String) SpUtils.get(ScApplication.getAppContext(),"token",""));


        // The rebuilt request replaces the original for the rest of the chain.
        Request request = builder.g();
        return chain.proceed(request);
    }
}
