/*
 * OkHttp interceptor that lets a single request switch to another base host by carrying a
 * BaseUrlName header. When the header is present it is removed, and for the recognised name the
 * scheme, host and port are swapped while the path and query stay. Requests without the header
 * pass through unchanged.
 */
package com.zenlazo.yixiaoerguo.network;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retrofit 针对单个/多个接口 设置BASEURL
 */
public class BaseUrlInterceptor implements Interceptor {

    public static final String DEFAULT_BASE_URL = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        // Only the first value is used, and the header is removed so it never reaches the server.
        List<String> urls = request.headers("BaseUrlName");
        if (urls != null && urls.size() > 0) {
            //移除旧的baseUrlName
            builder.removeHeader("BaseUrlName");
            //获取需要设置baseUrl的名称
            String baseUrlName = urls.get(0);
            //获取指定baseUrl
            HttpUrl newBaseUrl = null;
            // BASE_URL_PHOTO is the only name this method matches.
            if ("BASE_URL_PHOTO".equals(baseUrlName)) {
                newBaseUrl = HttpUrl.parse(DEFAULT_BASE_URL);
            }

            //重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            return chain.proceed(builder.url(newFullUrl).build());
        } else {
            //只有走到这儿的才是最初的(没有改动过baseUrl的)
            return chain.proceed(request);
        }
    }
}
