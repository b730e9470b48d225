package com.bokecc.livemodule.live.doc;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.widget.DocView;

/** The room's documents (slides and board), drawn by the CC SDK's document view. */
public class LiveDocComponent extends RelativeLayout {

    public LiveDocComponent(Context context) {
        super(context);
        DocView docView = new DocView(context);
        docView.setScrollable(false);
        addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        DWLive.getInstance().setDWLivePlayDocView(docView);
    }
}
