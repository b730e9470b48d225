/*
 * Downloads three playback data files one after another into one folder: room.qxc, then wb.qxc,
 * then chat.qxc, each through a new DownLoadUtil. start records the three URLs and begins the
 * chain; each step's onFinished starts the next. The chat step, or skipping it when the chat URL
 * is null, reports completion through OnDataPlayDownListener. downLoadUtil always holds the
 * current step's downloader, which is the one pause stops. Error, pause and cancel events are
 * ignored, so a step that does not finish ends the chain without telling the listener.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.download.DownLoadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载顺序是 房间，wb，聊天
 */
public class DataPlayDown {
    
    /**
     * These URLs stay empty strings until start supplies them; of the three, only chatDataUrl is
     * checked, and only for null.
     */
    private String roomDataUrl="";
    private String wbDataUrl="";
    private String chatDataUrl="";
    private String fileDownToPath="";
    private Map<String,Long> lengthMap=new HashMap<>();
    /**
     * Replaced at each step, so pause reaches whichever download is running at that moment.
     */
    private DownLoadUtil downLoadUtil=null;
    private String id;
    private OnDataPlayDownListener onDataPlayDownListener;
    
    public DataPlayDown(String fileDownToPath, String id) {
        this.fileDownToPath = fileDownToPath;
        this.id = id;
    }
    
    public interface OnDataPlayDownListener{
        void onDataPlayDownFinish();
    }
    
    public void setOnDataPlayDownListener(OnDataPlayDownListener onDataPlayDownListener) {
        this.onDataPlayDownListener = onDataPlayDownListener;
    }
    
    /**
     * Joins the folder and the fixed name with "/"; the file is written by the room step, so it is
     * only complete after that step's onFinished.
     */
    public String getRoomPath(){
        return fileDownToPath+"/room.qxc";
    }
    
    public String getWbPath(){
        return fileDownToPath+"/wb.qxc";
    }
    
    /**
     * Stores all three URLs before starting, because the later steps read them from fields when
     * the earlier downloads finish.
     */
    public void start(String roomUrl, String wbUrl, String chatUrl){
        this.roomDataUrl=roomUrl;
        this.wbDataUrl=wbUrl;
        this.chatDataUrl=chatUrl;
        downRoomData();
    }
    
    /**
     * 下载room
     */
    public void downRoomData(){
    
        downLoadUtil=new DownLoadUtil(roomDataUrl, id, "room.qxc", fileDownToPath, lengthMap,
                new DownThreadListener() {
            @Override
            public void onStartSize(long size) {
        
            }
    
            @Override
            public void onProgress(long cursize) {
        
            }
    
            @Override
            public void onFinished(String msg, long code) {
                // Starting the wb step only from here keeps the order room, wb, chat; a room
                // download that errors or is cancelled never reaches this line.
                downWbData();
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
    
    /**
     * 下载wb
     */
    public void downWbData(){
    
        downLoadUtil=new DownLoadUtil(wbDataUrl, id, "wb.qxc", fileDownToPath,
                lengthMap, new DownThreadListener() {
            @Override
            public void onStartSize(long size) {
        
            }
    
            @Override
            public void onProgress(long cursize) {
        
            }
    
            @Override
            public void onFinished(String msg, long code) {
                downChatData();
            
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
    
    /**
     * 下载聊天
     */
    public void downChatData(){
        //聊天数据不一定有
        if(chatDataUrl==null){
            // A null chat URL skips the chat download but still reports the whole sequence as
            // finished; an empty string is not skipped.
            if(onDataPlayDownListener!=null){
                onDataPlayDownListener.onDataPlayDownFinish();
            }
            return;
        }
        downLoadUtil=new DownLoadUtil(chatDataUrl, id, "chat.qxc", fileDownToPath,
                lengthMap, new DownThreadListener() {
            @Override
            public void onStartSize(long size) {
        
            }
    
            @Override
            public void onProgress(long cursize) {
        
            }
    
            @Override
            public void onFinished(String msg, long code) {
                // End of the chain: the listener fires once per run, after the room, wb and chat
                // downloads have all finished.
                if(onDataPlayDownListener!=null){
                    onDataPlayDownListener.onDataPlayDownFinish();
                }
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

    /**
     * Clearing the listener first means this run will not report completion; the running step is
     * paused through its DownLoadUtil, and nothing here resumes the chain.
     */
    public void pause(){
        onDataPlayDownListener=null;
        if(downLoadUtil!=null){
            downLoadUtil.pause();
        }

    }
	
}
