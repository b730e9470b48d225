/*
 * Wraps the child-evaluation item layout and holds references to its two text views. inflate
 * creates the view tree detached, attaches it only on request, then delegates to bind. bind
 * requires both text views and the root to be a ConstraintLayout, and fails with the name of the
 * first missing view.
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

// ViewBinding for item_child_evaluation3.xml
public final class ItemChildEvaluationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvEvaluateInfo;
    @NonNull
    public final TextView tvEvaluateStatus;

    private ItemChildEvaluationBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvEvaluateInfo, @NonNull TextView tvEvaluateStatus) {
        this.rootLayout = rootLayout;
        this.tvEvaluateInfo = tvEvaluateInfo;
        this.tvEvaluateStatus = tvEvaluateStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChildEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout parameters; attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_child_evaluation3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildEvaluationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the view that was missing.
        missingId: {
            // tvEvaluateInfo is checked first, so if both views are absent, the error names this
            // one.
            id = R.id.tvEvaluateInfo;
            TextView tvEvaluateInfo = rootView.findViewById(R.id.tvEvaluateInfo);
            if (tvEvaluateInfo == null) {
                break missingId;
            }

            id = R.id.tvEvaluateStatus;
            TextView tvEvaluateStatus = rootView.findViewById(R.id.tvEvaluateStatus);
            if (tvEvaluateStatus == null) {
                break missingId;
            }

            return new ItemChildEvaluationBinding((ConstraintLayout) rootView, tvEvaluateInfo,
                    tvEvaluateStatus);
        }
        // Builds the message from the resource name of id, so only ids that resolve as resources
        // can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
