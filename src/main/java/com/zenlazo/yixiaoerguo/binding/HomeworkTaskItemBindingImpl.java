/*
 * Binds six nullable task values (type, rewarded, bonus flag, progress, signed and count) to views
 * of a task item layout through static helpers in CourseTaskBindingKt. Each setter stores its
 * value in a field inherited from VipTaskBinding2, sets one bit in mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings later takes and clears those bits and runs
 * only the helpers whose inputs changed. The constructor maps the inflated tree into an 18-slot
 * array, hands slots to the superclass, clears tags on bound views and calls invalidateAll so the
 * first pass runs every helper. After construction, mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.adapter.CourseTaskBindingKt;

public class HomeworkTaskItemBindingImpl extends VipTaskBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds maps view ids to slots 5 to 17 of the bindings array,
        // while slots 0 to 4 are not listed here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clVipHomework, 5);
        sViewsWithIds.put(R.id.clParentTaskTitle, 6);
        sViewsWithIds.put(R.id.ivBgMoreTask, 7);
        sViewsWithIds.put(R.id.tvParentTaskName, 8);
        sViewsWithIds.put(R.id.llTaskCompletionStatus, 9);
        sViewsWithIds.put(R.id.tvTaskCompletionStatus, 10);
        sViewsWithIds.put(R.id.vLocatingLine1, 11);
        sViewsWithIds.put(R.id.tvCorner, 12);
        sViewsWithIds.put(R.id.tvChildTaskName, 13);
        sViewsWithIds.put(R.id.llChildTaskInformation, 14);
        sViewsWithIds.put(R.id.vLocatingLine2, 15);
        sViewsWithIds.put(R.id.llTaskRewards, 16);
        sViewsWithIds.put(R.id.tvTaskRewards, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvValue;

    public HomeworkTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, covering indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeworkTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed positionally, so their order must match the superclass constructor's
        // parameters; for example, slot 6 (clParentTaskTitle) is first and slot 5 (clVipHomework)
        // second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            );
        // The five views held at slots 0 to 4 have their tags cleared once captured.
        this.taskRewardImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[1];
        this.tvValue.setTag(null);
        this.progressText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets flag 0x40, which every mask in executeBindings includes, so the first pass applies
        // all four helpers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits; nothing is lost
                // because 0x40 alone selects every helper.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast, while null passes through unchanged.
        boolean variableSet = true;
        if (18 == variableId) {
            setTaskType((Integer) variable);
        }
        else if (35 == variableId) {
            setRewarded((Boolean) variable);
        }
        else if (22 == variableId) {
            setBonusEnabled((Boolean) variable);
        }
        else if (50 == variableId) {
            setTaskProgress((Integer) variable);
        }
        else if (16 == variableId) {
            setSigned((Boolean) variable);
        }
        else if (23 == variableId) {
            setTaskCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskType(@Nullable Integer TaskType) {
        this.taskType = TaskType;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x51, so a new task type reruns only bindCourseTaskStatus.
            mDirtyFlags |= 0x1L;
        }
        // The id notified matches the one setVariable dispatches on for this property.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRewarded(@Nullable Boolean Rewarded) {
        this.rewarded = Rewarded;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x42, rerunning only bindIsReview.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBonusEnabled(@Nullable Boolean BonusEnabled) {
        this.bonusEnabled = BonusEnabled;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x64, rerunning only bindDownloadIcon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTaskProgress(@Nullable Integer TaskProgress) {
        this.taskProgress = TaskProgress;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x48, rerunning only bindReceiveStatus.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSigned(@Nullable Boolean Signed) {
        this.signed = Signed;
        synchronized(this) {
            // Bit 0x10 shares mask 0x51 with task type, so bindCourseTaskStatus reruns with both
            // values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTaskCount(@Nullable Integer TaskCount) {
        this.taskCount = TaskCount;
        synchronized(this) {
            // Bit 0x20 shares mask 0x64 with the bonus flag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so updates arrive only through the six setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a setter called while this pass
        // runs sets fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field values are read after the lock is released, so a pass may see a value newer than
        // its snapshot of flags.
        java.lang.Integer taskType = this.taskType;
        java.lang.Boolean rewarded = this.rewarded;
        java.lang.Boolean bonusEnabled = this.bonusEnabled;
        java.lang.Integer taskProgress = this.taskProgress;
        java.lang.Boolean signed = this.signed;
        java.lang.Integer taskCount = this.taskCount;

        // 0x64 is 0x40 | 0x20 | 0x04. For example, after only setTaskProgress the flags are 0x8,
        // and 0x8 & 0x64 is 0, so this helper is skipped.
        if ((dirtyFlags & 0x64L) != 0) {

            CourseTaskBindingKt.bindDownloadIcon(this.taskRewardImage, taskCount, bonusEnabled);
        }
        // 0x42 is the rewarded bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x42L) != 0) {

            CourseTaskBindingKt.bindIsReview(this.tvValue, rewarded);
        }
        // With flags 0x8 from setTaskProgress, 0x8 & 0x48 is 0x8, so this is the only helper that
        // runs.
        if ((dirtyFlags & 0x48L) != 0) {

            CourseTaskBindingKt.bindReceiveStatus(this.progressText, taskProgress);
        }
        // 0x51 combines the task type bit 0x1, the signed bit 0x10 and 0x40, since
        // bindCourseTaskStatus reads both values.
        if ((dirtyFlags & 0x51L) != 0) {

            CourseTaskBindingKt.bindCourseTaskStatus(this.statusText, taskType, signed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskType
        flag 1 (0x2L): rewarded
        flag 2 (0x4L): bonusEnabled
        flag 3 (0x8L): taskProgress
        flag 4 (0x10L): signed
        flag 5 (0x20L): taskCount
        flag 6 (0x40L): null
    flag mapping end*/
}
