/*
 * Lists playback lines in a vertical RecyclerView and keeps exactly one marked as selected.
 * initData wraps each PlayBackLineBean in a MultipleItemEntity of item type 30004 and builds a
 * fresh Adapter, whose rows show the title in orange when selected and white otherwise. A row tap
 * or switchLine(key) clears every selected flag, marks the chosen bean, redraws only the changed
 * rows and reports the line through OnSwitchLineViewListener. Selecting a line that is already
 * selected does nothing. The selection lives in the beans themselves, so refreshData redraws after
 * outside changes.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;

import java.util.List;

/**
 * 切换不同的线路
 */
public class SwitchLineView extends com.tortavo.classcommonlib.ui.AnimationView {


    /**
     * Callback from a row tap with the tapped bean and its current adapter position.
     */
    public interface OnAdapterListener{
        void itemClick(PlayBackLineBean item,int position);
    }

    public class Adapter extends MutipleRecyclerAdapter {

        private OnAdapterListener onAdapterListener;

        public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
            this.onAdapterListener = onAdapterListener;
        }

        public Adapter(List<MultipleItemEntity> data) {
            super(data);
            // Maps item type 30004 to the row layout; entities built in initData use the same
            // type.
            addItemType(30004, R.layout.item_switchplayline);
        }

        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
                // Each entity carries its PlayBackLineBean under the key "item".
                final PlayBackLineBean item1 = item.getField("item");
                AppCompatTextView lineNameView = helper.getView(R.id.linename_tv);
                lineNameView.setText(item1.getTitle());
                if(item1.isSelected()) {
                    lineNameView.setTextColor(Color.parseColor("#FF7F46"));
                }else{
                    lineNameView.setTextColor(Color.parseColor("#ffffff"));
                }
                // A new listener is attached on every bind, so a recycled row always reports its
                // current bean.
                lineNameView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(onAdapterListener!=null){
                            // Position is read at click time rather than bind time so it stays
                            // right after rows move.
                            onAdapterListener.itemClick(item1, helper.getAdapterPosition());
                        }
                    }
                });

        }
    }

    public interface OnSwitchLineViewListener {
        void onLineClick(PlayBackLineBean item);
    }

    /**
     * Container around the list whose height setContentHeight overrides.
     */
    private ViewGroup recyclerRootView;
    private RecyclerView recyclerView;
    private Adapter adapter;

    private OnSwitchLineViewListener onSwitchLineViewListener;

    public SwitchLineView(Context context) {
        super(context);
        init(context);
    }

    public SwitchLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_switch_playline, this);

        recyclerView = rootView.findViewById(R.id.switchline_recycler);
        recyclerRootView = rootView.findViewById(R.id.switch_line_id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


    }

    /**
     * Clears the flag on every selected bean and redraws only those rows; i tracks each entity's
     * adapter position.
     */
    private void reSetData(){
        int i = 0;
        for (MultipleItemEntity entity : adapter.getData()) {
            PlayBackLineBean playBackLineBean = entity.getField("item");
            if(playBackLineBean.isSelected()){
                playBackLineBean.setSelected(false);
                adapter.notifyItemChanged(i);
            }
            i++;
        }
    }

    /**
     * Each call builds and attaches a new adapter, dropping any previous lines and selection.
     */
    public void initData(List<PlayBackLineBean> playLineBeans) {
        adapter = new Adapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void itemClick(final PlayBackLineBean item,int position) {
                // Tapping the already selected line triggers no redraw or callback.
                if(item.isSelected())return;
                // Clear before marking so only the tapped line stays selected.
                reSetData();
                item.setSelected(true);
                adapter.notifyItemChanged(position);
                if(onSwitchLineViewListener!=null){
                    onSwitchLineViewListener.onLineClick(item);
                }
            }
        });

        // Beans are added in list order, so adapter positions follow playLineBeans; each bean's
        // own selected flag decides its first color.
        for (PlayBackLineBean backLineBean : playLineBeans) {
            MultipleItemEntity entity = MultipleItemEntity.builder().setItemType(30004).setField("item", backLineBean).build();
            adapter.addData(entity);
        }
    }

    public void refreshData() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets a fixed height in pixels on the container; nothing happens if the layout lacks it.
     */
    public void setContentHeight(int contentHeight) {
        if (recyclerRootView == null) return;
        ViewGroup.LayoutParams lp = recyclerRootView.getLayoutParams();
        lp.height = contentHeight;
        recyclerRootView.setLayoutParams(lp);
    }

    public void setOnSwitchLineViewListener(OnSwitchLineViewListener onSwitchLineViewListener) {
        this.onSwitchLineViewListener = onSwitchLineViewListener;
    }

    /**
     * Selects a line by key as a tap would, and also fires onLineClick; call only after initData
     * has created the adapter.
     */
    public void switchLine(String key){
        int i = 0;
        PlayBackLineBean item = null;
        // Linear search for the first bean whose key equals key; i ends at that bean's position.
        for (MultipleItemEntity entity : adapter.getData()) {
            PlayBackLineBean bean = entity.getField("item");
            if(bean.getKey().equals(key)) {
                item = bean;
                break;
            }
            i++;
        }
        // 未找到对应线路时不做切换
        if(item == null || item.isSelected())return;
        reSetData();
        item.setSelected(true);
        adapter.notifyItemChanged(i);
        if(onSwitchLineViewListener!=null){
            onSwitchLineViewListener.onLineClick(item);
        }
    }
}
