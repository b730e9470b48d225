/*
 * Rebuilds one equal-width tab per adapter page on each setViewPager, titled from the page titles.
 * A tap calls setCurrentTab, which turns the pager, and a page-change listener on the pager feeds
 * updateTabSelection, so taps and swipes mark the same tab. Tab index and page index are the same
 * throughout.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * A row of tabs titled from a ViewPager's page titles. A tap turns the pager; the pager's page
 * marks its tab (orange and bold). A tab can carry a small red dot.
 */
public class MySlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED = Color.parseColor("#FF7F46");
    private static final int NORMAL = Color.parseColor("#333333");

    /**
     * Holds only TextViews, one per page, in page order; the other methods cast its children to
     * TextView.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the weighted tabs stretch to the full width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // No adapter means no tabs, leaving the row empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A missing title shows as an empty tab rather than failing.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            int padding = ViewUtils.dp2px(12);
            tab.setPadding(padding, 0, padding, 0);
            int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        // Marks the page already showing, since the listener fires only on later changes.
        updateTabSelection(pager.getCurrentItem());
    }

    /** Selects the tab and turns the pager to its page; an index without a tab is ignored. */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.getChildCount()) {
            return;
        }
        // Turning the pager only on a change fires onPageSelected, which marks the tab too.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        // Marking here as well covers a missing pager and a tap on the page already shown.
        updateTabSelection(index);
    }

    /**
     * A position matching no tab, such as -1, leaves every tab unselected.
     */
    public void updateTabSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void showDot(int position) {
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        int size = ViewUtils.dp2px(6);
        dot.setSize(size, size);
        TextView tab = (TextView) tabs.getChildAt(position);
        // The dot goes at the text's right end, replacing any earlier one; nothing here removes
        // it.
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
    }
}
