/*
 * Immutable event that names a target user by numeric id together with the audio and video values
 * for that user; the constructor takes destUserId, audio, video in that order.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

public class OpAudioVideoNotifyEvent {

    private int audio;
    private int video;
    private long destUserId;


    public OpAudioVideoNotifyEvent(long destUserId,int audio,int video){
        this.audio = audio;
        this.video = video;
        this.destUserId = destUserId;
    }


    public int getAudio() {
        return audio;
    }

    public long getDestUserId() {
        return destUserId;
    }

    public int getVideo() {
        return video;
    }

}
