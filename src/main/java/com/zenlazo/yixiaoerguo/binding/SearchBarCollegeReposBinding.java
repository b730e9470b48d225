/*
 * Declares the typed views of the college search bar, a back icon, a text field and a Toolbar, as
 * an abstract data binding base for a subclass to implement. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.view_search_bar_college_repos. When no
 * component is passed, DataBindingUtil.getDefaultComponent is used. The result is cast to this
 * class.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class SearchBarCollegeReposBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Only stores the views the subclass passes in and forwards the observed-field count to the
     * base.
     */
    protected SearchBarCollegeReposBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount,
                                           ImageView ivBack,
                                           EditText searchView,
                                           androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SearchBarCollegeReposBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, giving a detached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarCollegeReposBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBarCollegeReposBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object o) {
        // The result is cast explicitly to this binding type.
        return (SearchBarCollegeReposBinding) inflateInternal(inflater, R.layout.view_search_bar_college_repos, viewGroup, b, o);
    }

    @NonNull
    @Deprecated
    public static SearchBarCollegeReposBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object o) {
        // A null parent and false give a detached root.
        return (SearchBarCollegeReposBinding) inflateInternal(inflater, R.layout.view_search_bar_college_repos, null, false, o);
    }

    public static SearchBarCollegeReposBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBarCollegeReposBinding bind(@NonNull View view, @Nullable Object o) {
        // The cast assumes the view was inflated from view_search_bar_college_repos.
        return (SearchBarCollegeReposBinding) ViewDataBinding.bind(o, view, R.layout.view_search_bar_college_repos);
    }
}
