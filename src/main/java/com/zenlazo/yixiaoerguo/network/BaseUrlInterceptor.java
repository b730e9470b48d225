package com.zenlazo.yixiaoerguo.network;

import java.io.IOException;
import java.util.List;

import n.HttpUrl;
import n.Interceptor;
import n.Request;
import n.Response;

/**
 * Retrofit 针对单个/多个接口 设置BASEURL
 */
public class BaseUrlInterceptor implements Interceptor {

    public static final String DEFAULT_BASE_URL = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.o();
        Request.Builder builder = request.m();
        List<String> urls = request.i("BaseUrlName");
        // Only the first BaseUrlName value is read; any further values are ignored.
        if (urls != null && urls.size() > 0) {
            //移除旧的baseUrlName
            builder.s("BaseUrlName");
            //获取需要设置baseUrl的名称
            String baseUrlName = urls.get(0);
            //获取指定baseUrl
            HttpUrl newBaseUrl = null;
            // BASE_URL_PHOTO is the only name mapped here.
            if ("BASE_URL_PHOTO".equals(baseUrlName)) {
                newBaseUrl = HttpUrl.x(DEFAULT_BASE_URL);
            }

            //重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .v()
                    .K(com.zenlazo.yixiaoerguo.R())
                    .s(newBaseUrl.s())
                    .A(newBaseUrl.H())
                    .h();
            return chain.proceed(builder.w(newFullUrl).g());
        } else {
            //只有走到这儿的才是最初的(没有改动过baseUrl的)
            return chain.proceed(request);
        }
    }
}
