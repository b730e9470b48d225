/*
 * Abstract data-binding base for the AI level fragment layout. It holds a toolbar sub-binding, a
 * recycler view and three text views, which a concrete subclass fills through the protected
 * constructor. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_ai_level, and both bind overloads reach ViewDataBinding.bind. The forms
 * without a component argument pass DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentAiLevelBinding extends ViewDataBinding {

    /**
     * Binding for the included toolbar layout, so that layout's own views are reached through this
     * field rather than directly.
     */
    @NonNull
    public final ViewAiNextBtnBinding2 toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView levelText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected FragmentAiLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ViewAiNextBtnBinding2 toolbar, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.levelText = levelText;
    }

    @NonNull
    public static FragmentAiLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the inflated view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAiLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_level, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAiLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_level, (ViewGroup) null, false, component);
    }

    public static FragmentAiLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The data-binding runtime picks the concrete class from the layout id, and the cast
        // assumes that class extends this one.
        return (FragmentAiLevelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ai_level);
    }
}
