/*
 * Shows one analysis question: the stem is rendered as rich text in a scroll view, and each
 * non-null answer gets a PartAnswerFragment page in a half-screen ViewPager inside a draggable
 * SlideBottomLayout. newInstance packs the arguments and readArguments unpacks them. initView
 * builds the pages and listeners, and initData then sets the first counter and arrow icons, so it
 * depends on the answers and fragments lists that initView filled. The counter reads
 * orderAnswer/questionCount with the "/total" part greyed, and the previous and next arrows turn
 * grey at either end of the pager.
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
import com.zenlazo.yixiaoerguo.video.adapter.FragmentListPagerAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;
import com.zenlazo.yixiaoerguo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class AnalyseFragment extends BaseFragment implements CancelAdapt {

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
    @BindView(R.id.view_pager_analyse)
    ViewPager viewPagerAnalyse;
    /**
     * questionCount is the total shown after the slash in the counter. It is not the number of
     * pages.
     */
    private int questionCount;
    private QuestionsEntity.SegmentsBean.QuestionsBean question;
    private List<Fragment> fragments = new ArrayList<>();
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;
    private int questionType;
    /**
     * Set to half the screen height in initView and then used as the pager's full bottom padding
     * in onScrollChanged.
     */
    private int pagerHeight = 0;
    /**
     * Follows the pager's page and is updated only in onPageSelected. The arrow click handlers
     * step from this value.
     */
    private int currentPosition = 0;

    public static AnalyseFragment newInstance(int questionCount,
                                              QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
        Bundle args = new Bundle();
        args.putInt("num", questionCount);
        // Passed with putSerializable, so QuestionsEntity.SegmentsBean.QuestionsBean has to be
        // Serializable to reach readArguments.
        args.putSerializable("question", question);
        args.putInt("type", type);
        AnalyseFragment fragment = new AnalyseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        questionCount = getArguments().getInt("num");
        question = (QuestionsEntity.SegmentsBean.QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_analyse;
    }

    /**
     * When the page becomes visible, the bottom layout is scrolled to the top after 300 ms. The
     * null check covers views that are not bound yet or have already been unbound when the delay
     * ends.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisibleToUser) {
            new android.os.Handler().postDelayed(new Runnable() {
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
                // Status 0 shows icon_flag_drag_2, and every other status shows icon_flag_drag_1.
                if (status == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int dis) {
                // Each scroll step moves the stem's bottom margin and the pager's padding in
                // opposite directions. For example, on a 2000 px screen pagerHeight is 1000, so
                // dis = 300 gives a bottom margin of 55dp plus 300 px and a pager bottom padding
                // of 700 px.
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(55) + dis);
                scrollView.setLayoutParams(relativeParams);
                viewPagerAnalyse.setPadding(0, 0, 0, pagerHeight - dis);
            }
        });

        pagerHeight = DisplayUtils.getScreenHeight(getHostActivity()) / 2;
        ViewGroup.LayoutParams layoutParams = viewPagerAnalyse.getLayoutParams();
        layoutParams.height = pagerHeight;
        viewPagerAnalyse.setLayoutParams(layoutParams);
        // Keeps up to two answer pages on each side of the current one alive.
        viewPagerAnalyse.setOffscreenPageLimit(2);

        // answers is created only here and only when question is non-null, so its null checks
        // below matter.
        if (question != null) {
            List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> allAnswers = question.getAnswers();
            answers = new ArrayList<>();
            fragments.clear();
            // Null answers get no page and are left out of answers, so pager positions match answer
            // indices.
            for (int i = 0; i < allAnswers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = allAnswers.get(i);
                if (answersBean != null) {
                    answers.add(answersBean);
                    fragments.add(PartAnswerFragment.newInstance(answersBean, questionType));
                }
            }
        }
        viewPagerAnalyse.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        viewPagerAnalyse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counter example: an orderAnswer of 3 with questionCount 5 gives the text "3/5".
                // The grey span runs from index 1 to 3 and covers "/5".
                if (position < answers.size() && answers != null) {
                    currentPosition = position;
                    int currentOrder = answers.get(position).getOrderAnswer();
                    String text = currentOrder + "/" + questionCount;
                    SpannableString stringBuilder = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
                    stringBuilder.setSpan(colorSpan, (currentOrder + "").length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(stringBuilder);
                    // The arrows are greyed at the first and last pages and black otherwise.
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPosition > 0) {
                    viewPagerAnalyse.setCurrentItem(currentPosition - 1);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager.setCurrentItem limits the index to the last page, so pressing next on
                // the last page stays on it.
                if (currentPosition < answers.size()) {
                    viewPagerAnalyse.setCurrentItem(currentPosition + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvQueType.setText("分析题");
        // A single page greys both arrows. Otherwise the pager starts on page 0, so only the
        // previous arrow is grey.
        if (fragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        // The first counter is set here because ViewPager does not call onPageSelected for the
        // page it starts on.
        if (answers != null && !answers.isEmpty()) {
            int currentOrder = answers.get(0).getOrderAnswer();
            String text = currentOrder + "/" + questionCount;
            SpannableString stringBuilder = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
            stringBuilder.setSpan(colorSpan, (currentOrder + "").length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(stringBuilder);
        }
        //富文本渲染
        if (!TextUtils.isEmpty(question.getContent())) {
            // Empty content hides the rich text view instead of rendering an empty stem.
            RichTextUtils.render(getFragmentContext(), question.getContent(), 0, null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
    }

    /**
     * pos is an index into the non-null answers, and values past the last page are ignored.
     */
    public void selectPage(int pos) {
        if (pos < fragments.size()) {
            viewPagerAnalyse.setCurrentItem(pos);
        }
    }
}
