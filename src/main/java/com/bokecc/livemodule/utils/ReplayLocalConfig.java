package com.bokecc.livemodule.utils;

import com.zenlazo.yixiaoerguo.offline.playback.manager.UnzipFileUtils;

import java.io.File;

/**
 * How the CC replay screen plays: type 0 online (after a replay login), 1 a downloaded replay,
 * whose unpacked file is fileName under DOWNLOAD_DIR.
 */
public class ReplayLocalConfig {
    public static int type = 0;
    public static String fileName;
    public static String DOWNLOAD_DIR;

    /** The downloaded replay's unpacked folder: its archive's path without extension, as the unzipper names it. */
    public static String folder() {
        return UnzipFileUtils.stripExtension(new File(DOWNLOAD_DIR, fileName));
    }
}
