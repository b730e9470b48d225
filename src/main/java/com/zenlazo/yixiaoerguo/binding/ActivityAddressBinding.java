/*
 * Wraps the activity_address layout so callers get its root and two required children as typed
 * fields. Either inflate overload inflates the layout detached and passes the root to bind. bind
 * looks up each child by id and builds the holder. A missing child aborts with an exception naming
 * the absent id resource.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityAddressBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button newAddressButton;

    @NonNull
    public final RecyclerView rcAddress;

    private ActivityAddressBinding(@NonNull RelativeLayout root,
            @NonNull Button newAddressButton,
            @NonNull RecyclerView rcAddress) {
        this.root = root;
        this.newAddressButton = newAddressButton;
        this.rcAddress = rcAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root stays detached, and the XML layout params of the root
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the addView below does the attaching. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path, with
        // id still holding the view id that was not found.
        missingId: {
            id = R.id.btn_new_address;
            Button newAddressButton = rootView.findViewById(id);
            if (newAddressButton == null) {
                break missingId;
            }

            id = R.id.rc_address;
            RecyclerView rcAddress = rootView.findViewById(id);
            if (rcAddress == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityAddressBinding((RelativeLayout) rootView, newAddressButton,
                    rcAddress);
        }
        // Reached only through a break, so id names the first missing child. For example, if the
        // button is found but the recycler is not, the message carries rc_address's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
