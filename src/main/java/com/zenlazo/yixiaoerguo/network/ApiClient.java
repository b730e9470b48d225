/*
 * Builds one shared Retrofit instance on first use and hands out service proxies created from it.
 * The nested holder class delays construction until getInstance is first called, and JVM class
 * initialisation runs that construction once. Every request passes the OkHttp interceptors in the
 * order they are added: HeaderInterceptor first, then the logger, then ApiHostInterceptor, so the
 * logger already sees the added headers. Responses decode through Gson and can be returned as
 * RxJava Observables or as coroutine Deferred values.
 */
package com.zenlazo.yixiaoerguo.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "https://api.app.example";

    /**
     * Only the connect timeout uses this value; read and write timeouts keep OkHttp's defaults.
     */
    private static final long TIMEOUT_MILLIS = 8000;

    private OkHttpClient httpClient;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    /**
     * Loaded only when getInstance first touches it, which makes creation lazy and single without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new LogInterceptor("数据请求", true))
                .addInterceptor(new ApiHostInterceptor())
                .build();

        // This literal repeats BASE_URL's value, so editing the constant alone does not change
        // where requests go.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example")
                .client(httpClient)
                //增加返回值为 Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create())
                //增加返回值为 Object的支持(以Observable)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build();
    }

    /**
     * 创建服务接口
     *
     * @param serviceClass 服务接口类
     */
    public <T> T createService(final Class<T> serviceClass) {
        // Each call builds a new proxy over the shared client and converters.
        return retrofit.create(serviceClass);
    }
}
