/*
 * Data-binding class for the message category item. Six setters store values in inherited fields,
 * set a dirty bit and request a rebind. executeBindings later reads and clears the bits and pushes
 * only the changed values through MineBindingAdapters to the icon, title, subtitle and badge
 * views. setVariable routes numeric variable IDs to the same setters. Every change to the dirty
 * mask happens while synchronized on this.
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
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MineBindingAdapters;

public class MessageClassifyItemBinding extends ItemMessageClassifiesBinding  {

    /**
     * No included layouts, so mapBindings has no nested layouts to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The arrow image has an ID but no bound expression, so this entry gives it array slot 5,
        // which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.messageClassifiesArrow, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MessageClassifyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5: slot 0 is the root and slot 5 is the arrow
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags that located these views during mapping, so the views carry no tag
        // afterwards.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.badge.setTag(null);
        // Associates this binding with the root view so that the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the full-rebind bit; every mask tested in
                // executeBindings includes 0x40, so all views update.
                mDirtyFlags = 0x40L;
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
        // Each ID matches the one its setter passes to notifyPropertyChanged. An unknown ID
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setName((String) variable);
        }
        else if (69 == variableId) {
            setContent((String) variable);
        }
        else if (72 == variableId) {
            setCount((Integer) variable);
        }
        else if (70 == variableId) {
            setTime((String) variable);
        }
        else if (6 == variableId) {
            setClassifiesData((MessageClassifiesData) variable);
        }
        else if (71 == variableId) {
            setProgress((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            // Each setter owns one bit: name 0x1, content 0x2, count 0x4, time 0x8, classifiesData
            // 0x10, progress 0x20.
            mDirtyFlags |= 0x1L;
        }
        // The property notification is sent before the rebind request, so observers hear of the
        // change before the views are rewritten.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setClassifiesData(@Nullable MessageClassifiesData ClassifiesData) {
        this.classifiesData = ClassifiesData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Float Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the mask inside the lock means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangIntegerCount = 0;
        String name = this.name;
        String content = this.content;
        float progress = 0;
        Integer count = this.count;
        String time = this.time;
        MessageClassifiesData classifiesData = this.classifiesData;
        Float progress1 = this.progress;
        String classifiesDataIconUrl = null;
        String classifiesDataName = null;

        if ((dirtyFlags & 0x44L) != 0) {
            // safeUnbox turns a null Integer into 0, so a cleared count still reaches
            // setBadgeCount as 0.
            javaLangIntegerCount = ViewDataBinding.safeUnbox(count);
        }
        // Recomputed when time (0x8) or progress (0x20) is dirty because setTimeAndProgress takes
        // both; a null Float unboxes to 0.
        if ((dirtyFlags & 0x68L) != 0) {
            progress = ViewDataBinding.safeUnbox(progress1);
        }
        // With null classifiesData the icon URL and name stay null and are still passed to the
        // adapters below.
        if (((dirtyFlags & 0x50L) != 0) && classifiesData != null) {
            classifiesDataIconUrl = classifiesData.getIconUrl();
            classifiesDataName = classifiesData.getName();
        }
        if ((dirtyFlags & 0x50L) != 0) {
            MineBindingAdapters.loadIcon(this.icon, classifiesDataIconUrl);
            MineBindingAdapters.setText(this.subtitle, classifiesDataName);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            MineBindingAdapters.setText(this.title, name);
        }
        // Content, count and time with progress all write to the badge view. When several are
        // dirty together they are applied in this order; for example, after invalidateAll all
        // three run and setTimeAndProgress goes last.
        if ((dirtyFlags & 0x42L) != 0) {
            MineBindingAdapters.setText(this.badge, content);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            MineBindingAdapters.setBadgeCount(this.badge, javaLangIntegerCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            MineBindingAdapters.setTimeAndProgress(this.badge, time, progress);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field-change callback never triggers a rebind.
        return false;
    }

    // One bit per variable; 0x40 marks a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
