/*
 * Binds four ReportActivity fields, the rcAnalysis list and the llGoAnswer, llGoAnswerError and
 * llGoShare layouts, by id under a root view, which defaults to the window's decor view. Each
 * lookup is required, so a missing id or a view of another type fails while binding. unbind nulls
 * all four fields and the stored target.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class ReportActivity_ViewBinding implements Unbinder{
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source){
        this.target = target;
        target.rcAnalysis = Utils.findRequiredViewAsType(source, R.id.rc_analysis, "field 'rcAnalysis'", RecyclerView.class);
        target.llGoAnswer = Utils.findRequiredViewAsType(source, R.id.ll_go_answer, "field 'llGoAnswer'", LinearLayout.class);
        target.llGoAnswerError = Utils.findRequiredViewAsType(source, R.id.ll_go_answer_error, "field 'llGoAnswerError'", LinearLayout.class);
        target.llGoShare = Utils.findRequiredViewAsType(source, R.id.ll_go_share, "field 'llGoShare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        ReportActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first makes any later unbind call hit the exception above.
        this.target = null;
        target.rcAnalysis = null;
        target.llGoAnswer = null;
        target.llGoAnswerError = null;
        target.llGoShare = null;
    }
}
