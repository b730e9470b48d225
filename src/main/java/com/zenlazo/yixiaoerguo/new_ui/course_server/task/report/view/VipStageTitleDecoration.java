/*
 * Paints a pinned stage header over a RecyclerView of stages and child tasks. onDrawOver takes the
 * first visible position and picks its stage: the item itself when its type is 1, or else the
 * child's parent stage. It then hands the title, count text and expanded state to drawHeader,
 * which inflates, measures, lays out and draws a title view onto the canvas. When the next item is
 * a stage within headerHeight of the top, the canvas is shifted up first so the incoming stage
 * pushes the pinned one away. getItemOffsets reserves room above a non-stage first item, and
 * onDataLoaded swaps the list both paths read.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.callback.DataLoadListener;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage;
import com.zenlazo.yixiaoerguo.json.DensityUtils;

import java.util.List;

public class VipStageTitleDecoration extends RecyclerView.ItemDecoration implements DataLoadListener {
    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint dividerPaint;
    private LayoutInflater inflater;
    /**
     * Looked up by adapter position in getItemOffsets and onDrawOver with no remapping, so it is
     * expected to match the adapter's order and size. Items of type 1 are cast to VipStage and all
     * others to VipChildTask.
     */
    private List<MultiItemEntity> items;
    private int dividerWidth;
    public static String DEFAULT_VALUE = "0";
    private Context context;
    /**
     * Header height in pixels (50dp). It is the top inset for position 0, the distance at which
     * the next stage starts pushing the header up, and the measured height when the layout
     * declares a fixed height.
     */
    private int headerHeight;
    private int screenWidth;
    private WindowManager windowManager;

    /**
     * All sizes are converted from dp/sp once, here, with the given context, and the screen width
     * is read from the default display at construction.
     */
    public VipStageTitleDecoration(List<MultiItemEntity> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#ffbdcc"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DensityUtils.sp(this.context,24));
        dividerWidth = DensityUtils.dp(this.context,1);
        headerHeight = DensityUtils.dp(this.context,50);
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#e3e3e3"));
        dividerPaint.setStrokeWidth(dividerWidth);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Inflates a fresh view from item_vip_server_title on every call, not attached to the parent,
     * so it must be measured and laid out by hand before draw can render it. Any exception is
     * printed and the header is skipped for that frame.
     */
    private void drawHeader(Canvas c, RecyclerView parent, String title, String des, boolean isHeader, boolean isExpand) {
        try {
            View layout = inflater.inflate(R.layout.item_vip_server_title, parent, false);
            TextView nameTitleTv = layout.findViewById(R.id.name_title);
            ImageView iv_arrow = layout.findViewById(R.id.arrow);
            TextView task_des = layout.findViewById(R.id.task_des);
            // A 180-degree rotation flips the arrow to mark an expanded stage; 0 leaves it as laid
            // out.
            if (isExpand){
                iv_arrow.setRotation(180);
            }else {
                iv_arrow.setRotation(0);
            }
            nameTitleTv.setText(title);
            task_des.setText(des);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
                // Inflating against a parent normally fills params from the XML. This fallback of
                // MATCH_PARENT width and WRAP_CONTENT height keeps the measure branches below from
                // reading null.
                if (layoutParams == null) {
                    layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layout.setLayoutParams(layoutParams);
                }
                layout.setLayoutParams(layoutParams);
            // Width is bounded by the parent's inner width: MATCH_PARENT measures exactly that,
            // WRAP_CONTENT at most that, and a fixed width exactly its own value. For example, a
            // 1080 px parent with 24 px side padding gives EXACTLY 1032 for MATCH_PARENT.
            final int widthSpec;
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            }
            // Height follows the same pattern against the parent's inner height, except that a
            // fixed layout height is measured as headerHeight rather than its own value.
            final int heightSpec;
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight()
                        - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight()
                        - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
            }
            layout.measure(widthSpec, heightSpec);
            // Places the header at the parent's top-left padding corner; only a canvas translation
            // made beforehand by the caller moves it.
            layout.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + layout.getMeasuredWidth(), parent.getPaddingTop() + layout.getMeasuredHeight());
            layout.draw(c);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(List<MultiItemEntity> list) {
        items = list;
    }

    /**
     * Same pixel value used for the inset and the push-up threshold, e.g. 150 px at density 3.0.
     */
    public int getHeaderHeight(){
        return headerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        /**
         * 1、首先获得当前view的position
         * 2、判断第一个item是否不是header
         * 3、若不是，则为悬浮的header预留空间
         */
        int position = parent.getLayoutManager().getPosition(view);
        // Only the first item can get an inset. A non-stage there gets headerHeight of top space
        // (150 px at density 3.0) so the pinned header does not cover it.
        if (position == 0) {
            MultiItemEntity multiItemEntity = items.get(position);
            if (multiItemEntity.getItemType() != 1){
                outRect.set(0,headerHeight,0,0);
            }
        }

    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The cast requires a LinearLayoutManager; the pinned header describes the item at the
        // first visible position.
        int firstVisibleItem = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        parent.getLayoutManager().findViewByPosition(firstVisibleItem);
                int nextPosition = firstVisibleItem + 1;
                if (nextPosition < items.size() && items.get(nextPosition).getItemType() == 1){
                    /**
                     * 获取下一个可见header的view，如果接近header则需要让当前header上方
                     */
                    View next = parent.getLayoutManager().findViewByPosition(nextPosition);
                    // next is null when that position has no laid-out view. With headerHeight 150,
                    // no top padding and next.getTop() 100, the canvas moves up 50 px, so the
                    // header's bottom meets the next stage's top.
                    if (next != null && next.getTop() <= headerHeight) {
                        c.translate(0, next.getTop() - headerHeight);
                    }
                }
        // Nothing is drawn for an empty list or a first visible position past its end.
        if (items.size() > 0 && firstVisibleItem < items.size()){
            String title = "";
            String des = "";
            boolean isExpand = false;
            boolean isHeader = items.get(firstVisibleItem).getItemType() == 1;
                if (isHeader){
                    VipStage stage = (VipStage) items.get(firstVisibleItem);
                    title = stage.getName();
                    // Joins the stage's total and completed counts, treating null as 0; total 5
                    // and completed null gives 共5个TASK 已完成0个.
                    des = "共" + (stage.getTotalNumber() == null ? 0 : stage.getTotalNumber()) + "个TASK " + "已完成" +  (stage.getCompletedNumber() == null ? 0 :stage.getCompletedNumber().intValue()) + "个";
                    isExpand = ((VipStage) items.get(firstVisibleItem)).isExpanded();
                }else {
                    VipChildTask childTask = (VipChildTask) items.get(firstVisibleItem);
                    VipStage vipStage = childTask.getParentTitle();
                    // A child with no parent stage leaves title and description empty and the
                    // arrow collapsed, yet a blank header is still drawn.
                    if (vipStage != null){
                        title = vipStage.getName();
                        des = "共" + (vipStage.getTotalNumber() == null ? 0 : vipStage.getTotalNumber()) + "个TASK " + "已完成" +  (vipStage.getCompletedNumber() == null ? 0 :vipStage.getCompletedNumber().intValue()) + "个";
                        ((BaseMultiItemQuickAdapter) parent.getAdapter()).getParentPositionInAll(firstVisibleItem);
                        // A visible child implies its stage is open, so the arrow shows expanded
                        // without reading the stage's flag.
                        isExpand = true;
                    }
                }
                // Runs in onDrawOver, after the item views are drawn, so the header covers the
                // list contents.
                drawHeader(c, parent, title, des,true, isExpand);
            }
        }
    }
