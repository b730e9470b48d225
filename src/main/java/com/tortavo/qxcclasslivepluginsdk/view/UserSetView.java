/*
 * A per-user control panel that inflates its layout and forwards each button tap to an
 * OnUserSetViewListener, together with the stored user id and, for the toggles, the requested new
 * state. Six flags hold the current state, and updateView turns four of those flags plus
 * isOpenChat into button labels. The chat, pen and click toggles flip their own flag and refresh
 * the labels right after reporting. Camera and mic only report, so their flags change only when
 * the owner calls the setters and then updateView. setUserInfo must run before setRewardNum,
 * because that method compares against the stored id.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.qxcclasslivepluginsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserSetView extends AnimationView {

    private AppCompatButton switchCameraBtn;
    private AppCompatButton switchMicBtn;
    private AppCompatButton userInteractiveRqBtn;
    private AppCompatButton grantOpenClickpptBtn;
    private AppCompatButton kickUserBtn;
    private AppCompatButton switchChatBtn;
    private AppCompatTextView userNameTextView;
    private CircleImageView headerImageview;
    private String userId;
    private String headerImg;
    private String userName;
    /**
     * updateView reads these flags. A click passes the negation of the current flag as the
     * requested state; for example, isOpenMic false sends true.
     */
    private boolean isOpenCamera = false;
    private boolean isOpenMic = false;
    private boolean isOpenChat = false;
    private boolean isOpenInteractive = false;
    private boolean isOpenText = false;
    private boolean isOpenUserClick = false;
    //打赏数量
    private AppCompatTextView rewardNumTv;
    //上台
    private LinearLayout group5;
    private AppCompatButton onStageBtn;

    public UserSetView(Context context) {
        super(context);
        init(context);
    }

    public UserSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every click handler calls this listener without a null check, so it must be set before the
     * view can be clicked.
     */
    private OnUserSetViewListener onUserSetViewListener;

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view, which lets the
        // findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_userset,this);
        switchCameraBtn=findViewById(R.id.switch_camera_btn);
        switchMicBtn=findViewById(R.id.switch_mic_btn);
        userInteractiveRqBtn=findViewById(R.id.userInteractiveRq_btn);
        grantOpenClickpptBtn=findViewById(R.id.grant_openClickppt_btn);
        kickUserBtn=findViewById(R.id.kick_user_btn);
        switchChatBtn=findViewById(R.id.switch_chat_btn);
        userNameTextView=findViewById(R.id.user_name_tv);
        headerImageview=findViewById(R.id.user_header_iv);
        rewardNumTv=findViewById(R.id.reward_num_tv);
        group5=findViewById(R.id.group5);
        onStageBtn=findViewById(R.id.onStageBtn);
        initEvent();
    }
    private void initEvent(){
        switchChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Reports first, then flips the local flag and refreshes the labels, so the view
                // already shows the new state before any answer comes back. For example,
                // isOpenChat false sends true, and the flag becomes true.
                onUserSetViewListener.onSwitchChat(userId,!isOpenChat);
                isOpenChat = !isOpenChat;
                updateView();
            }
        });


        switchCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Camera and mic only report the request and leave their flags alone; the labels
                // change only after setOpenCamera or setOpenMic is called and then updateView.
                onUserSetViewListener.onSwitchCameraButtonClick(userId,!isOpenCamera);
            }
        });
        switchMicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onUserSetViewListener.onSwitchMicButtonClick(userId,!isOpenMic);
            }
        });
        userInteractiveRqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onUserSetViewListener.onUserInteractiveRqClick(userId,!isOpenInteractive);
                isOpenInteractive = !isOpenInteractive;
                updateView();
            }
        });
        grantOpenClickpptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onUserSetViewListener.onUserClickRqClick(userId,!isOpenUserClick);
                isOpenUserClick = !isOpenUserClick;
                updateView();
            }
        });
        kickUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Kick, the header tap and the stage button pass only the user id and change no
                // local state.
                onUserSetViewListener.onUserKick(userId);
            }
        });
        headerImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onUserSetViewListener.onSendLikeClick(userId);
            }
        });
        onStageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onUserSetViewListener.onStageClick(userId);
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    public boolean isOpenChat() {
        return isOpenChat;
    }

    public boolean isOpenInteractive() {
        return isOpenInteractive;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    public boolean isOpenText() {
        return isOpenText;
    }

    public boolean isOpenUserClick() {
        return isOpenUserClick;
    }

    /**
     * true gives VISIBLE and false gives GONE, so a hidden group takes no layout space. The
     * VdsAgent call reports the change to the GrowingIO agent.
     */
    public void isShowOnStage(boolean isShow){
        int visibility = isShow ? View.VISIBLE : View.GONE;
        group5.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(group5, visibility);
    }

    public void setOnUserSetViewListener(OnUserSetViewListener onUserSetViewListener) {
        this.onUserSetViewListener = onUserSetViewListener;
    }

    /**
     * Changes only the flag and not the button text, so callers must call updateView afterwards to
     * show the change. The same applies to the other setters below.
     */
    public void setOpenCamera(boolean openCamera) {
        if(isOpenCamera != openCamera){
            isOpenCamera = openCamera;
        }
    }

    public void setOpenChat(boolean openChat) {
        isOpenChat = openChat;
    }

    public void setOpenInteractive(boolean openInteractive) {
        if(isOpenInteractive != openInteractive){
            isOpenInteractive = openInteractive;
        }
    }

    public void setOpenMic(boolean openMic) {
        if(isOpenMic != openMic){
            isOpenMic = openMic;
        }
    }

    public void setOpenText(boolean openText) {
        isOpenText = openText;
    }

    public void setOpenUserClick(boolean openUserClick) {
        if(isOpenUserClick != openUserClick){
            isOpenUserClick = openUserClick;
        }
    }

    /**
     * Updates the count only when userId matches the id stored by setUserInfo. this.userId must
     * already be non-null for equals to work. For example, num 5 shows "5".
     */
    public void setRewardNum(String userId,int num){
        if(this.userId.equals(userId)){
            if(rewardNumTv != null){
                rewardNumTv.setText(""+num);
            }
        }
    }

    /**
     * 更新设置用户
     * @param userId
     * @param userName
     * @param headerImg
     * @param rewardNum
     */
    public void setUserInfo(String userId,String userName,String headerImg,int rewardNum){
        userNameTextView.setText(userName);
        // This id is the one every click callback and setRewardNum use, so all actions target
        // whichever user was set last.
        this.userId = userId;
        rewardNumTv.setText(""+rewardNum);
    }

    /**
     * 更新按钮状态
     */
    public void updateView(){
        // Rebuilds the labels from the flags alone. The chat, pen and click handlers call it
        // themselves; after any setter, the owner must call it.
        if( isOpenCamera){
            switchCameraBtn.setText("关闭摄像头");
        }else{
            switchCameraBtn.setText("打开摄像头");
        }

        if(isOpenMic){
            switchMicBtn.setText("关闭麦克风");
        }else{
            switchMicBtn.setText("打开麦克风");
        }

        if(isOpenInteractive){
            userInteractiveRqBtn.setText("取消画笔");
        }else{
            userInteractiveRqBtn.setText("授权画笔");
        }

        if(isOpenUserClick){
            grantOpenClickpptBtn.setText("取消点击");
        }else{
            grantOpenClickpptBtn.setText("授权点击");
        }

        // The chat branch tests the negated flag, so the first text shows when isOpenChat is
        // false. This is the opposite order to the four branches above.
        if(!isOpenChat){
            switchChatBtn.setText("关闭禁言");
        }else{
            switchChatBtn.setText("开启禁言");
        }
    }


    /**
     * Each boolean argument is the state requested by the tap, which is the negation of the view's
     * flag at that moment.
     */
    public interface OnUserSetViewListener{

        void onSwitchCameraButtonClick(String userId,boolean isOpen);
        void onSwitchMicButtonClick(String userId,boolean isOpen);
        void onUserInteractiveRqClick(String userId,boolean isGrant);
        void onUserClickRqClick(String userId,boolean isGrant);
        void onUserKick(String userId);
        void onSwitchChat(String userId,boolean isOpen);
        void onSendLikeClick(String userId);
        void onStageClick(String userId);
    }
}
