/*
 * Draws a sticky header showing the current group's title above the top of a grouped task list in
 * a RecyclerView. The item list is held by reference and replaced through onDataLoaded.
 * getItemOffsets reserves header space above position 0. onDrawOver reads the first visible item,
 * may shift the canvas as the following rows scroll near the top, and has drawHeader inflate,
 * measure and draw a header view onto the canvas. The list must use a LinearLayoutManager, because
 * onDrawOver casts to it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.view;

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
import com.zenlazo.yixiaoerguo.json.DensityUtils;
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipHomeworkVo;
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroupVo;

import java.util.List;

public class TaskGroupDecoration extends RecyclerView.ItemDecoration implements DataLoadListener {

    public static String initialValue = "0";
    private Paint headerPaint;
    private int dividerHeight;
    /**
     * 悬停头部的高度
     */
    private int headerHeight;
    private List<MultiItemEntity> items;
    private Paint dividerPaint;
    private Context context;
    private int screenWidth;
    private WindowManager windowManager;
    private LayoutInflater layoutInflater;

    /**
     * Extra gap added to the header height when deciding how far the canvas is shifted.
     */
    private int headerOffset;

    /**
     * Sizes are converted from dp once here. items may be empty but must not be null, because
     * getItemOffsets calls isEmpty on it.
     */
    public TaskGroupDecoration(List<MultiItemEntity> items, Context context) {
        this.items = items;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setColor(Color.parseColor("#ffbdcc"));
        dividerHeight = DensityUtils.dpToPx(this.context, 1);
        headerHeight = DensityUtils.dpToPx(this.context, 50);
        headerOffset = DensityUtils.dpToPx(this.context, 10);
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#e3e3e3"));
        dividerPaint.setStrokeWidth(dividerHeight);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        // Read once at construction, so a later rotation or resize does not update it.
        screenWidth = windowManager.getDefaultDisplay().getWidth();

    }

    /**
     * 绘制悬停分组
     *
     * @param topGroupPosition 顶部悬停的View对应的分组
     * @param isFirstVisPos    当前的View是否是可见的第一个View
     */
    private void drawHeader(final Canvas c, final RecyclerView parent, String topGroupPosition,

                            boolean isFirstVisPos, boolean isCouser, boolean itemIsCouser) {
        try {
            // A new view is inflated on every call. parent is passed so the inflated layout params
            // apply, but with attachToRoot false the view is never added to the list.
            View item = layoutInflater.inflate(R.layout.item_vip_decoration, parent, false);

            TextView tvTitle = item.findViewById(R.id.tvTitle);
            ImageView arrow = item.findViewById(R.id.arrow);

            item.setBackgroundColor(Color.WHITE);
            // itemIsCouser decides whether the arrow is shown at all. isCouser picks its
            // direction: rotation 0 when true, 180 when false.
            if (itemIsCouser) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
            if (isCouser) {
                arrow.setRotation(0);
            } else {
                arrow.setRotation(180);
            }
            tvTitle.setText(topGroupPosition);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.getLayoutParams();

            // Falls back to a full-width, wrap-content layout when the inflated view carries no
            // params.
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(layoutParams);
            }

            item.setLayoutParams(layoutParams);
            //测量并布置头部的View
            int widthSpec;
            // Full width and wrap-content are both measured against the parent's width minus
            // horizontal padding, exact for the first and as an upper bound for the second.
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() -
                        parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() -
                        parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            }
            int heightSpec;
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() -
                        parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() -
                        parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                // headerHeight is used as the exact height only when the params give neither
                // match_parent nor wrap_content.
                heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
            }

            item.measure(widthSpec, heightSpec);
            // The view is placed at the parent's top-left padding and drawn straight onto the
            // decoration canvas, so any translate applied earlier in onDrawOver moves it.
            item.layout(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getPaddingLeft() + item.getMeasuredWidth(),
                    parent.getPaddingTop() + item.getMeasuredHeight());
            item.draw(c);
        } catch (Exception e) {
            // Any failure while inflating, measuring or drawing is printed, and no header is drawn
            // for that frame.
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(List<MultiItemEntity> itemList) {
        // Replaces the list reference. Offsets and headers read the new list on the next layout or
        // draw pass.
        items = itemList;
    }


    /**
     * 悬停头部的高度
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getLayoutManager().getPosition(view);
        if (items.isEmpty()) return;
        // Only adapter position 0 gets an offset: headerHeight at the top, unless that item has
        // type 1.
        if (pos == 0) {
            if (items.get(pos).getItemType() != 1) {
                outRect.set(0, headerHeight, 0, 0);
            }

        }

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //列表里面的可见的第一个Item
        View firstPosView;
        int firstVisiblePos;
        // Returns -1 when nothing is visible. The bounds checks below then skip both the shift and
        // the drawing.
        firstVisiblePos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        //获取第一个可见的Item
        firstPosView = parent.getLayoutManager().findViewByPosition(firstVisiblePos);
        // The check below keeps both firstVisiblePos + 1 and firstVisiblePos + 2 inside items
        // before they are read.
        int secondVisiblePos = firstVisiblePos + 2;
        if (firstVisiblePos >= 0 && secondVisiblePos < items.size()) {
            // When the row after the first visible one has type 31, the row two after it is
            // measured. Once its top reaches headerHeight + headerOffset, the canvas moves up by
            // the difference. Example: header 150, offset 30, top 120 gives a shift of -60, so the
            // header is drawn 60px higher.
            if (items.get(firstVisiblePos + 1).getItemType() == 31) {
                View secondPosView = parent.getLayoutManager().findViewByPosition(secondVisiblePos);
                if (secondPosView.getTop() <= getHeaderHeight() + headerOffset) {
                    c.translate(0, secondPosView.getTop() - getHeaderHeight() - headerOffset);
                }
            }
            // With a type 1 row next, the shift is applied whatever that row's top is. Example:
            // top 400, header 150, offset 30 moves the header down by 220.
            if (items.get(firstVisiblePos + 1).getItemType() == 1) {
                int firstIndex = firstVisiblePos + 1;
                View secondPosView = parent.getLayoutManager().findViewByPosition(firstIndex);
                c.translate(0, secondPosView.getTop() - getHeaderHeight() - headerOffset);

            }
        }

        // The header text comes from the first visible item. A type 1 group gives its name and
        // expanded state and shows the arrow. A type 31 item is also read as VipTaskGroupVo but
        // hides the arrow. Any other type is read as VipHomeworkVo, with the arrow shown at
        // rotation 0.
        if (items.size() > 0 && firstVisiblePos >= 0 && firstVisiblePos < items.size()) {
            String previousGroup;
            boolean itemIsCouser;
            boolean isCouser;
            if (items.get(firstVisiblePos).getItemType() == 1) {
                previousGroup = ((VipTaskGroupVo) items.get(firstVisiblePos)).getGroupName();
                isCouser = ((VipTaskGroupVo) items.get(firstVisiblePos)).isExpanded();
                itemIsCouser = true;
            } else if (items.get(firstVisiblePos).getItemType() == 31) {
                previousGroup = ((VipTaskGroupVo) items.get(firstVisiblePos)).getGroupName();
                isCouser = false;
                itemIsCouser = false;
            } else {
                previousGroup = ((VipHomeworkVo) items.get(firstVisiblePos)).getGroupName();
                BaseMultiItemQuickAdapter adapter = (BaseMultiItemQuickAdapter) parent.getAdapter();
                isCouser = true;
                itemIsCouser = true;
            }
            boolean isFristItem = true;
            //绘制固定的Header效果
            drawHeader(c, parent, previousGroup, isFristItem, isCouser, itemIsCouser);
        }

    }

}
