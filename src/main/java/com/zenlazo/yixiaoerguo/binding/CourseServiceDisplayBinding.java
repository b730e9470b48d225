/*
 * Shows one course service entry as an icon chosen from its position and a title taken from a
 * CourseServiceDisplay. Each setter stores its value, sets its own dirty bit, fires a property
 * change and requests a rebind. executeBindings later takes and clears the flags under the lock
 * and refreshes only the views whose inputs changed. Bit 0x4 stands for a full refresh, so the
 * first pass after construction updates both views.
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

import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplay;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.adapter.KnowledgeBindingAdapters;

public class CourseServiceDisplayBinding extends CourseServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public CourseServiceDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped without an id table: slot 0 is the container, slot 1 the image
        // and slot 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseServiceDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]
        );
        this.image.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because 0x4 alone selects both update
            // branches in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 30 and 15 are the same ones the setters pass to notifyPropertyChanged. For id 30 the
        // value must be a non-null Integer, because it is unboxed into setPosition's int
        // parameter. Any other id returns false.
        if (30 == variableId) {
            setPosition((Integer) variable);
        } else if (15 == variableId) {
            setCourseService((CourseServiceDisplay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseService(@Nullable CourseServiceDisplay CourseService) {
        this.mCourseService = CourseService;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means that setters called during the
            // pass mark work for the next pass, and that work is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        CourseServiceDisplay CourseService = mCourseService;

        String CourseServiceTitle = null;

        // 0x6 matches a CourseService change or a full refresh. For example, after only
        // setPosition(2) the flags are 0x1, so the title is left alone and only the icon branch
        // (mask 0x5) runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no CourseService the title stays null, and null is passed to the text adapter.
            if (CourseService != null) {
                CourseServiceTitle = CourseService.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            KnowledgeBindingAdapters.setIcon(this.image, position);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            KnowledgeBindingAdapters.setKnowledgeText(this.tvTitle, CourseServiceTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): CourseService
        flag 2 (0x4L): null
    flag mapping end*/

}
