/*
 * Replays recorded media playback events on a PlayMediaForVodView. The constructor puts the view
 * into playback mode, hidden, and registers listeners that take no action. invokeMediaPlay maps
 * message types 62, 63 and 64 to start, pause and close at the recorded position, and a null event
 * closes the view. pause and reSume form a pair: pause records whether the view was playing, so
 * reSume only restarts media that pause stopped. A start or pause event clears that record.
 */
package com.tortavo.xyandroidplayskd.data;

import android.content.Context;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.data.bean.MediaBean;
import com.tortavo.xyandroidplayskd.view.playmedia.OnMP3ShowListener;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaForVodView;

public class MediaPlayManager {

    private Context context;

    private PlayMediaForVodView playMediaView; // mp3 播放控件


    private MediaBean lastMediaBean = null; //媒体播放信息

    /**
     * True only after pause() stopped media that was playing, and cleared by reSume, by a start
     * event or by a pause event.
     */
    private boolean isNeedResume  = false;


    public MediaPlayManager(Context context, PlayMediaForVodView playMediaView) {
        this.context = context;
        this.playMediaView = playMediaView;
        playMediaView.setPlaybackType(true);
        playMediaView.setShowView(false);

        playMediaView.setOnPlayMediaViewListener(new PlayMediaForVodView.OnPlayMediaViewListener() {
            @Override
            public void onStart(String url, String id, long playTs, long totalTs,String str) {

            }

            @Override
            public void onPause(String url, String id, long playTs, long totalTs,String stopTime) {

            }

            @Override
            public void onStop(String id, long totalTs) {

            }

            @Override
            public void onClick() {

            }


            @Override
            public long delayTime() {
             return 0;
            }

            @Override
            public void onVisibilityChange(int visibility) {

            }
        });

        playMediaView.setOnMP3ShowListener(new OnMP3ShowListener() {
            @Override
            public void showMp3(boolean show) {

            }
        });

    }

    /**
     * 播放媒体
     * @param mediaBean
     */
    public void invokeMediaPlay(MediaBean mediaBean){
        // A null event closes the view.
        if(mediaBean == null){
            KLog.d("MediaPlayManager mediaBean = null");
            playMediaView.close();
            return ;
        }
        KLog.d("MediaPlayManager mediaBean "+mediaBean.toString());
        // Message types other than 62, 63 and 64 are ignored.
        if(mediaBean.getMsgType() == 62){
            //开始播放
            lastMediaBean = mediaBean;
            mediaPlayStart(mediaBean.getType(),mediaBean.getUrl(),mediaBean.getPlayTs(),mediaBean.getTotalTs(),mediaBean.getName());
        }else if(mediaBean.getMsgType() == 63){
            //暂停
            mediaPlayPause(mediaBean.getType(),mediaBean.getUrl(),mediaBean.getPlayTs(),mediaBean.getTotalTs(),mediaBean.getName());
        }else if(mediaBean.getMsgType() == 64){
            //关闭
            mediaPlayStop(mediaBean.getUrl(),mediaBean.getTotalTs());
            lastMediaBean = null;
        }
    }


    public void mediaPlayPause(String type,String url,long playTs,long totalTs,String name){
        // A recorded pause cancels any pending resume, so a later reSume cannot override the
        // recorded state. The URL is set before seeking to playTs.
        isNeedResume = false;
        playMediaView.setPlayUrl(url,type,totalTs);
        playMediaView.pause(playTs);
    }


    public void mediaPlayStart(String type,String url,long playTs,long totalTs,String name){
        // The URL and total length are set before start, so the view starts the given media at the
        // recorded position.
        isNeedResume = false;
        playMediaView.setPlayUrl(url,type,totalTs);
        playMediaView.start(playTs);
    }

    /**
     * Both arguments are ignored, and the view is simply closed.
     */
    public void mediaPlayStop(String id,long totalTs){
        playMediaView.close();
    }

    public void pause(){
        // Remembers whether media was playing, so reSume only restarts what this call paused.
        if(playMediaView != null && playMediaView.isPlaying()){
            isNeedResume = true;
            playMediaView.pause();
        }else{
            isNeedResume = false;
        }
    }

    public void reSume(){
        if(playMediaView != null){
            // Resumes at most once for each pause, because the flag is cleared right after.
            if(isNeedResume){
                playMediaView.reSume();
                isNeedResume = false;
            }
        }
    }

    public  void stopMedia(){
        if(playMediaView != null){
            playMediaView.close();
        }
    }

}
