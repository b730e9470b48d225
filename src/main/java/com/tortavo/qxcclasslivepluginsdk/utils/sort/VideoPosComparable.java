package com.tortavo.qxcclasslivepluginsdk.utils.sort;

import com.tortavo.classmedialib.RtcVideoPlayer;

import java.util.Comparator;

/**
 * Orders the video tiles of the top strip from left to right.
 */
public class VideoPosComparable implements Comparator<RtcVideoPlayer> {
    @Override
    public int compare(RtcVideoPlayer a, RtcVideoPlayer b) {
        return Integer.compare(a.getPosX(), b.getPosX());
    }
}
