/*
 * Wraps the note-service HTTP calls built with RestClient. Each method sends the token through
 * getQxToken along with its own parameters, and reports back through ApiUtilsListener as onSuccess
 * or onError. Server replies are checked with ResponseParse. HTTP errors pass their own code
 * through, and transport failures map to negative codes. reqShapeIndexList and noteSvrRqs first
 * look in ApiDataCache and answer from it when a reply is already held; they store good replies
 * for later calls. noteSvrRqs decrypts its reply and passes the returned address to
 * Api.updateNoteUrl.
 */
package com.tortavo.classboardsdk.api;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ResponseParse;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classwhiteboardview.event.MyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ApiUtils {

    /**
     * Suffix that getQxToken appends to the token when the flag returned for
     * IS_CACHE_PLAYVODE_EVENT is true.
     */
    public static String tokenQx = "|qx1";

    /**
     * Posts a request for one page's notes at a given version. A reply code of either 0 or 100
     * counts as success and the raw reply is handed on; any other code is reported together with
     * the reply's message.
     */
    public static void getPageNote(String token, String docId, String pageId,
                                   String version, final ApiUtilsListener apiUtilsListener) {
        RestClient.builder()
                .url(Api.getPageNoteUrl)
                .params("token",getQxToken(token))
                .params("docid",docId)
                .params("pageid",pageId)
                .params("version",version)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        int code = ResponseParse.getCode(response);
                        if (code == 0 || code == 100){
                            if (apiUtilsListener != null){
                                apiUtilsListener.onSuccess(response);
                            }
                        }else{
                            String msg = ResponseParse.getMsg(response);
                            if (apiUtilsListener != null){
                                apiUtilsListener.onError(code,msg);
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (apiUtilsListener != null){
                    apiUtilsListener.onError(code,msg);
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (apiUtilsListener != null){
                    // -1 marks a transport failure where no server reply was received.
                    apiUtilsListener.onError(-1,"onFailure");
                }
            }
        }).build().post();
    }

    /**
     * Asks MyEvent.call for the flag. A null reply or false leaves the token unchanged, while true
     * appends tokenQx. Example: token "abc" with flag true gives "abc|qx1".
     */
    public static String getQxToken(String token){

        Object flag = MyEvent.call(ApiUtils.IS_CACHE_PLAYVODE_EVENT,null);

        if (flag == null){
            return token;
        }

        if (!(boolean) flag){
            return token;
        }else{
            return token +tokenQx;
        }

    }

    /**
     * Event name that getQxToken passes to MyEvent.call.
     */
    public static final String IS_CACHE_PLAYVODE_EVENT = "IS_CACHE_PLAYVODE_EVENT";

    /**
     * 获取保存的文档列表
     */
    public static void reqShapeIndexList(String token, final ApiUtilsListener apiUtilsListener){
        // A cached list is returned at once with no request. Only replies that pass checkOK are
        // cached, so a failed fetch is tried again on the next call.
        if (ApiDataCache.instance.isHashLoadReqShapeIndexList()){
            apiUtilsListener.onSuccess(ApiDataCache.getInstance().getReqShapeIndexList());
            return;
        }

        RestClient.builder()
                .url(Api.getNoteListUrl)
                .params("token",getQxToken(token))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (ResponseParse.checkOK(response)){
                            ApiDataCache.getInstance().setReqShapeIndexList(response);
                            if (apiUtilsListener != null){
                                apiUtilsListener.onSuccess(response);
                            }
                        }else{
                            int code = ResponseParse.getCode(response);
                            String msg = ResponseParse.getMsg(response);
                            if (apiUtilsListener != null){
                                apiUtilsListener.onError(code,msg);
                            }
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (apiUtilsListener != null){
                    apiUtilsListener.onError(code,msg);
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (apiUtilsListener != null){
                    apiUtilsListener.onError(-1,"onFailure");
                }
            }
        }).build().get();


    }

    /**
     * Posts one page's note data. On success the listener receives only the reply's version field,
     * not the whole reply. When no listener is given, the method returns without sending anything.
     */
    public static void noteRq(String token, final String docid, String pageId, String noteData, final ApiUtilsListener apiUtilsListener){

        if (apiUtilsListener == null) return;

        RestClient.builder()
                .url(Api.noteRqUrl)
                .params("token",getQxToken(token))
                .params("docid",docid)
                .params("pageid",pageId)
                .params("notedata",noteData)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (ResponseParse.checkOK(response)){
                            String version = JSON.parseObject(response).getString("version");
                            apiUtilsListener.onSuccess(version);
                        }else{
                            apiUtilsListener.onError(ResponseParse.getCode(response),ResponseParse.getMsg(response));
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                apiUtilsListener.onError(code,msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                apiUtilsListener.onError(-1,"failure");
            }
        }).build().post();
    }

    /**
     * Sends a GET to Api.noteHBUrl carrying only the token. The reply is ignored and no error or
     * failure callback is registered.
     */
    public static void notehb(String token){

        RestClient.builder()
                .url(Api.noteHBUrl)
                .params("token",getQxToken(token))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    }
                }).build().get();

    }
    /**
     * 获取svr的地址
     * @param token
     */
    public static void noteSvrRqs(String token,final ApiUtilsListener apiUtilsListener){

        // On a cache hit the listener receives the cached decrypted reply text, but a fresh fetch
        // reports success with null, so callers cannot count on the data argument.
        if (ApiDataCache.getInstance().isHasLoadNoteSvrRqs()){
            apiUtilsListener.onSuccess(ApiDataCache.getInstance().getNoteSvrRqs());
            return;
        }

        RestClient.builder().params("token",getQxToken(token))
                .url(Api.noteSvrRqsUrl)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Failed decryption, failed JSON parsing, or a reply that is not a JSON
                        // object all land in the catch and are reported as code -1 with the
                        // exception message.
                        try {
                            String tmp = EncryptUtils.decryptByEncryKey(response);

                            JSONObject jsonObject = JSON.parseObject(tmp);

                            if (jsonObject.containsKey("addr")){
                                String url = jsonObject.getString("addr");

                                // The note server address is applied to Api, and the reply
                                // cached, before the listener hears of success; a reply without
                                // it is not cached, so the next call asks again.
                                Api.updateNoteUrl(url);
                                // The decrypted text is cached, not the raw encrypted response.
                                ApiDataCache.getInstance().setNoteSvrRqs(tmp);

                                if (apiUtilsListener != null){
                                    apiUtilsListener.onSuccess(null);
                                }
                            }else{
                                if (apiUtilsListener != null){
                                    apiUtilsListener.onError(-1,"获取云笔记服务地址失败");
                                }
                            }
                            // The decrypted reply is logged whether or not it held an address.
                            KLog.d(tmp);
                        }catch (Exception e){
                            if (apiUtilsListener != null){
                                apiUtilsListener.onError(-1,e.getMessage());
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (apiUtilsListener != null){
                    apiUtilsListener.onError(code,msg);
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (apiUtilsListener != null){
                    // Transport failure is reported as -2 here, unlike the -1 that the other
                    // methods use.
                    apiUtilsListener.onError(-2,"网络异常");
                }
            }
        }).build().get();

    }

    /**
     * Callback used by every request in this class. The type of onSuccess's argument depends on
     * the method: a raw reply, a version string, cached reply text, or null.
     */
    public interface ApiUtilsListener{
        void onSuccess(Object data);
        void onError(int code,String msg);
    }
}
