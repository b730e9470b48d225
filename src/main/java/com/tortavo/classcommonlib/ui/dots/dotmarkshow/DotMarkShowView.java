/*
 * Lists one DotMarkItem per DotTagBean in dotMarkRootGroup. When not live, tapping an item shows
 * its timestamps in ascending order as DotMarkTsItem entries in tsRootGroup; tapping one of those
 * hides the row and reports the timestamp to OnDotMarkTsClickListener. updateTsView sizes the
 * scroll container to fit at most two entries in one orientation and four in the other.
 */
package com.tortavo.classcommonlib.ui.dots.dotmarkshow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 根据列表展示打标信息
 */
public class DotMarkShowView extends BaseLayout {

    private ViewGroup dotMarkRootGroup;//展示打标列表的容器
    private List<DotTagBean> dotTagBeanList;//依赖的对象
    private boolean isLive = true;
    private boolean isVerscreen = false;
    private ViewGroup tsRootGroup;
    private ViewGroup tsScrollView;
    private OnDotMarkTsClickListener onDotMarkTsClickListener;

    public DotMarkShowView(Context context) {
        super(context);
    }

    public DotMarkShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotMarkShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmarkshow;
    }

    @Override
    protected void initData() {
        renderView();
        updateTsView();
    }

    @Override
    protected void initView() {
        dotMarkRootGroup = (ViewGroup) bindViewId(R.id.dotmarkshow);
        tsRootGroup = (ViewGroup) bindViewId(R.id.ts_ll);
        tsScrollView = (ViewGroup) bindViewId(R.id.tsScrollView);
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    private void renderView() {
        dotMarkRootGroup.removeAllViews();
        // A null list leaves the container empty rather than showing stale items.
        if (dotMarkRootGroup == null || dotTagBeanList == null) {
            return;
        }
        dotMarkRootGroup.removeAllViews();
        for (int i = 0; i < dotTagBeanList.size(); i++) {
            DotTagBean dotTagBean = dotTagBeanList.get(i);
            final DotMarkItem dotMarkItem = new DotMarkItem(getContext());
            dotMarkItem.setData(dotTagBean.getColor(), dotTagBean.getName(), dotTagBean.getCount());
            dotMarkItem.setTsList(dotTagBean.getTsList());
            dotMarkRootGroup.addView(dotMarkItem);
            dotMarkItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isLive is read at tap time, so calling setLive later changes the behavior of
                    // items already on screen; in live mode taps do nothing.
                    if (!isLive) {
                        showTsTextView(dotMarkItem.getTsList());
                    }
                }
            });
        }
    }

    public void setData(List<DotTagBean> dotTagBeanList) {
        this.dotTagBeanList = dotTagBeanList;
        renderView();
    }

    public void cleanData() {
        // Resets to an empty list rather than null and hides the timestamp row; the old timestamp
        // entries stay as children until the next showTsTextView.
        dotTagBeanList = new ArrayList<>();
        dotMarkRootGroup.removeAllViews();
        tsRootGroup.setVisibility(INVISIBLE);
    }

    //展示打标时间列表
    private void showTsTextView(List<Integer> tsList) {
        //数字从小到大排序
        Collections.sort(tsList != null ? tsList : new ArrayList<Integer>(), new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 - o2;
            }
        });
        tsRootGroup.removeAllViews();
        // The row is made visible before the null check, so a null list still shows an empty row.
        tsRootGroup.setVisibility(VISIBLE);
        if (tsList == null) {
            return;
        }
        for (int i = 0; i < tsList.size(); i++) {
            int ts = tsList.get(i);
            final DotMarkTsItem dotMarkTsItem = new DotMarkTsItem(getContext());
            dotMarkTsItem.setTs(ts);
            tsRootGroup.addView(dotMarkTsItem);
            dotMarkTsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tsRootGroup.setVisibility(INVISIBLE);
                    if (onDotMarkTsClickListener != null) {
                        onDotMarkTsClickListener.onTsClick(dotMarkTsItem.getTs());
                    }
                }
            });
        }

        // Runs after the entries are added because the width depends on how many children
        // tsRootGroup now has.
        updateTsView();
    }

    private void updateTsView() {
        if (tsScrollView == null || tsRootGroup == null) {
            return;
        }
        int childCount = tsRootGroup.getChildCount();
        // With no entries the previous width is kept.
        if (childCount == 0) {
            return;
        }
        //竖屏两个显示区域，横屏4个显示区域
        if (isVerscreen) {
            // isVerscreen caps the visible slots at 2, otherwise at 4; with 5 entries and
            // isVerscreen false the width is computed for 4.
            childCount = childCount >= 2 ? 2 : childCount;
        } else {
            childCount = childCount >= 4 ? 4 : childCount;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tsScrollView.getLayoutParams();
        int w = getW(childCount);
        lp.width = w;
        tsScrollView.setLayoutParams(lp);
    }

    private int getW(int childCount) {
        // Each slot is 60 dp plus 5 dp on each side, 70 dp in total; 3 slots give 210 dp, which is
        // then converted to pixels.
        int w = (childCount * 5 * 2) + 60 * childCount;
        return DensityUtil.dp2px(getContext(), w);
    }

    public void setVerscreen(boolean verscreen) {
        isVerscreen = verscreen;
        // Resizes the timestamp area at once for the new orientation.
        updateTsView();
    }

    public interface OnDotMarkTsClickListener {
        void onTsClick(int ts);
    }

    public void setOnDotMarkTsClickListener(OnDotMarkTsClickListener onDotMarkTsClickListener) {
        this.onDotMarkTsClickListener = onDotMarkTsClickListener;
    }
}
