// Stand-in for the video player library's choice of player engine, written from the app's calls:
// it keeps the engine class the app picks.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player;

public class PlayerManagerFactory {
    private static Class<?> playerManager = CustomVideoPlayer.class;

    public static void setPlayerManager(Class<?> engine) {
        playerManager = engine;
    }

    public static void setPlayManager(Class<?> engine) {
        setPlayerManager(engine);
    }

    public static Class<?> getPlayerManager() {
        return playerManager;
    }
}
