/*
 * Wires a QuestionsAdapter.HeaderViewHolder to the views of its inflated header layout and
 * releases them again under ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id and stores it on the holder. For the four icon views it also keeps its own
 * reference and installs a click listener that forwards to the holder's onViewClicked. unbind()
 * may run only once: it nulls the holder's fields, then uses the kept references to detach those
 * four listeners.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class QuestionsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the binding as released, so a second unbind()
     * throws IllegalStateException.
     */
    private QuestionsAdapter.HeaderViewHolder target;

    /**
     * Private copies of the four clickable icon views, kept so unbind() can still reach them and
     * remove their listeners after the holder's own fields are nulled.
     */
    private View icExercise;

    private View icExams;

    private View icSimulation;

    private View icRankingList;

    @UiThread
    public QuestionsAdapter$HeaderViewHolder_ViewBinding(QuestionsAdapter.HeaderViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout, so a layout that
        // lacks a view fails here, when the holder is created.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", ViewPager.class);
        target.tvRecordDes = Utils.findRequiredViewAsType(source, R.id.tv_record_des, "field 'tvRecordDes'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ic_exercise, "field 'icExercise' and method 'onViewClicked'");
        target.icExercise = view;
        icExercise = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself.
        // All four icons call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_exams, "field 'icExams' and method 'onViewClicked'");
        target.icExams = view;
        icExams = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_simulation, "field 'icSimulation' and method 'onViewClicked'");
        target.icSimulation = view;
        icSimulation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_ranking_list, "field 'icRankingList' and method 'onViewClicked'");
        target.icRankingList = view;
        icRankingList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGoRecord = Utils.findRequiredViewAsType(source, R.id.ll_go_record, "field 'llGoRecord'", LinearLayout.class);
        target.llGoError = Utils.findRequiredViewAsType(source, R.id.ll_go_error, "field 'llGoError'", LinearLayout.class);
        target.llGoFavorites = Utils.findRequiredViewAsType(source, R.id.ll_go_favorites, "field 'llGoFavorites'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMZBanner = null;
        target.tvRecordDes = null;
        target.icExercise = null;
        target.icExams = null;
        target.icSimulation = null;
        target.icRankingList = null;
        target.llGoRecord = null;
        target.llGoError = null;
        target.llGoFavorites = null;

        // The listeners are removed through the binding's own references because the holder fields
        // above are already null.
        icExercise.setOnClickListener(null);
        icExercise = null;
        icExams.setOnClickListener(null);
        icExams = null;
        icSimulation.setOnClickListener(null);
        icSimulation = null;
        icRankingList.setOnClickListener(null);
        icRankingList = null;
    }
}
