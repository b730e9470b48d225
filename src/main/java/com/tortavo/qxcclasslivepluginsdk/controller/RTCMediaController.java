/*
 * Wraps a VideoEngine for one live room, so callers use a single controller instead of driving the
 * engine directly. initMedia creates the engine with the videoHandler below and reapplies any
 * mirror and rotation set earlier. joinMediaChannel then joins using a cached media server
 * address, fetching the server list first if there is none. When the engine reports a successful
 * connect, the controller marks itself connected, tells the listener on the main thread, and opens
 * local video and audio according to the listener's status values. Set the listener before
 * joining, because the connect-success and server-list callbacks call it directly.
 */
package com.tortavo.qxcclasslivepluginsdk.controller;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classmedialib.VideoEngineFactory;
import com.tortavo.classmedialib.inter.VideoEngine;
import com.tortavo.classmedialib.inter.VideoHandler;

import java.util.List;

public class RTCMediaController {
    /**
     * Stays null until initMedia runs, which is why every wrapper method checks it first.
     */
    private VideoEngine videoEngine;
    private Context context;
    /**
     * The IP of the first server returned by the lookup. Once it is set, later joins skip the
     * network request.
     */
    private String mediaAddress;
    private String token;
    private String channelId;
    private String userId;
    private Handler mainHandler;
    private OnRTCMediaControllerListener onRTCMediaControllerListener;
    /**
     * Set true on connect success and false on connect error. watchUser reads it.
     */
    private boolean isConnect =false;
    /**
     * Rotation and mirror are remembered here so initMedia can apply them to a newly created
     * engine, even if they were set before it existed.
     */
    private int degree = 0;
    private boolean mirror =false;

    public VideoEngine getVideoEngine(){
        return videoEngine;
    }

