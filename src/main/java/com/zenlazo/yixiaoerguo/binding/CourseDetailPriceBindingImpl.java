/*
 * Binds a layout with a LinearLayout root, twenty child views found by id and one included layout
 * (view_sercice_package, held as titleView) to the fields of its base class, and tracks pending
 * work in a dirty-flag word. The constructor fills a 21-slot array from the static tables, hands
 * the views to the base class, tags the root, then calls invalidateAll to mark this binding and
 * the included one dirty and request a rebind. executeBindings clears the flags and runs the
 * included binding's pending work. A change reported by the included binding sets bit 0x1 through
 * onFieldChange.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlazo.yixiaoerguo.R;

public class CourseDetailPriceBindingImpl extends CourseDetailTitleBinding {

    /**
     * Describes which slot holds an included layout; filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout from slot 0, kept here because it is not among the views passed to the
     * base constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public CourseDetailPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 21 slots (0 to 20), the same
        // count as the IncludedLayouts table and one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CourseDetailPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included ServicePackageBinding in slot
        // 2 is local field 0, which is the case onFieldChange handles. Each cast must match the
        // view type sitting in that slot.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.google.android.flexbox.FlexboxLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (ServicePackageBinding) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[17]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[20]
        );
        // Clears the tag that view carried during mapping, so no binding text is left on it.
        this.infoLayout.setTag(null);
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the root view later.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x4 here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setShareViewModel((com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBinding((ServicePackageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBinding(ServicePackageBinding Binding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the work runs, so changes that arrive during the
        // pass set new bits instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Slot 1 holds the container of the include; view_sercice_package is inflated there and
        // its binding lands in slot 2, which the constructor casts to ServicePackageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1
                , new String[]{"view_sercice_package"}
                , new int[]{2}
                , new int[]{R.layout.view_sercice_package});
        // Each number is the array slot the constructor reads, for example tv_title goes to slot
        // 3; moving a view means changing both its entry here and its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_before_last_time_top, 4);
        sViewsWithIds.put(R.id.llAdditionalBenefit, 5);
        sViewsWithIds.put(R.id.tvAdditionalBenefit, 6);
        sViewsWithIds.put(R.id.ivArrow, 7);
        sViewsWithIds.put(R.id.fbl_classes, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.rlDefaultCourseDetailPrice, 10);
        sViewsWithIds.put(R.id.tv_selling_price, 11);
        sViewsWithIds.put(R.id.tvHuaXianPrice, 12);
        sViewsWithIds.put(R.id.tv_discount, 13);
        sViewsWithIds.put(R.id.rlCountDownTime, 14);
        sViewsWithIds.put(R.id.clDiscountContainer, 15);
        sViewsWithIds.put(R.id.llDiscountContainer, 16);
        sViewsWithIds.put(R.id.ivDiscountArrow, 17);
        sViewsWithIds.put(R.id.tv_original_price, 18);
        sViewsWithIds.put(R.id.tv_before_last_time, 19);
        sViewsWithIds.put(R.id.rl_try_listen, 20);
    }

}
