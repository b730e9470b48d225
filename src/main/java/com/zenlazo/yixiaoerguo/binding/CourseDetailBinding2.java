/*
 * Binds the course-detail top layout. mapBindings fills an 18-slot array from sViewsWithIds and
 * sIncludes, and the constructor wraps included views in their own bindings. A
 * CourseDetailShareViewModel set through setViewModel supplies a LiveData, and its value feeds
 * CourseDetailBindingAdapter for ivFirst and videoIntro. Setters and onFieldChange only set bits
 * in mDirtyFlags and request a rebind; executeBindings later snapshots those bits, reads the model
 * and updates views. Three contained child bindings follow this one for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;

public class CourseDetailBinding2 extends LayoutCourseDetailTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 matches the slot count given to mapBindings. setIncludes(0, ...) says the view in
        // slot 0 includes three layouts, which are bound into slots 11, 12 and 13 in the order of
        // the layouts named.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_promotion", "view_expand", "view_course_detail_title"},
            new int[] {11, 12, 13},
            new int[] {R.layout.view_promotion, R.layout.view_expand, R.layout.view_course_detail_title});
        // The numbers stored here are the indexes the constructor reads from bindings for these
        // ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemShoppingCarPay, 5);
        sViewsWithIds.put(R.id.union_enroll_2, 6);
        sViewsWithIds.put(R.id.iclAssembleList, 9);
        sViewsWithIds.put(R.id.course_teachers, 10);
        sViewsWithIds.put(2131296807, 14);
        sViewsWithIds.put(R.id.tvDiscountCouponTitle, 15);
        sViewsWithIds.put(2131297065, 16);
        sViewsWithIds.put(2131297485, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 7 and 8 are wrapped with IncludedLayoutBinding.bind but kept private and not passed to
     * setContainedBinding, so the invalidate, pending and execute calls below do not reach them.
     */
    @Nullable
    private final IncludedLayoutBinding mboundView7;
    @Nullable
    private final IncludedLayoutBinding mboundView8;

    public CourseDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CourseDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange. Slots 5,
        // 6, 9 and 10 go through a static bind on their view and give null when the slot is empty;
        // slots 11 to 13 already hold bindings made for sIncludes and are only cast.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zenlazo.yixiaoerguo.binding.CourseDetailTitleBinding) bindings[13]
            , bindings[10] != null ? com.zenlazo.yixiaoerguo.binding.CourseTeachersBinding.bind((android.view.View) bindings[10]) : null
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , bindings[9] != null ? com.zenlazo.yixiaoerguo.binding.ViewAssembleListBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[1]
            , bindings[5] != null ? com.zenlazo.yixiaoerguo.binding.ItemShoppingCarPayBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , bindings[6] != null ? com.zenlazo.yixiaoerguo.binding.IncludeCourseDetailVideoBinding.bind((android.view.View) bindings[6]) : null
            , (com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailGsyVideoPlayer) bindings[2]
            , (com.zenlazo.yixiaoerguo.binding.ExpandBinding) bindings[12]
            , (com.zenlazo.yixiaoerguo.binding.PromotionBinding) bindings[11]
            );
        this.ivFirst.setTag(null);
        this.llFirst.setTag(null);
        this.llSecond.setTag(null);
        // mboundView0 is the LinearLayout in slot 0, the parent that the sIncludes entry attaches
        // its three layouts to.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = bindings[7] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView8 = bindings[8] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.videoIntro.setTag(null);
        // Marks the three include bindings as contained in this one. The methods below then
        // invalidate, query, configure and execute them together with this binding.
        setContainedBinding(this.courseDetailTitle);
        setContainedBinding(this.includeAction);
        setContainedBinding(this.includeBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 in the mapping below and belongs to the 0x31 mask in
                // executeBindings. A full invalidation therefore re-reads the view model data even
                // when no other bit is set.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so the next pass, which runs executeBindingsOn on each of
        // them, rebinds them fully.
        includeBanner.invalidateAll();
        includeAction.invalidateAll();
        courseDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work makes this binding report pending even when
        // mDirtyFlags is 0.
        if (includeBanner.hasPendingBindings()) {
            return true;
        }
        if (includeAction.hasPendingBindings()) {
            return true;
        }
        if (courseDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the variable id this binding routes to setViewModel. Any other id leaves state
        // unchanged and returns false, so the caller knows the variable was not handled.
        if (75 == variableId) {
            setViewModel((com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets flag 4, one of the 0x31 bits, so the next pass re-reads getCourseDetailData
            // from the new model and moves the LiveData registration to it.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 75 as setVariable, so observers of this binding see the variable
        // change.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the children observe LiveData too. This binding's LiveData
        // registration in executeBindings also observes through the owner set here.
        super.setLifecycleOwner(lifecycleOwner);
        includeBanner.setLifecycleOwner(lifecycleOwner);
        includeAction.setLifecycleOwner(lifecycleOwner);
        courseDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a field was registered under. 0 is the LiveData registered in
        // executeBindings and 1 to 3 are the include bindings, each mapped to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity>) object, fieldId);
            case 1 :
                return onChangePromotionInclude((com.zenlazo.yixiaoerguo.binding.PromotionBinding) object, fieldId);
            case 2 :
                return onChangeExpandInclude((com.zenlazo.yixiaoerguo.binding.ExpandBinding) object, fieldId);
            case 3 :
                return onChangeTitle((com.zenlazo.yixiaoerguo.binding.CourseDetailTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity> Data, int fieldId) {
        // fieldId 0 means the whole object changed, which is how a new LiveData value is reported.
        // Bit 0x1 lies in the 0x31 mask, so the two views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionInclude(com.zenlazo.yixiaoerguo.binding.PromotionBinding PromotionInclude, int fieldId) {
        // Bits 0x2, 0x4 and 0x8 lie outside the 0x31 mask. An include change therefore marks this
        // binding pending without rerunning the adapter calls, yet returning true still requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandInclude(com.zenlazo.yixiaoerguo.binding.ExpandBinding ExpandInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.zenlazo.yixiaoerguo.binding.CourseDetailTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then used outside it. A change arriving
        // mid-pass sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel viewModel = this.viewModel;
        com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity dataGetValue = null;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity> data = null;

        // Example: after setViewModel alone, dirtyFlags is 0x10, and 0x10 & 0x31 is nonzero, so
        // this block runs. After only an include change, dirtyFlags is 0x2, and 0x2 & 0x31 is 0,
        // so the block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                    // read viewModel.Data
                    data = viewModel.getCourseDetailData();
            }
            // Registration runs even when data is null, which drops any LiveData watched before,
            // so a replaced or cleared view model stops triggering rebinds.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                    // read viewModel.Data.getValue()
                    dataGetValue = data.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both adapter calls get the same dataGetValue, which is null when the view model, its
            // LiveData or its current value is missing, so each adapter must accept null.
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.loadIntroImage(this.ivFirst, dataGetValue);
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setVideoIntro(this.videoIntro, dataGetValue);
        }
        // Contained children are executed after this binding's own views have been updated.
        executeBindingsOn(includeBanner);
        executeBindingsOn(includeAction);
        executeBindingsOn(courseDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Data
        flag 1 (0x2L): PromotionInclude
        flag 2 (0x4L): ExpandInclude
        flag 3 (0x8L): Title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
