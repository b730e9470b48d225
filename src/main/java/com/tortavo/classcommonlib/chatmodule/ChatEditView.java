/*
 * Chat input bar with a text field, an emoji button and a toggle for viewing only teacher
 * messages. User actions go to a ChatEditListener. The IME send action passes on the trimmed text,
 * taps on the field and the emoji button pass on their views, and the toggle passes on the new
 * only-teacher state. Two flags gate input: chatEnable, set by setEnable, mutes the field and
 * ignores taps; isCanSendMsg, set by setInputState, changes focusability and turns send into a
 * toast. The keyboard helpers use InputMethodManager and need an Activity, taken from the context
 * when it is one or given through setActivity.
 */
package com.tortavo.classcommonlib.chatmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

/**
 * 功能：chat输入的view
 */
public class ChatEditView extends RelativeLayout {

    private EditText editChat;
    private Button btnSend;

    private ChatEditListener chatEditListener;
    private Context context;
    private ImageView chatEmoj;
    /**
     * When false, the IME send action shows a toast instead of sending.
     */
    private boolean isCanSendMsg = true;
    /**
     * When false, taps on the field and on the emoji button are ignored.
     */
    private boolean chatEnable = true;

    private Activity activity;
    private InputMethodManager inputManager;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Current toggle state, starting false; true means only teacher messages are requested.
     */
    private boolean isOnlyLookTea = false;

    private ImageView lookIv;
    private boolean isShowLookBtn = true;
    private boolean isCanClickLook = true;

    public ChatEditView(Context context) {
        super(context);
        init(context);
    }

    public ChatEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The Activity is captured only when the context is one; otherwise the keyboard helpers rely
     * on setActivity. updateLook and updateLookBtn run after inflation so the toggle's selected
     * state and visibility match the initial flags.
     */
    private void init(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inflate(context, R.layout.layout_editview, this);
        editChat = findViewById(R.id.editChat);
        chatEmoj = findViewById(R.id.chatEmoj);
        lookIv = findViewById(R.id.look_iv);
        initListener();
        updateLook();
        updateLookBtn();
    }


    public interface OnChatEditFouce {
        void onFouce(boolean isFouce);
    }

    private OnChatEditFouce onChatEditFouce;

    public void setOnChatEditFouce(OnChatEditFouce onChatEditFouce) {
        this.onChatEditFouce = onChatEditFouce;
    }

    /**
     * 隐藏只看老师按钮
     */
    public void hidenLookBtn(){
        // Hides the toggle and reports onFouce(true); showLookBtn does the reverse and reports
        // onFouce(false).
        isShowLookBtn=false;
        updateLookBtn();

        if (onChatEditFouce!=null){
            onChatEditFouce.onFouce(true);
        }

    }

    /**
     * 显示只看老师按钮
     */
    public void showLookBtn(){
        isShowLookBtn=true;
        updateLookBtn();

        if (onChatEditFouce!=null){
            onChatEditFouce.onFouce(false);
        }
    }

    private long lastClickTime = 0;

