/*
 * Binds the commit screen's views to CommitCourseTaskAct fields by id, wires click forwarding, and
 * undoes both in unbind. Construction looks up every view in the source tree, checks its type and
 * stores it on the activity. Four of those views also get a debounced listener that calls
 * act.onClick. unbind nulls the activity's fields, removes the four listeners and marks the
 * binding as cleared, so the order is bind once, then unbind once.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class CommitCourseTaskAct_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields. It is null after unbind, which marks
     * the bindings as cleared.
     */
    private CommitCourseTaskAct target;

    /**
     * The four views that received click listeners are kept here, so unbind can remove those
     * listeners after the activity's fields are nulled.
     */
    private View scrollViewCommitCourseTaskView;

    private View etCommitTaskView;

    private View tvCommitQuestionView;

    private View rlTaskPdfContainerView;

    @UiThread
    public CommitCourseTaskAct_ViewBinding(CommitCourseTaskAct act) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups fail.
        this(act, act.getWindow().getDecorView());
    }

    @UiThread
    public CommitCourseTaskAct_ViewBinding(final CommitCourseTaskAct act, View source) {
        this.target = act;

        View view;
        // findRequiredView fails when the layout has no view with this id, and the description
        // string names the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.scrollViewCommitCourseTask, "field 'scrollViewCommitCourseTask' and method 'onClick'");
        // castView checks that the view is a NestedScrollView, so changing the view type in the
        // layout without changing the field breaks binding.
        act.scrollViewCommitCourseTask = Utils.castView(view, R.id.scrollViewCommitCourseTask, "field 'scrollViewCommitCourseTask'", NestedScrollView.class);
        this.scrollViewCommitCourseTaskView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks. Every bound click passes the
        // clicked view to act.onClick, which has to tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                act.onClick(p0);
            }
        });

        // Plain field bindings with no listener. Each one fails like the lookups above if its id
        // is missing or the view is of another type.
        act.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
        act.tvTaskDescription = Utils.findRequiredViewAsType(source, R.id.tvTaskDescription, "field 'tvTaskDescription'", TextView.class);
        act.rvTaskPic = Utils.findRequiredViewAsType(source, R.id.rvTaskPic, "field 'rvTaskPic'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.etCommitTask, "field 'etCommitTask' and method 'onClick'");
        act.etCommitTask = Utils.castView(view, R.id.etCommitTask, "field 'etCommitTask'", EditText.class);
        this.etCommitTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                act.onClick(p0);
            }
        });

        act.tvInputNumCommitTask = Utils.findRequiredViewAsType(source, R.id.tvInputNumCommitTask, "field 'tvInputNumCommitTask'", TextView.class);
        act.rvSelectedPicCommitTask = Utils.findRequiredViewAsType(source, R.id.rvSelectedPicCommitTask, "field 'rvSelectedPicCommitTask'", RecyclerView.class);
        // Bound as a plain View, so no type is checked for this field.
        act.viewBottomCommitTask = Utils.findRequiredView(source, R.id.viewBottomCommitTask, "field 'viewBottomCommitTask'");

        view = Utils.findRequiredView(source, R.id.tvCommitQuestion, "field 'tvCommitQuestion' and method 'onClick'");
        act.tvCommitQuestion = Utils.castView(view, R.id.tvCommitQuestion, "field 'tvCommitQuestion'", TextView.class);
        this.tvCommitQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                act.onClick(p0);
            }
        });

        act.llAnswerFileContainer = Utils.findRequiredViewAsType(source, R.id.llAnswerFileContainer, "field 'llAnswerFileContainer'", LinearLayout.class);
        act.ivAnswerFileThumb = Utils.findRequiredViewAsType(source, R.id.ivAnswerFileThumb, "field 'ivAnswerFileThumb'", ImageView.class);
        act.tvAnswerFileName = Utils.findRequiredViewAsType(source, R.id.tvAnswerFileName, "field 'tvAnswerFileName'", TextView.class);
        act.vTaskPlaceHolder1 = Utils.findRequiredView(source, R.id.vTaskPlaceHolder1, "field 'vTaskPlaceHolder1'");
        act.ivTaskFileThumb = Utils.findRequiredViewAsType(source, R.id.ivTaskFileThumb, "field 'ivTaskFileThumb'", ImageView.class);
        act.tvTaskFileName = Utils.findRequiredViewAsType(source, R.id.tvTaskFileName, "field 'tvTaskFileName'", TextView.class);
        act.tvTaskFileSize = Utils.findRequiredViewAsType(source, R.id.tvTaskFileSize, "field 'tvTaskFileSize'", TextView.class);
        act.tvTaskDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvTaskDownloadProgress, "field 'tvTaskDownloadProgress'", TextView.class);
        act.ivTaskDownload = Utils.findRequiredViewAsType(source, R.id.ivTaskDownload, "field 'ivTaskDownload'", ImageView.class);

        // The PDF container row is the fourth and last clickable binding, and it forwards to the
        // same act.onClick.
        view = Utils.findRequiredView(source, R.id.rlTaskPdfContainer, "field 'rlTaskPdfContainer' and method 'onClick'");
        act.rlTaskPdfContainer = Utils.castView(view, R.id.rlTaskPdfContainer, "field 'rlTaskPdfContainer'", RelativeLayout.class);
        this.rlTaskPdfContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                act.onClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        CommitCourseTaskAct act = this.target;
        if (act == null) {
             throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the views, so the binding no longer holds the activity even if a later
        // step throws.
        this.target = null;

        // After this the activity sees null in every bound field, so code that runs after unbind
        // must not touch these views.
        act.scrollViewCommitCourseTask = null;
        act.tvTaskName = null;
        act.tvTaskDescription = null;
        act.rvTaskPic = null;
        act.etCommitTask = null;
        act.tvInputNumCommitTask = null;
        act.rvSelectedPicCommitTask = null;
        act.viewBottomCommitTask = null;
        act.tvCommitQuestion = null;
        act.llAnswerFileContainer = null;
        act.ivAnswerFileThumb = null;
        act.tvAnswerFileName = null;
        act.vTaskPlaceHolder1 = null;
        act.ivTaskFileThumb = null;
        act.tvTaskFileName = null;
        act.tvTaskFileSize = null;
        act.tvTaskDownloadProgress = null;
        act.ivTaskDownload = null;
        act.rlTaskPdfContainer = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        this.scrollViewCommitCourseTaskView.setOnClickListener(null);
        this.scrollViewCommitCourseTaskView = null;

        this.etCommitTaskView.setOnClickListener(null);
        this.etCommitTaskView = null;

        this.tvCommitQuestionView.setOnClickListener(null);
        this.tvCommitQuestionView = null;

        this.rlTaskPdfContainerView.setOnClickListener(null);
        this.rlTaskPdfContainerView = null;

    }
}
