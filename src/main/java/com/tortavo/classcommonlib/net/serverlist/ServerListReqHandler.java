/*
 * Fetches a server list with a GET through RestClient and hands the listener a list of "ip:port"
 * strings, or an error code and message. Static helpers each parse a JSON string and pull out one
 * field, such as code, msg or data. The listener can only be set through the constructor, and
 * every callback calls it without a null check, so it must be non-null before start.
 */
package com.tortavo.classcommonlib.net.serverlist;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取可连接的服务器列表
 */
public class ServerListReqHandler {

    private String url = "http://203.0.113.10:2982/trproxy";
    private OnServerListReqHandlerListener listReqHandlerListener;

    /**
     * 解析顺序
     * code -> data -> dataarray(key)
     */

    public static boolean checkOK(String data) {
        JSON.parseObject(data).getInteger("code").intValue();
        return false;
    }

    public static int getCode(String data) {
        JSONObject dataObj = JSON.parseObject(data);
        // Unboxes the Integer, so a missing "code" key throws NullPointerException.
        int code = dataObj.getInteger("code");
        return code;
    }

    public static String getMsg(String data) {
        JSONObject dataObj = JSON.parseObject(data);

        return dataObj.getString("msg");
    }

    /**
     * Returns the "data" value as a string whether it is text, an object or an array, and null
     * when it is absent.
     */
    public static String getData(String data) {
        JSONObject dataObj = JSON.parseObject(data);
        String rlt = "";
        rlt = dataObj.getString("data");
        return rlt;
    }

    public static JSONArray getDatas(String data) {
        JSONObject dataObj = JSON.parseObject(data);
        JSONArray ret = dataObj.getJSONArray("data");

        return ret;
    }

    public static JSONObject getDataObj(String data) {
        JSONObject dataObj = JSON.parseObject(data);
        JSONObject ret = dataObj.getJSONObject("data");
        return ret;
    }

    /**
     * Reads the array directly under key at the top level, not inside "data".
     */
    public static JSONArray getDataArray(String data, String key) {
        JSONObject dataObj = JSON.parseObject(data);
        JSONArray ret = dataObj.getJSONArray(key);

        return ret;
    }

    public ServerListReqHandler(String testurl, OnServerListReqHandlerListener listener) {
        url = testurl;
        listReqHandlerListener = listener;
    }

    public void start(String mainurl) {
        RestClient.builder()
                .url(mainurl)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        String s = EncryptUtils.decryptByEncryKey(response);
                        // The array comes from the top-level "serverlist" key of the response; if
                        // that key is absent, servers is null and the loop throws.
                        JSONArray servers = getDataArray(response, "serverlist");
                        List<String> serverlist = new ArrayList<>();

                        for (int i = 0; i < servers.size(); i++) {
                            JSONObject info = servers.getJSONObject(i);
                            // Each entry needs "ip" and "port", and port is unboxed, so a missing
                            // port throws; {"ip":"host","port":80} becomes "host:80".
                            String complete = info.getString("ip") + ":" + info.getInteger("port").intValue();
                            serverlist.add(complete);
                        }

                        KLog.d(s);
                        listReqHandlerListener.onSuccess(serverlist);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listReqHandlerListener.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure is reported as code -1 with the message "onFailure",
                        // so the listener handles both kinds of problem through onError.
                        listReqHandlerListener.onError(-1, "onFailure");
                    }
                })
                .build()
                .get();
    }

    public interface OnServerListReqHandlerListener {
        void onSuccess(final List<String> list);

        void onError(int code, String msg);
    }
}
