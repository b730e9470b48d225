/*
 * Shows one multi-part question: its text is rendered as rich text in a scroll view, and a
 * ViewPager inside a draggable bottom sheet holds one PartAnswerFragment page per non-null answer.
 * newInstance packs the arguments that readArguments reads back. initView builds the pages, sizes
 * the pager and wires up the sheet, the page listener and the arrow buttons. initData then sets
 * the type label, the first counter and the question text, using the fields that initView filled.
 * The page listener owns currentIndex, which the arrow clicks read to move one page at a time, and
 * selectPage lets a caller jump straight to a page.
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
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class AnswerFragment extends BaseFragment implements CancelAdapt {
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

    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    /**
     * Shown after the slash in the counter; it comes from the num argument, not from how many
     * answers there are.
     */
    private int totalNum;
    /**
     * After initView this holds only the non-null answers, so index i is the answer on pager page
     * i; it stays null if initView ran without a question.
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Half the screen height in pixels, set in initView; it is both the pager height and the base
     * from which the sheet offset is subtracted to get the pager padding.
     */
    private int pagerHeight = 0;
    private int currentIndex = 0;//当前页下标
    private int questionType;

    @BindView(R.id.view_pager_answer)
    ViewPager viewPagerAnswer;

    /**
     * The Bundle keys here must match the ones readArguments reads back, so change both together.
     */
    public static AnswerFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("num", num);
        arguments.putSerializable("question", question);
        arguments.putInt("type", type);
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // getArguments is only set when the fragment came from newInstance; getInt returns 0 for a
        // missing key.
        totalNum = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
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
    }

    @Override
    protected void initView() {
        // Swaps the drag-handle icon: status 0 shows icon_flag_drag_2, and any other value shows
        // icon_flag_drag_1.
        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int collapse) {
                //变化
                if (collapse == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int height) {
                //根据主视图上方还是下方，根据高度来布局
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                        .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The scroll view's bottom margin grows by the sheet offset while the pager's
                // bottom padding shrinks by it. On a 1920 px screen pagerHeight is 960, so height
                // 300 gives a margin of 55 dp plus 300 px and a padding of 660 px.
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(55) + height);
                scrollView.setLayoutParams(layoutParams);
                viewPagerAnswer.setPadding(0, 0, 0, (pagerHeight - height));
            }
        });

        //创建动态布局
        pagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) / 2;
        // Editing the existing layout params instead of making new ones keeps the parent's layout
        // rules.
        ViewGroup.LayoutParams params = viewPagerAnswer.getLayoutParams();
        params.height = pagerHeight;
        viewPagerAnswer.setLayoutParams(params);
        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // destroyed and rebuilt on every swipe.
        viewPagerAnswer.setOffscreenPageLimit(2);
        // With no question, fragments stays empty and answers stays null, which leaves an empty
        // pager.
        if (question != null) {
           answers = question.getAnswers();
           fragments.clear();
           List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> shownAnswers = new ArrayList<>();
            // Clearing fragments first stops a repeated initView from appending duplicate pages;
            // getAnswers must return a non-null list here.
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(i);
                // Null answers get no page and are left out of answers, so pager positions line
                // up with answer indices.
                if (answersBean == null) {
                    continue;
                }
                shownAnswers.add(answersBean);
                //获取片段
                Fragment fragment = PartAnswerFragment.newInstance(answersBean, questionType);
                fragments.add(fragment);
            }
            // For raw answers [A, null, B], pages 0 and 1 show A and B, and answers becomes [A,
            // B].
            answers = shownAnswers;
        }
        TitledFragmentPagerAdapter questionPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager
                (), fragments);
        viewPagerAnswer.setAdapter(questionPagerAdapter);
        viewPagerAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page in currentIndex for the arrow clicks, then refreshes the
                // counter and the arrow icons.
                if (position < answers.size() && answers!=null) {
                    currentIndex = position;
                    int orderNum = answers.get(position).getOrderAnswer();
                    String spanStr = orderNum + "/" + totalNum;
                    SpannableString styledText = new SpannableString(spanStr);
                    // Greys the slash and the total: with orderAnswer 3 and totalNum 12 the text
                    // is 3/12, and the span runs from index 1 to 4, covering /12.
                    styledText.setSpan(new ForegroundColorSpan(getResources()
                                    .getColor(R.color.gray))
                            , (orderNum + "").length(), spanStr.length(), Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(styledText);

                    // The previous arrow is grey on the first page and the next arrow is grey on
                    // the last; in between both are black.
                    if (currentIndex == 0) {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                    } else {
                        ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                    }

                    if (currentIndex == answers.size()-1) {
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

        // The click handlers never change currentIndex; it only follows onPageSelected once the
        // pager has actually moved.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex > 0) {
                    viewPagerAnswer.setCurrentItem(currentIndex - 1);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex < answers.size()) {
                    viewPagerAnswer.setCurrentItem(currentIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The previous arrow always starts grey because the pager opens on page 0. The next arrow
        // starts grey only when there is exactly one page; any other count, zero included, leaves
        // it black.
        tvQueType.setText("解答题");
        if (fragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        // Writes the counter for the first page in the same grey-total format that onPageSelected
        // uses.
        if (answers != null && !answers.isEmpty()) {
            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(0);
            int orderNum = answersBean.getOrderAnswer();
            String spanStr = orderNum + "/" + totalNum;
            SpannableString styledText = new SpannableString(spanStr);
            styledText.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.gray))
                    , (orderNum + "").length(), spanStr.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(styledText);
        }

        //富文本
        if (!TextUtils.isEmpty(question.getContent())) {
            // TextUtils.isEmpty treats null and empty content alike, and in either case the rich
            // text view is hidden instead of rendered.
            RichTextUtils.render(getFragmentContext(), question.getContent(),0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
    }

    /**
     * Jumps only when position is below the page count; larger values are ignored.
     */
    public void selectPage(int position) {
        if (position < fragments.size()) {
            viewPagerAnswer.setCurrentItem(position);
        }
    }
}
