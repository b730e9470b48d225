/*
 * Binds a course-knowledge tab layout to five display values: an icon resource, a badge resource,
 * a selected flag, a title and a subtitle. Each setter that affects the views stores its value,
 * sets its own bit in dirtyFlags, notifies listeners under the same numeric id that setVariable
 * uses, and requests a rebind. executeBindings later takes and clears those bits under the lock,
 * then calls only the KnowledgeBindingAdapters methods whose bits are set. invalidateAll sets a
 * bit that every check includes, so it forces all five updates.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.adapter.KnowledgeBindingAdapters;

public class CourseKnowledgeListBinding extends BaseCourseKnowledgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 7 to 16
     * are views found by id only, while slots 0 to 6 are the root and the views the constructor
     * untags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.processPlaceholder, 7);
        sViewsWithIds.put(R.id.tvLearnProgress, 8);
        sViewsWithIds.put(R.id.llTabContainer1, 9);
        sViewsWithIds.put(R.id.ivTab1, 10);
        sViewsWithIds.put(R.id.tvTab1, 11);
        sViewsWithIds.put(R.id.llTabContainer2, 12);
        sViewsWithIds.put(R.id.tvTab2, 13);
        sViewsWithIds.put(R.id.llTabContainer4, 14);
        sViewsWithIds.put(R.id.ivTab4, 15);
        sViewsWithIds.put(R.id.tvTab4, 16);
    }
    /**
     * Starts as -1, which sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x200.
     */
    private long dirtyFlags = -1L;
    public CourseKnowledgeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, one more than the highest index (16) in sViewsWithIds, and fills
        // each slot with the matching view under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }
    private CourseKnowledgeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order. For
        // example, the second argument is slot 10 (ivTab1), not slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the root and the bound views after mapping, leaving the root's tag to
        // be set by setRootTag below.
        this.llRoot.setTag(null);
        this.ivTab2.setTag(null);
        this.ivTab3.setTag(null);
        this.llTabContainer3.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTab3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x200, which is included in all five masks in executeBindings (0x280,
                // 0x202, 0x204, 0x240, 0x208), so the next pass reapplies every adapter.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setHint((String) variable);
        }
        else if (25 == variableId) {
            setBadgeRes((Integer) variable);
        }
        else if (34 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (14 == variableId) {
            setTitle((String) variable);
        }
        else if (32 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (33 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (54 == variableId) {
            setSubtitle((String) variable);
        }
        else if (3 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (17 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.mHint = hint;
    }
    @Override
    public void setBadgeRes(int badgeRes) {
        this.mBadgeRes = badgeRes;
        // Bit 0x2 is checked only by the 0x202 mask, so a badge change alone refreshes just
        // ivTab3.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock. A setter that runs during the binding
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the fields into locals once, so every adapter call in this pass sees the same
        // values.
        int mBadgeRes = this.mBadgeRes;
        boolean mSelected = this.mSelected;
        String mTitle = this.mTitle;
        String mSubtitle = this.mSubtitle;
        int mIconRes = this.mIconRes;

        // Runs when setIconRes set 0x80 or invalidateAll set 0x200. For example, flags 0x80 pass
        // this check but fail all the others.
        if ((dirtyFlags & 0x280L) != 0) {
            KnowledgeBindingAdapters.setButtonRes(this.ivTab2, mIconRes);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            KnowledgeBindingAdapters.setButtonRes(this.ivTab3, mBadgeRes);
        }
        // A single selected flag drives both the clickability of the third container and the text
        // state of its label, so they always update together.
        if ((dirtyFlags & 0x204L) != 0) {
            KnowledgeBindingAdapters.setButtonClickable(this.llTabContainer3, mSelected);
            KnowledgeBindingAdapters.setButtonClickTextStatus(this.tvTab3, mSelected);
        }
        // Runs for a subtitle change (0x40) or a full invalidation. Title changes are checked
        // separately under 0x208.
        if ((dirtyFlags & 0x240L) != 0) {
            KnowledgeBindingAdapters.setKnowledgeText(this.tvSubtitle, mSubtitle);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            KnowledgeBindingAdapters.setKnowledgeText(this.tvTitle, mTitle);
        }
    }
}
