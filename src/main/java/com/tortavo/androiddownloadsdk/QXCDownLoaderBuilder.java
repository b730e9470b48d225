/*
 * Collects the download inputs through chained setters and passes them to QXCClassDownloadHelper's
 * full constructor in build(), with no checks here.
 */
package com.tortavo.androiddownloadsdk;

import android.content.Context;

public class QXCDownLoaderBuilder {
    private Context context;
    private String path;
    private  String id;
    private  String token;
    private Object exParams;
    /**
     * Defaults to 1 and is passed on to the manager as its interval in seconds.
     */
    private float progressInterval = 1;
    private  QXCDownLoadListener qxcDownLoadListener;

    public QXCDownLoaderBuilder(){

    }

    public QXCDownLoaderBuilder exParams(Object exParams) {
        this.exParams = exParams;
        return this;
    }

    public  QXCDownLoaderBuilder with(Context context){
        this.context = context;
        return this;
    }

    /**
     * Optional, because a null or blank id makes the helper use the live id from the token.
     */
    public  QXCDownLoaderBuilder id(String id){
        this.id = id;
        return this;
    }

    public  QXCDownLoaderBuilder progressInterval(float progressInterval){
        this.progressInterval = progressInterval;
        return this;
    }
    public  QXCDownLoaderBuilder listener(QXCDownLoadListener listener){
        this.qxcDownLoadListener = listener;
        return this;
    }

    public  QXCDownLoaderBuilder path(String path){
        this.path = path;
        return this;
    }

    public  QXCDownLoaderBuilder  token(String token){
        this.token = token;
        return this;
    }

    /**
     * Each call makes a new helper, whose constructor reads the cached version for the id or
     * writes one.
     */
    public  QXCClassDownloadHelper build(){

        return new  QXCClassDownloadHelper(id,token,path,progressInterval, context, qxcDownLoadListener, exParams);
    }

}
