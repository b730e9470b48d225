package com.tortavo.classcommonlib.chatmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InputEditDialog extends Dialog {

    private Context context;
    private InputEditView inputEditView;
    private Handler handler = new Handler(Looper.myLooper());
    // 定义一个发送间隔
    private int sendDelayTime = 2*1000;
    /* 用做限制时间间隔发送 */
    private boolean isCanSendChat = true;

    private OnInputEditDialogListener onInputEditDialogListener;

    public interface OnInputEditDialogListener{
        void onSendMessage(int type, String text);
        void inited();
    }

    @Override
    public void dismiss() {
        try{
            if(inputEditView != null) {
                inputEditView.regainView();
            }
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public InputEditDialog(@NonNull Context context) {
        super(context, R.style.InputDialog);
        this.context = context;
    }

    public InputEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected InputEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void showEmojView(){
        super.show();
        VdsAgent.showDialog(this);
        if(inputEditView != null){
            inputEditView.showEmojView();
        }
    }

    @Override
    public void show()
    {
        super.show();
        VdsAgent.showDialog(this);
        // 延时弹出键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹出键盘
                if(inputEditView != null) {
                    inputEditView.showKeyboard();
                }
            }
        }, 10);
    }

    private void init(){
        inputEditView = (InputEditView) findViewById(R.id.input_editview);
        inputEditView.isHidenByKeyHiden = true;
        inputEditView.setActivity((Activity) context);
        inputEditView.setOnCloseInputSoftListener(new InputEditView.OnCloseInputSoftListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });

        String list1 = Constant.FACE_LIST;
        String list2 =Constant.FACE_LIST2;
        List<EmojsItem> emojsItems = new ArrayList<>();
        EmojsItem emojsItem = new EmojsItem(Constant.FACE_LIST,R.drawable.tab_face1,true,3,7);
        EmojsItem emojsItem2 = new EmojsItem(Constant.FACE_LIST2,R.drawable.tab_face2,false,2,4);
        emojsItems.add(emojsItem);
        emojsItems.add(emojsItem2);
        inputEditView.initEmojData(getContext(),emojsItems);
        inputEditView.setOnSendMsgListener(new OnSendMsgListener() {
            @Override
            public void sendMessage(int type, String text) {
                if(isCanSendChat) {
                    if(onInputEditDialogListener != null){
                        onInputEditDialogListener.onSendMessage(type,text);
                    }
                    //发送后在时间间隔内不可再次发送
                    isCanSendChat = false;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isCanSendChat = true;
                        }
                    },sendDelayTime);
                }else{
                    ToastUtils.showCenter(getContext(),"发送消息太频繁,请稍后");
                }
            }

            @Override
            public void sendError(int type) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inputedit_dialog);
        init();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        //窗口显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
        //点击窗口外部可关闭
        setCanceledOnTouchOutside(true);
        if(onInputEditDialogListener != null){
            onInputEditDialogListener.inited();
        }
    }

    public void setOnInputEditDialogListener(OnInputEditDialogListener onInputEditDialogListener) {
        this.onInputEditDialogListener = onInputEditDialogListener;
    }

    public InputEditView getInputEditView() {
        return inputEditView;
    }
}
