/*
 * Hosts a ChatListShow in a panel that pops in from the bottom or the left with the inherited
 * animation, and ties two external open buttons to that panel. Callers add messages with
 * addChatList, addChat or updateData, and remove them with delChat or the clear methods. In
 * updateShowBtn, isHasData, isVer and the panel's visibility decide which open button shows.
 * Portrait (isVer) uses the inner close button and showVerBtn; landscape uses the right close box
 * and showBtn. Call setShowChatListBtn before any path that touches the open buttons, because both
 * fields stay null until it runs.
 */
package com.tortavo.classcommonlib.chatmodule.chatlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.ui.AnimationView;

import java.util.ArrayList;
import java.util.List;

public class ChatListDialog extends AnimationView {

    private boolean isVer = true;
    /**
     * Whether the list is known to hold rows: addChatList only ever sets it true, while updateData
     * recomputes it from the list size.
     */
    private boolean isHasData = false;
    private ChatListShow chatShowView;
    private View showBtn;
    private View showVerBtn;
    private View rightCloseBox;
    private View closeBtn;

    public ChatListDialog(Context context) {
        super(context);
        init(context);
    }

    public ChatListDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatListDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this view itself, so the findViewById lookups below resolve the layout's
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_chatlist_dialog, ChatListDialog.this);
        chatShowView = findViewById(R.id.chatlist_show_view);
        closeBtn = findViewById(R.id.chatlist_close);
        rightCloseBox = findViewById(R.id.right_close_box);

        setBottomPop();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(View.GONE);
            }
        });
        rightCloseBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the panel in landscape; opening it also hides showVerBtn, so
                // setShowChatListBtn must already have been called.
                if (getVisibility() == View.VISIBLE) {
                    setVisibility(View.GONE);
                } else {
                    showVerBtn.setVisibility(View.INVISIBLE);
                    setVisibility(View.VISIBLE);
                }
            }
        });
        // Forwards the inner list's URL clicks to the listener given to setOnChatShowListener; the
        // list's plain onClick is ignored.
        chatShowView.setOnChatShowListener(new ChatShowView.OnChatShowListener() {
            @Override
            public void onUrlClick(String url) {
                if (onChatShowListener != null) {
                    onChatShowListener.onUrlClick(url);
                }
            }

            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Once a show or hide animation completes, the open buttons are recomputed against the final
     * visibility.
     */
    @Override
    public void animationEnd() {
        updateShowBtn(); //更新显示按钮
    }

    /**
     * Bound to the constructing thread's looper; delChat uses it to defer its emptiness check.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private ChatListShow.OnChatShowListener onChatShowListener;

    /**
     * Unlike addChatList, this leaves isHasData and the open buttons untouched.
     */
    public void addChat(ChatShowBean chatBean) {
        List<ChatShowBean> chatList = new ArrayList<>();
        chatList.add(chatBean);
        chatShowView.addChatList(chatList);
    }

    /**
     * 添加聊天记录
     */
    public void addChatList(List<ChatShowBean> chatList) {
        // A null list throws here; an empty list leaves isHasData as it was instead of clearing
        // it.
        if (chatList.size() > 0)
            isHasData = true;
        chatShowView.addChatList(chatList);
        updateShowBtn();
    }

    /**
     * Hides through the animated setVisibility and, unlike clearNoAnim, neither calls
     * updateShowBtn nor resets preUUID.
     */
    public void clear() {
        chatShowView.clear();
        isHasData = false;
        setVisibility(GONE);
    }

    public void clearNoAnim() {
        chatShowView.clear();
        isHasData = false;
        setVisibilityNoAnim(GONE);
        updateShowBtn();
        preUUID = null;
    }

    /**
     * 删除一条聊天
     */
    public void delChat(String id) {
        // The ids "0" and "-1" mean wipe everything rather than delete one message.
        if ("0".equals(id) || "-1".equals(id)) {//清除
            chatShowView.clear();
            isHasData = false;
            setVisibility(GONE);
        } else {
            chatShowView.delChatMsgById(id);
            // The inner removal is posted to the main looper, so the size check waits 100 ms for
            // it; the panel hides only on the change from having data to empty.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isHasChatData = chatShowView.getSize() == 0 ? false : true;
                    if (isHasData && !isHasChatData) {
                        isHasData = false;
                        setVisibility(GONE);
                        updateShowBtn();
                    }
                }
            }, 100);
        }
    }

    public String preUUID = null;

    public String getPreUUID() {
        return preUUID;
    }

    /**
     * True when the panel or either open button is visible.
     */
    public boolean isHasShow() {
        if (getVisibility() == View.VISIBLE
                || showVerBtn.getVisibility() == View.VISIBLE || showBtn.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Drops messages without touching visibility or buttons.
     */
    public void onlyClearData() {
        chatShowView.clear();
        isHasData = false;
    }

    public void setBottomPop() {
        // direction is inherited; initAnimationData follows so the animation uses the new side.
        direction = BOTTOM;
        initAnimationData();
    }

    public void setLeftPop() {
        direction = LEFT;
        initAnimationData();
    }

    public void setOnChatShowListener(ChatListShow.OnChatShowListener onChatShowListener) {
        this.onChatShowListener = onChatShowListener;
    }

    public void setPreUUID(String preUUID) {
        this.preUUID = preUUID;
    }

    /**
     * Each external button hides itself on click and shows the panel; showVerBtn goes INVISIBLE
     * and keeps its layout space, while showBtn goes GONE.
     */
    public void setShowChatListBtn(View showBtn, View showVerBtn) {
        this.showBtn = showBtn;
        this.showVerBtn = showVerBtn;
        showBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBtn.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        });
        showVerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVerBtn.setVisibility(View.INVISIBLE);
                setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 更新ChatListDialog数据
     */
    public void updateData() {
        updateData(true);
    }

    public void updateShowBtn() {
        // Example: landscape, isHasData true, panel hidden gives showVerBtn INVISIBLE, close
        // button GONE, showBtn VISIBLE; once the panel is visible, showBtn becomes GONE.
        if (isVer) {
            showBtn.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
            if (isHasData) {
                if (getVisibility() == View.VISIBLE) {
                    showVerBtn.setVisibility(View.INVISIBLE);
                } else {
                    showVerBtn.setVisibility(View.VISIBLE);
                }
            } else {
                showVerBtn.setVisibility(View.INVISIBLE);
            }

        } else {
            showVerBtn.setVisibility(View.INVISIBLE);
            closeBtn.setVisibility(View.GONE);
            if (isHasData) {
                if (getVisibility() == View.VISIBLE) {
                    showBtn.setVisibility(View.GONE);
                } else {
                    showBtn.setVisibility(View.VISIBLE);
                }
            } else {
                showBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * getLayoutParams must be non-null here, so the view needs params from a parent. isVer is
     * stored before updateShowBtn so the buttons follow the new orientation.
     */
    public void updateWH(int W, int H, boolean isVer) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = H;
        params.width = W;
        setLayoutParams(params);

        rightCloseBox.setVisibility(isVer ? View.GONE : View.VISIBLE);
        this.isVer = isVer;
        updateShowBtn();

    }

    public void updateData(boolean needAnim) {
        // getSize counts only shown rows, so in teacher-only filtering this can be false while
        // filtered-out messages exist.
        isHasData = chatShowView.getSize() > 0 ? true : false;
        if (isHasData) {
            // Opens the panel only when this orientation's open button is not showing, so a panel
            // the user collapsed to its button stays collapsed.
            if (isVer && showVerBtn.getVisibility() != View.VISIBLE) {    //竖屏
                if (needAnim) {
                    ChatListDialog.this.setVisibility(View.VISIBLE);
                } else {
                    ChatListDialog.this.setVisibilityNoAnim(View.VISIBLE);
                }
            } else if (!isVer && showBtn.getVisibility() != View.VISIBLE) {  //横屏
                if (needAnim) {
                    ChatListDialog.this.setVisibility(View.VISIBLE);
                } else {
                    ChatListDialog.this.setVisibilityNoAnim(View.VISIBLE);
                }

            }
        }

        updateShowBtn();
    }
}
