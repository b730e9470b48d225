/*
 * Binds a VIP child task item: it keeps the current VipChildTask and pushes it into four views
 * through HighEndReportBindingAdapters. setVipChildTask and setVariable record the task, mark a
 * dirty bit and request a rebind. executeBindings later takes and clears the dirty bits under the
 * object's lock and, if a relevant bit was set, runs the four adapters. The view references come
 * from mapBindings in a five-slot array whose root sits at index 0.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipChildTaskItemBinding extends ItemTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipChildTaskItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so mapBindings locates the four child views through their binding
        // tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipChildTaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.taskName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskIcon.setTag(null);
        this.taskStatus.setTag(null);
        this.taskAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which executeBindings still matches with its 0x3 mask.
                // The first pass therefore runs the adapters even before any task is set, passing
                // them a null task.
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
        // Any other variable id returns false and leaves the task and dirty flags unchanged.
        if (76 == variableId) {
            setVipChildTask((com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipChildTask(@Nullable com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask vipChildTask) {
        this.mVipChildTask = vipChildTask;
        synchronized(this) {
            // ORing keeps an earlier full invalidation. For example, a task set right after
            // construction turns 0x2 into 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The task is read after the flags are cleared. A task set during this pass marks the
        // flags dirty again and gets a later pass of its own.
        com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask vipChildTask = this.mVipChildTask;

        if ((dirtyFlags & 0x3L) != 0) {
                    com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.setTaskName(this.taskName, vipChildTask);
                    com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.setTaskIcon(this.taskIcon, vipChildTask);
                    com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.setTaskStatus(this.taskStatus, vipChildTask);
                    com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters.setTaskAction(this.taskAction, vipChildTask);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipChildTask
        flag 1 (0x2L): null
    flag mapping end*/
}
