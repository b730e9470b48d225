/*
 * Shows one cloze question: its passage is rendered as rich text in a scroll view, and each blank
 * gets its own PartChoiceFragment page in a ViewPager inside a slide-up bottom panel. The
 * arguments packed by newInstance come back through readArguments. initView fills answers and
 * partFragments, sizes the pager and wires the listeners, and initData reads both of those, so
 * initView must run first. currentPosition is shared by the page-change listener and the arrow
 * buttons. nextPage and selectPage let the host move the pager, and nextPage hands control to
 * QuestionActivity once the last blank has been passed.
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
 * 完形填空
 */
public class ClozeFragment extends BaseFragment implements CancelAdapt {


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
    @BindView(R.id.view_pager_cloze)
    ViewPager viewPagerCloze;

    /**
     * Number shown after the slash in the "order/total" counter.
     */
    private int totalNum;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * Stays null until initView runs, and stays null if no question was passed.
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;//所有小题

    private int questionType;
    /**
     * Holds one page per answer, in the same order, so pager index i matches answers.get(i).
     */
    private List<Fragment> partFragments = new ArrayList<>();

    /**
     * The keys "num", "question" and "type" must match the ones readArguments reads; the question
     * is stored with putSerializable.
     */
    public static ClozeFragment newInstance(int totalNum, QuestionsEntity.SegmentsBean.QuestionsBean question, int questionType) {
        Bundle args = new Bundle();
        args.putInt("num", totalNum);
        args.putSerializable("question", question);
        args.putInt("type", questionType);
        ClozeFragment fragment = new ClozeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        totalNum = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_cloze;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view may not be bound when this hint arrives, or it may already be unbound, so the
        // delayed task checks slideLayout for null before scrolling the panel to the top 300 ms
        // later.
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

    /**
     * Half the screen height; it is both the pager's height and the base for the pager's bottom
     * padding.
     */
    private int pagerHeight = 0;

    @Override
    protected void initView() {
        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int newState) {
                // State 0 shows one drag-flag icon and any other state shows the other.
                if (newState == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int offset) {
                // The scroll view's bottom margin grows with the offset while the pager's bottom
                // padding shrinks by the same amount; with pagerHeight 960 and offset 200, the
                // margin is 55dp plus 200 px and the padding is 760. The new params object carries
                // only this margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, ScreenUtils.dp2px(55.0F) + offset);
                scrollView.setLayoutParams(params);
                viewPagerCloze.setPadding(0, 0, 0, pagerHeight - offset);
            }
        });

        // For example, a 1920 px screen gives a 960 px pager.
        pagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) / 2;
        ViewGroup.LayoutParams layoutParams = viewPagerCloze.getLayoutParams();
        layoutParams.height = pagerHeight;
        viewPagerCloze.setLayoutParams(layoutParams);
        // Keeps up to two pages on each side of the current one alive.
        viewPagerCloze.setOffscreenPageLimit(2);

        if (question != null) {
            answers = question.getAnswers();
            partFragments.clear();
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(i);
                partFragments.add(PartChoiceFragment.newInstance(answer, questionType));
            }
        }
        // The child fragment manager makes the part pages nested fragments of this one.
        viewPagerCloze.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), partFragments));
        viewPagerCloze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentPosition, the counter and the arrow icons; the arrows turn gray
                // at the first and last pages.
                if (position < answers.size()) {
                    if (answers != null) {
                        currentPosition = position;
                        int orderPart = answers.get(position).getOrderAnswer();

                        // With orderPart 3 and totalNum 20, the text is "3/20" and the span covers
                        // indexes 1 to 4, so "/20" is gray.
                        String text = orderPart + "/" + totalNum;
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), (orderPart + "").length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色断点，显示不同的颜色

                        tvNum.setText(spannableString);

                        if (currentPosition == 0) {
                            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                        } else {
                            ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                        }
                        if (currentPosition == answers.size() - 1) {
                            ivNext.setImageResource(R.mipmap.icon_next_gray);
                        } else {
                            ivNext.setImageResource(R.mipmap.icon_next_black);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //上一页
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when already on the first page.
                if (currentPosition > 0) {
                    viewPagerCloze.setCurrentItem(currentPosition - 1);
                }
            }
        });
        //下一页
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition < answers.size()) {
                    viewPagerCloze.setCurrentItem(currentPosition + 1);
                }
            }
        });
    }

    /**
     * The selected pager index; only onPageSelected writes it, and the arrow click handlers read
     * it.
     */
    private int currentPosition = 0;

    @Override
    protected void initData() {
        tvQueType.setText("完形填空");

        // With a single part both arrows are gray. Any other count, zero included, starts on the
        // first page with a gray previous arrow and a black next arrow.
        if (partFragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        if (answers != null) {
            // The counter starts from the first answer, so this needs a non-empty answers list.
            int orderPart = answers.get(0).getOrderAnswer();
            String text = orderPart + "/" + totalNum;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), (orderPart + "").length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色断点，显示不同的颜色
            tvNum.setText(spannableString);

        }

        if (!TextUtils.isEmpty(question.getContent())) {
            // The passage is rendered together with the first answer's order number; empty content
            // hides the view instead.
            RichTextUtils.render(getFragmentContext(), question.getContent(), answers.get(0).getOrderAnswer(), null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }

    }

    //下一题
    public void nextPage() {
        // The view may be unbound, so this checks for null. It advances within the pager while
        // pages remain; on the last page it casts the host to QuestionActivity and lets it move
        // on.
        if (viewPagerCloze != null) {
            int currentPage = viewPagerCloze.getCurrentItem();
            if (currentPage + 1 < partFragments.size()) {
                viewPagerCloze.setCurrentItem(currentPage + 1);
            } else {
                ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
            }
        }
    }

    //选择题目
    public void selectPage(int page) {
        // Indexes at or beyond the part count are ignored.
        if (page < partFragments.size()) {
            viewPagerCloze.setCurrentItem(page);
        }
    }

}
