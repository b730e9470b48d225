/*
 * Wraps the true-or-false question fragment layout: a rich-text body, image and text views for the
 * choices, a nested scroll view, a bottom slide-out layout, and a view pager. inflate builds the
 * tree detached, attaches it if asked, then calls bind. bind resolves every child in a fixed order
 * and throws on the first id it cannot find. The root serves both as getRoot() and as
 * contentLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.necer.R;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

// ViewBinding for fragment_question_true_or_false.xml
public final class QuestionTrueOrFalseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FlexibleRichTextView richContent;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    /**
     * Refers to the same RelativeLayout as rootLayout, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SlideBottomLayout slideBottomLayout;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final ViewPager viewPager;

    private QuestionTrueOrFalseBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FlexibleRichTextView richContent, @NonNull ImageView ivFirst,
            @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
            @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView scrollView,
            @NonNull SlideBottomLayout slideBottomLayout, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.richContent = richContent;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.slideBottomLayout = slideBottomLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QuestionTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app's own R class by full name because the imported R belongs to a different
        // package.
        View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.fragment_question_true_or_false, parent, false);
        // attachToParent true needs a non-null parent; the view was inflated unattached, so it is
        // added here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionTrueOrFalseBinding bind(@NonNull View rootView) {
        int id;
        // The order of these lookups decides which id is reported when several views are absent.
        // For example, a layout lacking both ivFirst and tvSecond reports ivFirst.
        missingId: {
            id = com.zenlazo.yixiaoerguo.R.id.rich_content;
            FlexibleRichTextView richContent = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.rich_content);
            if (richContent == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.ivFirst;
            ImageView ivFirst = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.ivFirst);
            if (ivFirst == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.ivSecond;
            ImageView ivSecond = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.ivSecond);
            if (ivSecond == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.ivThird;
            ImageView ivThird = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.ivThird);
            if (ivThird == null) {
                break missingId;
            }

            // contentLayout is taken directly from the root, so it needs no lookup and cannot
            // trigger the error path.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.slideBottomLayout;
            SlideBottomLayout slideBottomLayout = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.slideBottomLayout);
            if (slideBottomLayout == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tvFirst;
            TextView tvFirst = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.tvFirst);
            if (tvFirst == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tvSecond;
            TextView tvSecond = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.tvSecond);
            if (tvSecond == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.view_pager_ture_or_false;
            ViewPager viewPager = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.view_pager_ture_or_false);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null views, which keeps every
            // @NonNull field filled.
            return new QuestionTrueOrFalseBinding((RelativeLayout) rootView, richContent, ivFirst,
                    ivSecond, ivThird, contentLayout, scrollView, slideBottomLayout, tvFirst,
                    tvSecond, viewPager);
        }
        // id still holds the last value assigned before the break, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
