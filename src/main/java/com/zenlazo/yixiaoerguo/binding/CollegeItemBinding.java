/*
 * Binds one university row of a data-binding layout. setUniversity stores the bean, marks it dirty
 * and requests a rebind. executeBindings later reads the logo URL and address name and pushes them
 * into the logo image and address text through BindingAdapters. A long of dirty bits guarded by
 * synchronized(this) records what changed between the setter and the rebind: bit 1 is the
 * university and bit 2 a full invalidation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.databinding.ItemRvMajorUniversityBinding;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AddressBean;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;
import com.zenlazo.yixiaoerguo.result.binding.BindingAdapters;

public class CollegeItemBinding extends ItemRvMajorUniversityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CollegeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. The ids in sViewsWithIds place the college name in slot 3
        // and the label list in slot 4, and the constructor casts slots 0 to 2 as root, logo and
        // address.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollegeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[2], (TextView)bindings[3]);
        // Clears the tags on the three views that executeBindings writes to, once mapBindings has
        // located them.
        this.constraintRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvAddress.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 and schedules the first bind, so that pass runs even if setUniversity is
        // never called.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and reset under the lock, so a setUniversity that runs after this
        // point sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String addressName = null;
        String logoImgUrl = null;
        AddressBean address = null;
        // Mask 3 covers both bits, so after construction (2) and setUniversity (2|1 = 3) a single
        // pass handles both. A null university or address leaves the values null, and those nulls
        // are still passed to the adapters.
        if ((dirtyFlags & 3L) != 0L) {
            if (this.university != null) {
                logoImgUrl = this.university.getLogo_img();
                address = this.university.getAddress();
            }

            if (address != null) {
                addressName = address.getName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadCircleImage(this.ivLogo, logoImgUrl);
            BindingAdapters.setTextOrDefault(this.tvAddress, addressName, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 74, the same id setUniversity announces, is accepted. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (74 == variableId) {
            this.setUniversity((UniversityBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setUniversity(@Nullable UniversityBean University) {
        this.university = University;
        synchronized(this) {
            // OR keeps any pending invalidation bit set while marking the university as changed.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCollegeName, 3);
        sViewsWithIds.put(R.id.rvLabel, 4);
    }
}
