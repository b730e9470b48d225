/*
 * Binds a teacher detail screen. The title, description and photo come from the share view model's
 * teacher-info LiveData, and the tab indicator's background follows an observable flag inside the
 * nav parameter. Setters and observed changes OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the flags, then uses two masks so that each source redraws
 * only its own views. The bits are 1 for teacher-info LiveData, 2 for the background flag, 4 for
 * the nav parameter, 8 for the share view model and 16 for full invalidation.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.FigureImage;
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.NavParam;
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherInfo;
import com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDetailBinding extends HomeVpFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Begins with all bits set. invalidateAll in the constructor then replaces this with 16.
     */
    private long dirtyFlags = -1L;

    public TeacherDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers nine views into slots 0 to 8, including the four listed by id in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private boolean onBooleanFieldChanged(ObservableField<Boolean> observableField, int fieldId) {
        // Changes from the observable field in slot 1 arrive here. Only fieldId 0 marks bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTeacherInfoChanged(LiveData<TeacherInfo> liveData, int fieldId) {
        // Only fieldId 0 marks bit 1. Other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NavParam navParam = this.navParam;
        TeacherShareViewModel shareViewModel = this.shareViewModel;

        // Nav param changes drive the indicator background
        boolean hasBackground = false;
        // Mask 22 is bits 2, 4 and 16: a change to the flag itself, a new nav parameter, or full
        // invalidation.
        long dirtyFlagsAndInvs = dirtyFlags & 22L;
        if (dirtyFlagsAndInvs != 0L) {
            ObservableField<Boolean> hasBackgroundField = navParam != null ? navParam.getHasBackground() : null;
            // Slot 1 follows whatever ObservableField the current nav parameter holds, or null
            // when there is none. Replacing the nav parameter therefore moves the observation with
            // it.
            this.updateRegistration(1, hasBackgroundField);
            // A missing nav parameter, a missing field or a null value all unbox to false.
            hasBackground = ViewDataBinding.safeUnbox(hasBackgroundField != null ? hasBackgroundField.get() : null);
        }

        // Teacher info changes drive the texts and the photo
        FigureImage figureImage = null;
        String title = null;
        String description = null;
        String photoUrl = null;
        // Mask 25 is bits 1, 8 and 16. For example, setNavParam alone gives 4, and 4 & 25 is 0, so
        // the texts and photo are skipped, while 4 & 22 still redraws the indicator.
        long teacherInfoFlags = dirtyFlags & 25L;
        if (teacherInfoFlags != 0L) {
            LiveData<TeacherInfo> teacherInfoData = shareViewModel != null ? shareViewModel.getTeacherInfo() : null;
            // Re-points slot 0 at the share view model's current LiveData, so its later values set
            // bit 1 through onFieldChange.
            this.updateLiveDataRegistration(0, teacherInfoData);
            TeacherInfo teacherInfo = teacherInfoData != null ? teacherInfoData.getValue() : null;
            if (teacherInfo != null) {
                figureImage = teacherInfo.getFigureImage();
                title = teacherInfo.getTitle();
                description = teacherInfo.getDescription();
            }

            // photoUrl stays null when there is no teacher info or no figure image, and that null
            // is still passed to bindTeacherPhoto.
            if (figureImage != null) {
                photoUrl = figureImage.getUrl();
            }

        }

        if (teacherInfoFlags != 0L) {
            CourseBindingAdapters.bindTeacherDes(this.statusText, description);
            CourseBindingAdapters.bindTeacherDes(this.titleText, title);
            CourseBindingAdapters.bindTeacherPhoto(this.backImage, photoUrl);
        }

        if (dirtyFlagsAndInvs != 0L) {
            CourseBindingAdapters.bindNavBackground(this.magicIndicator, hasBackground);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setNavParam(@Nullable NavParam navParam) {
        this.navParam = navParam;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which falls inside both masks, so the next pass redraws every bound
            // view.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public void setShareViewModel(@Nullable TeacherShareViewModel shareViewModel) {
        this.shareViewModel = shareViewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        // 75 is the variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTeacherInfoChanged((LiveData) object, fieldId);
            case 1:
                return onBooleanFieldChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 47:
                setNavParam((NavParam) variable);
                break;
            case 75:
                setShareViewModel((TeacherShareViewModel) variable);
                break;
            default:
                return false;
        }

        return true;
    }

    private TeacherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData slot 0 and observable-field slot 1. The eight
        // child views are handed to the superclass by their slot in bindings.
        super(bindingComponent, root, 2,
                (AppBarLayout) bindings[6],
                (TextView) bindings[2],
                (MagicIndicator) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (CollapsingToolbarLayout) bindings[7],
                (ViewPager2) bindings[5]);
        // Tags are cleared on the root and on the four views in slots 1 to 4. The views in slots 5
        // to 8 were found by id through viewsWithIds instead.
        this.statusText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.magicIndicator.setTag(null);
        this.titleText.setTag(null);
        this.backImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array, so mapBindings can place them too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_vp2, 5);
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.toolbar_layout, 7);
        viewsWithIds.put(R.id.teacher_name, 8);
    }
}
