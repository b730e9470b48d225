/*
 * Builds the service lazily on the first getRestService call and reuses it afterwards. The
 * configured interceptors and API host must therefore be set before the first request. Changing
 * them later has no effect on the service already built.
 */
package com.tortavo.classcommonlib.net;

import android.os.Handler;
import android.os.Looper;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.app.ConfigKeys;
import com.tortavo.classcommonlib.app.QXC;
import com.zenlazo.yixiaoerguo.network.ApiHostInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the one Retrofit service of RestClient: the configured interceptors, the library's
 * cookies, and the app's setting that points the API at another server. Answers are handed on
 * on the main thread, as Retrofit does on Android.
 */
final class RestCreator {
    private static RestService restService;

    /**
     * synchronized, so two threads asking at once build only one service.
     */
    static synchronized RestService getRestService() {
        if (restService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .cookieJar(CookieJarManager.getInstance());
            List<Interceptor> interceptors = QXC.getConfiguration(ConfigKeys.INTERCEPTOR);
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    client.addInterceptor(interceptor);
                }
            }
            // Added after the configured interceptors, so it runs after them on each request.
            client.addInterceptor(new ApiHostInterceptor());
            String host = QXC.getConfiguration(ConfigKeys.API_HOST);
            if (host == null) {
                // Without a configured host, the CMS host from Api is used.
                host = Api.getCmsHost();
            }
            restService = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client.build())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(RestService.class);
        }
        return restService;
    }
}
