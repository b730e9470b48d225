// Stand-in for the video player library's video size holder, written from the app's calls: the
// player view hands itself to a render view as the source of the video's size.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

public class VideoParams {
    public interface VideoParamsListener {
    }
}
