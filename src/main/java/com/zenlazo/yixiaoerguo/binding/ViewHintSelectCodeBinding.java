/*
 * View binding for the view_hint_select_code layout: a LinearLayout root holding an OK Button, a
 * code EditText and a close ImageView. Both inflate overloads go through bind, which finds each
 * child by ID and throws with the resource name of the first one that is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewHintSelectCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout mRootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout container;

    private ViewHintSelectCodeBinding(@NonNull LinearLayout mRootView, @NonNull Button btnOk, @NonNull EditText etCode, @NonNull ImageView ivClose, @NonNull LinearLayout container) {
        this.mRootView = mRootView;
        this.btnOk = btnOk;
        this.etCode = etCode;
        this.ivClose = ivClose;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static ViewHintSelectCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHintSelectCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. When attachToParent is
        // true, parent must be non-null because it is added by hand below.
        View root = inflater.inflate(R.layout.view_hint_select_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHintSelectCodeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break leads to an exception
        // message that names that view.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            // This ID comes from another module's R class, so the layout must use that same ID or
            // the lookup returns null and bind throws.
            id = com.bokecc.livemodule.R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // container is not looked up. It is the root itself, so container and getRoot return
            // the same LinearLayout, and the root must be a LinearLayout or the cast throws.
            LinearLayout container = (LinearLayout) rootView;

            return new ViewHintSelectCodeBinding((LinearLayout) rootView, btnOk, etCode, ivClose,
                    container);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
