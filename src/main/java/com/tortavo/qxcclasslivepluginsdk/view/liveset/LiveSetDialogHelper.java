/*
 * Keeps two settings surfaces in step: a bottom dialog built in the constructor and a right-side
 * pop view attached later through setLiveSettingRightPopDialog. Toggle and line events from either
 * surface are forwarded to one set of outside listeners held in fields. Each state setter pushes
 * the same value to whichever surfaces exist, so both read alike. The vertical-screen flag decides
 * which surface show and updateView make visible, and close hides both.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

import android.content.Context;
import android.view.View;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop.LiveSettingDialog;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop.LiveSettingRightPopDialog;

import java.util.List;

/**
 * Callers must attach the right pop view before the helper can show anything in the default,
 * non-vertical mode, since the bottom dialog is the only surface it builds itself.
 */
public class LiveSetDialogHelper {

    /**
     * Built in initView during construction and never reassigned, so it is non-null for the
     * helper's whole life.
     */
    private LiveSettingDialog liveSettingDialog;
    /**
     * Stays null until setLiveSettingRightPopDialog is called; every use except the listener
     * wiring in that method checks for null first.
     */
    private LiveSettingRightPopDialog liveSettingRightPopDialog;
    /**
     * Starts false, so until setVerScreen(true) is called, show targets the right pop view, not
     * the bottom dialog.
     */
    private boolean isVerScreen;
    private Context context;
    /**
     * Outer listeners may be null; a click that arrives while its listener is unset is dropped
     * without error.
     */
    private OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener;
    private OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener;
    private OnLiveLineSetViewListener onLiveLineSetViewListener;
    private OnLivePlayModelSetListener onLivePlayModelSetListener;
    private OnSwitchButtonSetListener onChatGifAnimSetListener;
    private OnSwitchButtonSetListener onWbPenSetListener;

    public LiveSetDialogHelper(Context context) {
        this.context = context;
        // initView must run before initEvent, because initEvent dereferences liveSettingDialog and
        // would throw on a null field.
        initView();
        initEvent();
    }

