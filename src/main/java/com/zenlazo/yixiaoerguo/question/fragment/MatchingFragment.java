/*
 * Shows a matching question: the stem and a lettered list of all choices sit in a scroll view
 * above a draggable bottom sheet whose ViewPager holds one PartMatchFragment per answer.
 * newInstance packs the number, question and type into arguments that readArguments reads back.
 * initView sizes the pager to half the screen, builds the pages, and wires the page listener and
 * arrow buttons, which keep currentPage, the order counter and the arrow icons in step. initData
 * then reads the answers and pages that initView filled to show the first counter, the stem and
 * the options. nextPage and goToPage move through the pages from outside, and nextPage hands over
 * to QuestionActivity at the last one.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt tells the AndroidAutoSize library not to rescale dimensions for this
 * fragment.
 */
public class MatchingFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.fr_ask)
    FlexibleRichTextView frAsk;
    @BindView(R.id.fr_que)
    FlexibleRichTextView frQue;
    @BindView(R.id.iv_flag_drag)
    ImageView ivFlagDrag;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_que_type)
    TextView tvQueType;
    @BindView(R.id.view_pager_matching)
    ViewPager viewPagerMatching;

    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * One page per answer, in the same order as answers, so a pager position is also an index into
     * answers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;
    /**
     * Half the screen height in pixels, set in initView; it is both the pager height and the
     * pager's bottom padding when the sheet margin is 0.
     */
    private int pagerHeight = 0;
    /**
     * Pager position last reported by onPageSelected; the arrow buttons step from it.
     */
    private int currentPage = 0;
    /**
     * Denominator of the order counter, so order 3 with questionNum 10 shows "3/10".
     */
    private int questionNum;
    private int questionType;

    //newInstance构造方法传递参数
    public static MatchingFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean question, int questionType) {
        // The keys "num", "question" and "type" must match those read in readArguments; passing
        // data through arguments lets a recreated fragment get it back.
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putSerializable("question", question);
        args.putInt("type", questionType);
        MatchingFragment fragment = new MatchingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // getArguments is only non-null when the fragment was built with newInstance.
        questionNum = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_matching;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, waits 300 ms and slides the bottom sheet back to its top;
        // the null check covers views cleared by unbind before the delay runs.
        if (isVisibleToUser && isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slideLayout != null) {
                        slideLayout.smoothScrollToTop();
                    }
                }
            }, 300L);
        }
    }

    @Override
    protected void initView() {
        // A translationY of 0 shows the second drag icon, any other value the first.
        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int translationY) {
                if (translationY == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int margin) {
                RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Keeps the stem clear of the sheet: the scroll view's bottom margin is 55dp plus
                // the sheet margin, while the pager's bottom padding shrinks by that margin, so
                // with a 1920 px screen (pagerHeight 960) and margin 300 the padding becomes 660.
                scrollParams.setMargins(0, 0, 0, ScreenUtils.dp2px(55.0F) + margin);
                scrollView.setLayoutParams(scrollParams);

                viewPagerMatching.setPadding(0, 0, 0, pagerHeight - margin);
            }
        });

        // 屏幕高度的一半
        pagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) / 2;

        // ViewPager布局高度调整
        ViewGroup.LayoutParams vpLayoutParams = viewPagerMatching.getLayoutParams();
        // Fixes the pager at half the screen height, the same value onScrollChanged pads against.
        vpLayoutParams.height = pagerHeight;
        viewPagerMatching.setLayoutParams(vpLayoutParams);

        //左右各缓存2页
        viewPagerMatching.setOffscreenPageLimit(2);

        // 填充模块材料数据
        if (question != null) {
            // answers is the question's own list, so the choices set below stay on the question's
            // answer objects.
            answers = question.getAnswers();
            List<QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean> choices = question.getChoices();
            // Clearing first keeps a repeated initView from adding a second set of pages.
            fragments.clear(); //清空初始化已经加载好的所有材料部分
            //每个小题都带上全部的选项
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(i);
                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> answerChoices = new ArrayList<>();
                for (QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean choicesCooper : choices) {
                    // Every answer gets new choice objects copied from the question's choices, id
                    // and content only, so each page holds its own list; 3 answers and 4 choices
                    // make 12 objects.
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choice = new QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean();
                    choice.setId(choicesCooper.getId());
                    choice.setContent(choicesCooper.getContent());
                    answerChoices.add(choice);
                }
                answer.setChoices(answerChoices);
                // The page is created after its answer has its choices attached, so it sees the
                // full choice list.
                fragments.add(PartMatchFragment.newInstance(answer, questionType));
            }
        }

        // ViewPager设置适配器
        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPagerMatching.setAdapter(pagerAdapter);

        viewPagerMatching.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position < answers.size() && answers != null) {
                    //更新切换材料部分后位置和当前页
                    currentPage = position;
                    // 题号
                    int orderAnswer = answers.get(position).getOrderAnswer();
                    String orderStr = orderAnswer + "/" + questionNum;
                    SpannableString spannableString = new SpannableString(orderStr);
                    // Greys everything after the order digits: for "3/10" the span runs from index
                    // 1 to 4, leaving "3" in the default colour.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)),
                            ("" + orderAnswer).length(), orderStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(spannableString);

                    // ViewPager翻页按钮状态
                    if (currentPage == 0) {
                        // The previous arrow is grey on the first page and the next arrow grey on
                        // the last, so with 4 answers page 3 greys next and blackens previous.
                        ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                    } else {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                    }
                    if (currentPage == answers.size() - 1) {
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

        // 向前翻页
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on the first page.
                if (currentPage > 0) {
                    viewPagerMatching.setCurrentItem(currentPage - 1);
                }
            }
        });

        // 向后翻页
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < answers.size()) {
                    viewPagerMatching.setCurrentItem(currentPage + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvQueType.setText("");
        // ViewPager翻页按钮状态
        if (fragments.size() == 1) {
            // With one page both arrows are grey; with more, the first page is showing, so only
            // previous is grey.
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        // 题号
        if (answers != null) {
            // The first answer supplies the counter shown before any page change.
            int orderAnswer = answers.get(0).getOrderAnswer();
            String orderStr = orderAnswer + "/" + questionNum;
            SpannableString spannableString = new SpannableString(orderStr);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)),
                    ("" + orderAnswer).length(), orderStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        }

        // question content
        if (!TextUtils.isEmpty(question.getContent())) {
            // Renders the stem into frQue together with the first answer's order number; an empty
            // stem hides the view instead.
            RichTextUtils.render(getFragmentContext(), question.getContent(), answers.get(0).getOrderAnswer()
                    , null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }

        // question ask
        String ask = "";
        if (question.getChoices() != null) {
            for (int i = 0; i < question.getChoices().size(); i++) {
                // 选项编号，A~Z
                char optionNum = (char) (i + 65);
                // Each choice becomes a line lettered from its index (0 gives A, 1 gives B)
                // followed by a blank line, so two choices give "A)   first", a blank line, "B)
                // second", a blank line.
                ask = ask + optionNum + ")   " + question.getChoices().get(i).getContent() + "\n\n";
            }
        }
        // The lettered list goes to frAsk, also with the first answer's order number.
        RichTextUtils.render(getFragmentContext(), ask, answers.get(0).getOrderAnswer()
                , null, frAsk);
    }

    /**
     * 向下一屏翻页
     */
    public void nextPage() {
        // Null once views are unbound, so a late call does nothing.
        if (viewPagerMatching != null) {
            int currentItem = viewPagerMatching.getCurrentItem();
            // Moves forward while a later page exists; past the last page the host activity, which
            // must be a QuestionActivity for the cast, decides what follows.
            if (currentItem + 1 < fragments.size()) {
                viewPagerMatching.setCurrentItem(currentItem + 1);
            } else {
                //已是最后一页，交给Activity处理
                ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
            }
        }
    }

    /**
     * 翻页至某一页
     *
     * @param index 目标页
     */
    public void goToPage(int index) {
        // Indices at or past the page count are ignored.
        if (index < fragments.size()) {
            viewPagerMatching.setCurrentItem(index);
        }
    }
}
