// Stand-in for the CC live-class SDK's player of downloaded replays, written from the app's calls: a
// replay unpacked into a folder (the file path given) plays, with no login or request, in the replay
// player given, from the recording the folder holds (its .mp4 file), as DWLiveReplay plays an online
// one; a folder with no recording fails to start. Its listener hears nothing (no chat or documents
// are read).
package com.bokecc.sdk.mobile.live.replay;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class DWLiveLocalReplay {
    private static final DWLiveLocalReplay INSTANCE = new DWLiveLocalReplay();
    private DWReplayPlayer player;
    private String fileName;

    public static DWLiveLocalReplay getInstance() {
        return INSTANCE;
    }

    public void setReplayParams(DWLiveLocalReplayListener listener, DWReplayPlayer player, String fileName) {
        this.player = player;
        this.fileName = fileName;
    }

    /** Plays the folder's recording in the replay player. */
    public void start() throws IOException {
        File[] recordings = new File(fileName).listFiles((dir, name) -> name.endsWith(".mp4"));
        if (recordings == null || recordings.length == 0) throw new IOException("no recording in " + fileName);
        player.setDataSource(player.context, Uri.parse(recordings[0].getPath()));
        player.prepareAsync();
    }
}
