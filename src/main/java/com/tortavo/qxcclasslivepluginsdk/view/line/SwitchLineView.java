/*
 * Shows a scrollable list of `Line` entries and keeps at most one marked as selected, whether the
 * user taps a row or `switchLine` is called. Both paths follow the same order: read the currently
 * selected line, clear every selection, mark the new line, refresh the affected rows, save the new
 * key through `XYPreference`, then tell the listener the old and new lines. The selection lives
 * only in each `Line`'s own flag, so the adapter's data is the single source of truth. `initData`
 * must be called to fill the list, because the adapter starts empty.
 */
package com.tortavo.qxcclasslivepluginsdk.view.line;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.List;

public class SwitchLineView extends AnimationView {
    private ViewGroup recyclerRootView;
    private RecyclerView recyclerView;
    private Adapter adapter;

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
    /**
     * The layout is inflated straight into this view, so the recycler and root container come from
     * its children; the adapter starts with null data and is filled later by `initData`.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_switch_line,this);
        recyclerView = findViewById(R.id.switchline_recycler);
        recyclerRootView = findViewById(R.id.switch_line_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Adapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void itemClick(Line line,int position) {
                // Tapping the row that is already selected does nothing, so nothing is saved again
                // and the listener is not called.
                if (line.isSelect()){
                    return;
                }

                // The old line must be read before `reSetData` clears the flags; after the reset
                // `getCurLine` would return null.
                Line oldLine = getCurLine();
                reSetData();
                line.setSelect(true);
                adapter.notifyItemChanged(position);
                XYPreference.setSelectMediaLine(line.getKey());
                if (onSwitchLineViewListener!=null){
                    onSwitchLineViewListener.onLineClick(oldLine,line);
                }
            }
        });
    }
    /**
     * Returns the first entry whose flag is set, or null when the list is empty or nothing is
     * selected yet.
     */
    private Line getCurLine(){
        for (MultipleItemEntity item : adapter.getData()) {
            Line lineBean = item.getField("item");
            if (lineBean.isSelect()){
                return lineBean;
            }
        }
        return null;
    }
    /**
     * Clears every set flag and refreshes only those rows; `i` tracks the adapter position, which
     * matches the index in `getData()`.
     */
    private void reSetData(){
        int i=0;
        for (MultipleItemEntity item : adapter.getData()) {
            Line lineBean=item.getField("item");
            if (lineBean.isSelect()){
                lineBean.setSelect(false);
                adapter.notifyItemChanged(i);
            }
            i++;
        }
    }
    /**
     * Appends to whatever is already in the adapter without clearing it, so calling it twice
     * duplicates entries. Type 30004 must match the layout registered in `Adapter`, and the "item"
     * key is the one every lookup reads back.
     */
    public void initData(List<Line> list){
        for (Line line:list){
            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                    .setItemType(30004)
                    .setField("item",line)
                    .build();
            adapter.addData(itemEntity);
        }
    }
    /**
     * `height` is applied as a layout-params value in pixels to the inflated root container;
     * nothing happens if the container was not found.
     */
    public void setContentHeight(int height){
        if (recyclerRootView==null){
            return;
        }
        ViewGroup.LayoutParams params = recyclerRootView.getLayoutParams();
        params.height=height;
        recyclerRootView.setLayoutParams(params);
    }
    /**
     * Selects a line by key from code, with the same effects as a tap, including saving the key
     * and calling the listener. `i` stops at the index of the first matching entry so that only
     * that row is refreshed.
     */
    public void switchLine(String key){
        Line curLine = null;
        Line newLine = null;
        int i=0;
        for (MultipleItemEntity item : adapter.getData()) {
            Line lineBean=item.getField("item");
            if (lineBean.getKey().equals(key)){
                newLine = lineBean;
                break;
            }
            i++;
        }
        // unknown key: keep the current line
        if (newLine == null){
            return;
        }
        // An already selected target is a no-op, so repeated calls with the same key do not call
        // the listener again.
        if (newLine.isSelect()){
            return;
        }
        curLine = this.getCurLine();
        reSetData();
        newLine.setSelect(true);
        adapter.notifyItemChanged(i);
        XYPreference.setSelectMediaLine(newLine.getKey());
        if (onSwitchLineViewListener!=null){
            onSwitchLineViewListener.onLineClick(curLine,newLine);
        }
    }
    public interface OnAdapterListener{
       void itemClick(Line lineBean,int position);
    }
    private OnSwitchLineViewListener onSwitchLineViewListener;

    public void setOnSwitchLineViewListener(OnSwitchLineViewListener onSwitchLineViewListener) {
        this.onSwitchLineViewListener = onSwitchLineViewListener;
    }

    /**
     * `lineBean` is the previously selected line, which is null if nothing was selected;
     * `changLineBean` is the newly selected one.
     */
    public interface OnSwitchLineViewListener{
         void onLineClick(Line lineBean,Line changLineBean);
    }
    public class Adapter extends MutipleRecyclerAdapter{
        public Adapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(30004,R.layout.item_switchline);
        }
        private OnAdapterListener onAdapterListener;

        public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
            this.onAdapterListener = onAdapterListener;
        }

        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
            // The title is shown in orange when the line is selected and in white otherwise, so
            // every `notifyItemChanged` after a flag change repaints the colour.
            final Line lineBean = item.getField("item");
            AppCompatTextView lineNameTv = helper.getView(R.id.linename_tv);
            lineNameTv.setText(lineBean.getTitle());
            if (lineBean.isSelect()){
                lineNameTv.setTextColor(Color.parseColor("#FF7F46"));
            }else {
                lineNameTv.setTextColor(Color.parseColor("#ffffff"));
            }
            lineNameTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAdapterListener!=null){
                        // The position is read when the click happens, not when the row is bound,
                        // so it stays correct after the list shifts.
                        onAdapterListener.itemClick(lineBean,helper.getAdapterPosition());
                    }
                }
            });
        }
    }
}
