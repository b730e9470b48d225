/*
 * Binds a course order and payment bar layout to string variables and a
 * CourseDetailShareViewModel, pushing values into views through static CourseDetailBindingAdapter
 * methods. Each setter stores its value in an inherited field, sets one bit in mDirtyFlags and
 * requests a rebind, while changes to the view model's detail LiveData and order status
 * ObservableField set bits 0x1 and 0x2 through onFieldChange. executeBindings later takes and
 * clears the flags under the lock and calls only the adapters whose mask matches. Bit 0x2000, set
 * by invalidateAll, is part of every mask, so it forces a refresh of all views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

public class CourseOrderBinding extends ViewPayCourseDetailBinding  {

    /**
     * No included layouts are mapped here; the one include at slot 10 is bound by hand in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 14 of the bindings array, so mapBindings finds those views by
     * id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Nullable because slot 10 may be absent from the inflated layout, in which case the
     * constructor leaves this null.
     */
    @Nullable
    private final ViewLine1dpBinding mboundView10;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass; the
     * constructor's invalidateAll then replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_online_service, 11);
        sViewsWithIds.put(R.id.rl_total_pay, 12);
        sViewsWithIds.put(R.id.llBottomSureLeft, 13);
        sViewsWithIds.put(R.id.llBottomSureRight, 14);
    }

    public CourseOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-element array (slots 0 to 14), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CourseOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 is the detail LiveData and slot 1
        // is the order status ObservableField, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the binding tags the layout put on these views, since mapBindings has already
        // used them to locate the views.
        this.mRootView.setTag(null);
        this.mButtonLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (bindings[10] != null) ? ViewLine1dpBinding.bind((android.view.View) bindings[10]) : null;
        this.mTextA.setTag(null);
        this.mTextB.setTag(null);
        this.mTextD.setTag(null);
        this.mTextE.setTag(null);
        this.mTextF.setTag(null);
        this.mTextG.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass after construction pushes all current values
        // into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2000 is in every mask in executeBindings and
            // makes the other bits redundant.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids as assigned in the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on generated BR ids. An unknown id returns false, and a value of the wrong
        // type for a known id throws ClassCastException at the cast.
        if (60 == variableId) {
            setShareTitle((String) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (58 == variableId) {
            setShareImage((String) variable);
        }
        else if (57 == variableId) {
            setShareContent((String) variable);
        }
        else if (38 == variableId) {
            setCourseTime((String) variable);
        }
        else if (48 == variableId) {
            setTeacherName((String) variable);
        }
        else if (37 == variableId) {
            setCoverUrl((String) variable);
        }
        else if (75 == variableId) {
            setShareViewModel((com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel) variable);
        }
        else if (39 == variableId) {
            setPrice((String) variable);
        }
        else if (66 == variableId) {
            setTitle((String) variable);
        }
        else if (59 == variableId) {
            setShareUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of its BR id, then request a rebind so executeBindings picks the bit up.
     * This one stores into mTitle with bit 0x8, which executeBindings writes as the text of
     * mTextA.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mTitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Stores into mSubtitle with bit 0x100, which executeBindings passes to setViewVisibility for
     * mTextA.
     */
    @Override
    public void setCoverUrl(@Nullable String CoverUrl) {
        this.mSubtitle = CoverUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stores into mShareUrl with bit 0x40, used as the text of mTextD.
     */
    @Override
    public void setCourseTime(@Nullable String CourseTime) {
        this.mShareUrl = CourseTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Stores into mShareTitle with bit 0x400, which drives the visibility of mTextD.
     */
    @Override
    public void setPrice(@Nullable String Price) {
        this.mShareTitle = Price;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Stores into mShareImage with bit 0x80, which drives setViewVisibility on the root view.
     */
    @Override
    public void setTeacherName(@Nullable String TeacherName) {
        this.mShareImage = TeacherName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Stores into mShareContent with bit 0x800, which drives the visibility of mButtonLayout.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mShareContent = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Stores into mPrice with bit 0x20, used as the text of mTextB.
     */
    @Override
    public void setShareContent(@Nullable String ShareContent) {
        this.mPrice = ShareContent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Stores into mCoverUrl with bit 0x10, which drives the visibility of mTextB.
     */
    @Override
    public void setShareImage(@Nullable String ShareImage) {
        this.mCoverUrl = ShareImage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Stores into mCourseTime with bit 0x4, which drives the visibility of mTextE.
     */
    @Override
    public void setShareTitle(@Nullable String ShareTitle) {
        this.mCourseTime = ShareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Stores into mTeacherName with bit 0x1000, used as the text of mTextE.
     */
    @Override
    public void setShareUrl(@Nullable String ShareUrl) {
        this.mTeacherName = ShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in both the status mask 0x2203 and the totals mask 0x2201, so a new view model
     * causes detail, status, sell name and both totals to be read again.
     */
    @Override
    public void setShareViewModel(@Nullable CourseDetailShareViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base observers call this for the registered slots. Returning true tells the base
        // class the binding is dirty and must rebind; returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.databinding.ObservableField<com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity> Detail, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id, so a new LiveData value sets bit 0x1.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus> Status, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change of the status field counts. It sets 0x2, which reaches
            // setOrderButton but not the totals, because 0x2 & 0x2201 is zero.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so setter calls made during this
        // pass set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTime = mCourseTime;
        java.lang.String title = mTitle;
        java.lang.String coverUrl = mCoverUrl;
        java.lang.String price = mPrice;
        java.lang.String shareUrl = mShareUrl;
        java.lang.String shareImage = mShareImage;
        java.lang.String subtitle = mSubtitle;
        com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel shareViewModel = mShareViewModel;
        java.lang.String shareTitle = mShareTitle;
        java.lang.String shareContent = mShareContent;
        java.lang.String teacherName = mTeacherName;
        androidx.lifecycle.LiveData<com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity> Detail = null;
        Object sellName = null;
        com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity viewModelCourseDetailDataValue = null;
        com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus viewModelCourseDetailDataValueCourseOrderStatusGet = null;
        androidx.databinding.ObservableField<com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus> viewModelCourseDetailDataValueCourseOrderStatus = null;

        // Each mask pairs one variable's bit with 0x2000. For example, after setPrice alone
        // dirtyFlags is 0x400, so only dirtyFlagsAndShareTitle is nonzero and only the visibility
        // of mTextD is updated.
        long dirtyFlagsAndCourseTime = dirtyFlags & 0x2004L;
        long dirtyFlagsAndTitle = dirtyFlags & 0x2008L;
        long dirtyFlagsAndCoverUrl = dirtyFlags & 0x2010L;
        long dirtyFlagsAndPrice = dirtyFlags & 0x2020L;
        long dirtyFlagsAndShareUrl = dirtyFlags & 0x2040L;
        long dirtyFlagsAndShareImage = dirtyFlags & 0x2080L;
        long dirtyFlagsAndSubtitle = dirtyFlags & 0x2100L;
        long dirtyFlagsAndShareTitle = dirtyFlags & 0x2400L;
        long dirtyFlagsAndShareContent = dirtyFlags & 0x2800L;
        long dirtyFlagsAndTeacherName = dirtyFlags & 0x3000L;
        // Runs when the detail value (0x1), the status (0x2), the view model (0x200) or a full
        // refresh is dirty. With a null view model, Detail stays null and every value derived
        // below stays null.
        long dirtyFlagsAndStatus = dirtyFlags & 0x2203L;
        if (dirtyFlagsAndStatus != 0) {

                if (shareViewModel != null) {
                    Detail = shareViewModel.getCourseDetailData();
                    sellName = shareViewModel.getSellName();
                }

            // Re-registers slot 0 on the current LiveData, or on nothing when it is null, so later
            // detail changes reach onDetailChanged. This must happen before getValue is read.
            updateLiveDataRegistration(0, Detail);

                if (Detail != null) {
                    viewModelCourseDetailDataValue = Detail.getValue();
                }

                if (viewModelCourseDetailDataValue != null) {
                    viewModelCourseDetailDataValueCourseOrderStatus = viewModelCourseDetailDataValue.getCourseOrderStatus();
                }
            // Registered again on each pass because the status ObservableField comes from the
            // current detail value and can change along with it.
            updateRegistration(1, viewModelCourseDetailDataValueCourseOrderStatus);

                if (viewModelCourseDetailDataValueCourseOrderStatus != null) {
                    viewModelCourseDetailDataValueCourseOrderStatusGet = viewModelCourseDetailDataValueCourseOrderStatus.get();
                }
        }
        if (dirtyFlagsAndShareImage != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mRootView, shareImage);
        }
        if (dirtyFlagsAndStatus != 0) {
            // The status value and sellName are passed even when null, so the adapter receives
            // null when no view model or detail is set.
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setOrderButton(this.mRootView, viewModelCourseDetailDataValueCourseOrderStatusGet, sellName);
        }
        if (dirtyFlagsAndShareContent != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mButtonLayout, shareContent);
        }
        if (dirtyFlagsAndTitle != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTextIfNotNull(this.mTextA, title);
        }
        if (dirtyFlagsAndSubtitle != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mTextA, subtitle);
        }
        if (dirtyFlagsAndPrice != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTextIfNotNull(this.mTextB, price);
        }
        if (dirtyFlagsAndCoverUrl != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mTextB, coverUrl);
        }
        if (dirtyFlagsAndShareUrl != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTextIfNotNull(this.mTextD, shareUrl);
        }
        if (dirtyFlagsAndShareTitle != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mTextD, shareTitle);
        }
        if (dirtyFlagsAndTeacherName != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTextIfNotNull(this.mTextE, teacherName);
        }
        if (dirtyFlagsAndCourseTime != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setViewVisibility(this.mTextE, courseTime);
        }
        // The totals depend only on the detail value, so a status-only change (0x2) skips them.
        if ((dirtyFlags & 0x2201L) != 0) {
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTotalDescription(this.mTextF, viewModelCourseDetailDataValue);
            com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.CourseDetailBindingAdapter.setTotalPrice(this.mTextG, viewModelCourseDetailDataValue);
        }
    }

}
