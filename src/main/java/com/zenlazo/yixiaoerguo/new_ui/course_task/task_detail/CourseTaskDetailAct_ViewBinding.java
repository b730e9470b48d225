/*
 * Binds the views of the course task detail screen onto fields of CourseTaskDetailAct and routes
 * clicks on its three PDF containers to the activity's onClick, following the ButterKnife Unbinder
 * contract. The constructor looks up each view once in a source view, casts it to the field's type
 * and stores it on the target. The three clickable containers are also kept here so their
 * listeners can be removed later. unbind may be called at most once after construction: it clears
 * the target's fields, detaches the listeners and drops every reference this object holds.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public class CourseTaskDetailAct_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CourseTaskDetailAct target;

    /**
     * Clickable views are held apart from the target's fields so unbind can still remove their
     * listeners after those fields are nulled.
     */
    private View viewTaskPdfContainer;

    /**
     * Answer-file container, held for the same reason.
     */
    private View viewAnswerPdfContainer;

    /**
     * Third clickable container, held likewise.
     */
    private View viewPdfContainer;

    @UiThread
    public CourseTaskDetailAct_ViewBinding(CourseTaskDetailAct target) {
        // Uses the window's decor view as the lookup root, so every bound id must be present in
        // the activity's hierarchy; the content view has to be set before this runs or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
   public CourseTaskDetailAct_ViewBinding(final CourseTaskDetailAct target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // the id is missing or the view is not of the given class, so a layout change that drops
        // or retypes a view fails here, at bind time.
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
        target.tvTaskDescription = Utils.findRequiredViewAsType(source, R.id.tvTaskDescription, "field 'tvTaskDescription'", TextView.class);
        target.rvTaskPic = Utils.findRequiredViewAsType(source, R.id.rvTaskPic, "field 'rvTaskPic'", RecyclerView.class);
        View view;
        // The container is fetched untyped first because the same View is used three ways: cast
        // for the target field, kept for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.rlTaskPdfContainer, "field 'rlTaskPdfContainer' and method 'onClick'");
        target.rlTaskPdfContainer = Utils.castView(view, R.id.rlTaskPdfContainer, "field 'rlTaskPdfContainer'", RelativeLayout.class);
        viewTaskPdfContainer = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all
        // three containers forward to the same target.onClick, which has to tell them apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a plain View, so any view class is accepted at this id.
        target.vTaskPlaceHolder1 = Utils.findRequiredView(source, R.id.vTaskPlaceHolder1, "field 'vTaskPlaceHolder1'");
        target.ivTaskFileThumb = Utils.findRequiredViewAsType(source, R.id.ivTaskFileThumb, "field 'ivTaskFileThumb'", ImageView.class);
        target.tvTaskFileName = Utils.findRequiredViewAsType(source, R.id.tvTaskFileName, "field 'tvTaskFileName'", TextView.class);
        target.tvTaskFileSize = Utils.findRequiredViewAsType(source, R.id.tvTaskFileSize, "field 'tvTaskFileSize'", TextView.class);
        target.tvTaskDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvTaskDownloadProgress, "field 'tvTaskDownloadProgress'", TextView.class);
        target.ivTaskDownload = Utils.findRequiredViewAsType(source, R.id.ivTaskDownload, "field 'ivTaskDownload'", ImageView.class);
        target.ivAvatarDetailQues = Utils.findRequiredViewAsType(source, R.id.ivAvatarDetailQues, "field 'ivAvatarDetailQues'", ImageView.class);
        target.tvNameDetailQues = Utils.findRequiredViewAsType(source, R.id.tvNameDetailQues, "field 'tvNameDetailQues'", TextView.class);
        target.tvDateDetailQues = Utils.findRequiredViewAsType(source, R.id.tvDateDetailQues, "field 'tvDateDetailQues'", TextView.class);
        target.tvContentDetailQues = Utils.findRequiredViewAsType(source, R.id.tvContentDetailQues, "field 'tvContentDetailQues'", TextView.class);
        target.rvIvDetailQues = Utils.findRequiredViewAsType(source, R.id.rvIvDetailQues, "field 'rvIvDetailQues'", RecyclerView.class);
        View view2;
        // Same three-way pattern as the task container, for the answer file.
        view2 = Utils.findRequiredView(source, R.id.rlAnswerPdfContainer, "field 'rlAnswerPdfContainer' and method 'onClick'");
        target.rlAnswerPdfContainer = Utils.castView(view2, R.id.rlAnswerPdfContainer, "field 'rlAnswerPdfContainer'", RelativeLayout.class);
        viewAnswerPdfContainer = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.vAnswerPlaceHolder1 = Utils.findRequiredView(source, R.id.vAnswerPlaceHolder1, "field 'vAnswerPlaceHolder1'");
        target.ivAnswerFileThumb = Utils.findRequiredViewAsType(source, R.id.ivAnswerFileThumb, "field 'ivAnswerFileThumb'", ImageView.class);
        target.tvAnswerFileName = Utils.findRequiredViewAsType(source, R.id.tvAnswerFileName, "field 'tvAnswerFileName'", TextView.class);
        target.tvAnswerFileSize = Utils.findRequiredViewAsType(source, R.id.tvAnswerFileSize, "field 'tvAnswerFileSize'", TextView.class);
        target.tvAnswerDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvAnswerDownloadProgress, "field 'tvAnswerDownloadProgress'", TextView.class);
        target.ivAnswerDownload = Utils.findRequiredViewAsType(source, R.id.ivAnswerDownload, "field 'ivAnswerDownload'", ImageView.class);
        target.ivAvatarDetailReply = Utils.findRequiredViewAsType(source, R.id.ivAvatarDetailReply, "field 'ivAvatarDetailReply'", ImageView.class);
        target.tvNameDetailReply = Utils.findRequiredViewAsType(source, R.id.tvNameDetailReply, "field 'tvNameDetailReply'", TextView.class);
        target.tvDutiesDetailReply = Utils.findRequiredViewAsType(source, R.id.tvDutiesDetailReply, "field 'tvDutiesDetailReply'", TextView.class);
        target.tvDateDetailReply = Utils.findRequiredViewAsType(source, R.id.tvDateDetailReply, "field 'tvDateDetailReply'", TextView.class);
        target.flexibleRichTvDetailReply = Utils.findRequiredViewAsType(source, R.id.flexibleRichTvDetailReply, "field 'flexibleRichTvDetailReply'", FlexibleRichTextView.class);
        target.rvIvDetailReply = Utils.findRequiredViewAsType(source, R.id.rvIvDetailReply, "field 'rvIvDetailReply'", RecyclerView.class);
        target.clReplyContainer = Utils.findRequiredViewAsType(source, R.id.clReplyContainer, "field 'clReplyContainer'", ConstraintLayout.class);
        target.ivFileThumb = Utils.findRequiredViewAsType(source, R.id.ivFileThumb, "field 'ivFileThumb'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
        target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'tvDownloadProgress'", TextView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
        View view3;
        // Third container, bound the same way as the other two.
        view3 = Utils.findRequiredView(source, R.id.rlPdfContainer, "field 'rlPdfContainer' and method 'onClick'");
        target.rlPdfContainer = Utils.castView(view3, R.id.rlPdfContainer, "field 'rlPdfContainer'", RelativeLayout.class);
        viewPdfContainer = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep clearing fields after this.target has been nulled.
        CourseTaskDetailAct target = this.target;
        // A second unbind throws instead of doing nothing, because the first call left target
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above triggers on any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to its view tree, so after unbind
        // these views can no longer be reached through the target.
        target.tvTaskName = null;
        target.tvTaskDescription = null;
        target.rvTaskPic = null;
        target.rlTaskPdfContainer = null;
        target.vTaskPlaceHolder1 = null;
        target.ivTaskFileThumb = null;
        target.tvTaskFileName = null;
        target.tvTaskFileSize = null;
        target.tvTaskDownloadProgress = null;
        target.ivTaskDownload = null;
        target.ivAvatarDetailQues = null;
        target.tvNameDetailQues = null;
        target.tvDateDetailQues = null;
        target.tvContentDetailQues = null;
        target.rvIvDetailQues = null;
        target.rlAnswerPdfContainer = null;
        target.vAnswerPlaceHolder1 = null;
        target.ivAnswerFileThumb = null;
        target.tvAnswerFileName = null;
        target.tvAnswerFileSize = null;
        target.tvAnswerDownloadProgress = null;
        target.ivAnswerDownload = null;
        target.ivAvatarDetailReply = null;
        target.tvNameDetailReply = null;
        target.tvDutiesDetailReply = null;
        target.tvDateDetailReply = null;
        target.flexibleRichTvDetailReply = null;
        target.rvIvDetailReply = null;
        target.clReplyContainer = null;
        target.ivFileThumb = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        target.tvDownloadProgress = null;
        target.ivDownload = null;
        target.rlPdfContainer = null;

        // Listeners are removed through the views held here, since the matching target fields were
        // nulled above; otherwise each container would keep a listener referencing the activity.
        viewTaskPdfContainer.setOnClickListener(null);
        viewTaskPdfContainer = null;
        viewAnswerPdfContainer.setOnClickListener(null);
        viewAnswerPdfContainer = null;
        viewPdfContainer.setOnClickListener(null);
        viewPdfContainer = null;
    }
}
