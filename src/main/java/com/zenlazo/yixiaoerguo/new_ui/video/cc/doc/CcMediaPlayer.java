package com.zenlazo.yixiaoerguo.new_ui.video.cc.doc;

import android.content.Context;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.widget.DocView;

/**
 * The CC replay player: CC's replay player plus the document view it draws the slides into. One
 * document view is attached at a time, for the whole process.
 */
public class CcMediaPlayer extends DWReplayPlayer {
    private static DocView docView;

    public CcMediaPlayer(Context context) {
        super(context);
    }

    public void setDocView(DocView docView) {
        CcMediaPlayer.docView = docView;
    }

    /**
     * Detaches the given view if it is the attached one.
     */
    public static void releaseDocView(DocView view) {
        if (docView == view) {
            docView = null;
        }
    }
}
