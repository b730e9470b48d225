/*
 * Connects a HighEndInfo value to three text views of a header layout through the androidx
 * data-binding cycle. The public constructor maps the root's views into an 11-slot array, hands
 * them to the superclass and schedules a first pass. setHighEndInfo or setVariable stores a value,
 * marks it dirty and requests another pass. executeBindings reads and clears the dirty bits under
 * the lock and pushes the value into the texts through HighEndReportBindingAdapters.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters;

public class HighEndTaskBinding extends HeaderVipServerBinding {
    /**
     * Slots 4 to 10 come from these ids; slots 0 to 3 are filled by mapBindings from the views'
     * tags, which the constructor clears afterward.
     */
    @Nullable private static final androidx.databinding.ViewDataBinding .IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.high_end_task_icon, 5);
        sViewsWithIds.put(R.id.mine_report, 6);
        sViewsWithIds.put(R.id.soft_line, 7);
        sViewsWithIds.put(R.id.task_all, 8);
        sViewsWithIds.put(R.id.task_undone, 9);
        sViewsWithIds.put(R.id.task_comp, 10); }
    /**
     * Bit 0x1 marks a new HighEndInfo and bit 0x2 a full invalidation; starting at all ones keeps
     * hasPendingBindings true until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HighEndTaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)); }

    private HighEndTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4]);
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is accepted; other ids return false, and a value that is not a HighEndInfo
        // throws ClassCastException.
        if (29 == variableId) {
            setHighEndInfo((com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighEndInfo(@Nullable com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo HighEndInfo) {
        this.mHighEndInfo = HighEndInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo highEndInfo = mHighEndInfo;
        // For example, right after construction the flags are 0x2, and after a setter they are 0x1
        // or 0x3; each is non-zero under 0x3, so all three texts rebind, even when highEndInfo is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            HighEndReportBindingAdapters.bindTaskAllText(this.firstText, highEndInfo);
            HighEndReportBindingAdapters.bindTaskCompText(this.secondText, highEndInfo);
            HighEndReportBindingAdapters.bindTaskUndoneText(this.thirdText, highEndInfo);
        }
    }
}
