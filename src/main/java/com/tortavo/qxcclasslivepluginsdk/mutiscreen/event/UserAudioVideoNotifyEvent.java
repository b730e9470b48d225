/*
 * Holds two ints, audio and video, set once in the constructor and read back through their
 * getters.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

public class UserAudioVideoNotifyEvent {

    private int audio;
    private int video;

    public UserAudioVideoNotifyEvent(int audio, int video) {
        this.audio = audio;
        this.video = video;
    }

    public int getAudio() {
        return audio;
    }

    public int getVideo() {
        return video;
    }
}
