/*
 * Shows a list of users with an online count, where each row can be selected to reveal chat-toggle
 * and kick-out buttons. The list is made of `MultipleItemEntity` wrappers that hold a `UserData`
 * under the key "item". The inner `Adapter` binds each row and forwards taps through
 * `OnAdapertListener` to handlers in `initEvent`. Those handlers change the `UserData` in place,
 * re-bind the affected rows and pass chat and kick-out actions to the outer
 * `OnBigUserListViewListener`. Adding a user places them by role: the current user first,
 * chat-enabled users next, everyone else at the end.
 */
package com.tortavo.qxcclasslivepluginsdk.view.userlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.qxcclasslivepluginsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BigUserListView extends AnimationView {
    private RecyclerView recyclerView;
    private AppCompatTextView onlineNumTv;
    private Adapter adapter;
    private OnBigUserListViewListener onBigUserListViewListener;

    public BigUserListView(Context context) {
        super(context);
        init(context);
    }

    public BigUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before `initView` looks up its views, and `initView` must create
     * the adapter before `initEvent` sets a listener on it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_big_userlist, this);
        initView();
        initEvent();
    }

    private void initEvent() {
        adapter.setOnAdapertListener(new OnAdapertListener() {
            @Override
            public void onChatClick(UserData userData, int postion) {
                // The flag is flipped locally first, the row is re-bound to update its button
                // label, and then the new state is reported along with the user id.
                userData.setEnableChat(!userData.isEnableChat());
                adapter.notifyItemChanged(postion);
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onChatClick(userData.getId(), userData.isEnableChat());
                }
            }

            @Override
            public void onItemClick(UserData userData, int postion) {
                // At most one row is selected at a time: tapping the selected row deselects it,
                // and tapping another row first clears every selection.
                if (userData.isSelect()) {
                    userData.setSelect(false);
                    adapter.notifyItemChanged(postion);
                } else {
                    resumeData();
                    userData.setSelect(true);
                    adapter.notifyItemChanged(postion);
                }

            }

            @Override
            public void onKickOutClick(UserData userData, int postion) {
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onKickOutClick(userData.getId());
                }
            }
        });
    }


    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Adapter(null);
        recyclerView.setAdapter(adapter);
        onlineNumTv = findViewById(R.id.online_num_tv);
    }

    /**
     * For example, 12 is shown as "(12)".
     */
    public void setUserNum(int onlineNum) {
        onlineNumTv.setText("(" + onlineNum + ")");
    }

    /**
     * A user whose id is already in the list is ignored. Otherwise the current user goes to index
     * 0 and a chat-enabled user goes to index 1; for example, adding chat-enabled C to [self, B]
     * gives [self, C, B]. Other users are appended, and an empty list always appends.
     */
    public void addUser(UserData userData) {
        KLog.d("fortest addUser:" + userData.getNick());
        if (getUser(userData.getId()) != null) {
            return;
        }
        // The item type must match the one registered in `Adapter`, or the row has no layout to
        // bind to.
        MultipleItemEntity item = MultipleItemEntity.builder()
                .setItemType(30001)
                .setField("item", userData)
                .build();
        if (userData.isSelf()) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                adapter.addData(item);
            } else {
                adapter.addData(0, item);
            }
        } else if (userData.isEnableChat()) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                adapter.addData(item);
            } else {
                adapter.addData(1, item);
            }
        } else {
            adapter.addData(item);
        }
    }

    public void cleanUser() {
        adapter.setNewData(null);
    }

    /**
     * Removes only the first entry whose id matches, found by counting positions while iterating;
     * an unknown id changes nothing.
     */
    public void delUser(String uid) {
        int postion = 0;
        for (MultipleItemEntity multipleItemEntity : adapter.getData()) {
            UserData userData = (UserData) multipleItemEntity.getField("item");
            if (userData.getId().equals(uid)) {
                adapter.remove(postion);
                break;
            }
            postion++;
        }
    }

    public UserData getUser(String uid) {
        for (MultipleItemEntity multipleItemEntity : adapter.getData()) {
            UserData userData = (UserData) multipleItemEntity.getField("item");
            if (userData.getId().equals(uid)) {
                return userData;
            }
        }
        return null;
    }


    public void setOnBigUserListViewListener(OnBigUserListViewListener onBigUserListViewListener) {
        this.onBigUserListViewListener = onBigUserListViewListener;
    }


    /**
     * Re-binds only the rows whose selection was cleared, not the whole list.
     */
    public void resumeData() {
        int i = 0;
        for (MultipleItemEntity multipleItemEntity : adapter.getData()) {
            UserData userData = (UserData) multipleItemEntity.getField("item");
            if (userData.isSelect()) {
                userData.setSelect(false);
                adapter.notifyItemChanged(i);
            }
            i++;
        }
    }


    public class Adapter extends MutipleRecyclerAdapter {
        private OnAdapertListener onAdapertListener;

        public Adapter(List<MultipleItemEntity> data) {
            super(data);
            // Registers the single row layout for the item type used by `addUser`.
            addItemType(30001, R.layout.item_biguser);
        }

        public void setOnAdapertListener(OnAdapertListener onAdapertListener) {
            this.onAdapertListener = onAdapertListener;
        }

        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity entity) {
            UserData userData = (UserData) entity.getField("item");
            helper.setText(R.id.name_tv, userData.getShowNick());
            View useritem_ll = helper.getView(R.id.useritem_ll);
            // Only users of type 0 can be selected. For other rows the listener is cleared,
            // because a recycled holder might still carry one from an earlier bind.
            if (userData.getUserType() == 0) {
                useritem_ll.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onAdapertListener != null) {
                            onAdapertListener.onItemClick(userData, helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                useritem_ll.setOnClickListener(null);
                useritem_ll.setClickable(false);
            }

            CircleImageView circleImageView = helper.getView(R.id.user_header_civ);
            Glide.with(BigUserListView.this.getContext()).load(R.drawable.user_header_icon).into(circleImageView);

            RelativeLayout root_main = helper.getView(R.id.root_main);
            View useroper_ll = helper.getView(R.id.useroper_ll);
            // Both background colours share the same RGB and differ only in alpha, so an
            // unselected row is fully transparent.
            if (userData.isSelect()) {
                useroper_ll.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(useroper_ll, VISIBLE);
                root_main.setBackgroundColor(Color.parseColor("#B334434E"));
            } else {
                useroper_ll.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(useroper_ll, GONE);
                root_main.setBackgroundColor(Color.parseColor("#0034434E"));
            }
            AppCompatButton forbinchat_btn = helper.getView(R.id.forbinchat_btn);
            // The button label depends on the chat flag, and `onChatClick` re-binds the row after
            // flipping that flag.
            if (userData.isEnableChat()) {
                forbinchat_btn.setText("开启禁言");
            } else {
                forbinchat_btn.setText("关闭禁言");
            }
            AppCompatButton kickout_btn = helper.getView(R.id.kickout_btn);
            // The position is read when the button is clicked, not when the row is bound, so
            // inserts or removals made since binding do not leave it stale.
            forbinchat_btn.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onChatClick(userData, helper.getAdapterPosition());
                    }
                }
            });
            kickout_btn.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onKickOutClick(userData, helper.getAdapterPosition());
                    }
                }
            });

        }
    }


    /**
     * Internal callbacks from rows to this view; they pass the row's `UserData` so handlers can
     * change it directly.
     */
    public interface OnAdapertListener {
        void onChatClick(UserData userData, int postion);

        void onItemClick(UserData userData, int postion);

        void onKickOutClick(UserData userData, int postion);
    }


    /**
     * Outside callbacks that carry only the user id and, for chat, the new enabled state.
     */
    public interface OnBigUserListViewListener {
        void onChatClick(String uid, boolean enableChat);

        void onKickOutClick(String uid);
    }
}
