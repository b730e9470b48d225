package com.zenlazo.yixiaoerguo.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the API at another server: when the system property
 * yixiaoerguo.api.url is set (the start command and the tests set it to the loopback API
 * stand-in), each request keeps its path and query and goes to that scheme, host and port.
 */
public class ApiHostInterceptor implements Interceptor {
    public static final String URL_PROPERTY = "yixiaoerguo.api.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty(URL_PROPERTY);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.parse(target);
        HttpUrl.Builder to = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
        // a query the code wrote by hand may hold a bare "|" (a class token), which that server's URI parser refuses
        String query = request.url().encodedQuery();
        if (query != null) to.encodedQuery(query.replace("|", "%7C"));
        HttpUrl url = to.build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
