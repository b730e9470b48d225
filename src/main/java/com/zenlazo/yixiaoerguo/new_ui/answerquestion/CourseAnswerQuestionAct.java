/*
 * Course Q&A screen. It reads the course id and name from the intent and asks HotQuestionPresenter
 * for that course's hot question tags. Each usable tag becomes a titled ViewPager page under a
 * MagicIndicator tab strip. The presenter calls showHotQuestions only with a non-empty list. The
 * two header icons open the ask-question and my-questions screens with the same course, and the
 * subtitle opens an explanation page; all three ignore fast repeated clicks.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.activity.ManualActivity;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.HotQuestionTag;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion.HotQuestionAnswerFrag;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView;
import com.zenlazo.yixiaoerguo.widget.magicindicator.indicator.GradientLinePagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 课程问答详情页
 */
public class CourseAnswerQuestionAct extends MvpActivity<HotQuestionPresenter> implements CourseAnswerQuestionView {

    /**
     * Intent extra keys for the course; if the extras are missing, both values stay empty strings.
     */
    public static final String EXTRA_COURSE_ID = "courseId";
    public static final String EXTRA_COURSE_NAME = "courseName";


    @BindView(R.id.ivCommitQuestion)
    ImageView mIvCommitQuestion;
    @BindView(R.id.ivMyQuestion)
    ImageView ivMyQuestion;
    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.indicatorCourseAnswerQues)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vpCourseAnswerQues)
    ViewPager mViewPager;

    private String courseId = "";
    private String courseName = "";
    private HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * Assigned in createPresenter; initPresenterData relies on it being set by the time it runs.
     */
    private HotQuestionPresenter questionPresenter;


    /**
     * Builds the request from the intent extras and starts loading the tags; without a course id
     * no request is sent, and the pager never gets pages.
     */
    @Override
    protected void initPresenterData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString(EXTRA_COURSE_ID, "");
            courseName = bundle.getString(EXTRA_COURSE_NAME, "");
        }

        requestParams.put("courseId", courseId);

        if (!ListUtils.isEmpty(courseId)) {

            questionPresenter.loadHotQuestions(this, requestParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_answer_question;
    }


    @Override
    protected void onViewsBound() {
        setTitleText("课程答疑");
        setSubtitleText("说明", getResources().getColor(R.color.color_111111));
    }


    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();

        // super runs first, so base-class handling still happens for a click that is then dropped
        // as too fast.
        if (ViewUtils.isFastClick()) {
            return;
        }

        //显示说明
        Bundle bundle = new Bundle();
        // Opens ManualActivity on AppUrls.PRODUCT_DESC_URL, with the same title as the subtitle.
        bundle.putString("title", "说明");
        bundle.putString("url", AppUrls.PRODUCT_DESC_URL);
        navigateToWithBundle(ManualActivity.class, bundle);
    }

    @Nullable
    @Override
    protected HotQuestionPresenter createPresenter() {

        questionPresenter = new HotQuestionPresenter();
        return questionPresenter;
    }

    @Override
    protected void initView() {
        // Hidden until showHotQuestions has tags. INVISIBLE rather than GONE keeps the view's
        // space in the layout, and VdsAgent is told of each visibility change.
        TextView tvHotTitle = this.tvHotTitle;
        tvHotTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(tvHotTitle, View.INVISIBLE);


    }

    /**
     * CourseAnswerQuestionAct_ViewBinding also routes both icons here through a debouncing
     * listener, so isFastClick is a second guard against repeated taps.
     */
    @OnClick({R.id.ivMyQuestion, R.id.ivCommitQuestion})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);


        if (ViewUtils.isFastClick()) {
            return;
        }

        int id = v.getId();
        switch (id) {

            // Sends type 1 with masterQues set, plus the course id and name, to CommitQuestionAct.
            case R.id.ivCommitQuestion: {
                //提问
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("courseId", courseId);
                bundle.putString("courseName", courseName);
                bundle.putBoolean("masterQues", true);
                navigateToWithBundle(CommitQuestionAct.class, bundle);
                break;
            }

            // Sends type 1001 and the same course id and name to MyQuestionAct, without the
            // masterQues flag.
            case R.id.ivMyQuestion: {
                //我的问题
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1001);
                bundle.putString("courseId", courseId);
                bundle.putString("courseName", courseName);
                navigateToWithBundle(MyQuestionAct.class, bundle);
                break;
            }
        }

    }


    /**
     * 请求成功，展示数据到指示器上
     */
    @Override
    public void showHotQuestions(List<HotQuestionTag.ListBean> hotTags) {

        TextView tvHotTitle = this.tvHotTitle;
        tvHotTitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvHotTitle, View.VISIBLE);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> tabTitles = new ArrayList<>();

        // Titles and fragments are added in step, so tab i always shows page i. A tag is dropped
        // when it is null or when ListUtils.isEmpty reports its web tag or id as empty. Example:
        // tags [A with id 7, null, B with no id] yield a single tab, A, backed by
        // HotQuestionAnswerFrag.newInstance("7").
        int size = hotTags.size();
        for (int i = 0; i < size; i++) {
            HotQuestionTag.ListBean tag = hotTags.get(i);

            if (tag != null) {

                String webTag = tag.getWebTag();
                String id = tag.getId();
                if (!ListUtils.isEmpty(webTag) && !ListUtils.isEmpty(id)) {
                    tabTitles.add(webTag);
                    fragments.add(HotQuestionAnswerFrag.newInstance(id));
                }
            }
        }

        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page other than the current one alive; for example, 4 tabs give a limit of
        // 3, so switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);

        initIndicator(tabTitles);

    }


    /**
     * Builds a CommonNavigator with 6dp side padding. Its adapter supplies one title per web tag
     * and one underline indicator. The navigator is then bound to the pager, so swipes move the
     * indicator and taps on a title move the pager.
     */
    private void initIndicator(ArrayList<String> webTags) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(AutoSizeUtils.dp2px(getContext2(), 6.0F));
        commonNavigator.setRightPadding(AutoSizeUtils.dp2px(getContext2(), 6.0F));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter adapter =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero tabs instead of failing.
                return webTags != null ? webTags.size() : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are converted from dp to pixels for this context; the 1.25dp radius is
                // half the 2.5dp line height, so the line has fully rounded ends.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.5));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.25));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 11.0));
                indicator.setGradientColors(Color.parseColor("#FFC204"), Color.parseColor("#FF7135"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(webTags.get(index));
                simplePagerTitleView.setTextSize(15.0F);
                simplePagerTitleView.setMinScale(0.9f);
                // Normal and selected colors are identical, so the selected tab is marked through
                // setUseSelectedBold and the scale rather than through color.
                simplePagerTitleView.setNormalColor(Color.parseColor("#111111"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#111111"));
                simplePagerTitleView.setUseSelectedBold(true);

                int padding = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                // Each title captures its own index, so tapping a tab jumps the pager straight to
                // that page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }
        };
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


}
