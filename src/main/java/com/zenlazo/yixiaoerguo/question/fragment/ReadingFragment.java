/*
 * Shows one reading-comprehension question: a rich-text passage in a scroll view above a
 * half-screen ViewPager that holds one choice-question page per sub-question. newInstance packs
 * the arguments and readArguments reads them back. initView builds the pages, wires the bottom
 * slide layout so its drag offset resizes both the passage area and the pager padding, and
 * attaches the listeners. initData relies on the answers and fragments filled there to set the
 * arrow icons and the "n/total" counter and to render the passage. The field currentIndex tracks
 * the selected page and drives the previous/next buttons, while nextPage and goToPage let the host
 * move between sub-questions.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.util.ScreenUtils;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 阅读理解
 */
public class ReadingFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_que_type)
    TextView tvQueType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.iv_flag_drag)
    ImageView ivFlagDrag;
    @BindView(R.id.view_pager_reading)
    ViewPager viewPagerReading;

    /**
     * One PartChoiceFragment per answer, in the same order as answers, so a pager position is also
     * an index into answers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Half the screen height in pixels, set in initView; it is the baseline the pager's bottom
     * padding shrinks from as the slide layout moves.
     */
    private int pagerHeight = 0;

    private int questionNumber;//该大题题目的数量，用来显示下方的“当前第几题/共几题”
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    private int questionType;//大题的类型
    private int currentIndex = 0;//viewPager当前View的index

    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;//该大题下各小题的列表

    /**
     * The keys "num", "question" and "type" must match the ones readArguments reads, and the
     * question travels through the Bundle as a Serializable.
     */
    public static ReadingFragment newInstance(int questionNumber, QuestionsEntity.SegmentsBean.QuestionsBean question, int questionType) {
        Bundle args = new Bundle();
        args.putInt("num", questionNumber);
        args.putSerializable("question", question);
        args.putInt("type", questionType);
        ReadingFragment fragment = new ReadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // A key missing from the Bundle makes getInt return 0.
        questionNumber = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_reading;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slideLayout != null) {
                        slideLayout.smoothScrollToTop();
                    }
                }
            }, 300);
        }
    }

    @Override
    protected void initView() {
        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int status) {
                // Status 0 shows drag icon 2 and any other status shows icon 1.
                if (status == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int y) {
                // y is the slide offset: the passage's bottom margin grows to 55dp + y while the
                // pager's bottom padding drops to pagerHeight - y, e.g. 960 - 300 = 660 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, ScreenUtils.dpToPx(55.0F) + y);
                scrollView.setLayoutParams(params);
                viewPagerReading.setPadding(0, 0, 0, pagerHeight - y);
            }
        });

        // For example, a 1920 px tall screen gives a pager 960 px high.
        pagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) / 2;
        ViewGroup.LayoutParams layoutParams = viewPagerReading.getLayoutParams();
        layoutParams.height = pagerHeight;
        viewPagerReading.setLayoutParams(layoutParams);
        //添加fragment
        viewPagerReading.setOffscreenPageLimit(2);//预加载
        // With no question, fragments stays empty and answers stays null, so the adapter gets no
        // pages.
        if (question != null) {
            answers = question.getAnswers();
            fragments.clear();
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answerslist = answers.get(i);
                //这里依然使用的是 选择题 的fragment
                fragments.add(PartChoiceFragment.newInstance(answerslist, questionType));
            }
        }
        viewPagerReading.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewPagerReading.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < answers.size() && answers != null) {
                    currentIndex = position;

                    // For orderAnswer 3 and questionNumber 5 the text is "3/5"; the gray span
                    // starts after the length of "3" and so colors only "/5".
                    int orderAnswer = answers.get(position).getOrderAnswer();
                    String str = orderAnswer + "/" + questionNumber;
                    SpannableString s = new SpannableString(str);
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), ("" + orderAnswer).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(s);

                    //判断上一页和下一页按钮的显示
                    if (currentIndex == 0) {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                    } else {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                    }

                    if (currentIndex == answers.size() - 1) {
                        ivNext.setImageResource(R.mipmap.icon_next_gray);
                    } else {
                        ivNext.setImageResource(R.mipmap.icon_next_black);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous button does nothing on the first page; currentIndex changes only
                // through onPageSelected, not through these clicks directly.
                if (currentIndex > 0) {
                    viewPagerReading.setCurrentItem(currentIndex - 1);
                }
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target page is currentIndex + 1; the selected page then updates currentIndex
                // and the icons in onPageSelected.
                if (currentIndex < answers.size()) {
                    viewPagerReading.setCurrentItem(currentIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //对上下一页做处理，并且显示题目序号
        tvQueType.setText("阅读理解");
        //对上下一页做处理
        if (fragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        if (answers != null) {
            // The counter starts from the first sub-question, so answers must be non-empty here.
            int orderAnswer = answers.get(0).getOrderAnswer();//题目的序列
            String str = orderAnswer + "/" + questionNumber;//题目序列和总共有几题
            SpannableString s = new SpannableString(str);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), ("" + orderAnswer).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(s);
        }

        //渲染题干内容，题干在 Question 的 content 字段中
        if (!TextUtils.isEmpty(question.getContent())) {
            RichTextUtils.render(getFragmentContext(), question.getContent(), 0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
    }

    //显示下一个Page
    public void nextPage() {
        // The host must be a QuestionActivity, otherwise the cast throws ClassCastException; it is
        // called only after the last page, when there is no next page.
        if (viewPagerReading != null) {
            if (viewPagerReading.getCurrentItem() + 1 < fragments.size()) {
                viewPagerReading.setCurrentItem(viewPagerReading.getCurrentItem() + 1);
            } else {
                ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
            }
        }
    }

    //直接跳转到某一页
    public void goToPage(int position) {
        // Positions at or past the page count are ignored.
        if (position < fragments.size()) {
            viewPagerReading.setCurrentItem(position);
        }
    }
}
