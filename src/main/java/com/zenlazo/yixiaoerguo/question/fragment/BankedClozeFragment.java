/*
 * Shows a word-bank fill-in question: the passage is rendered as rich text in a scroll view, and a
 * ViewPager in a draggable bottom sheet holds one PartSelectFragment page per answer blank. Before
 * building each page, initView gives every answer its own copy of the question's shared choice
 * list. It also sizes the pager to half the screen and wires up the sheet, the page listener and
 * the arrow buttons. initData then sets the label, the first order/total counter and the passage.
 * currentIndex, set by the page listener, drives the arrows, and goToNextItem advances one blank
 * or, after the last one, hands control to the host QuestionActivity.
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

public class BankedClozeFragment extends BaseFragment implements CancelAdapt {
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
     * The denominator of the counter, taken from the num argument.
     */
    private int totalNum;
    /**
     * Not filtered, so page i shows answers[i]; it stays null if initView ran without a question.
     */
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Half the screen height in pixels; it is both the pager height and the base for the pager's
     * bottom padding.
     */
    private int pagerHeight = 0;
    private int currentIndex = 0;//当前页下标
    private int questionType;

    @BindView(R.id.view_pager_banked_cloze)
    ViewPager viewPagerBankedCloze;

    public static BankedClozeFragment newInstance(int num, QuestionsEntity.SegmentsBean.QuestionsBean question, int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("num", num);
        arguments.putSerializable("question", question);
        arguments.putInt("type", type);
        BankedClozeFragment fragment = new BankedClozeFragment();
        fragment.setArguments(arguments);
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
        return R.layout.fragment_question_banked_cloze;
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
        // Status 0 shows icon_flag_drag_2, and any other status shows icon_flag_drag_1.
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
                // The scroll view's margin grows and the pager's padding shrinks by the same
                // offset. On a 2400 px screen pagerHeight is 1200, so height 500 gives a padding
                // of 700 px and a margin of 55 dp plus 500 px.
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(55) + height);
                scrollView.setLayoutParams(layoutParams);
                viewPagerBankedCloze.setPadding(0, 0, 0, (pagerHeight - height));
            }
        });

        //创建动态布局
        pagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) / 2;
        // Changing the height on the existing params keeps the parent's layout rules.
        ViewGroup.LayoutParams params = viewPagerBankedCloze.getLayoutParams();
        params.height = pagerHeight;
        viewPagerBankedCloze.setLayoutParams(params);
        // Up to two pages on each side stay alive between swipes.
        viewPagerBankedCloze.setOffscreenPageLimit(2);
        // With no question, no pages are built and answers stays null.
        if (question != null) {
            answers = question.getAnswers();
            // Every blank is offered the same question-level choices; this list must be non-null
            // whenever there are answers.
            List<QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean> choices = question.getChoices();
            fragments.clear();
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(i);
                // Each blank gets a fresh list of new choice objects carrying only id and content,
                // so no two pages share choice objects.
                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> listBeans = new ArrayList<>();
                for (QuestionsEntity.SegmentsBean.QuestionsBean.ChoicesBean choice : choices) {
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choicesBean = new QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean();
                    choicesBean.setId(choice.getId());
                    choicesBean.setContent(choice.getContent());
                    listBeans.add(choicesBean);
                }
                // Replaces whatever choices the answer held before.
                answersBean.setChoices(listBeans);
                //获取片段
                Fragment fragment = PartSelectFragment.newInstance(answersBean, questionType);
                fragments.add(fragment);
            }
        }
        TitledFragmentPagerAdapter questionPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager
                (), fragments);
        viewPagerBankedCloze.setAdapter(questionPagerAdapter);
        viewPagerBankedCloze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for the arrow clicks and refreshes the counter and arrows.
                if (position < answers.size() && answers != null) {
                    currentIndex = position;
                    int orderNum = answers.get(position).getOrderAnswer();
                    String spanStr = orderNum + "/" + totalNum;
                    SpannableString styledText = new SpannableString(spanStr);
                    // With orderAnswer 10 and totalNum 25 the text is 10/25, and the grey span
                    // runs from index 2 to 5, covering /25.
                    styledText.setSpan(new ForegroundColorSpan(getResources()
                                    .getColor(R.color.gray))
                            , (orderNum + "").length(), spanStr.length(), Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(styledText);

                    // The previous arrow is grey on the first page and the next arrow is grey on
                    // the last.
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

        // currentIndex changes only in onPageSelected, not in these click handlers.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex > 0) {
                    viewPagerBankedCloze.setCurrentItem(currentIndex - 1);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex < answers.size()) {
                    viewPagerBankedCloze.setCurrentItem(currentIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The pager opens on page 0, so the previous arrow starts grey. The next arrow starts grey
        // only when there is exactly one page.
        tvQueType.setText("选词填空");
        if (fragments.size() == 1) {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        } else {
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        // Sets the first blank's counter in the same format that onPageSelected uses.
        if (answers != null) {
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
        if (answers != null && !TextUtils.isEmpty(question.getContent())) {
            // The first blank's orderAnswer is passed along with the passage; if there is no
            // answers list or the content is empty, the view is hidden instead.
            RichTextUtils.render(getFragmentContext(), question.getContent(), answers.get(0).getOrderAnswer(),
                    null, frQue);
        } else {
            frQue.setVisibility(View.GONE);
        }
    }

    /**
     * With 4 pages, item 2 moves to 3, and item 3 calls goNextOrOpenCard on the host, which must
     * be a QuestionActivity for the cast to succeed. The null check skips the call once unbind has
     * cleared the pager.
     */
    public void goToNextItem() {
        if (viewPagerBankedCloze != null) {
            int currentItem = viewPagerBankedCloze.getCurrentItem();
            if (currentItem + 1 < fragments.size()) {
                viewPagerBankedCloze.setCurrentItem(currentItem + 1);
            } else {
                //到达末尾
                QuestionActivity activity = (QuestionActivity) getHostActivity();
                activity.goNextOrOpenCard();
            }
        }
    }

    public void selectPage(int position) {
        // Positions at or beyond the page count are ignored.
        if (position < fragments.size()) {
            viewPagerBankedCloze.setCurrentItem(position);
        }
    }
}
