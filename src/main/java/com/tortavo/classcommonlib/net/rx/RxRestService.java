package com.tortavo.classcommonlib.net.rx;

import i.b.b0;

import java.util.WeakHashMap;

import n.c0;
import n.e0;
import n.x;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RxRestService {

    @GET
    b0<String> get(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @POST
    @FormUrlEncoded
    b0<String> post(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @POST
    b0<String> postRaw(@Url String url, @Body c0 body);

    @FormUrlEncoded
    @PUT
    b0<String> put(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @PUT
    b0<String> putRaw(@Url String url, @Body c0 body);

    @DELETE
    b0<String> delete(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @Streaming
    @GET
    b0<e0> download(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @Multipart
    @POST
    b0<String> upload(@Url String url, @Part x.b file);


}
