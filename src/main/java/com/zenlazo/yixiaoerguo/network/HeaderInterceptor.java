/*
 * OkHttp interceptor that stamps every outgoing request with shared headers before passing it on:
 * a JSON content type, a client id, the app's version name, and the stored token as Authorization.
 * The token is read from SpUtils on each request, so a login or logout applies to the next call
 * without rebuilding the client. The private helpers build a request signature through SignUtil,
 * read a body into a string, and log form fields.
 */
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

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HeaderInterceptor implements Interceptor {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";


    /**
     * The returned map holds only the fixed entries set here, never the request's fields; for a
     * FormBody the encoded name and value pairs are only logged.
     */
    private Map<String, Object> logFormParams(Request request) {
        Map<String, Object> requestFormParam = new HashMap<>();
        List<Object> values = new ArrayList<>();
        values.add("qweqweqw");
        requestFormParam.put("test", values);
        requestFormParam.put("qweqwe", "123213");
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                Log.i("TTTTTT", "name:" + body.encodedName(i) + "===value:" + body.encodedValue(i));
            }
        }
        return requestFormParam;
    }


    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; an IOException returns a fixed
     * message instead of propagating.
     */
    private String readRequestBody(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * The timestamp is the current time in milliseconds as a string and the nonce is six
     * characters from SignUtil. GET signs the url's query string. POST signs only when the body's
     * media type passes isTextContent, and even then it signs the query string, not the body.
     * Other methods, a POST without a body or with non-text content, and any exception all return
     * "".
     */
    private String signRequest(Request request) {
        try {
            String path = request.url().toString();

            String timestamp = "" + System.currentTimeMillis();
            String nonce = SignUtil.randomString(6);

            if (request.method().equals(METHOD_GET)) {
                Log.i("TTTTTT", "paramStr:" + request.url().encodedPath() + "---" + path + "---" + request.url().query() + "---" + request.url().encodedPath());

                return SignUtil.sign("" + timestamp, nonce, request.url().query());
            } else if (request.method().equals(METHOD_POST)) {
                RequestBody body = request.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null && isTextContent(mediaType)) {
                        return SignUtil.sign("" + timestamp, nonce, request.url().query());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when type() is "text" or subtype() is one of the listed names. A null from either counts as no
     * match.
     */
    private boolean isTextContent(MediaType mediaType) {
        // For example "application/json" fails the type test but matches on the subtype "json",
        // while "image/png" matches neither.
        if (mediaType.type() != null
                && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml")
                    || mediaType.subtype().equals("x-www-form-urlencoded")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any header of the same name that the caller set, so a per-request
        // Authorization or Content-Type is overwritten here.
        Request.Builder builder = chain.request().newBuilder();

        // The cast assumes SpUtils stores the token as a String.
        builder.header("Content-Type", "application/json; charset=UTF-8")
                .header("XSC-CLIENT", "YOUR_XSC_CLIENT_ID")
                .header("VERSION-NAME", String.valueOf(AppInfoUtil.getVersionName()))
                .header("Authorization",(String) SpUtils.get(ScApplication.getAppContext(),"token",""));


        Request request = builder.build();
        return chain.proceed(request);
    }
}
