/*
 * Shows the online user list as a RecyclerView of UserData rows with a count label, and lets a
 * selected row expand panels for muting, kicking, inviting on stage and granting whiteboard click
 * or pen rights. The owner changes the list through addUser, delUser, cleanUser and the update
 * methods, and each one finds a row by id, edits its UserData in place and redraws only that row.
 * Row taps go from the inner Adapter to the OnAdapertListener that initEvent installs. There,
 * selection and mute state change locally, while kick, stage and grant requests are only forwarded
 * to OnBigUserListViewListener with the requested value.
 */
package com.tortavo.qxcclasslivepluginsdk.view.userlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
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

/**
 * 授课端人员在线列表
 */
public class MiniUserListView extends AnimationView {

    private RecyclerView recyclerView;
    private AppCompatTextView onlineNumTv;
    /**
     * Created with no data in initView and must exist before initEvent registers its listener;
     * init keeps that order.
     */
    private Adapter adapter;


    public MiniUserListView(Context context) {
        super(context);
        init(context);
    }

    public MiniUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this. The layout is inflated into this view first so the
     * findViewById lookups succeed, and initView must run before initEvent because initEvent
     * dereferences adapter and would throw NullPointerException if swapped.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_big_userlist, this);
        initView();
        initEvent();
    }

    private void initEvent(){
        adapter.setOnAdapertListener(new OnAdapertListener() {
            // Keeps at most one row selected: tapping a selected row collapses it, and tapping
            // another row first clears every selection through resumeData, then selects the tapped
            // row, so the sweep cannot undo the new selection.
            @Override
            public void onItemClick(UserData data, int position) {
                if (data.isSelect()) {
                    data.setSelect(false);
                    adapter.notifyItemChanged(position);
                } else {
                    //默认已经单选，所以需要恢复上一个
                    resumeData();
                    data.setSelect(true);
                    adapter.notifyItemChanged(position);
                }
            }

            // Flips the mute flag and redraws the row before informing the owner, who receives the
            // new value; for example a row with chat enabled is reported as (id, false).
            @Override
            public void onChatClick(UserData data, int position) {
                data.setEnableChat(!data.isEnableChat());
                adapter.notifyItemChanged(position);
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onChatClick(data.getId(), data.isEnableChat());
                }
            }

            // Only forwards the request; the row stays in the list until delUser is called with
            // the same id.
            @Override
            public void onKickOutClick(UserData data, final int position) {
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onKickOutClick(data.getId());
                }
            }

            // Sends the wanted state, the inverse of the current flag, without touching the row;
            // its label changes only after updateUserOnStage applies the result.
            @Override
            public void onUserOnStageClick(UserData data, int position) {
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onUserStageClick(data.getId(), !data.isOnStage());
                }
            }

            // isGrant arrives already inverted by the adapter; the row's click flag changes only
            // through updateUserWbClickView or updateUserWbAllView.
            @Override
            public void onUserClickRqClick(UserData data, boolean isGrant) {
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onUserClickRqClick(data, isGrant);
                }
            }

            // The pen flag likewise changes only through updateUserWbInteractiveView or
            // updateUserWbAllView.
            @Override
            public void onUserInteractiveRqClick(UserData data, boolean isGrant) {
                if (onBigUserListViewListener != null) {
                    onBigUserListViewListener.onUserInteractiveRqClick(data, isGrant);
                }
            }
        });
    }

    /**
     * Null until setOnBigUserListViewListener is called; every forward checks it, so actions made
     * before then are dropped.
     */
    private OnBigUserListViewListener onBigUserListViewListener;


    /**
     * LinearLayoutManager with default settings gives a vertical list.
     */
    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        adapter = new Adapter(null);
        recyclerView.setAdapter(adapter);
        onlineNumTv = (AppCompatTextView) findViewById(R.id.online_num_tv);
    }

    /**
     * Skips any id already present, then picks the slot: the self user goes to the top, a
     * chat-enabled user goes right after the first row, and others are appended; an empty list
     * takes any user at the end. For example, with [self, A] a chat-enabled B gives [self, B, A],
     * while a muted C gives [self, A, C].
     */
    public void addUser(UserData data) {
        KLog.d("fortest addUser:" + data.getNick());
        UserData userData = getUser(data.getId());
        if (userData != null) {
            return;
        }
        MultipleItemEntity entity = MultipleItemEntity.builder().setItemType(Itemtype_type).setField("item", data).build();
        if (data.isSelf()) {//自己一直插入第一位
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                adapter.addData(entity);
            } else {
                adapter.addData(0, entity);
            }
        } else if (data.isEnableChat()) {//允许发言的用户插入到第二位
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                adapter.addData(entity);
            } else {
                adapter.addData(1, entity);
            }
        } else {
            adapter.addData(entity);
        }
    }

    /**
     * Replaces the adapter data with null; the count label is left as it was.
     */
    public void cleanUser() {
        adapter.setNewData(null);
    }

    /**
     * 删除用户
     */
    public void delUser(String id) {
        // position tracks the row index so the match can be removed by index. Returning right
        // after remove stops the for-each from continuing over the list it just changed. Only the
        // first row with that id is removed; an unknown id does nothing.
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                adapter.remove(position);
                return;
            }
            position++;
        }
    }

    /**
     * 根据ID查数据
     */
    public UserData getUser(String id) {
        // Linear search returning the first row with this id, or null when absent; addUser relies
        // on that null to spot new users.
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                return userData;
            }
        }
        return null;
    }

    /**
     * 取消所有选中状态
     */
    public void resumeData() {
        // Clears every selected row, not just the first, and redraws only the rows it changes.
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.isSelect()) {
                userData.setSelect(false);
                adapter.notifyItemChanged(position);
            }
            position++;
        }
    }

    /**
     * 设置在线人数
     */
    public void setUserNum(int num) {
        // The count comes from the caller, not from the list size; 12 is shown as "(12)".
        onlineNumTv.setText("(" + num + ")");
    }

    /**
     * 更新举手状态
     */
    public void updateUserHandUp(String id, boolean ishandup) {
        // Same pattern as the other update methods: the first row with a matching id is changed
        // and redrawn, and an unknown id is ignored.
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                userData.setHandUp(ishandup);
                adapter.notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * 更新（是否上墙）
     */
    public void updateUserOnStage(String id, boolean isOnStage) {
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                userData.setOnStage(isOnStage);
                adapter.notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * 更新白板（授权状态：自由点击与自由标注）
     */
    public void updateUserWbAllView(String id, boolean openInteractive, boolean openUserClick) {
        // Both flags are set before one redraw so the row binds once with both new values.
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                userData.setOpenUserClick(openUserClick);
                userData.setOpenInteractive(openInteractive);
                adapter.notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * 更新白板（授权状态：自由点击）
     */
    public void updateUserWbClickView(String id, boolean openUserClick) {
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                userData.setOpenUserClick(openUserClick);
                adapter.notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * 更新白板 （授权状态：自由标注）
     */
    public void updateUserWbInteractiveView(String id, boolean openInteractive) {
        int position = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            UserData userData = entity.getField("item");
            if (userData.getId().equals(id)) {
                userData.setOpenInteractive(openInteractive);
                adapter.notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * Binds each row from the UserData stored under the "item" field key, the same key addUser
     * uses. Taps are reported through onAdapertListener, which is read at click time, so a
     * listener set after binding still receives them.
     */
    public class Adapter extends MutipleRecyclerAdapter {
        private OnAdapertListener onAdapertListener;

        public void setOnAdapertListener(OnAdapertListener onAdapertListener) {
            this.onAdapertListener = onAdapertListener;
        }

        public Adapter(List<MultipleItemEntity> data) {
            super(data);
            // Registers the only view type; every entity must carry Itemtype_type, as addUser
            // builds them.
            addItemType(Itemtype_type, R.layout.item_miniuser);
        }

        /**
         * Row views are reused for other users, so every listener, label, visibility and
         * background is set on each bind in both branches; dropping an else branch would leave
         * values from a previously bound user.
         */
        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
            final UserData userData = (UserData) item.getField("item");
            helper.setText(R.id.name_tv, userData.getShowNick());
            View useritem_ll = helper.getView(R.id.useritem_ll);
            if (userData.getUserType() == 0) {//只有普通用户可以操作
                useritem_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onAdapertListener != null) {
                            // getAdapterPosition is read at click time, so rows inserted or
                            // removed above this one after binding do not produce a stale index.
                            onAdapertListener.onItemClick(userData, helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                // Clearing the listener keeps a reused view from acting on the click handler of an
                // ordinary user bound earlier.
                useritem_ll.setOnClickListener(null);
            }
            CircleImageView headercivImg = (CircleImageView) helper.getView(R.id.user_header_civ);
            // Always loads the bundled drawable; headImg is not used here.
            Glide.with(MiniUserListView.this.getContext()).load(R.drawable.user_header_icon).into(headercivImg);
            RelativeLayout root_main = (RelativeLayout) helper.getView(R.id.root_main);
            View useroper_ll = helper.getView(R.id.useroper_ll);
            View useroper_ll1 = helper.getView(R.id.useroper_ll1);
            View userop_wb = helper.getView(R.id.userop_wb);
            // Selection shows all three operation areas and a tinted background, while unselected
            // rows use the same colour with zero alpha. Each visibility change is also reported to
            // VdsAgent.
            if (userData.isSelect()) {
                useroper_ll.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(useroper_ll, View.VISIBLE);
                useroper_ll1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(useroper_ll1, View.VISIBLE);
                userop_wb.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(userop_wb, View.VISIBLE);
                root_main.setBackgroundColor(Color.parseColor("#B334434E"));
            } else {
                useroper_ll.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(useroper_ll, View.GONE);
                useroper_ll1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(useroper_ll1, View.GONE);
                userop_wb.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(userop_wb, View.GONE);
                root_main.setBackgroundColor(Color.parseColor("#0034434E"));
            }

            // The label follows the current mute flag; onChatClick flips the flag and redraws,
            // which relabels the button.
            AppCompatButton forbinchat_btn = (AppCompatButton) helper.getView(R.id.forbinchat_btn);
            if (userData.isEnableChat()) {
                forbinchat_btn.setText("开启禁言");
            } else {
                forbinchat_btn.setText("关闭禁言");
            }
            AppCompatButton kickout_btn = (AppCompatButton) helper.getView(R.id.kickout_btn);
            forbinchat_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onChatClick(userData, helper.getAdapterPosition());
                    }
                }
            });

            kickout_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onKickOutClick(userData, helper.getAdapterPosition());
                    }
                }
            });

            AppCompatButton onStagebtn = (AppCompatButton) helper.getView(R.id.onStagebtn);
            if (userData.isOnStage()) {
                onStagebtn.setText("取消互动");
            } else {
                onStagebtn.setText("邀请互动");
            }
            onStagebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onUserOnStageClick(userData, helper.getAdapterPosition());
                    }
                }
            });

            AppCompatImageView handup_image = helper.getView(R.id.handup_image);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when a hand is raised or lowered.
            handup_image.setVisibility(userData.isHandUp() ? View.VISIBLE : View.INVISIBLE);

            AppCompatButton userInteractiveRq_btn = helper.getView(R.id.userInteractiveRq_btn);
            AppCompatButton grant_openClickppt_btn = helper.getView(R.id.grant_openClickppt_btn);
            // Both grant buttons send the inverse of the current flag as isGrant; for example,
            // isOpenUserClick false sends true. Their labels are set below from the same flags.
            userInteractiveRq_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onUserInteractiveRqClick(userData, !userData.isOpenInteractive());
                    }
                }
            });
            grant_openClickppt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onAdapertListener != null) {
                        onAdapertListener.onUserClickRqClick(userData, !userData.isOpenUserClick());
                    }
                }
            });
            if (userData.isOpenUserClick()) {
                grant_openClickppt_btn.setText("取消点击");
            } else {
                grant_openClickppt_btn.setText("授权点击");
            }
            if (userData.isOpenInteractive()) {
                userInteractiveRq_btn.setText("取消画笔");
            } else {
                userInteractiveRq_btn.setText("授权画笔");
            }
        }
    }

    /**
     * Single view-type key shared by addUser and Adapter; only its equality between the two
     * matters.
     */
    private static final int Itemtype_type = 30001;

    /**
     * Callbacks from row widgets to this view. Row actions carry the position for redrawing, while
     * the grant methods carry the target value instead.
     */
    public interface OnAdapertListener {
        void onItemClick(UserData data, int position);

        void onChatClick(UserData data, int position);

        void onKickOutClick(UserData data, int position);

        void onUserOnStageClick(UserData data, int position);

        void onUserClickRqClick(UserData data, boolean isGrant);//授权白板点击

        void onUserInteractiveRqClick(UserData data, boolean isGrant);//授权白板画笔
    }

    /**
     * Callbacks to the owner. onChatClick receives the new state, onUserStageClick receives the
     * requested state, and onKickOutClick receives only the id.
     */
    public interface OnBigUserListViewListener {
        void onChatClick(String id, boolean enableChat);

        void onKickOutClick(String id);

        void onUserStageClick(String id, boolean isOnStage);

        void onUserClickRqClick(UserData data, boolean isGrant);//授权白板点击

        void onUserInteractiveRqClick(UserData data, boolean isGrant);//授权白板画笔
    }


    public void setOnBigUserListViewListener(OnBigUserListViewListener onBigUserListViewListener) {
        this.onBigUserListViewListener = onBigUserListViewListener;
    }
}
