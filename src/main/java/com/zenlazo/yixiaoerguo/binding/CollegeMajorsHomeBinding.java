/*
 * Binds a CollegeMajorsHomeModel onto views: a badge image loaded as a circle, five text views and
 * the visibility of two Groups. setModel stores the model and sets dirty bit 0, and invalidateAll
 * sets bit 1. Both schedule a rebind. The data binding runtime then calls executeBindings, which
 * reads and clears the bits under the instance lock and pushes the model's values into the views.
 * The private constructor takes the views that mapBindings found, clears their binding tags and
 * queues the first full bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeMajorsHomeModel;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MineBindingAdapters;
import com.zenlazo.yixiaoerguo.result.binding.BindingAdapters;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollegeMajorsHomeBinding extends CollegeMajorsHomeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view IDs to slots 9 to 18 of the array that mapBindings fills. Slots 0 to 8 are not
     * listed here and hold the root and the views the constructor takes from binding tags, such as
     * ivBadge at 1 and the two Groups at 4 and 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTopGradient, 9);
        sViewsWithIds.put(R.id.guidelineBadgeTop, 10);
        sViewsWithIds.put(R.id.rvFeatureLabel, 11);
        sViewsWithIds.put(R.id.flNewMajorHeader, 12);
        sViewsWithIds.put(R.id.flNewMajorHeader2, 13);
        sViewsWithIds.put(2131299624, 14);
        sViewsWithIds.put(2131299665, 15);
        sViewsWithIds.put(R.id.gradientMask, 16);
        sViewsWithIds.put(R.id.newMajorGradientMask2, 17);
        sViewsWithIds.put(R.id.indicatorCollegeHome, 18);
    }

    private final ConstraintLayout mRootLayout;
    private final Group mCollegeGroup;
    private final Group mMajorsGroup;
    /**
     * Starts with every bit set, so the first executeBindings binds everything even if no model
     * has been set.
     */
    private long mDirtyFlags = -1L;

    public CollegeMajorsHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int collegeGroupVisibility;
        String majorsNameCode;
        String badgeUrl;
        String collegeLocation;
        String majorFeature;
        String collegeName;
        int majorsGroupVisibility;

        // Copying and clearing the flags in one locked step means a setModel that arrives while
        // views are being updated adds a new bit that survives until the next pass instead of
        // being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CollegeMajorsHomeModel model = this.mModel;
        collegeGroupVisibility = 0;

        // Masking with 3 keeps both the setModel bit and the invalidateAll bit. For example,
        // invalidateAll leaves 2, and 2 & 3 = 2, so the views are rebound.
        long dirtyBit = dirtyFlags & 3L;
        // If the model is null, the else branch leaves every string null and both visibilities at
        // 0, which is View.VISIBLE. Both groups stay shown and each text view is given null.
        if (dirtyBit != 0L && model != null) {
            majorsNameCode = model.getMajorsNameCode();
            badgeUrl = model.getBadgeUrl();
            collegeLocation = model.getCollegeLocation();
            majorFeature = model.getMajorFeature();
            collegeName = model.getCollegeName();
            majorsGroupVisibility = model.getMajorsGroupVisibility();
            collegeGroupVisibility = model.getCollegeGroupVisibility();
        } else {
            majorsNameCode = null;
            badgeUrl = null;
            collegeLocation = null;
            majorFeature = null;
            collegeName = null;
            majorsGroupVisibility = 0;
        }

        if (dirtyBit != 0L) {
            BindingAdapters.loadCircleImage(this.ivBadge, badgeUrl);
            MineBindingAdapters.setGroupVisibility(this.mCollegeGroup, collegeGroupVisibility);
            MineBindingAdapters.setGroupVisibility(this.mMajorsGroup, majorsGroupVisibility);
            BindingAdapters.setTextOrDefault(this.tvCollegeLocation, collegeLocation, null);
            BindingAdapters.setTextOrDefault(this.tvCollegeName, collegeName, null);
            // The same college name feeds two text views, one inside each group.
            BindingAdapters.setTextOrDefault(this.tvMajorsCollegeName, collegeName, null);
            BindingAdapters.setTextOrDefault(this.tvMajorFeature, majorFeature, null);
            BindingAdapters.setTextOrDefault(this.tvMajorsNameCode, majorsNameCode, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // 10 is the same variable ID that setModel passes to notifyPropertyChanged. Any other ID
        // returns false, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setModel((CollegeMajorsHomeModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setModel(@Nullable CollegeMajorsHomeModel model) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CollegeMajorsHomeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // These slot indices must match what mapBindings produced: 9 to 18 come from sViewsWithIds
        // and 1 to 8 from binding tags.
        super(bindingComponent, view, 0, (FrameLayout) objects[12], (FrameLayout) objects[13],
                (View) objects[16], (Guideline) objects[10], (MagicIndicator) objects[18],
                (ImageView) objects[1], (ImageView) objects[9], (View) objects[17],
                (RecyclerView) objects[11], (TextView) objects[3], (TextView) objects[2],
                (TextView) objects[5], (TextView) objects[14], (TextView) objects[15],
                (TextView) objects[8], (TextView) objects[6]);
        this.ivBadge.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mCollegeGroup = (Group) objects[4];
        this.mCollegeGroup.setTag(null);
        this.mMajorsGroup = (Group) objects[7];
        this.mMajorsGroup.setTag(null);
        this.tvCollegeLocation.setTag(null);
        this.tvCollegeName.setTag(null);
        this.tvMajorsCollegeName.setTag(null);
        this.tvMajorFeature.setTag(null);
        this.tvMajorsNameCode.setTag(null);
        setRootTag(view);
        // Queues the first bind. Because invalidateAll writes 2 rather than OR-ing, the -1 start
        // value is replaced before that pass runs.
        invalidateAll();
    }
}
