/*
 * Binds one homework-task list item: it locates the item's views, hands them to VipTaskBinding,
 * and pushes six nullable values (position, visible, enabled, level, selected, status) into four
 * static binder calls on CourseTaskBindingKt. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners with the variable's id and requests a rebind. executeBindings
 * later copies and clears the flags under the object lock and runs only the binder calls whose
 * mask overlaps a set bit. setVariable routes ids to the same setters, so generic adapters and
 * typed callers take the same path.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.adapter.CourseTaskBindingKt;

/**
 * <p>DataBinding</p>
 */
public class ItemHomeworkTaskBinding extends VipTaskBinding  {

    /**
     * A null value tells mapBindings there are no included layouts to resolve by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the 22-entry array built by mapBindings; slots 6 to 21 are found
     * by id, while slots 0 to 5 are not listed here and are taken from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.icDocument, 6);
        viewIdsMap.put(R.id.clParentTaskTitle, 7);
        viewIdsMap.put(R.id.ivBgMoreTask, 8);
        viewIdsMap.put(R.id.tvParentTaskName, 9);
        viewIdsMap.put(R.id.llTaskCompletionStatus, 10);
        viewIdsMap.put(R.id.tvTaskCompletionStatus, 11);
        viewIdsMap.put(R.id.clParentTask, 12);
        viewIdsMap.put(R.id.vLocatingLine1, 13);
        viewIdsMap.put(R.id.tvCorner, 14);
        viewIdsMap.put(R.id.tvChildTaskName, 15);
        viewIdsMap.put(R.id.llParentTaskInformation, 16);
        viewIdsMap.put(R.id.llChildTaskInformation, 17);
        viewIdsMap.put(R.id.llTaskRewards, 18);
        viewIdsMap.put(R.id.tvTaskRewards, 19);
        viewIdsMap.put(R.id.vLocatingLine2, 20);
        viewIdsMap.put(R.id.flBtn, 21);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView taskStatusText;

    public ItemHomeworkTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 22, one more than the highest slot in viewIdsMap (21).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsMap));
    }
    private ItemHomeworkTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange observing nothing. Slot 6
        // is wrapped by ItemVipDocument3Binding.bind only when that view was found; otherwise null
        // is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , bindings[6] != null ? ItemVipDocument3Binding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            );
        // Clearing the tags on views that were located by tag frees each tag for other use once
        // the slot array is built.
        this.clHeader.setTag(null);
        this.ivArrow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskStatusText = (TextView) bindings[5];
        this.taskStatusText.setTag(null);
        this.tvReward.setTag(null);
        this.tvStatus.setTag(null);
        // Links the root view to this binding so later lookups on the same view reuse it, then
        // marks everything dirty so the first executeBindings pass fills all four bindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is flag 6 (0x40), and every mask in executeBindings (0x51, 0x42, 0x48, 0x64)
                // contains it, so the next pass runs all four binder calls. The flags are replaced
                // here rather than ORed.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags; pending work is reported until executeBindings
        // resets them to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so a caller can tell the variable is not part of this layout. A
        // value of the wrong type for a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there are no field changes
        // to react to.
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify with the id used in setVariable, then schedule a rebind. For example, selected
        // sets 0x10, and only the 0x51 mask contains that bit, so only the course-task status is
        // rebound.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable Integer Status) {
        // Bit 0x20 and the enabled bit 0x4 both fall in mask 0x64, so changing either one re-runs
        // bindDownloadIcon with the current status and enabled together.
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable Integer Level) {
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, and the fields are read afterwards. A
        // setter that runs during this pass therefore sets its bit again and triggers another
        // pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.Boolean visible = this.visible;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer level = this.level;
        java.lang.Boolean selected = this.selected;
        java.lang.Integer status = this.status;
        // 0x51 is position (0x1), selected (0x10) and the full-rebind bit (0x40); the status view
        // needs both inputs, so a change to either one re-runs the call.
        if ((dirtyFlags & 0x51L) != 0) {
            CourseTaskBindingKt.bindCourseTaskStatus(this.tvStatus, position, selected);
        }
        // 0x42 is visible (0x2) plus the full-rebind bit.
        if ((dirtyFlags & 0x42L) != 0) {
            CourseTaskBindingKt.bindIsReview(this.taskStatusText, visible);
        }
        // 0x48 is level (0x8) plus the full-rebind bit.
        if ((dirtyFlags & 0x48L) != 0) {
            CourseTaskBindingKt.bindReceiveStatus(this.tvReward, level);
        }
        // 0x64 is enabled (0x4), status (0x20) and the full-rebind bit.
        if ((dirtyFlags & 0x64L) != 0) {
            CourseTaskBindingKt.bindDownloadIcon(this.ivArrow, status, enabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): visible
        flag 2 (0x4L): enabled
        flag 3 (0x8L): level
        flag 4 (0x10L): selected
        flag 5 (0x20L): status
        flag 6 (0x40L): null
    flag mapping end*/
}
