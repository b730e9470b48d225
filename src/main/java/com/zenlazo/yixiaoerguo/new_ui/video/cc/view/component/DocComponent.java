/*
 * Wraps a non-scrollable DocView that fills this layout. For online playback, where
 * ReplayLocalConfig.type is 0, it registers the view with the replay or the live SDK singleton
 * according to playType. release hands the view to CcMediaPlayer only when a local-replay instance
 * exists.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.doc.CcMediaPlayer;

public class DocComponent extends LinearLayout {
    private DocView docView;
    private Context context;
    private int playType = -1;

    public DocComponent(Context context, int playType) {
        super(context);
        this.context = context;
        // playType must be set before initView, because initView registers the view and that step
        // branches on playType.
        this.playType = playType;
        initView();
    }

    /**
     * playType stays -1 on this path, so neither branch matches and the DocView is not registered
     * with either SDK.
     */
    public DocComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        docView = new DocView(context);
        docView.setScrollable(false);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        docView.setLayoutParams(layoutParams);
        addView(docView);
        setDocView(docView);
    }

    /**
     * Registration with each SDK is skipped when its singleton returns null.
     */
    private void setDWLivePlayParams(DocView docView) {
        if (playType == NewVideoType.REPLAY.getType()){
            DWLiveReplay dwLiveReplay = DWLiveReplay.getInstance();
            if(dwLiveReplay != null){
                dwLiveReplay.setReplayDocView(docView);
            }
        }

        if (playType == NewVideoType.LIVE.getType()){
            DWLive dwLive = DWLive.getInstance();
            if(dwLive != null) {
                dwLive.setDWLivePlayDocView(docView);
            }
        }
    }

    public void release() {
        if (DWLiveLocalReplay.getInstance() != null){
            CcMediaPlayer.releaseDocView(docView);
        }
    }

    public void setDocView(DocView docView) {
        // Other values of the type skip SDK registration, and the DocView is then only added to
        // the layout.
        if (ReplayLocalConfig.type == 0) {
            setDWLivePlayParams(docView);
        }
    }
}
