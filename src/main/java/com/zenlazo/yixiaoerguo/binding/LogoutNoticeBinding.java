/*
 * Holds the views of the logout notice layout, a single text view under a ConstraintLayout root.
 * inflate creates the tree from activity_logout_notice and passes it to bind. bind finds
 * tv_notice, or throws naming it when absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * 描述：注销公告
 */
public final class LogoutNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNotice;

    private LogoutNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing the parent without attaching lets the inflater give the root proper layout
        // params. The view is added by hand, so a null parent with attachToRoot true cannot be
        // attached.
        View root = inflater.inflate(R.layout.activity_logout_notice, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoutNoticeBinding bind(@NonNull View rootView) {
        // Set before the lookup so the throw below can name the view when the break is taken.
        int id;
        missingId: {
            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here.
            return new LogoutNoticeBinding((ConstraintLayout) rootView, tvNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
