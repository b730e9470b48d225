// Stand-in for the video player's loading indicator (ENDownloadView of the player library the app
// copied in), written from the app's calls: it is idle (state 0) until started, then loading.
package com.zenlazo.yixiaoerguo.new_gsy.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0, STATE_DOWNLOADING = 1;
    private int currentState = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
        invalidate();
    }
}
