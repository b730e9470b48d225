/*
 * A bottom pop-up dialog that gathers the live setting rows from one layout: line choice, play
 * mode, background play, exit play and two titled switches. It binds the rows, sets the two switch
 * titles and wires the cancel button to dismiss. Callers reach each row through its getter to set
 * state and register listeners. setLineBeanList forwards line data to the line row.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

import android.content.Context;
import android.view.View;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.view.base.BaseBottomPopDialog;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.List;

public class LiveSettingDialog extends BaseBottomPopDialog {

    private LiveLineSetView liveLineSetView;
    private LivePlayModelSetView livePlayModelSetView;
    private LiveBackgroundPlaySetView liveBackgroundPlaySetView;
    private LiveExitPlaySetView liveExitPlaySetView;
    private View btnCancel;
    private SwitchButtonSetView chatGifAnimSetView;
    private SwitchButtonSetView wbPenView;

    public LiveSettingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_liveset_view;
    }

    @Override
    protected void initView() {
        liveLineSetView = bindViewId(R.id.livelineset_view);
        livePlayModelSetView = bindViewId(R.id.liveplaymode_view);
        liveBackgroundPlaySetView = bindViewId(R.id.livebackgroundplay_view);
        liveExitPlaySetView = bindViewId(R.id.liveexitplay_view);
        btnCancel = bindViewId(R.id.btn_liveset_cancel);
        chatGifAnimSetView = bindViewId(R.id.chatgifanim_view);
        // setTitle on SwitchButtonSetView keeps the text and shows it, whether or not its caption
        // view is bound yet.
        chatGifAnimSetView.setTitle("屏蔽聊天特效");

        wbPenView = bindViewId(R.id.wbpen_view);
        wbPenView.setTitle("屏蔽涂鸦板");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no row state is reset.
                dismiss();
            }
        });
    }

    /**
     * 设置线路数据
     * @param lineBeanList
     */
    public void setLineBeanList(List<Line> lineBeanList){
        // Needs initView to have run, since liveLineSetView is bound there; the row then rebuilds
        // its buttons for the new list.
        liveLineSetView.setLineBeanList(lineBeanList);
    }

    /**
     * The getters expose the bound rows so callers can set their state and listeners directly;
     * each returns null before initView.
     */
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

    public SwitchButtonSetView getChatGifAnimSetView() {
        return chatGifAnimSetView;
    }

    public SwitchButtonSetView getWbPenView() {
        return wbPenView;
    }
}
