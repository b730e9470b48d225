/*
 * Binds a home-screen layout onto the views declared by ActivityCommonVideoBinding, the class it
 * extends. The static id table tells mapBindings which array slot each view with an id goes into.
 * The private constructor then casts each slot to its type and passes them in the order the parent
 * constructor expects. The layout has no variables or observed fields, so the dirty flag goes from
 * set to cleared once the pending rebind runs.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public class HomeBinding extends ActivityCommonVideoBinding  {

    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bt_continer, 2);
        sViewsWithIds.put(R.id.nav_layout, 3);
        sViewsWithIds.put(R.id.bottom_nav, 4);
        sViewsWithIds.put(R.id.ans, 5);
        sViewsWithIds.put(R.id.tv_coin_waterfall, 6);
        sViewsWithIds.put(R.id.rl_announcement, 7);
        sViewsWithIds.put(R.id.tv_announcement, 8);
        // This id comes from the live module's R class, not the app's. It still takes slot 9 and
        // is cast to an ImageView below.
        sViewsWithIds.put(com.bokecc.livemodule.R.id.iv_close, 9);
        sViewsWithIds.put(R.id.ll_pc_replay_msg_layout, 10);
        sViewsWithIds.put(R.id.inner_clock, 11);
        sViewsWithIds.put(R.id.side_clock, 12);
        sViewsWithIds.put(R.id.rl_float_text, 13);
        sViewsWithIds.put(R.id.mFloatText, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so every bit is set and the binding counts as pending even before
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0 plus the fourteen ids 1 through 14 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Slots are passed out of numeric order because the order must match the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zenlazo.yixiaoerguo.video.view.FloatText) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it. setRootTag then stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so nothing is kept and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flag is the whole rebind, and hasPendingBindings
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
