// Stand-in for the CC live-class SDK's document (slides and whiteboard) view, written from the app's
// calls. The documents come from CC's servers, which this program does not reach, so it stays empty.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DocView extends View {
    public DocView(Context context) {
        super(context);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        setVerticalScrollBarEnabled(scrollable);
    }
}
