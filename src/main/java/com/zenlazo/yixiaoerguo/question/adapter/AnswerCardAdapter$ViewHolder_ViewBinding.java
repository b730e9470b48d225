/*
 * Binds an AnswerCardAdapter row holder's title text view and its FlexboxLayout of answer cells by
 * id, and clears both on unbind.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class AnswerCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerCardAdapter.ViewHolder target;

    @UiThread
    public AnswerCardAdapter$ViewHolder_ViewBinding(AnswerCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or the view has a different
        // class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        AnswerCardAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.questionContainer = null;
    }
}
