/*
 * Declares the abstract data-binding base for a layout with a SmartRefreshLayout and a
 * RecyclerView, plus adapter and view model variables that a subclass fills through setAdapter and
 * setViewModel. Every static inflate and bind overload resolves to ViewDataBinding with
 * R.layout.frag_admissions_department and casts the result to this type. The default-component
 * overloads simply forward to the deprecated ones that take an explicit component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsDepartmentAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel;

public abstract class FragAdmissionsDepartmentBinding extends ViewDataBinding {
    //fragment用到的视图

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    //设置adapter要用到
    @Nullable
    @Bindable
    protected AdmissionsDepartmentAdapter adapter;
    @Nullable
    @Bindable
    protected AdmissionsDepartmentViewModel viewModel;

    /**
     * The arguments come as recyclerView then refreshLayout, the reverse of the field order, so
     * subclasses must pass them in this order; localFieldCount goes straight to ViewDataBinding.
     */
    protected FragAdmissionsDepartmentBinding(Object _bindingComponent, @NonNull View _root, int localFieldCount,
                                              RecyclerView recyclerView,
                                              SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragAdmissionsDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component to the overload below, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragAdmissionsDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragAdmissionsDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
        return (FragAdmissionsDepartmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_admissions_department, root, attachToRoot, _component);
    }

    @NonNull
    @Deprecated
    public static FragAdmissionsDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root is returned detached and gets no layout
        // params from a parent.
        return (FragAdmissionsDepartmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_admissions_department, null, false, component);
    }

    public static FragAdmissionsDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragAdmissionsDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree checked against this layout id instead of inflating a new
        // one.
        return (FragAdmissionsDepartmentBinding) bind(component, view, R.layout.frag_admissions_department);
    }

    //设置adapter和viewModel到binding实例中
    public abstract void setAdapter(@Nullable AdmissionsDepartmentAdapter adapter);

    /**
     * Implementations store the view model for the getter below and are expected to schedule a
     * rebind.
     */
    public  abstract void setViewModel(@Nullable AdmissionsDepartmentViewModel viewModel);

    @Nullable
    public  AdmissionsDepartmentAdapter getAdapter(){
        return adapter;
    }

    @Nullable
    public  AdmissionsDepartmentViewModel getViewModel(){
        return viewModel;
    }
}
