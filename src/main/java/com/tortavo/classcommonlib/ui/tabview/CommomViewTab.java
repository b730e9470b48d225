/*
 * A RelativeLayout that combines a row of radio-button tabs with a ViewPager of fragments and
 * keeps the two in sync in both directions. Callers chain addView for each title and fragment,
 * optionally call addHelper and isShowHot, and then call build. build creates one equal-width
 * button per title, attaches a fragment adapter and only then installs the listeners. Each
 * button's id is its index, so a checked id is also a page position: tapping a tab moves the
 * pager, animates the underline and recolors the titles, and a page change checks the matching
 * tab. The context must be an AppCompatActivity, because its support fragment manager backs the
 * pager.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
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

/**
 * Title: CommomViewTab
 * <p>
 * Description: 通用viewpager + tab 切换
 *
 */

public class CommomViewTab extends RelativeLayout {
    private ViewPagerSlide slViewPager;
    private RadioGroup slRadioGroupTab;
    private View bottomLine;
    /**
     * Holds the fragments that are handed to the adapter, copied from viewFragmentList during
     * build.
     */
    private List<Fragment> fragmentList;
    /**
     * Keyed by title, so a repeated title keeps only its last button, and isShowRedCircel then
     * reaches only that button.
     */
    private Map<String, XYRadioButton> buttonMap;
    private List<String> titleList;
    private List<Fragment> viewFragmentList;
    private FragmentManager fragmentManager;
    private XYFragmentVPAdapter fragmentVPAdapter;
    private MoveAnimationHelper helper;
    private LinearLayout topTabLayout;
    private RelativeLayout slRadioGroupLayout;
    private TextView publishTV;

    /**
     * Only matters when exactly one tab is added: false hides the tab row and the underline, while
     * true still shows them.
     */
    private boolean isShowHelper = true;
    private int  lineWidth;
    private Context context;
    private int screenWidth = 1080;
    private AppCompatActivity mActivity;
    private ViewSelecteListener viewSelecteListener;
    private OnHelperClickListener onHelperClickListener;
    private OnCommonViewTabListener onCommonViewTabListener;
    private AppCompatImageView hotImageView;
    private boolean showHot = false;

