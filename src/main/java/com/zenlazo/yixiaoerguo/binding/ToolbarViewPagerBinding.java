/*
 * Data binding for a screen with a toolbar, a header, an indicator and a ViewPager2. It declares
 * no bound variables, so its bind cycle does nothing except clear the dirty flag. The constructor
 * reads views from the mapBindings array by slot, wraps the included toolbar and header layouts in
 * their own bindings, and queues a first, empty bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.yixiaoerguo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolbarViewPagerBinding extends ToolbarViewPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 2 to 7 come from these IDs. Slot 0 is the root and slot 1 is llContainer, which are
     * taken from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icToolbar, 2);
        sViewsWithIds.put(R.id.icHead, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.tvPendantSave, 7);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ToolbarViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is all a bind pass has to do.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, yet true is returned for every variable ID.
        return true;
    }

    private ToolbarViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each included layout gets a binding only if its root view was found; otherwise the base
        // class receives null for it.
        super(bindingComponent, view, 0, 
                objects[3] != null ? ViewHeaderBinding.bind((View) objects[3]) : null,
                objects[2] != null ? ToolbarLayoutBinding.bind((View) objects[2]) : null,
                (LinearLayout) objects[1], (MagicIndicator) objects[4], (TextView) objects[7],
                (View) objects[6], (ViewPager2) objects[5]);
        this.llContainer.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a pass that only resets it to 0.
        invalidateAll();
    }
}
