/*
 * Binds one VIP stage into a row made of a ConstraintLayout root, a name text, a progress text and
 * an arrow image. setStage stores the stage, marks it dirty and asks for a rebind. executeBindings
 * reads the stage's name, total number and completed number and passes them to
 * HighEndReportBindingAdapters. Two dirty bits cover the work: 0x1 for a new stage and 0x2 for a
 * full invalidation, and either one triggers the same binding step.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.HighEndReportBindingAdapters;

public class VipStageProgressBinding extends ItemVipServerTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has an ID but no binding expression, so this table places it in mapBindings
        // slot 3.
        sViewsWithIds.put(R.id.arrow, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 65 is the stage variable, and any other ID reports false so the caller knows
        // nothing was set.
        if (65 == variableId) {
            setStage(((VipStage) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStage(@Nullable VipStage Vipstage) {
        this.vipStage = Vipstage;
        synchronized(this) {
            // ORs in the stage bit so that an invalidation already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same ID, 65, that setVariable accepts.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public VipStageProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests four slots: index 0 is the root, indexes 1 and 2 are the two texts, and index 3
        // is the arrow from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipStageProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the root and the two texts are reset after mapping, and setRootTag then links
        // root to this binding.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 and does not OR it in. Either way, the next executeBindings passes the
            // 0x3 mask and rebinds both texts from the current stage.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setStage that arrives during binding
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vipStageTotalNum = null;
        java.lang.Integer vipStageFinishNum = null;
        VipStage Vipstage = vipStage;
        java.lang.String VipstageName = null;

        // Example: right after construction, the flags are 0x2, and 0x2 & 0x3 is 2. This branch
        // runs, but with a null stage all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null stage leaves the name and both counts null, and they are still passed to
                // the adapters below.
                if (Vipstage != null) {
                    vipStageTotalNum = Vipstage.getTotalNumber();
                    vipStageFinishNum = Vipstage.getCompletedNumber();
                    VipstageName = Vipstage.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The name goes to nameText and the total and completed counts go to progressText. The
            // adapter methods decide how each value, including null, is rendered.
            HighEndReportBindingAdapters.bindName(this.nameText, VipstageName);
            HighEndReportBindingAdapters.bindProgress(this.progressText, vipStageTotalNum, vipStageFinishNum);
        }
    }
}
