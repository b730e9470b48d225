/*
 * Shows a sort-type question: the question text sits above a bottom panel that can be dragged, and
 * the panel holds a ViewPager with one PartChoiceFragment page per answer. initView builds the
 * pages by copying the question's choices into each answer and marking the choice whose id equals
 * that answer's choiceId as correct. It also sizes the pager to half the screen and wires the drag
 * panel, the page listener and the arrow buttons. initData reads answerList, which initView fills,
 * so it relies on initView having run first. As pages change, the shared location field drives the
 * counter label and the arrow icons, and nextPage hands off to the host activity after the last
 * page.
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
 * Implementing CancelAdapt opts this fragment out of the AutoSize library's screen-size
 * adaptation.
 */
public class SortFragment extends BaseFragment implements CancelAdapt {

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
    @BindView(R.id.view_pager_sort)
    ViewPager viewPagerSort;
    private int num;
    private int type;
    private QuestionsEntity.SegmentsBean.QuestionsBean mQue;
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answerList;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Half the screen height, set in initView. Both the pager height and its bottom padding are
     * computed from it.
     */
    private int viewPagerH = 0;
    /**
     * Index of the page selected most recently, kept by onPageSelected. The arrow buttons read it.
     * It starts at 0 because onPageSelected is not called for the initial page.
     */
    private int location = 0;


    /**
     * The question is stored as a Serializable, so the bean must be serializable. readArguments
     * reads the same three keys back, and the key strings in both methods must match.
     */
    public static SortFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean mQue, int type) {
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putSerializable("question", mQue);
        args.putInt("type", type);
        SortFragment fragment = new SortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        num = getArguments().getInt("num");
        mQue = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_sort;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (isVisibleToUser) {
                // The new Handler posts to the looper of the calling thread. After 300 ms the drag
                // panel scrolls to the top. The null check covers views that are not bound yet or
                // were cleared by unbind before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (slideLayout != null)
                            slideLayout.smoothScrollToTop();
                    }
                }, 300);
            }
        }

    }

    @Override
    protected void initView() {

        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int status) {
                // Status 0 shows the second drag icon. Every other status shows the first.
                if (status == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int slide) {
                // The bottom margin of the scroll view is 55 dp plus the slide offset, and the
                // pager's bottom padding shrinks by the same offset. For example, with a screen
                // height of 1920 px, viewPagerH is 960, so a slide of 200 gives a padding of 760.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(55.0F) + slide);
                scrollView.setLayoutParams(layoutParams);
                viewPagerSort.setPadding(0, 0, 0, viewPagerH - slide);

            }
        });

        int screenHeight = ScreenUtils.getScreenHeight(getHostActivity());
        viewPagerH = screenHeight / 2;
        ViewGroup.LayoutParams layoutParams = viewPagerSort.getLayoutParams();
        layoutParams.height = viewPagerH;
        viewPagerSort.setLayoutParams(layoutParams);
        // Keeps up to two pages on each side of the current one alive, so they are not recreated
        // when the user moves back and forth.
        viewPagerSort.setOffscreenPageLimit(2);

        if (mQue != null) {
            answerList=mQue.getAnswers();
            List<QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean> choices = mQue.getChoices();
            // Pages are rebuilt from scratch, so a repeat call does not add duplicates. With 3
            // answers and 4 choices, the pager gets 3 pages, each listing all 4 choices.
            fragments.clear();
            for (int i = 0; i < answerList.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answerList.get(i);
                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choicesBeanList = new ArrayList<>();
                for (QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean choicesBean : choices) {
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choicesBean1 = new QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean();
                    choicesBean1.setId(choicesBean.getId());
                    choicesBean1.setContent(choicesBean.getContent());

                    // TextUtils.equals also accepts two nulls as equal. If choice ids are unique,
                    // at most one copied choice per answer is marked correct.
                    if (TextUtils.equals(choicesBean.getId(), answersBean.getChoiceId())) {
                        choicesBean1.setCorrect(true);
                    } else {
                        choicesBean1.setCorrect(false);
                    }
                    answersBean.getChoiceId();
                    choicesBeanList.add(choicesBean1);
                }
                // Each answer gets its own fresh list of choice copies, so the correct flag set
                // for one page does not leak into another.
                answersBean.setChoices(choicesBeanList);
                fragments.add(PartChoiceFragment.newInstance(answersBean, type));
            }
        }
        viewPagerSort.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments));

        viewPagerSort.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard ignores positions beyond the answer list.
                if (position < answerList.size() && answerList != null) {
                    location = position;

                    int order = answerList.get(position).getOrderAnswer();

                    // The counter reads order/num, and the gray span starts right after the digits
                    // of order. For order 3 and num 10, s is "3/10" and the span covers indices 1
                    // to 4, so "/10" is gray and "3" keeps the default color.
                    String s = order + "/" + num;
                    SpannableString spannableString = new SpannableString(s);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
                    spannableString.setSpan(redSpan,
                            ("" + order).length(),
                            s.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(spannableString);


                    // The previous arrow is gray on the first page and the next arrow is gray on
                    // the last page. Otherwise both are black.
                    if (location == 0) {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                    } else {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                    }

                    if (location == answerList.size() - 1) {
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
            public void onClick(View v) {
                // Only moves back when a page before the current one exists.
                if (location > 0) {
                    viewPagerSort.setCurrentItem(location - 1);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location < answerList.size()) {
                    viewPagerSort.setCurrentItem(location + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvQueType.setText("排序");
        // Sets the initial arrow icons, since no page-selected callback runs for page 0. A single
        // page makes both arrows gray. Otherwise only the previous arrow starts gray.
        if (fragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        // Shows the counter for the first answer in the same order/num format that onPageSelected
        // uses.
        if(answerList!=null){
            int order = answerList.get(0).getOrderAnswer();
            String s = order + "/" + num;
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
            spannableString.setSpan(redSpan,
                    ("" + order).length(),
                    s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        }

        // Empty or null question content hides the rich-text view instead of rendering it.
        // Otherwise the content is rendered together with the first answer's order.
        if (!TextUtils.isEmpty(mQue.getContent())) {
            RichTextUtils.render(getFragmentContext(), mQue.getContent(), answerList.get(0).getOrderAnswer(), null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }

    }

    /**
     * Moves to the next answer page. On the last page it passes control to the host instead, which
     * means the host activity must be a QuestionActivity. If the views are not bound, it does
     * nothing.
     */
    public void nextPage() {
        int currentItem;
        if (viewPagerSort != null) {
            currentItem = viewPagerSort.getCurrentItem();
            if ((currentItem + 1) < fragments.size()) {
                viewPagerSort.setCurrentItem(currentItem + 1);
            } else {
                ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
            }
        }
    }

    /**
     * Page indices at or above the page count are ignored.
     */
    public void selectPage(int page){
        if (page < fragments.size()) {
            viewPagerSort.setCurrentItem(page);
        }
    }
}
