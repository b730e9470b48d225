/*
 * Declares the backend endpoints as Retrofit methods, each returning an RxJava 1 Observable of
 * BaseEntity that ResultCheckTransformer can check and ApiSubscriber can consume. Arguments travel
 * as query parameters, url-encoded form fields, multipart parts or a raw body, depending on each
 * parameter's annotation.
 */
package com.zenlazo.yixiaoerguo.network;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * Each map entry becomes one query parameter, and its value is converted with toString.
     */
    @GET("/api/mobile/code/send")
    Observable<BaseEntity<Object>> sendSmsCode(@QueryMap Map<String, Object> param);


    /**
     * Each map entry becomes one url-encoded form field in the POST body.
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BaseEntity<Object>> login(@FieldMap Map<String, String> param);


    @GET("/api/user/guest")
    Observable<BaseEntity<Object>> guestLogin();

    @Multipart
    @POST("/api/upload/file")
    Observable<BaseEntity<Object>> uploadFile(@Part MultipartBody.Part file, @Part("description") RequestBody description);


    /**
     * Each map entry becomes its own part named by its key, sent alongside the fixed description
     * part.
     */
    @Multipart
    @POST("/api/upload/files")
    Observable<BaseEntity<Object>> uploadFiles(@PartMap Map<String, RequestBody> params,
                                               @Part("description") RequestBody description);



    /**
     * The body is sent as given; RequestBodyFactory builds JSON bodies for calls like this.
     */
    @POST("/api/group/saveNumber")
    Observable<BaseEntity<Object>> saveNumber(@Body RequestBody body);



    /**
     * No path in the annotation: the url argument gives the target, and a relative url resolves
     * against the client's base URL.
     */
    @POST
    Observable<BaseEntity<Object>> postToUrl(@Body RequestBody body, @Url String url);
}
