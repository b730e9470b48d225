/*
 * Abstract data-binding class for the VIP task item, holding sixteen view references as final
 * fields and six observable task values. A concrete subclass fills the views through the protected
 * constructor and implements the six setters, while the getters here return the stored fields. The
 * static factories pass R.layout.item_vip_task to ViewDataBinding.bind or inflateInternal, using
 * the default component when none is given, and cast the result back to this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class VipTaskBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout taskLayout;
    @NonNull
    public final ImageView taskIconImage;
    @NonNull
    public final ImageView taskRewardImage;
    @NonNull
    public final LinearLayout signLayout;
    @NonNull
    public final LinearLayout bonusLayout;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View bottomDividerView;

    @Bindable
    protected Boolean signed;
    @Bindable
    protected Integer taskType;
    @Bindable
    protected Boolean bonusEnabled;
    @Bindable
    protected Integer taskCount;
    @Bindable
    protected Boolean rewarded;
    @Bindable
    protected Integer taskProgress;

    /**
     * localFields counts the observable fields the subclass watches; the sixteen views are stored
     * exactly as given.
     */
    protected VipTaskBinding2(Object component, View root, int localFields,
                              ConstraintLayout rootLayout, ConstraintLayout taskLayout,
                              ImageView taskIconImage, ImageView taskRewardImage,
                              LinearLayout signLayout, LinearLayout bonusLayout,
                              LinearLayout rewardLayout, TextView titleText,
                              TextView descText, TextView progressText,
                              TextView countText, TextView statusText,
                              TextView buttonText, TextView rewardText,
                              View dividerView, View bottomDividerView) {
        super(component, root, localFields);
        this.rootLayout = rootLayout;
        this.taskLayout = taskLayout;
        this.taskIconImage = taskIconImage;
        this.taskRewardImage = taskRewardImage;
        this.signLayout = signLayout;
        this.bonusLayout = bonusLayout;
        this.rewardLayout = rewardLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.progressText = progressText;
        this.countText = countText;
        this.statusText = statusText;
        this.buttonText = buttonText;
        this.rewardText = rewardText;
        this.dividerView = dividerView;
        this.bottomDividerView = bottomDividerView;
    }

    /**
     * Each setter is left to the subclass, which decides how the new value reaches the views; the
     * paired getter only reads the protected field.
     */
    public abstract void setSigned(@Nullable Boolean value);
    @Nullable public Boolean getSigned() { return signed; }

    public abstract void setTaskType(@Nullable Integer value);
    @Nullable public Integer getTaskType() { return taskType; }

    public abstract void setBonusEnabled(@Nullable Boolean value);
    @Nullable public Boolean getBonusEnabled() { return bonusEnabled; }

    public abstract void setTaskCount(@Nullable Integer value);
    @Nullable public Integer getTaskCount() { return taskCount; }

    public abstract void setRewarded(@Nullable Boolean value);
    @Nullable public Boolean getRewarded() { return rewarded; }

    public abstract void setTaskProgress(@Nullable Integer value);
    @Nullable public Integer getTaskProgress() { return taskProgress; }

    public static VipTaskBinding2 bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipTaskBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (VipTaskBinding2) ViewDataBinding.bind(component, view, R.layout.item_vip_task);
    }

    @NonNull
    public static VipTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root gets no parent-derived layout parameters.
        return inflateWithComponentDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipTaskBinding2 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the default component; root and attachToRoot pass
        // straight through.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipTaskBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VipTaskBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_task, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipTaskBinding2 inflateWithComponentDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to inflateWithComponent with a null root and attachToRoot false.
        return (VipTaskBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_task, null, false, component);
    }
}
