/*
 * Gathers the fields of one log record and posts it by constructing a LogToServer, whose
 * constructor filters the record by level, formats it and sends it.
 */
package com.tortavo.androiddownloadsdk.logmodule;

public class ServerParamBuilder {

    public ServerParamBuilder(String postUrl) {
        url = postUrl;
    }

    /**
     * info, model and url default to empty strings, userId to null, and level to 0, the info
     * level.
     */
    String info = "", model = "", url = "";
    int level;
    String userId;

    public ServerParamBuilder info(String info) {

        this.info = info;
        return this;
    }

    public ServerParamBuilder level(int level) {

        this.level = level;
        return this;
    }

    public ServerParamBuilder model(String model) {

        this.model = model;
        return this;
    }

    /**
     * 配置这个请求的日志地址。
     */
    public ServerParamBuilder url(String s) {
        // Overrides, for this record only, the url taken from the last configuration.
        url = s;
        return this;
    }

    public ServerParamBuilder userId(String userId) {

        this.userId = userId;
        return this;
    }

    public LogToServer post(OkHttpCallBack back) {

        return new LogToServer(this, back);
    }

    public LogToServer post() {

        return new LogToServer(this, null);
    }

}
