/*
 * Immutable snapshot of one user's video and audio values keyed by user id; the constructor takes
 * userId, video, audio in that order.
 */
package com.tortavo.qxcclasslivepluginsdk.user;

public class UserMedia {

    private String userId;
    private int video;
    private int audio;

    public UserMedia(String userId,int video,int audio){
        this.userId = userId;
        this.video = video;
        this.audio = audio;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideo() {
        return video;
    }

    public int getAudio() {
        return audio;
    }

}
