/*
 * Fetches a chat playback address from the API with a token, then downloads it to a file named
 * chat.qxc under a folder built from the parent path and id. downChat must be called first: it
 * stores the token, path and id, and only when the API answers with a non-null address does
 * beginDown create and start a DownLoadUtil. Every listener method is empty, and so is the API
 * error callback, so callers get no progress, completion or error signal from this class.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.androiddownloadsdk.api.ApiUtils;
import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.download.DownLoadUtil;
import com.tortavo.classcommonlib.api.Api;

import java.util.HashMap;
import java.util.Map;

public class DataChatDown {

    private String token;
    private String id;
    private String fileDownToPath;
    private String chatUrl;

    private DownLoadUtil downLoadUtil = null;

    private Map<String, Long> lengthMap=new HashMap<>();

    private void beginDown(){
        // Built only after downChat has set chatUrl, fileDownToPath and id, since all three are
        // read here.
        downLoadUtil=new DownLoadUtil(chatUrl, id, "chat.qxc", fileDownToPath, lengthMap, new DownThreadListener() {
            @Override
            public void onStartSize(long size) {
    
            }
    
            @Override
            public void onProgress(long cursize) {
    
            }
    
            @Override
            public void onFinished(String msg, long code) {
    
            }
    
            @Override
            public void onError(String msg, Exception fall, int code) {
    
            }
    
            @Override
            public void onPause() {
    
            }
    
            @Override
            public void onCancel() {
    
            }
        }, -99999);
        downLoadUtil.start();
    }

    public void downChat(String token,String parentPath,String id){
        this.token=token;
        // The parent path and id are joined with no separator, so "/data/" and "42" give
        // "/data/42", while "/data" and "42" give "/data42".
        this.fileDownToPath=parentPath+id;
        this.id=id;
        ApiUtils._chatplaybackdownload(Api.chatplayDownLoadUrl, token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                chatUrl=(String)obj;
                // A null address ends the flow silently: no download starts and no callback is
                // raised.
                if(chatUrl==null){
                    return;
                }

                beginDown();
            }

            @Override
            public void onError(int i, String msg) {

            }
        });
    }
}
