/*
 * Inflates the settings panel layout into this AnimationView and exposes its six setting views
 * through getters, so the host wires listeners and values on each child itself. Every constructor
 * runs the same init, and the two generic switch rows get their titles here rather than from the
 * layout.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.qxcclasslivepluginsdk.R;

public class LiveSettingRightPopDialog extends AnimationView {
    private LiveLineSetView liveLineSetView;
    private LivePlayModelSetView livePlayModelSetView;
    private LiveBackgroundPlaySetView liveBackgroundPlaySetView;
    private LiveExitPlaySetView liveExitPlaySetView;
    private SwitchButtonSetView wbPenView;
    private SwitchButtonSetView chatGifAnimSetView;

    public LiveSettingRightPopDialog(Context context) {
        super(context);
        init(context);
    }

    public LiveSettingRightPopDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSettingRightPopDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as parent attaches the layout's views to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_liveset_rightpop, this);
        liveLineSetView = findViewById(R.id.livelineset_view);
        livePlayModelSetView = findViewById(R.id.liveplaymode_view);
        liveBackgroundPlaySetView = findViewById(R.id.livebackgroundplay_view);
        liveExitPlaySetView = findViewById(R.id.liveexitplay_view);
        chatGifAnimSetView = findViewById(R.id.chatgifanim_view);
        // setTitle stores the text as well as showing it, so the title holds whether or not the
        // row's own initView has already bound its text view.
        chatGifAnimSetView.setTitle("屏蔽聊天特效");
        wbPenView = findViewById(R.id.wbpen_view);
        wbPenView.setTitle("屏蔽涂鸦板");
    }


    public LiveLineSetView getLiveLineSetView() {
        return liveLineSetView;
    }

    public LivePlayModelSetView getLivePlayModelSetView() {
        return livePlayModelSetView;
    }

    public LiveBackgroundPlaySetView getLiveBackgroundPlaySetView() {
        return liveBackgroundPlaySetView;
    }

    public LiveExitPlaySetView getLiveExitPlaySetView() {
        return liveExitPlaySetView;
    }

    public SwitchButtonSetView getWbPenView() {
        return wbPenView;
    }

    public SwitchButtonSetView getChatGifAnimSetView() {
        return chatGifAnimSetView;
    }
}
