/*
 * Horizontal breadcrumb-style navigation row in which a RecyclerView shows the names of a list of
 * HierarchyBean nodes, and the inner adapter reads the outer beans list directly. addItem, remove,
 * setBeans and seekPosition change that list and then call notifyData, which refreshes the rows
 * and scrolls to the last node. Tapping an item passes its bean to the click listener and, when
 * seeking is on, cuts the list back to the tapped node.
 */
package com.tortavo.classcommonlib.navtab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 层级导航
 */
public class HierarchyNavigatioinLayout extends RelativeLayout {
    private RecyclerView recyclerView;
    private HierarchyAdapter hierarchyAdapter;
    private Context context;
    private ArrayList<HierarchyBean> beans = new ArrayList<>();
    /**
     * Caps the text width of every item except the last one. A value of 0 or less skips the
     * setMaxEms calls entirely.
     */
    private int maxEms = 2 ;
    private boolean isOpenSeek = true;//是否开启Seek跳转


    public HierarchyNavigatioinLayout(@NonNull Context context) {
        this(context,null);
    }

    public HierarchyNavigatioinLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HierarchyNavigatioinLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        if (context != null) {
            // The layout has to be inflated into this view before findViewById can find
            // navigation_rv.
            inflate(context, R.layout.layout_navigation, this);
            recyclerView = (RecyclerView) findViewById(R.id.navigation_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            hierarchyAdapter = new HierarchyAdapter();
            // Stable ids are the positions returned by getItemId, so an id names a slot and not a
            // particular bean.
            hierarchyAdapter.setHasStableIds(true);

            recyclerView.setAdapter(hierarchyAdapter);
        }


    }




    public class HierarchyAdapter extends RecyclerView.Adapter<HierarchyAdapter.HierachyViewHolder> {

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public HierachyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false);
            final HierachyViewHolder holder = new HierachyViewHolder(view);
            holder.getView().setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The tag holds the position set in onBindViewHolder. The listener runs before
                    // seeking, so with beans [A,B,C] a tap on position 1 reports B, and then the
                    // list becomes [A,B].
                    int pos = (int) v.getTag();
                    if(hierarchyClickListener != null){
                        hierarchyClickListener.onItemClick(v,beans.get(pos));
                    }
                    if (isOpenSeek)seekPosition(pos);

                }
            });


            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull HierachyViewHolder holder, int position) {
            holder.getView().setTag(position);
            holder.getView().setText(beans.get(position).getName());
            // Example with maxEms 2 and beans [A,B,C]: items 0 and 1 are limited to 2 ems, and C
            // gets 50 so the current node shows in full.
            if (maxEms > 0){
                if (position != (beans.size() - 1)){
                    holder.getView().setMaxEms(maxEms);
                }else {
                    holder.getView().setMaxEms(50);
                }

            }
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        class HierachyViewHolder extends RecyclerView.ViewHolder {
            TextView navigation_item_iv;

            public HierachyViewHolder(@NonNull View itemView) {
                super(itemView);
                navigation_item_iv = itemView.findViewById(R.id.navigation_item_iv);
            }


            public TextView getView() {
                return navigation_item_iv;
            }

        }

        public void notifyData(){
            // Scrolls to the newest node so it stays visible. The scroll is skipped on an empty
            // list because position -1 is invalid.
            hierarchyAdapter.notifyDataSetChanged();
            if (!beans.isEmpty()) {
                recyclerView.smoothScrollToPosition(beans.size() - 1);
            }
        }
    }

    /**
     * 新增节点
     * @param item
     */
    public void addItem(HierarchyBean item){
        beans.add(item);
        Log.i("main","beans.size()：" + beans.size());
        hierarchyAdapter.notifyData();
    }


    /**
     * Returns the live list, so changes made to it directly bypass notifyData until the next
     * refresh.
     */
    public ArrayList<HierarchyBean> getBeans() {
        return beans;
    }
    /**
     * 删除节点
     */
    public void remove(){
        // The first node is never removed: with one bean nothing happens.
        if (beans.size() > 1 ){
            beans.remove(beans.size() - 1);
            hierarchyAdapter.notifyData();
        }

    }
    /**
     * 跳转到指定的位置
     * @param position
     */
    public void seekPosition(int position){
        // Out-of-range positions are ignored. Position 1 on [A,B,C] keeps subList(0,2), which is
        // [A,B].
        if (position <0 || position >= beans.size())
            return;
        // The sublist is copied because setBeans clears beans first, and a view over the cleared
        // list would no longer hold the nodes.
        setBeans(new ArrayList<HierarchyBean>(beans.subList(0,position+1)));
    }

    public void setBeans(List<HierarchyBean> newBeans){
        beans.clear();
        beans.addAll(newBeans);
        hierarchyAdapter.notifyData();
    }

    private HierarchyClickListener hierarchyClickListener;

    public void setHierarchyClickListener(HierarchyClickListener listener){
        hierarchyClickListener = listener;
    }

    /**
     * 每个item显示的最大字符个数
     * @param emsLength
     */
    public void setMaxEms(int emsLength){
        // Takes effect only when rows are next bound, because no refresh is triggered here.
        maxEms = emsLength;
    }

    public void setOpenSeek(boolean openSeek) {
        isOpenSeek = openSeek;
    }
}
