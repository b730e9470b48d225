// Stand-in for the video player library's media cache hook that the engine is handed, written from
// the app's calls: no engine here reads from it.
package com.zenlazo.yixiaoerguo.media.player.cache;

public interface MediaSourceListener {
}
