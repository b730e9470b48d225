package com.bokecc.livemodule.utils;

/**
 * How the CC replay screen plays: type 0 online (after a replay login), 1 a downloaded replay,
 * whose unpacked file is fileName under DOWNLOAD_DIR.
 */
public class ReplayLocalConfig {
    public static int type = 0;
    public static String fileName;
    public static String DOWNLOAD_DIR;
}
