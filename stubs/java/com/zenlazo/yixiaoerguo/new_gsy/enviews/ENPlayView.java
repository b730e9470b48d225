// Stand-in for the video player's play/pause button view (ENPlayView of the player library the app
// copied in): layouts place it, and the player sets its clicks.
package com.zenlazo.yixiaoerguo.new_gsy.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
