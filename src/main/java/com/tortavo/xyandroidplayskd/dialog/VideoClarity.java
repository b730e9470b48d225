package com.tortavo.xyandroidplayskd.dialog;

/** One clarity a video can be switched to: the address of the video at that clarity. */
public class VideoClarity {
    private final String videoUrl;

    public VideoClarity(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
