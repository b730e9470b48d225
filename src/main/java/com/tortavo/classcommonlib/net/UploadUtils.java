/*
 * Posts a file and text fields as one multipart form request, using a new OkHttp client that
 * shares the app cookie jar and adds the API host interceptor. Results reach OnUploadUtilsListener
 * on an OkHttp worker thread: onResponse with the body text for a 2xx status, and onError for
 * other statuses or a network failure. Nothing in this code calls onFailure.
 */
package com.tortavo.classcommonlib.net;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtils {

    public interface OnUploadUtilsListener{
        void onResponse(String response);
        void onFailure(String msg);
        void onError(String mError);
    }

    /**
     * 异步请求，Callback回调时是在子线程中响应的，如果要将数据处理后更新UI,那么必须在主线程更新
     *
     * @param url 上传的服务器接口
     * @param textMap 上传的文本内容
     * @param file 上传的文件
     */
    public static  void upLoadFile( String url, Map<String,Object> textMap, File file, final OnUploadUtilsListener onUploadUtilsListener) {
        // A new client is built on every call, with the shared cookie jar so the upload sends and
        // stores session cookies.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(CookieJarManager.getInstance())
                .addInterceptor(new com.zenlazo.yixiaoerguo.network.ApiHostInterceptor())
                .build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 添加文件参数
        if (null != file) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            multipartBodyBuilder.addFormDataPart("qianxue", file.getName() , fileBody);
        }

        // 添加文本参数
        if (null != textMap) {
            for (Map.Entry<String, Object> entry : textMap.entrySet()) {
                // String.valueOf turns a null key or value into the text "null" instead of
                // throwing.
                multipartBodyBuilder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        Request request = new Request.Builder().url(url).post(multipartBodyBuilder.build()).build();

        // The derived client keeps the cookie jar. The 5000 ms value given to readTimeout applies to this
        // upload's client only.
        client = client.newBuilder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            //请求失败执行的方法
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("upload","onFailure");
                if(onUploadUtilsListener != null){
                    // e.getMessage() may be null, so listeners should allow for a null message.
                    onUploadUtilsListener.onError(e.getMessage());
                }
            }

            //请求成功执行的方法
            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                if (response.isSuccessful()) {//回调的方法执行在子线程。
                    // string() reads the whole body and closes it, so it can be called only once.
                    String str = response.body().string();
                    Log.e("onResponse",str);
                    if(onUploadUtilsListener != null){
                        onUploadUtilsListener.onResponse(str);
                    }
                } else {
                    // The error body is only logged; the listener gets a fixed message instead of
                    // the server's text.
                    Log.i("upload",response.message() + " error : body " + response.body().string());
                    if(onUploadUtilsListener != null){
                        onUploadUtilsListener.onError("上传错误");
                    }
                }
            }
        });

    }
}