    private final VideoHandler videoHandler = new VideoHandler() {
        @Override
        public void onMediaSuccess(String data) {
            onRTCMediaControllerListener.onMediaSuccess(data);
        }

        @Override
        public void onMediaFailure(String data) {
            onRTCMediaControllerListener.onMediaFaiure(data);
        }

        @Override
        public void onUserOnLine(String userId) {

        }

        @Override
        public void onUserOffline(String userId, int reason) {

        }

        @Override
        public void onConnectSuccess() {
            isConnect = true;
            // Posted to the main looper, so onConnected runs on the UI thread whatever thread the
            // engine uses for this callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(onRTCMediaControllerListener != null){
                        onRTCMediaControllerListener.onConnected();
                    }
                }
            });
            // Runs directly, not posted. A status of 1 means on and any other value means off; for
            // example, video 1 and audio 0 opens the camera with the microphone off.
            videoEngine.openLocalMedia(onRTCMediaControllerListener.getVideoStatus()==1,onRTCMediaControllerListener.getAudioStatus()==1);
        }

        @Override
        public void onConnectError(int code, String msg) {
            isConnect = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(onRTCMediaControllerListener != null){
                        onRTCMediaControllerListener.onConnectError(code,msg);
                    }
                }
            });
        }
    };

    /***
     *  初始化
     * @param context
     */
    public void initMedia(Context context,String token,String userId){
        // Bound to the context's main looper. It carries only the connect callbacks.
        mainHandler = new Handler(context.getMainLooper());
        this.context = context;
        this.userId = userId;
        // The channel comes from the token itself, not from a separate parameter.
        this.channelId = TokenParse.getChannel(token);
        this.token = token;
        videoEngine = VideoEngineFactory.createVideoEngin(0);
        // A failure here is only printed. The engine object is still kept and configured below.
        try {
            videoEngine.create(context,videoHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reapplies values that setMirror, setCameraDegress or openMeishu stored before the engine
        // existed.
        videoEngine.setMirror(mirror);
        videoEngine.setCameraDegress(degree);
    }

    /***
     * 加入媒体房间
     */
    public void joinMediaChannel(){
        joinMediaChannel(false);
    }

     /***
     * 加入媒体房间
     */
    public void joinMediaChannel(boolean isForcePass){
        // With a cached address, the join happens at once and synchronously; otherwise it waits
        // for the server-list request.
        if(mediaAddress!=null){
            videoEngine.joinChannel(mediaAddress,channelId,userId);
        }else {
            // The request URL is Api.MG_TOKEN_URL with the room token appended as the token query
            // parameter.
            CommonApiUtils.getServerList(Api.MG_TOKEN_URL+"?token="+token, new CommonApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object data) {
                    KLog.d(data+"");
                    List<Line> lines =  CommonApiUtils.formatMediaServer(data.toString());
                    // Only the first line's IP is used. A null or empty list is reported as error
                    // -1, the same code used when the request fails.
                    if(lines!=null&&lines.size()!=0){
                        mediaAddress = lines.get(0).getIp();
                        videoEngine.joinChannel(mediaAddress,channelId,userId);
                    }else {
                        // Called directly, not through mainHandler, so it runs on whatever thread
                        // the API callback uses.
                        onRTCMediaControllerListener.onConnectError(-1,"获取媒体服务器为空");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    onRTCMediaControllerListener.onConnectError(-1,"获取媒体服务器失败");
                }
            });
        }
    }


    /***
     * 打开本地
     */

    public void openLocalMedia(boolean isOpenVideo, boolean isOpenAudio){
        if(videoEngine!=null){
            videoEngine.openLocalMedia(isOpenVideo,isOpenAudio);
        }
    }

    /***
     * 打开美术
     *
     */
    public void openMeishu(boolean open){
        if(videoEngine!=null ){
            // On gives a rotation of 180 degrees with mirroring; off gives 0 degrees with no
            // mirror. Both values are stored so initMedia can reapply them.
            int degree =0;
            if(open){
                degree = 180;
            }
            videoEngine.setMirror(open);
            videoEngine.setCameraDegress(degree);
            this.degree = degree;
            this.mirror= open;
        }
    }

    /***
     * pause
     */
    public void pause(){
        if(videoEngine!=null){
            videoEngine.pause();
        }
    }
    /***
     *release
     */
    public void release(){
        if(videoEngine!=null){
            videoEngine.destory();
        }
    }

    /***
     *resume
     */
    public void resum(){
        if(videoEngine!=null){
            videoEngine.resume();
        }
    }


    /**
     * 设置摄像头角度
     * @param degree
     */
    public void setCameraDegress(int degree){
        // Stored before the null check, so a value set before initMedia still takes effect when
        // the engine is created.
        this.degree = degree;
        if(videoEngine!=null){
            videoEngine.setCameraDegress(this.degree);
        }
    }

    /***
     * 设置本地
     * @param localSurface
     * @param userId
     * @param isAdd
     */
    public void setLocalSurface(SurfaceView localSurface, String userId, boolean isAdd){
        if(videoEngine!=null){
            videoEngine.setLocalSurface(localSurface,userId,isAdd);
        }
    }

    /**
     * 设置镜像
     * @param mirror true 镜像 false
     */
    public void setMirror(boolean mirror){
        this.mirror =mirror;
        if(videoEngine!=null){
            videoEngine.setMirror(this.mirror);
        }
    }

    public void setOnRTCMediaControllerListener(OnRTCMediaControllerListener onRTCMediaControllerListener) {
        this.onRTCMediaControllerListener = onRTCMediaControllerListener;
    }

    /***
     * 设置远程view
     * @param remoteSurface
     * @param userId
     */
    public void setRemoteSurface(SurfaceView remoteSurface,  final String userId){
        if(videoEngine!=null){
            videoEngine.setRemoteSurface(remoteSurface,userId);
        }
    }

    /***
     *切换摄像头
     */
    public void switchCamera(){
        if(videoEngine!=null){
            videoEngine.switchCamera();
        }
    }

    /***
     * 取消观看
     * @param userId
     */
    public void unWatchUser(String userId){
        if(videoEngine!=null){
            videoEngine.unWatchUserCamera(userId);
        }
    }

    public void updateLocalView(boolean isOpenVideo,boolean isOpenAudio){
        if(videoEngine!=null){
            // Goes through the engine's openLocalMediaForCloseConnect, not openLocalMedia as
            // openLocalMedia above does.
            videoEngine.openLocalMediaForCloseConnect(isOpenVideo,isOpenAudio);
        }
    }

    /****
     * 观看某个用户
     * @param userId
     */
    public void watchUser(String userId){
        // Ignored until onConnectSuccess has run, and again after a connect error.
        if(!isConnect ){
            return;
        }
        if(videoEngine!=null){
            videoEngine.watchUserCamera(userId);
        }
    }


}
