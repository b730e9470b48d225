/*
 * Fills an AnalyseAdapter row holder's root layout and two text views from the item view by id,
 * and sets them back to null on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class AnalyseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnalyseAdapter.ViewHolder target;

    @UiThread
    public AnalyseAdapter$ViewHolder_ViewBinding(AnalyseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or the view has a different
        // class.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'llRoot'", LinearLayout.class);
        target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        AnalyseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.tvAsk = null;
        target.tvAnswer = null;
    }
}
