/*
 * Binds one evaluation list item: a list entry, an image transform and a click listener are pushed
 * into the item's avatar, two badge images, rating bar, comment, time and name views. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies its property id and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only the views
 * whose mask overlaps them. invalidateAll sets a fourth bit that every mask includes, which forces
 * a full refresh after construction.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.CourseBindingAdapters;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

public class ItemEvaluateBindingImpl extends ItemTeacherEvasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 list entry, 0x2 transform, 0x4 click listener, 0x8 full refresh; starting at
     * -1 keeps hasPendingBindings true until the first executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into an eight-slot array; slot 0 is the
        // root layout and slots 1 to 7 go to the superclass constructor in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RatingBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Drops the tags that mapBindings used to find these views, now that the views are held in
        // fields.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.tvComment.setTag(null);
        this.tvWriteTime.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches every mask used in executeBindings,
                // so any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (24 == variableId) {
            setListBean((EvaluateEntity.ListBean) variable);
        }
        else if (5 == variableId) {
            setPresenter((CircleTransform) variable);
        }
        else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListBean(@Nullable EvaluateEntity.ListBean ListBean) {
        this.mListBean = ListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CircleTransform Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers zero observable local fields, so there is no
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter called while views are being
        // updated leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxImagesBeanUrl = null;
        EvaluateEntity.ListBean listBean = this.mListBean;
        int androidxDatabindingViewDataBindingSafeUnboxListBeanScore = 0;
        View.OnClickListener clickListener = this.mClickListener;
        long androidxDatabindingViewDataBindingSafeUnboxListBeanCreated = 0;
        String userBeanPrivilege_image_url = null;
        CircleTransform presenter = this.mPresenter;
        String userBeanPrivilege_tag_image_url = null;
        String androidxDatabindingViewDataBindingSafeUnboxListBeanContent = null;
        String userBeanNickname = null;
        EvaluateEntity.ListBean.UserBean listBeanUser = null;
        EvaluateEntity.ListBean.UserBean.AvatarBean avatarBean = null;

        // 0xb means list entry, transform or full refresh changed; the avatar URL is read whenever
        // the avatar load below needs it, and a null entry, user or avatar leaves it null.
        if ((dirtyFlags & 0xbL) != 0) {

                if (listBean != null) {
                    // read listBean.user
                    listBeanUser = listBean.getUser();
                }

                if (listBeanUser != null) {
                    // read listBean.user.avatar
                    avatarBean = listBeanUser.getAvatar();
                }

                    // read listBean.user.avatar.url
                    androidxDatabindingViewDataBindingSafeUnboxImagesBeanUrl = avatarBean != null ? avatarBean.getUrl() : null;
        }
        // 0x9 means list entry or full refresh; since 0x9 lies inside 0xb, listBeanUser has always
        // been filled by the block above when this one runs. A null entry keeps score and created
        // at 0 and content null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (listBean != null) {
                    // read listBean.score
                    androidxDatabindingViewDataBindingSafeUnboxListBeanScore = listBean.getScore();
                    // read listBean.created
                    androidxDatabindingViewDataBindingSafeUnboxListBeanCreated = listBean.getCreated();
                    // read listBean.content
                    androidxDatabindingViewDataBindingSafeUnboxListBeanContent = listBean.getContent();
                }

                if (listBeanUser != null) {
                    // read listBean.user.nickname
                    userBeanNickname = listBeanUser.getNickname();
                    // read listBean.user.privilege_tag_image_url
                    userBeanPrivilege_tag_image_url = listBeanUser.getPrivilegeTagImageUrl();
                    // read listBean.user.privilege_image_url
                    userBeanPrivilege_image_url = listBeanUser.getPrivilegeImageUrl();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A change of the transform alone (0x2) reloads the avatar without touching the text
            // views, since 0x2 & 0x9 is 0.
            ImageLoader.loadImage(this.imageOne, androidxDatabindingViewDataBindingSafeUnboxImagesBeanUrl, presenter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            CourseBindingAdapters.bindVipPhoto(this.imageTwo, userBeanPrivilege_image_url);
            CourseBindingAdapters.bindVipPhoto(this.imageThree, userBeanPrivilege_tag_image_url);
            CourseBindingAdapters.bindEvaStars(this.ratingBar, androidxDatabindingViewDataBindingSafeUnboxListBeanScore);
            CourseBindingAdapters.bindEvaContent(this.tvComment, androidxDatabindingViewDataBindingSafeUnboxListBeanContent);
            CourseBindingAdapters.bindEvaTime(this.tvWriteTime, androidxDatabindingViewDataBindingSafeUnboxListBeanCreated);
            // The name binding receives the privilege tag image URL as well as the nickname.
            CourseBindingAdapters.bindUserName(this.tvName, userBeanPrivilege_tag_image_url, userBeanNickname);
        }
        // After only setClickListener, dirtyFlags is 0x4; 0x4 & 0xb and 0x4 & 0x9 are 0 while 0x4
        // & 0xc is 0x4, so only the listener is reattached.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