    public CommomViewTab(Context context) {
        super(context);
        init(context);
    }
    public CommomViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommomViewTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        lineWidth = DensityUtil.dp2px(context, 15);
        // The cast throws ClassCastException when the view is created with a context that is not
        // an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
        titleList = new ArrayList<>();
        viewFragmentList = new ArrayList<>();
        buttonMap = new HashMap<>();
        fragmentList = new ArrayList<>();
        fragmentManager = mActivity.getSupportFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.view_viewtab, this);
        slRadioGroupTab = (RadioGroup) findViewById(R.id.slRadioGroupTab);
        slViewPager = (ViewPagerSlide) findViewById(R.id.slViewPager);
        bottomLine = findViewById(R.id.bottomLine);
        topTabLayout = (LinearLayout) findViewById(R.id.topTabLayout);
        slRadioGroupLayout = (RelativeLayout) findViewById(R.id.slRadioGroupLayout);
        // Keeps two pages on each side of the current one attached, so nearby fragments keep their
        // views while the user switches tabs.
        slViewPager.setOffscreenPageLimit(2);
        slViewPager.setSlide(true);
        publishTV = findViewById(R.id.publishTV);
        hotImageView = findViewById(R.id.haoke_hot_iv);
        // showHot is still false at this point, so the hot badge starts hidden until isShowHot is
        // called.
        hotImageView.setVisibility(showHot ? VISIBLE : GONE);

        publishTV.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onCommonViewTabListener != null){
                    onCommonViewTabListener.onPublishClick();
                }
            }
        });

    }

    /**
     * Must run after initRadioTab, because the checked-change handler uses helper, which
     * initRadioTab creates.
     */
    private void initListener(){


        slViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (viewSelecteListener != null){
                    viewSelecteListener.onPageSelected(position);
                }
                // Checking the tab fires onCheckedChanged, which calls setCurrentItem with the
                // page already shown and then moves the underline and recolors the titles.
                slRadioGroupTab.check(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        slRadioGroupTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Passing false jumps without the paging animation; because button ids equal
                // indices, checkedId is the target page.
                slViewPager.setCurrentItem(checkedId, false);
                helper.startAnimation(checkedId);
                initTabTitleColor(checkedId);
            }
        });
    }

    /**
     * 初始化顶部title
     * @param titleLst 每个viewFragment对应的标题
     */
    private void initRadioTab(final List<String> titleLst) {
        // With no titles, the method returns before creating buttons or the underline helper and
        // before repositioning the hot badge.
        if (titleLst.size() == 0)return;
        final int buttonItemPadding = DensityUtil.dp2px(getContext(),200);
        buttonMap.clear();
        for (int i = 0; i < titleLst.size(); i++) {
            // 14 is the sp size XYRadioButton uses to measure its text when it places the red dot.
            XYRadioButton radioButton = new XYRadioButton(context,14);
            radioButton.setTextColor(Color.parseColor("#111111"));
            radioButton.setTextSize(15);
            radioButton.setGravity(Gravity.CENTER);
            // Using the index as the id lets checkedId map straight to a page and lets selectTab
            // take a position.
            radioButton.setId(i);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));// 去掉单选按钮
            radioButton.setText(titleLst.get(i));
            slRadioGroupTab.addView(radioButton);
            // Zero width with weight 1 gives every tab an equal share of the row; for example,
            // four titles each take a quarter.
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            buttonMap.put(titleLst.get(i), radioButton);
        }
        helper = new MoveAnimationHelper(bottomLine, titleLst.size(),lineWidth,buttonItemPadding);

        if (titleLst.size() != 0) {
            // A single tab with the helper turned off hides the tab row and the underline and
            // leaves no button checked.
            if (titleLst.size() == 1 && !isShowHelper){
                topTabLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(topTabLayout, GONE);
                bottomLine.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(bottomLine, GONE);
            }else {
                // The checked listener is not installed yet, so the first title is colored
                // directly here rather than through onCheckedChanged.
                slRadioGroupTab.check(0);// 设置第0页选中
                initTabTitleColor(0);
            }
        }
        setHotImagePos(titleLst.size());
    }


    /**
     * Gives the tab at pos the color #FF7F46 and every other tab #333333; a pos outside the tab
     * range leaves every tab at #333333.
     */
    private void initTabTitleColor(int pos){
        for (int i = 0; i < slRadioGroupTab.getChildCount(); i++) {
            XYRadioButton childAt = (XYRadioButton) slRadioGroupTab.getChildAt(i);
            if (i == pos){
                childAt.setTextColor(Color.parseColor("#FF7F46"));
            }else {
                childAt.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * 初始化
     *
     * @param viewFragmentList
     *            List<Fragment>
     */
    private void initViewFragment(List<Fragment> viewFragmentList) {
        for (int i = 0; i < viewFragmentList.size(); i++) {
            fragmentList.add(viewFragmentList.get(i));
        }
        // The cast holds because fragmentList is created as an ArrayList in init, and the adapter
        // keeps a reference to this same list.
        fragmentVPAdapter = new XYFragmentVPAdapter(fragmentManager,(ArrayList<Fragment>) fragmentList);
        fragmentVPAdapter.notifyDataSetChanged();
        slViewPager.setAdapter(fragmentVPAdapter);
        fragmentVPAdapter.notifyDataSetChanged();
    }


    public CommomViewTab addHelper(boolean isShowHelper) {
        this.isShowHelper = isShowHelper;
        return this;
    }



    public CommomViewTab addView(String title,Fragment viewFragment) {
        titleList.add(title);
        viewFragmentList.add(viewFragment);
        return this;
    }

    /**
     * Call once, after all addView calls; the tabs, the adapter and the listeners are created here
     * in that order.
     */
    public CommomViewTab build(){
        initRadioTab(titleList);
        initViewFragment(viewFragmentList);
        initListener();
        return this;
    }

    //是否显示热门标签
    public CommomViewTab isShowHot(boolean isShow) {
        // hotImageView is found in init, and the flag is stored as well.
        if (hotImageView!=null)
        hotImageView.setVisibility(isShow?VISIBLE:GONE);
        this.showHot = isShow;
        return this;
    }

    public void isShowRedCircel(String title,boolean isShow){
        if (buttonMap.get(title) != null){
            buttonMap.get(title).isShowRed(isShow);
        }
    }

    /**
     * After build, checking a tab moves the pager, the underline and the title colors just as a
     * tap does.
     */
    public void selectTab(int postion){
        slRadioGroupTab.check(postion);
    }

    public void setViewSelecteListener(ViewSelecteListener viewSelecteListener) {
        this.viewSelecteListener = viewSelecteListener;
    }

    public interface ViewSelecteListener{
        void onPageSelected(int position);
    }
    public void setOnHelperClickListener(OnHelperClickListener onHelperClickListener) {
        this.onHelperClickListener = onHelperClickListener;
    }

    public void setOnCommonViewTabListener(OnCommonViewTabListener onCommonViewTabListener) {
        this.onCommonViewTabListener = onCommonViewTabListener;
    }

    public interface OnCommonViewTabListener{
        void onPublishClick();
    }


    public interface OnHelperClickListener{
        void onHelperClick();
    }

    /**
     * Appends a fixed suffix to the number; for example, 3 becomes "3条公告".
     */
    public void setPublishCount(int count){
        publishTV.setText(count+"条公告");
    }

    /**
     * More than one tab gives a left margin of -5dp and a single tab gives -40dp, both with a 3dp
     * top margin; at density 3 the left margins are -15px and -120px.
     */
    public void setHotImagePos(int size){
        LayoutParams params = (LayoutParams) hotImageView.getLayoutParams();
        if (size > 1){
            params.setMargins(-DensityUtil.dp2px(getContext(),5),DensityUtil.dp2px(getContext(),3),0,0);
        }else {
            params.setMargins(-DensityUtil.dp2px(getContext(),40),DensityUtil.dp2px(getContext(),3),0,0);
        }
        hotImageView.setLayoutParams(params);
    }
}
