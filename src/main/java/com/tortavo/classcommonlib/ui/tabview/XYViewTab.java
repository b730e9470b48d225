/*
 * Shows a row of radio-button tabs above a ViewPager of fragments and keeps the checked tab and
 * the shown page in step. Callers queue title and fragment pairs with addView, may call addHelper,
 * and then call build(). build() creates one button per title, creates the pager adapter and then
 * wires the listeners. When a page is selected, the tab with the matching id is checked. Checking
 * a tab jumps the pager to that page and animates the bottom line through MoveAnimationHelper. The
 * view must be created with an AppCompatActivity context, because init casts it to reach the
 * support fragment manager.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYViewTab extends RelativeLayout {
    private RadioGroup slRadioGroupTab;
    private RelativeLayout slRadioGroupLayout;
    private LinearLayout topTabLayout;
    private ViewPagerSlide slViewPager;
    private View bottomLine;
    private int lineWidth;
    private XYFragmentVPAdapter fragmentVPAdapter;
    private FragmentManager fragmentManager;
    private AppCompatActivity mActivity;
    private List<String> titleList;
    private List<Fragment> viewFragmentList;
    private List<Fragment> fragmentList;
    /**
     * Read only when there is exactly one title: false hides the tab strip and the bottom line,
     * true keeps them visible.
     */
    private boolean isShowHelper = true;
    private MoveAnimationHelper helper;

    /**
     * Must be called before build(), because initRadioTab reads the flag while creating the tabs;
     * returns this so it can be chained with addView.
     */
    public XYViewTab addHelper(boolean isShowHelper) {
        this.isShowHelper = isShowHelper;
        return this;
    }

    public void setOnHelperClickListener(OnHelperClickListener onHelperClickListener) {
        this.onHelperClickListener = onHelperClickListener;
    }

    private OnHelperClickListener onHelperClickListener;

    /**
     * Appends to two parallel lists, so the n-th call becomes both tab id n and pager page n. Two
     * calls with the same title create two tabs, but buttonMap keeps only the later button for
     * that title.
     */
    public XYViewTab addView(String name, Fragment fragment) {
        titleList.add(name);
        viewFragmentList.add(fragment);
        return this;
    }

    /**
     * initRadioTab must run first because it creates helper, which the check listener set in
     * initListener uses. Its check(0) happens before that listener exists, so the first check
     * neither moves the pager nor animates the line.
     */
    public XYViewTab build() {
        initRadioTab(titleList);
        initViewFragment(viewFragmentList);
        initListener();
        return this;
    }

    /**
     * Works because each button's id equals its index. Checking fires the check listener, so the
     * pager moves and the line animates.
     */
    public void selectTab(int position) {
        slRadioGroupTab.check(position);
    }

    public interface OnHelperClickListener {
        void onHelperClick();
    }

    public interface ViewSelecteListener {
        void onPageSelected(int position);
    }

    private ViewSelecteListener viewSelecteListener;

    private int screenWidth = 1080;

    public void setViewSelecteListener(ViewSelecteListener viewSelecteListener) {
        this.viewSelecteListener = viewSelecteListener;
    }

    /**
     * The cast to ArrayList holds because init creates fragmentList as an ArrayList.
     */
    private void initViewFragment(List<Fragment> fragmentList) {
        for (int i = 0; i < fragmentList.size(); i++) {
            this.fragmentList.add(fragmentList.get(i));
        }
        fragmentVPAdapter = new XYFragmentVPAdapter(fragmentManager, (ArrayList<Fragment>) this.fragmentList);
        fragmentVPAdapter.notifyDataSetChanged();
        slViewPager.setAdapter(fragmentVPAdapter);
        fragmentVPAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        slViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (viewSelecteListener != null) {
                    viewSelecteListener.onPageSelected(i);
                }
                slRadioGroupTab.check(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        slRadioGroupTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                VdsAgent.onCheckedChanged(this, radioGroup, i);
                // Passing false jumps straight to the page without a scroll animation; the radio
                // id i is used directly as the page index.
                slViewPager.setCurrentItem(i, false);
                helper.startAnimation(i);
            }
        });

    }

    public XYViewTab(Context context) {
        super(context);
        init(context);
    }

    public XYViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XYViewTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context context;

    private Map<String, XYRadioButton> buttonMap;

    /**
     * The cast throws ClassCastException if the context is not an AppCompatActivity. The bottom
     * line width is fixed at 59dp. The layout is inflated into this view before the children are
     * looked up. The off-screen limit of 2 keeps two pages on each side of the current page alive.
     */
    private void init(Context context) {
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        lineWidth = DensityUtil.dp2px(context, 59);
        //获取activity
        mActivity = (AppCompatActivity) context;
        titleList = new ArrayList<>();
        viewFragmentList = new ArrayList<>();
        buttonMap = new HashMap<>();
        fragmentList = new ArrayList<>();
        fragmentManager = mActivity.getSupportFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.view_docviewtab, this);
        slRadioGroupTab = findViewById(R.id.slRadioGroupTab);
        slViewPager = findViewById(R.id.slViewPager);
        bottomLine = findViewById(R.id.bottomLine);
        topTabLayout = findViewById(R.id.topTabLayout);
        slRadioGroupLayout = findViewById(R.id.slRadioGroupLayout);
        slViewPager.setOffscreenPageLimit(2);
        slViewPager.setSlide(false);
    }

    /**
     * With no titles this returns before creating any buttons or the helper. Each button gets
     * width 0 and weight 1, so all tabs share the row equally; for example, four tabs each take a
     * quarter. The transparent button drawable hides the radio circle, and the id is set to the
     * index so that check(i) and setCurrentItem(i) refer to the same tab.
     */
    private void initRadioTab(List<String> titleList) {
        if (titleList.size() == 0) {
            return;
        }
        //以下代码控制长度
        int radioTabWidth = DensityUtil.dp2px(getContext(), 200);
        buttonMap.clear();
        for (int i = 0; i < titleList.size(); i++) {
            XYRadioButton xyRadioButton = new XYRadioButton(context, 14);
            xyRadioButton.setTextColor(getResources().getColorStateList(R.color.button_viewtab_radio_text));
            xyRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            xyRadioButton.setGravity(Gravity.CENTER);
            xyRadioButton.setId(i);
            xyRadioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            xyRadioButton.setText(titleList.get(i));
            slRadioGroupTab.addView(xyRadioButton);
            LinearLayout.LayoutParams xyLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F);
            xyRadioButton.setLayoutParams(xyLayoutParams);
            buttonMap.put(titleList.get(i), xyRadioButton);
        }
        //动画设置
        helper = new MoveAnimationHelper(bottomLine, titleList.size(), lineWidth, radioTabWidth);
        if (titleList.size() != 0) {
            // A single tab with the helper turned off hides the whole tab strip and the line; in
            // every other case the first tab starts checked. The VdsAgent calls pass each
            // visibility change on to the analytics agent.
            if (titleList.size() == 1 && !isShowHelper) {
                topTabLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(topTabLayout, GONE);
                bottomLine.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(bottomLine, GONE);
            } else {
                slRadioGroupTab.check(0);
            }
        }

    }

    /**
     * 显示或隐藏指定标签的红点
     *
     * @param title
     */
    public void isShowRedCircel(String title, boolean isShow) {
        // Finds the button by its title. An unknown title, or a call made before build(), does
        // nothing; for duplicate titles the last button created is the one changed.
        if (buttonMap.get(title) != null) {
            buttonMap.get(title).isShowRed(isShow);
        }

    }
}
