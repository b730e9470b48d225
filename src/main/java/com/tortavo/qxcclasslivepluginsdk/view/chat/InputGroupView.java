/*
 * A chat input bar that forwards taps on a text field, a "look" toggle and an emoji button to one
 * listener. Two flags decide whether the edit and emoji taps get through and which hint the field
 * shows: isEnableChat (whether this user may chat) and isOpenChat (whether chat is open). The look
 * toggle ignores both flags; it flips its own flag and mirrors it into the icon's selected state.
 * editTV and lookIv are assigned only in initView, so updateChatTip and updateLook rely on
 * initView having run first.
 */
package com.tortavo.qxcclasslivepluginsdk.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class InputGroupView extends BaseLayout {

    private TextView editTV;
    private ImageView lookIv;
    /**
     * Value passed to onLookAtClick and shown as lookIv's selected state by updateLook.
     */
    private boolean isLookAll = true;
    private OnInputGroupViewListener onInputGroupViewListener;

    /**
     * A listener is optional; while none is set, every tap is silently dropped.
     */
    public interface OnInputGroupViewListener {
        void onEditViewClick();

        /**
         * Receives the value after it has been flipped, not the old one.
         */
        void onLookAtClick(boolean isLookAll);

        void onEmojClick();
    }


    public InputGroupView(Context context) {
        super(context);
    }

    public InputGroupView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public InputGroupView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
    }

    @Override
    protected void initData() {

    }

    private ImageView emojIv;

    @Override
    protected int getLayoutId() {
        return R.layout.view_inputgroup;
    }

    @Override
    protected void initView() {
        editTV = (TextView) bindViewId(R.id.edit_tv);
        lookIv = (ImageView) bindViewId(R.id.look_iv);
        emojIv = (ImageView) bindViewId(R.id.chatEmoj);

        setBackgroundColor(Color.parseColor("#ffffff"));
        // Both chat flags are reset before the refresh, so a newly bound bar starts with an empty
        // hint and a selected look icon.
        isLookAll = true;
        initEvent();
        isOpenChat = true;
        isEnableChat = true;
        updateChatTip();
        updateLook();
    }

    private void initEvent() {
        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps are swallowed while the user is muted or chat is closed; the hint set by
                // updateChatTip explains why.
                if (!isChatEnable())return;
                if (onInputGroupViewListener != null) {
                    onInputGroupViewListener.onEditViewClick();
                }
            }
        });
        lookIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is flipped before notifying. Starting from true, the first tap sends
                // false and unselects the icon.
                isLookAll = !isLookAll;
                if (onInputGroupViewListener != null) {
                    onInputGroupViewListener.onLookAtClick(isLookAll);
                }
                updateLook();
            }
        });
        emojIv.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!isChatEnable())return;
                if (onInputGroupViewListener != null) {
                    onInputGroupViewListener.onEmojClick();
                }
            }
        });
    }

    private boolean isOpenChat = true;
    private boolean isEnableChat = true;

    /**
     * Both flags must be true; either one alone blocks input.
     */
    private boolean isChatEnable(){
        return isEnableChat && isOpenChat;
    }

    private void updateLook() {
        lookIv.setSelected(isLookAll);
    }

    public void setOnInputGroupViewListener(OnInputGroupViewListener onInputGroupViewListener) {
        this.onInputGroupViewListener = onInputGroupViewListener;
    }

    /**
     * The mute check comes first, so a muted user sees "您已被禁言" ("you have been muted") even when
     * chat is also closed. "老师已关闭聊天" ("the teacher has closed chat") appears only for an unmuted
     * user.
     */
    public void updateChatTip(){
        if (!isEnableChat){
            editTV.setText("您已被禁言");
        }else {
            if (!isOpenChat){
                editTV.setText("老师已关闭聊天");
            }else {
                editTV.setText("");
            }
        }
    }

    /**
     * Each setter stores its flag and refreshes the hint straight away, so the two can be called
     * in any order.
     */
    public void updateEnableChat(boolean isEnable){
        isEnableChat = isEnable;
        updateChatTip();
    }

    public void updateOpenChat(boolean isOpen){
        isOpenChat = isOpen;
        updateChatTip();
    }

}
