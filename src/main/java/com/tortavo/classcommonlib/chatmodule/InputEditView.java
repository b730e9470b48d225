package com.tortavo.classcommonlib.chatmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.AssetsUtil;
import com.tortavo.classcommonlib.chatmodule.emoj.EmojUtils;
import com.tortavo.classcommonlib.chatmodule.emoj.ImEmojView;
import com.tortavo.classcommonlib.chatmodule.emoj.module.ChatEmojGroupModel;
import com.tortavo.classcommonlib.chatmodule.emoj.module.EmojModle;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InputEditView extends RelativeLayout {

    private  Activity activity;
    private boolean isKeyborad = true;
    private ChatEditView chatEditView;
    private ImEmojView chatEmojPager;
    private LinearLayout layout_input;
    private HashMap emojMap1;
    private Context context;
    private boolean isEnable = true;
    public boolean isHidenByKeyHiden = false;

    private OnCloseInputSoftListener onCloseInputSoftListener;


    public interface OnLookSwitchListener {
        void onLookSwitch(boolean isLookHistory);
    }

    private OnSendMsgListener onSendMsgListener;

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.onSendMsgListener = onSendMsgListener;
    }

    private OnLookSwitchListener onLookSwitchListener;

    public void setOnLookSwitchListener(OnLookSwitchListener onLookSwitchListener) {
        this.onLookSwitchListener = onLookSwitchListener;
    }

    public InputEditView(Context context) {
        super(context);
        initView(context);
    }

    public InputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_input, this);
        chatEditView = (ChatEditView) findViewById(R.id.chatEditView);
        if (context instanceof Activity){ // 当前context为Activity
            activity = (Activity) context;
        }else{
            chatEditView.setActivity(activity);
        }
        chatEmojPager = (ImEmojView) findViewById(R.id.chatEmojPager);
        layout_input = (LinearLayout) findViewById(R.id.layout_input);
        emojMap1 = EmojUtils.SaveEmojStr(Constant.EmojJSon1);
        initListener();
        updateChatEnable();
    }


    private SoftKeyboardUtil.OnSoftKeyboardChangeListener onSoftKeyboardChangeListener;

    private boolean isCanHienView = true;

    private void changeEmojImage(){
        ImageView chatEmojView = chatEditView.getChatEmojView();
        if(isKeyborad){
            chatEmojView.setBackgroundResource(R.drawable.backgroubd_emoj);
        }else{
            chatEmojView.setBackgroundResource(R.drawable.backgroubd_keyborad);
        }
    }

    private void closeAllBoard(){
        hideKeyboard();
        chatEmojPager.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(chatEmojPager, View.GONE);
    }

    /**
     * 处理弹出键盘和切换表情面板功能逻辑
     */
    private void ifShowKeyboard(){
        if(isKeyborad){
            chatEmojPager.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(chatEmojPager, View.GONE);
            showKeyboard();
        }else{
            // 切换到表情面板期间，不处理键盘收起事件
            isCanHienView = false;
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatEmojPager.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(chatEmojPager, View.VISIBLE);
                    chatEditView.hidenLookBtn();
                    isCanHienView = true;
                }
            },20);
        }
    }

    public boolean isShowKeyboard(){
        return !(chatEmojPager.getVisibility() == View.VISIBLE);
    }

    public boolean isEmojShow(){
        return (chatEmojPager.getVisibility() == View.VISIBLE);
    }

    public void regainView(){
        //从新回复到原来的样式状态
        chatEmojPager.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(chatEmojPager, View.GONE);
        hideKeyboard();
        chatEditView.getChatEmojView().setBackgroundResource(R.drawable.backgroubd_emoj);
        // 显示历史按钮，如果历史按钮是不可见状态下
        chatEditView.showLookBtn();
    }

    private void initListener(){

        chatEditView.setOnChatEditFouce(new ChatEditView.OnChatEditFouce() {
            @Override
            public void onFouce(boolean isFouce) {
                if(onChatEditFouce != null){
                    onChatEditFouce.onFouce(isFouce);
                }
            }
        });

        chatEditView.setChatEditListener(new ChatEditView.ChatEditListener() {
            @Override
            public void onLookSwitch(boolean isLookHistory) {
                if(onLookSwitchListener != null){
                    onLookSwitchListener.onLookSwitch(isLookHistory);
                }
            }

            @Override
            public void onEditClick(View view) {
                isKeyborad = true;
                changeEmojImage();
                ifShowKeyboard();
            }

            @Override
            public void onEmojClick(View view) {
                isKeyborad = !isKeyborad;
                changeEmojImage();
                ifShowKeyboard();
            }

            @Override
            public void onSendClick(String text) {
                if(onSendMsgListener != null) {
                    if (text != null && !text.trim().equals("")) {
                        // 去掉edit输入框中的消息内容
                        EditText editChat = chatEditView.getEditChat();
                        editChat.setText("");
                        String content = EmojUtils.replaceToStr(emojMap1, text);
                        onSendMsgListener.sendMessage(1,content);
                    }
                }
            }
        });

        chatEmojPager.setImEmojnMenuListener(new ImEmojView.ImeEmojMenuListener() {
            @Override
            public void onDeleteImageClicked() {
                EditText chatEdittext = chatEditView.getEditChat();
                // 点击这里删除文字或者图片
                int selectionStart = chatEdittext.getSelectionStart();// 获取光标的位置
                if (selectionStart > 0) {
                    String body = chatEdittext.getText().toString();
                    if (!TextUtils.isEmpty(body)) {
                        String tempStr = body.substring(0, selectionStart);
                        int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                        if (i != -1) {
                            String cs = tempStr.substring(i, selectionStart);
                            if (cs.startsWith("[") && cs.endsWith(".png]")) {
                                chatEdittext.getEditableText().delete(i, selectionStart);
                                return;
                            }
                        }
                        chatEdittext.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }

            @Override
            public void onExpressionClicked(EmojModle emoj) {
                // 这里判断是否是gif图
                if (emoj.isGif()) {
                    if(onSendMsgListener != null) {
                        String gifName = EmojUtils.getSendGifName(emoj.getEmojIconName());
                        onSendMsgListener.sendMessage(10, "[" + gifName + "]");
                    }
                } else {
                    EditText chatEdittext = chatEditView.getEditChat();
                    int index = chatEdittext.getSelectionStart();// 获取光标所在的位置
                    try {
                        String emojiPath = "face1/" + emoj.getEmojIconName();

                        Drawable emojDrawable = AssetsUtil.getEmojDrawable(context,emojiPath);
                        // 按文字大小设置表情图的边界
                        int h = (int) (chatEdittext.getTextSize());
                        emojDrawable.setBounds(10, 4,
                                h + 10, h + 4);
                        // 这里根据图片资源生成一个等高的imagespan
                        SpannableString spannableString = new SpannableString(
                                emoj.getEmojiText());
                        ImageSpan imageSpan = new ImageSpan(
                                emojDrawable, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imageSpan, 0,
                                emoj.getEmojiText().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 编辑框设置数据
                        chatEdittext.getText().insert(index, spannableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        chatEmojPager.setOnSendEmojListener(new ImEmojView.OnSendEmojListener() {
            @Override
            public void onSendEmoj() {
                chatEditView.sendMsg();
            }
        });

        onSoftKeyboardChangeListener = new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                Thread.currentThread().getName();

                if(softKeybardHeight <= DensityUtil.getVirtualBarHeigh(context)+10){ // 高度不超过虚拟导航栏时，视为键盘已收起
                    // hiden布局下，表情面板未显示时收起键盘则关闭输入
                    if(isHidenByKeyHiden && chatEmojPager.getVisibility() != View.VISIBLE && isCanHienView) {
                        if(onCloseInputSoftListener != null){
                            onCloseInputSoftListener.onClose();
                        }
                    }

                    if(!(chatEmojPager.getVisibility() == View.VISIBLE) && isCanHienView) {
                        // 边上的历史按钮显示
                        chatEditView.showLookBtn();
                    }else{
                        chatEditView.hidenLookBtn();
                    }


                }else{
                    // 边上的历史按钮隐藏
                    chatEditView.hidenLookBtn();
                }
            }
        };

        if(activity == null){
            return;
        }

        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil();
        softKeyboardUtil.observeSoftKeyboard(activity,onSoftKeyboardChangeListener);
    }

    private void updateChatEnable(){
        if(this.isEnable){
            chatEditView.setEnable(true);
        }else{
            //关闭所有面板操作
            regainView();
            chatEditView.setEnable(false);
        }
    }

    public void setEnable(boolean enable){
        if(this.isEnable == enable){
            return;
        }
        this.isEnable = enable;
        updateChatEnable();
    }

    public void initEmojData(Context context, String[] faceArray){
        List<ChatEmojGroupModel> emojGroupModels = new ArrayList<>();
        for(int j = 0;j < faceArray.length;j++) {
            String[] egroupArray = AssetsUtil.getAssetsEmojArray(context,faceArray[j]);
            ChatEmojGroupModel chatEmojGroupModel = new ChatEmojGroupModel();
            // 设置表情图标
            chatEmojGroupModel.setGroupId(R.drawable.angel);
            chatEmojGroupModel.setGroupText("biaoqing");
            List<EmojModle> emojModleList = new ArrayList<>();
            for (int i = 0; i < egroupArray.length; i++) {
                EmojModle emojModle = new EmojModle();
                // 设置发送的文本
                emojModle.setEmojiText("["+egroupArray[i]+"]");
                // 表情图标名字
                emojModle.setEmojIconName(egroupArray[i]);
                emojModleList.add(emojModle);
            }
            chatEmojGroupModel.setGroupEmojList(emojModleList);
            emojGroupModels.add(chatEmojGroupModel);
        }
        chatEmojPager.init(emojGroupModels);
        if(emojGroupModels.size() == 1){
            chatEmojPager.setTabBarVisibility(false);
        }
    }

    public void initEmojData(Context context, List<EmojsItem> emojsItems){
        List<ChatEmojGroupModel> emojGroupModels = new ArrayList<>();
        for(int j = 0;j < emojsItems.size();j++) {
            EmojsItem emojsItem = emojsItems.get(j);
            String[] egroupArray = AssetsUtil.getAssetsEmojArray(context,emojsItem.getFaceList());
            ChatEmojGroupModel chatEmojGroupModel = new ChatEmojGroupModel();
            // 设置表情图标
            chatEmojGroupModel.setGroupId(emojsItem.getEmojId());
            chatEmojGroupModel.setGroupText("biaoqing");
            List<EmojModle> emojModleList = new ArrayList<>();
            for (int i = 0; i < egroupArray.length; i++) {
                EmojModle emojModle = new EmojModle();
                // 设置发送的文本
                emojModle.setEmojiText("["+egroupArray[i]+"]");
                // 表情图标名字
                emojModle.setEmojIconName(egroupArray[i]);
                emojModleList.add(emojModle);
            }
            chatEmojGroupModel.setGroupEmojList(emojModleList);
            chatEmojGroupModel.setDelete(emojsItem.isDelete());
            chatEmojGroupModel.setEMOJ_COLUMNS(emojsItem.EMOJ_COLUMNS);
            chatEmojGroupModel.setEMOJ_ROWS(emojsItem.EMOJ_ROWS);
            emojGroupModels.add(chatEmojGroupModel);
        }
        chatEmojPager.init(emojGroupModels);
        if(emojGroupModels.size() == 1){
            chatEmojPager.setTabBarVisibility(false);
        }
    }

    public void setActivity(Activity act){
        this.activity = act;
        if(chatEditView != null){
            chatEditView.setActivity(activity);
        }
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil();
        softKeyboardUtil.observeSoftKeyboard(activity,onSoftKeyboardChangeListener);
    }

    public void showKeyboard(){
        if(chatEmojPager.getVisibility() == View.VISIBLE){
            return;
        }
        chatEditView.showKeyboard();
    }

    public void hideKeyboard(){
        chatEditView.hideKeyboard();
    }

    public void closeEmojView(){
        if(chatEmojPager != null){
            chatEmojPager.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(chatEmojPager, View.GONE);
        }
    }

    public void showEmojView(){
        isKeyborad = false;
        changeEmojImage();
        ifShowKeyboard();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    private ChatEditView.OnChatEditFouce onChatEditFouce;

    public void setOnChatEditFouce(ChatEditView.OnChatEditFouce onChatEditFouce) {
        this.onChatEditFouce = onChatEditFouce;
    }

    public interface OnCloseInputSoftListener{
        // 如果是hiden布局，收键盘的时候需要此事件隐藏布局
        void onClose();
    }


    public void setOnCloseInputSoftListener(OnCloseInputSoftListener onCloseInputSoftListener) {
        this.onCloseInputSoftListener = onCloseInputSoftListener;
    }
}
