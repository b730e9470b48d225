/*
 * Wraps a RecordChatProtoConnect for chat recording. connect stores name, param and proxyUrl, then
 * builds and opens a connection whose callbacks only log, except onSuccess. startRecord and
 * stopRecord set the isStartRecord flag, and onSuccess replays startRecord whenever that flag is
 * set.
 */
package com.tortavo.classchatsdk;

import com.tortavo.classchatproto.OnRecordChatListener;
import com.tortavo.classchatproto.RecordChatProtoConnect;
import com.tortavo.classcommonlib.log.KLog;

/***
 * 录制聊天服务
 */
public class RecordChatClient {
    private RecordChatProtoConnect connect;
    private String proxyUrl;
    /**
     * Changed only by startRecord and stopRecord, and kept across connections.
     */
    private boolean isStartRecord=false;
    private String name;
    private String param;

    private void startConnect(){
        connect=new RecordChatProtoConnect(proxyUrl, 0,name,param, "android",new OnRecordChatListener() {
            @Override
            public void onClose() {
                KLog.d("onClose");
            }

            @Override
            public void onError(String code, String msg) {
                KLog.d("onError code:"+code+" desc："+msg);
            }

            @Override
            public void onRecordChatRs(int code, String msg) {
                KLog.d("onRecordChatRs code:"+code+" desc:"+msg);
            }

            @Override
            public void onSuccess() {
                KLog.d("onsuccess");
                // A record request made before the connection succeeded is sent again once it
                // does.
                if(isStartRecord) {
                    startRecord();
                }
            }
        });
        connect.connect();
    }

    public void connect(String name,String param,String proxyUrl){
        this.name=name;
        this.param=param;
        this.proxyUrl=proxyUrl;
        startConnect();
    }

    public void destory(){
        if(connect!=null)
            connect.destory();
    }

    public void startRecord(){
        KLog.d("testrecord chat start");
        if(connect!=null)
            connect.startRecord();
        // Set even when no connection exists yet, so the next onSuccess starts recording.
        isStartRecord=true;
    }

    public void stopRecord(){
        KLog.d("testrecord chat stop");
        if(connect!=null)
            connect.stopRecord();
        isStartRecord=false;
    }


}
