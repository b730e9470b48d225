package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;

/**
 * A true-or-false question whose parts sit in a pager; answering a part moves on to the next
 * part, and past the last part to the next question.
 */
public class TureOrFalseFragment extends BaseFragment {
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_true_or_false;
    }

    @Override
    protected void initView() {
        viewPager = getRootView().findViewById(R.id.view_pager_ture_or_false);
    }

    @Override
    protected void initData() {
    }

    public void goToNext() {
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            ((QuestionActivity) getHostActivity()).goNextOrOpenCard();
        }
    }
}
