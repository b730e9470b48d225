/*
 * Sets up the library's shared services in one call, in this order: the HTTP client, preference
 * storage and API environment URLs, then the QXC configurator with the API host and two OkHttp
 * interceptors, and last a new StrictMode VM policy. Log verbosity is set through the static
 * KLog.logLevel.
 */
package com.tortavo.classcommonlib.app;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.interceptors.DebugInterceptor;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class QXCConfig {
    //初始化网络访问层
    public static void init(Context context){
        KLog.d("QXCConfig init start");
        //网络请求接口初始化
        RestClient.init(context);
        //本地化存储初始化
        XYPreference.init(context);
        Api.updateUrlEnv(Api.envType);
        //配置
        QXC.init(context)
                //业务api
                .withApiHost(Api.getCmsHost())
                //debug拦截器配置
                .withInterceptor(new DebugInterceptor("center_set", R.raw.center_set))
                //为请求添加 User-Agent 头
                .withInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // header() replaces any User-Agent the request already has instead of
                        // adding a second one.
                        return chain.proceed(chain.request().newBuilder()
                                .header("User-Agent", "classapp/1.3.2")
                                .build());
                    }
                })
                //确定配置
                .configure();

        //重置VM策略，避免 file:// Uri 暴露时报错
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // setVmPolicy receives the policy as built at this point, and it replaces whatever VM
            // policy was active before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        KLog.d("QXCConfig init end");
    }

    /**
     * The level is stored unchecked in KLog's static field and is shared by every caller in the
     * process.
     */
    public static void showLog(int level){
        KLog.logLevel = level;
    }
    public static void closeLog(){
        KLog.logLevel = -1;
    }
}
