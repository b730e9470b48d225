// Stand-in for the video player library's default player engine, written from the app's calls: the
// app only names it as the engine to use; the decoder itself is a device this program does not
// have.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player;

public class CustomVideoPlayer {
}
