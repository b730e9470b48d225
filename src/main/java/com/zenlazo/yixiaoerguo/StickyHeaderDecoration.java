/*
 * Draws a floating chapter header over a RecyclerView of chapter and section rows. The items list,
 * which onDataLoaded can replace, is indexed by adapter position. getItemOffsets reserves
 * header-height space above position 0 unless that row is type 1. onDrawOver takes the first
 * visible row, shifts the canvas so that an approaching header row pushes the floating one up,
 * then builds and draws a header view through drawHeader. Rows of type 1 and 8 are read as
 * NChaptersData and all other rows as NSectionsData, whose parent chapter is found through the
 * adapter.
 */
package com.zenlazo.yixiaoerguo;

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
import com.zenlazo.yixiaoerguo.callback.DataLoadListener;
import com.zenlazo.yixiaoerguo.json.DensityUtils;
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;

import java.util.List;
import java.util.Objects;

/*
 * 课程分组
 * */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration implements DataLoadListener {
    public static String defaultValue = "0";
    /**
     * Pixel height of the floating header, converted from 60dp. It is also the top offset given to
     * row 0 and, together with headerPadding, the distance at which rows start pushing the header.
     */
    private int headerHeight;
    /**
     * Converted from 9dp and added to headerHeight in both push-up calculations in onDrawOver.
     */
    private int headerPadding;
    private int dividerWidth;
    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint dividerPaint;
    private LayoutInflater inflater;

    private Context context;
    private List<MultiItemEntity> items; // 数据集合，根据这个集合的数据展示标记栏
    private WindowManager windowManager;
    private int screenWidth;

    /**
     * All sizes are converted from dp and sp to pixels once, here, using the given context's
     * density.
     */
    public StickyHeaderDecoration(List<MultiItemEntity> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundPaint.setColor(Color.parseColor("#ffbdcc"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DensityUtils.sp2px(this.context, 24f));
        dividerWidth = DensityUtils.dp2px(this.context, 1f);
        headerHeight = DensityUtils.dp2px(this.context, 60f);
        headerPadding = DensityUtils.dp2px(this.context, 9f);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#e3e3e3"));
        dividerPaint.setStrokeWidth(dividerWidth);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Inflates a new header view on every call. Because the view is never attached, it is measured
     * and laid out by hand before it is drawn onto the canvas. The caller passes true, its isFirst
     * and its opened value into isFirst, isExpanded and isArrow, in that order. Any exception is
     * printed and swallowed, so a missing view yields no header instead of a crash.
     */
    private void drawHeader(Canvas c, RecyclerView parent, String tag, boolean isFirst, boolean isExpanded, boolean isArrow) {
        try {
            View header = inflater.inflate(R.layout.item_title3, parent, false);
            TextView title = (TextView) header.findViewById(R.id.tvChapterName);
            ImageView ivArrow = (ImageView) header.findViewById(R.id.ivArrow);
            header.setBackgroundColor(Color.WHITE);
            if (isArrow) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }

            if (isExpanded) {
                //展开的状态
                ivArrow.setRotation(0);
            } else {
                //收起的状态
                ivArrow.setRotation(180);
            }

            title.setText(tag);
            //利用layout参数，构建绘制区域
            ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) header.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(layoutParams);
            }
            header.setLayoutParams(layoutParams);
            int widthSpec = 0;
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and both use the parent's inner width, as
            // an exact size or as a limit. For example, a 1080-pixel parent with 24 pixels of
            // padding on each side gives an exact 1032.
            if (layoutParams.width == -1) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.width == -2) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            }
            int heightSpec = 0;
            if (layoutParams.height == -1) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.height == -2) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                // Unlike the width, a fixed height in the layout is not used: headerHeight is
                // forced instead.
                heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
            }
            header.measure(widthSpec, heightSpec);
            // Placed at the parent's top-left padding corner. Any translation already applied to
            // the canvas in onDrawOver moves the drawn header with it.
            header.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + header.getMeasuredWidth(), parent.getPaddingTop() + header.getMeasuredHeight());
            header.draw(c);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 实现DataLoadListener接口，当外部数据变化时，可以更新decorator中的数据源
     * */
    @Override
    public void onDataLoaded(List<MultiItemEntity> newItems) {
        // Positions from the layout manager index straight into this list, so it must hold the
        // adapter's rows in the same order.
        this.items = newItems;
    }

    /**
     * 为第一个item在顶部留出标记栏的空间
     *
     * @param outRect 矩形参数
     * @param view    对应的view
     * @param parent  对应的RecyclerView对象
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getLayoutManager().getPosition(view);
        if (items.isEmpty()) {
            return;
        }
        // Only the first row gets the offset, so the floating header does not cover it. A type-1
        // first row gets none.
        if (position == 0 && items.get(position).getItemType() != 1) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    /**
     * 绘制悬浮的标记栏
     *
     * @param c      画布对象
     * @param parent RecyclerView对象
     * @param state  RecyclerView的装载状态对象
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The cast requires a LinearLayoutManager, and the first visible position is used as an
        // index into items.
        int firstVisibleItem = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        View firstView = parent.getLayoutManager().findViewByPosition(firstVisibleItem);
        /*
         * 如果Item的下一个item的类型也是Header类型，将它顶上去
         * */
        int flag = firstVisibleItem + 2;
        if (flag < items.size()) {
            int nextViewType = items.get(firstVisibleItem + 1).getItemType();
            // A type-8 next row moves the canvas up by how far the row after it has come inside
            // headerHeight + headerPadding. With 180 and 27 pixels and that row's top at 150, the
            // shift is 150 - 207 = -57.
            if (nextViewType == 8) {
                View nextNextView = parent.getLayoutManager().findViewByPosition(flag);
                if (nextNextView.getTop() <= headerHeight + headerPadding) {
                    c.translate(0, nextNextView.getTop() - headerHeight - headerPadding);
                }
            }
            /*
             * 如果Item的下一个Item也是Header，将标记栏跟随它的位置移动
             * */
            if (items.get(firstVisibleItem + 1).getItemType() == 1) {
                View nextView = parent.getLayoutManager().findViewByPosition(firstVisibleItem + 1);
                c.translate(0, Math.min(0, nextView.getTop() - headerHeight - headerPadding));
            }
        }
        if (items.size() > 0 && firstVisibleItem < items.size()) {
            String tag;
            boolean isFirst;
            boolean opened = false;
            //类型1和8的条目是NChaptersData，其余是NSectionsData
            if (items.get(firstVisibleItem).getItemType() == 1) {
                tag = ((NChaptersData) items.get(firstVisibleItem)).getName();
                // For a type-1 row, the chapter's expanded state sets the arrow's rotation, and
                // the arrow is shown only when isGroup is false.
                isFirst = ((NChaptersData) items.get(firstVisibleItem)).isExpanded();
                opened = ((NChaptersData) items.get(firstVisibleItem)).isGroup();
                opened = !opened;
            } else if (items.get(firstVisibleItem).getItemType() == 8) {
                tag = ((NChaptersData) items.get(firstVisibleItem)).getName();
                // A type-8 header always draws its arrow rotated 180 degrees. Since opened stays
                // false, the arrow is hidden.
                isFirst = false;
            } else {
                tag = ((NSectionsData) items.get(firstVisibleItem)).getTag();
                isFirst = true;
                BaseMultiItemQuickAdapter mAdapter = (BaseMultiItemQuickAdapter) parent.getAdapter();
                // A section row takes its arrow visibility from its parent chapter, found through
                // the adapter. requireNonNull throws here, outside drawHeader's catch, when the
                // adapter returns no item.
                int firstParenteIndex = mAdapter.getParentPositionInAll(firstVisibleItem);
                NChaptersData currentChaptersData = (NChaptersData) mAdapter.getItem(firstParenteIndex);
                Objects.requireNonNull(currentChaptersData);
                opened = !currentChaptersData.isGroup();
            }
            //将标记栏绘制在上面，drawHeader
            drawHeader(c, parent, tag, true, isFirst, opened);
        }
    }
}