    /**
     * The anonymous forwarders read the outer listener fields at click time rather than capturing
     * them, so a listener registered after construction still receives later clicks.
     */
    private void initEvent() {
        liveSettingDialog.getLiveBackgroundPlaySetView().setOnLiveBackgroundPlaySertListener(new OnLiveBackgroundPlaySertListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onLiveBackgroundPlaySertListener != null){
                    onLiveBackgroundPlaySertListener.onClick(isOpen);
                }
            }
        });
        liveSettingDialog.getLiveExitPlaySetView().setOnLiveExitPlaySetViewListener(new OnLiveExitPlaySetViewListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onLiveExitPlaySetViewListener != null){
                    onLiveExitPlaySetViewListener.onClick(isOpen);
                }
            }
        });
        liveSettingDialog.getLiveLineSetView().setOnLiveLineSetViewListener(new OnLiveLineSetViewListener() {
            @Override
            public void onLineClick(Line currentLine, Line newline) {
                if (onLiveLineSetViewListener != null){
                    onLiveLineSetViewListener.onLineClick(currentLine,newline);
                    // After a line is picked in the bottom dialog, the right pop's line list is
                    // redrawn so both surfaces show the new line; this refresh only runs when an
                    // outer line listener is registered.
                    if (liveSettingRightPopDialog != null) {
                        liveSettingRightPopDialog.getLiveLineSetView().updateLinesView();
                    }
                }
            }
        });
        liveSettingDialog.getLivePlayModelSetView().setOnLivePlayModelSetViewListener(new OnLivePlayModelSetListener() {
            @Override
            public void onPlayModeClick(boolean isJustPlayMedia) {
                if (onLivePlayModelSetListener != null){
                    onLivePlayModelSetListener.onPlayModeClick(isJustPlayMedia);
                }
            }
        });
        liveSettingDialog.getChatGifAnimSetView().setOnSwitchButtonSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onChatGifAnimSetListener != null){
                    onChatGifAnimSetListener.onClick(isOpen);
                }
            }
        });
        liveSettingDialog.getWbPenView().setOnSwitchButtonSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onWbPenSetListener != null){
                    onWbPenSetListener.onClick(isOpen);
                }
            }
        });
    }

    private void initView() {
        liveSettingDialog = new LiveSettingDialog(context);
    }

    /**
     * Hides both surfaces whatever the orientation flag says, so a caller need not know which one
     * is visible.
     */
    public void close(){
        if (liveSettingDialog != null){
            liveSettingDialog.dismiss();
        }
        if (liveSettingRightPopDialog != null){
            liveSettingRightPopDialog.setVisibility(View.GONE);
        }
    }

    public boolean isChatGifAnimOpen(){
        // The bottom dialog is asked first; the right pop's switch is read only when the bottom
        // dialog returns no chat GIF view.
        if (liveSettingDialog != null && liveSettingDialog.getChatGifAnimSetView() != null){
            return liveSettingDialog.getChatGifAnimSetView().isOpen();
        }
        if (liveSettingRightPopDialog != null && liveSettingRightPopDialog.getChatGifAnimSetView() != null){
            return liveSettingRightPopDialog.getChatGifAnimSetView().isOpen();
        }
        // With neither switch available, the chat GIF animation is reported as on by default.
        return true;
    }

    public boolean isShow(){
        // Both surfaces must exist. For example, before the right pop is attached this returns
        // false even while the bottom dialog is on screen, and updateView then does nothing.
        return liveSettingRightPopDialog != null
                && liveSettingDialog != null
                && (liveSettingRightPopDialog.getVisibility() == View.VISIBLE || liveSettingDialog.isShow());
    }

    /**
     * Sets the switch on both surfaces so the bottom dialog and the right pop agree on the chat
     * GIF setting.
     */
    public void setChatGifAnimOpen(boolean open){
        if (liveSettingDialog != null && liveSettingDialog.getChatGifAnimSetView() != null){
            liveSettingDialog.getChatGifAnimSetView().setSwitchButton(open);
        }
        if (liveSettingRightPopDialog != null && liveSettingRightPopDialog.getChatGifAnimSetView() != null){
            liveSettingRightPopDialog.getChatGifAnimSetView().setSwitchButton(open);
        }
    }


    /**
     * Like the other state setters below, this writes to both surfaces, so either one shows the
     * current value whenever it is displayed.
     */
    public void setExitPlay(boolean isExitPlay){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLiveExitPlaySetView().setSupportExitPlay(isExitPlay);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLiveExitPlaySetView().setSupportExitPlay(isExitPlay);
        }
    }

    public void setLineBeanList(List<Line> lineBeanList){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLiveLineSetView().setLineBeanList(lineBeanList);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLiveLineSetView().setLineBeanList(lineBeanList);
        }
    }

    /**
     * Dereferences the argument straight away, so passing null throws a NullPointerException. The
     * listeners registered here forward to the same outer listener fields as those from initEvent,
     * so a caller receives one stream of events from both surfaces.
     */
    public void setLiveSettingRightPopDialog(LiveSettingRightPopDialog liveSettingRightPopDialog) {
        this.liveSettingRightPopDialog = liveSettingRightPopDialog;
        this.liveSettingRightPopDialog.getLiveBackgroundPlaySetView().setOnLiveBackgroundPlaySertListener(new OnLiveBackgroundPlaySertListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onLiveBackgroundPlaySertListener != null){
                    onLiveBackgroundPlaySertListener.onClick(isOpen);
                }
            }
        });
        this.liveSettingRightPopDialog.getLiveExitPlaySetView().setOnLiveExitPlaySetViewListener(new OnLiveExitPlaySetViewListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onLiveExitPlaySetViewListener != null){
                    onLiveExitPlaySetViewListener.onClick(isOpen);
                }
            }
        });
        this.liveSettingRightPopDialog.getLiveLineSetView().setOnLiveLineSetViewListener(new OnLiveLineSetViewListener() {
            @Override
            public void onLineClick(Line currentLine, Line newline) {
                if (onLiveLineSetViewListener != null){
                    onLiveLineSetViewListener.onLineClick(currentLine,newline);
                    // Mirrors the bottom dialog's line handler, refreshing the bottom dialog's
                    // line list. No null check is needed because that dialog exists from
                    // construction.
                    liveSettingDialog.getLiveLineSetView().updateLinesView();
                }
            }
        });
        this.liveSettingRightPopDialog.getLivePlayModelSetView().setOnLivePlayModelSetViewListener(new OnLivePlayModelSetListener() {
            @Override
            public void onPlayModeClick(boolean isJustPlayMedia) {
                if (onLivePlayModelSetListener != null){
                    onLivePlayModelSetListener.onPlayModeClick(isJustPlayMedia);
                }
            }
        });
        this.liveSettingRightPopDialog.getChatGifAnimSetView().setOnSwitchButtonSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onChatGifAnimSetListener != null){
                    onChatGifAnimSetListener.onClick(isOpen);
                }
            }
        });
        this.liveSettingRightPopDialog.getWbPenView().setOnSwitchButtonSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                if (onWbPenSetListener != null){
                    onWbPenSetListener.onClick(isOpen);
                }
            }
        });
    }

    //设置聊天gif动画开关的监听
    public void setOnChatGifAnimSetListener(OnSwitchButtonSetListener onChatGifAnimSetListener) {
        this.onChatGifAnimSetListener = onChatGifAnimSetListener;
    }

    public void setOnLiveBackgroundPlaySertListener(OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener) {
        this.onLiveBackgroundPlaySertListener = onLiveBackgroundPlaySertListener;
    }

    public void setOnLiveExitPlaySetViewListener(OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener) {
        this.onLiveExitPlaySetViewListener = onLiveExitPlaySetViewListener;
    }

    public void setOnLiveLineSetViewListener(OnLiveLineSetViewListener onLiveLineSetViewListener) {
        this.onLiveLineSetViewListener = onLiveLineSetViewListener;
    }

    public void setOnLivePlayModelSetListener(OnLivePlayModelSetListener onLivePlayModelSetListener) {
        this.onLivePlayModelSetListener = onLivePlayModelSetListener;
    }

    //设置画笔权限开关的监听
    public void setOnWbPenSetListener(OnSwitchButtonSetListener onWbPenSetListener) {
        this.onWbPenSetListener = onWbPenSetListener;
    }

    public void setOnlyAudio(boolean isOnlyAudio){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLivePlayModelSetView().setOnlyAudio(isOnlyAudio);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLivePlayModelSetView().setOnlyAudio(isOnlyAudio);
        }
    }

    public void setSupportBackgroundplay(boolean isSup){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLiveBackgroundPlaySetView().setSupportBackgroundplay(isSup);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLiveBackgroundPlaySetView().setSupportBackgroundplay(isSup);
        }
    }

    /**
     * Storing the flag and then calling updateView moves an already visible panel to the surface
     * that suits the new orientation.
     */
    public void setVerScreen(boolean verScreen) {
        isVerScreen = verScreen;
        updateView();
    }

    //设置画笔权限开关的状态
    public void setWebPenForbid(boolean forbid) {
        if (liveSettingDialog != null && liveSettingDialog.getChatGifAnimSetView() != null){
            liveSettingDialog.getWbPenView().setSwitchButton(forbid);
        }
        if (liveSettingRightPopDialog != null && liveSettingRightPopDialog.getChatGifAnimSetView() != null){
            liveSettingRightPopDialog.getWbPenView().setSwitchButton(forbid);
        }
    }

    /**
     * Only opens the surface that matches the orientation flag. Nothing appears in horizontal mode
     * if no right pop has been attached.
     */
    public void show(){
        if (isVerScreen){
            if (liveSettingDialog != null){
                liveSettingDialog.show();
            }
        }else {
            if (liveSettingRightPopDialog != null){
                liveSettingRightPopDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The line is switched on both surfaces by name, so each list marks the same current line.
     */
    public void switchLine(String lineName){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLiveLineSetView().switchLine(lineName);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLiveLineSetView().switchLine(lineName);
        }
    }

    /**
     * The same value is sent to the play-mode view on each surface that exists.
     */
    public void updateTeaUpMedia(boolean isTeaUpMedia){
        if (liveSettingRightPopDialog != null) {
            liveSettingRightPopDialog.getLivePlayModelSetView().updateTeaUpMedia(isTeaUpMedia);
        }
        if (liveSettingDialog != null) {
            liveSettingDialog.getLivePlayModelSetView().updateTeaUpMedia(isTeaUpMedia);
        }
    }

    /**
     * Acts only when a panel is already showing, and swaps it to match isVerScreen. For example,
     * with the right pop visible and isVerScreen now true, the pop is set to GONE and the bottom
     * dialog is shown. With isVerScreen false, the bottom dialog is dismissed and the pop is made
     * VISIBLE.
     */
    public void updateView(){
        if (isShow()){
            if (isVerScreen){
                if (liveSettingRightPopDialog != null){
                    liveSettingRightPopDialog.setVisibility(View.GONE);
                }
                liveSettingDialog.show();
            }else {
                liveSettingDialog.dismiss();
                if (liveSettingRightPopDialog != null){
                    liveSettingRightPopDialog.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