    private void initListener() {
        lookIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An accepted tap at t=5000 ms blocks toggles until t=7001. The first tap always
                // passes because lastClickTime starts at 0. The listener gets the new state before
                // the icon is updated.
                long now = System.currentTimeMillis();
                // ignore repeated toggles within 2 seconds
                if (now - lastClickTime > 2000) {
                    isOnlyLookTea = !isOnlyLookTea;
                    if (chatEditListener != null) {
                        chatEditListener.onLookSwitch(isOnlyLookTea);
                    }
                    updateLook();
                    lastClickTime = now;
                }
            }
        });
        chatEmoj.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!chatEnable) {
                    return;
                }
                if (chatEditListener != null) {
                    chatEditListener.onEmojClick(chatEmoj);
                }
            }
        });
        editChat.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!chatEnable) {
                    return;
                }
                if (chatEditListener != null) {
                    chatEditListener.onEditClick(editChat);
                }
            }
        });
        editChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEND is acted on, but returning true consumes every editor
                // action, so other actions get no default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (isCanSendMsg) {
                        sendMsg();
                    } else {
                        Toast toast = Toast.makeText(context, R.string.closeEdit, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                return true;
            }
        });
    }


    /**
     * Passes the field's text with surrounding whitespace trimmed. An empty string is still passed
     * to the listener, and the field is not cleared here.
     */
    public void sendMsg() {
        if (chatEditListener != null) {
            String msg = editChat.getText().toString().trim();
            chatEditListener.onSendClick(msg);
        }
    }

    public interface ChatEditListener {
        void onSendClick(String msg);

        void onLookSwitch(boolean isLookTea);

        void onEditClick(View v);

        void onEmojClick(View v);
    }


    /**
     * Enabling clears the field. Disabling clears focus and puts 您已被禁言 into the field as text, so
     * enabling again wipes that text as well.
     */
    public void setEnable(boolean able) {
        if (able) {
            editChat.setText("");
            chatEnable = true;
        } else {
            chatEnable = false;
            editChat.clearFocus();
            editChat.setText("您已被禁言");
        }
        editChat.setEnabled(chatEnable);
    }

    public ImageView getChatEmojView() {
        return chatEmoj;
    }

    public EditText getEditChat() {
        return editChat;
    }

    /**
     * 设置聊天view的状态
     *
     * @param canSendMsg
     */
    public void setInputState(boolean canSendMsg) {
        // Unlike setEnable, this leaves the field enabled and only changes its focusability,
        // cursor, selectability, background and hint.
        isCanSendMsg = canSendMsg;
        if (isCanSendMsg) {
            editChat.setFocusable(true);
            editChat.setCursorVisible(true);
            editChat.setTextIsSelectable(true);
            editChat.setHint(R.string.hintMsg);
            editChat.setBackgroundResource(R.drawable.background_edit_back_white);
        } else {
            editChat.setFocusable(false);
            editChat.setCursorVisible(false);
            editChat.setTextIsSelectable(false);
            editChat.setBackgroundResource(R.drawable.background_edit_back_gray);
            editChat.setHint(R.string.closeEdit);

        }
    }

    private void updateLook() {
        // The icon is selected when all messages are shown, which is the inverse of isOnlyLookTea.
        lookIv.setSelected(!isOnlyLookTea);
    }

    private void updateLookBtn() {
        // Returns early if lookIv has not been found yet.
        if (null == lookIv) {
            return;
        }

        if (isShowLookBtn) {
            lookIv.setVisibility(VISIBLE);
        } else {
            lookIv.setVisibility(GONE);
        }
    }


    /**
     * 关闭软键盘
     *
     * @param context
     * @param view
     */
    public static void hideSoftKeyboard(Activity context,
                                        View view) {
        // Does nothing without an Activity; the view's window token picks the window whose
        // keyboard is hidden.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     *
     * @param activity
     * @param view
     */
    public static void showSoftKeyboard(Activity activity,
                                        View view) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Gets its result by sending a hide request for the field's window and returning whether it
     * succeeded, so calling this also hides the keyboard when it was showing.
     */
    public boolean isShowKeyboard() {
        InputMethodManager im = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.hideSoftInputFromWindow(editChat.getWindowToken(), 0)) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     */
    public void hideKeyboard() {
        if (inputManager == null) {
            inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Skips the hide when the window's soft input mode, masked to its state bits, is
        // SOFT_INPUT_STATE_HIDDEN.
        if ((activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            hideSoftKeyboard(activity, editChat);
        }
    }

    /**
     * 显示软键盘
     *
     */
    public void showKeyboard() {
        // Makes the field focusable again, overriding setInputState(false), and requests focus.
        // The show request is posted 10 ms later on the main looper, so it runs after the focus
        // request, and only when an Activity is set.
        editChat.setFocusable(true);
        editChat.setFocusableInTouchMode(true);
        editChat.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputManager == null) {
                    inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                if (activity == null) {
                    return;
                }
                showSoftKeyboard(activity, editChat);
            }
        }, 10);

    }


    public void setChatEditListener(ChatEditListener chatEditListener) {
        this.chatEditListener = chatEditListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


}
