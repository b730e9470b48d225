/*
 * An OkHttp interceptor that gives a request whose full URL contains debugUrl a made-up 200
 * answer, built from the raw resource rawId. Every other request goes on down the chain unchanged.
 */
package com.tortavo.classcommonlib.net.interceptors;

import com.tortavo.classcommonlib.app.QXC;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers every request whose URL contains the debug key with the content of a raw resource,
 * without reaching the server; other requests pass on.
 */
public class DebugInterceptor extends BaseInterceptor {
    private final String debugUrl;
    private final int rawId;

    public DebugInterceptor(String debugUrl, int rawId) {
        this.debugUrl = debugUrl;
        this.rawId = rawId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This is a plain substring test on the whole URL, query included, so the key matches any
        // URL that merely contains it.
        if (!chain.request().url().toString().contains(debugUrl)) {
            return chain.proceed(chain.request());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The resource is read whole into memory in 4 KB steps. try-with-resources closes the
        // stream even when reading fails, and any IOException reaches the caller.
        try (InputStream in = QXC.getApplicationContext().getResources().openRawResource(rawId)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), out.toByteArray()))
                .build();
    }
}
