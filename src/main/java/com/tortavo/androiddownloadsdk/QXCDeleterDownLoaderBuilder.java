/*
 * Holds the inputs that QXCDeleteDownloadHepler reads: id, token, path, delete listener and extra
 * params. Each setter returns this for chaining.
 */
package com.tortavo.androiddownloadsdk;

public class QXCDeleterDownLoaderBuilder {
    /**
     * May be left empty, and the delete methods then parse the live id from the token.
     */
    private String id;
    private String token;
    private String path;
    private OnDeleteListener onDeleteListener;
    private Object exParams;

    public QXCDeleterDownLoaderBuilder exParams(Object exParams) {
        this.exParams = exParams;
        return this;
    }

    public Object getExParams() {
        return exParams;
    }

    public String getId() {
        return id;
    }

    public String getToken(){
        return token;
    }

    public OnDeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    public String getPath(){
        return  path;
    }

    public QXCDeleterDownLoaderBuilder  id(String id){
        this.id = id;
        return this;
    }


    public QXCDeleterDownLoaderBuilder  listener(OnDeleteListener listener){
        this.onDeleteListener = listener;
        return this;
    }

    /**
     * The parent directory of the per-id folder. A separator is appended to it when deleting.
     */
    public QXCDeleterDownLoaderBuilder  path(String lastPath){
        this.path = lastPath;
        return this;
    }

    public QXCDeleterDownLoaderBuilder  token(String token){
        this.token = token;
        return this;
    }
}
