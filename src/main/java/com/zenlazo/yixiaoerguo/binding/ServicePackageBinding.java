/*
 * Abstract data binding base for the view_sercice_package layout that exposes its container and
 * title views. Every inflate overload ends in inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the objects returned are
 * always subclass instances, cast to this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ServicePackageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The two views are
     * stored as given.
     */
    protected ServicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout llContainer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // Inflates the layout and returns its binding; the type argument fixes the result to this
        // class.
        return ViewDataBinding.<ServicePackageBinding>inflateInternal(inflater, R.layout.view_sercice_package, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and attachToRoot false, so the root is
        // left unattached.
        return ViewDataBinding.<ServicePackageBinding>inflateInternal(inflater, R.layout.view_sercice_package, null, false, bindingComponent);
    }

    public static ServicePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePackageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (ServicePackageBinding)bind(bindingComponent, view, R.layout.view_sercice_package);
    }
}
