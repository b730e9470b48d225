// Stand-in for the video player library's display settings, written from the app's calls: the
// kind of render view (0 texture, 1 surface, 2 GL).
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

public class DisplayState {
    private static int renderType = 0;

    public static int getRenderType() {
        return renderType;
    }
}
