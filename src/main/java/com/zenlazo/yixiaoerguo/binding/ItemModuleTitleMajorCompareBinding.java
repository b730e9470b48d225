/*
 * Binds item_module_title_major_compare, a LinearLayout root holding a title text, a custom
 * horizontal swipe scroll view and three plain views. bind resolves all five children by ID and
 * throws on the first one missing. The field names differ from the layout IDs, so the lookups in
 * bind are where the two are matched.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.swipe_view.SwipeHorizontalScrollView;

public final class ItemModuleTitleMajorCompareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the ID bottomLineTitle. In the same way, hiddenView comes from hideView,
     * swipeView from swipeHorizontalView and topLine from topLineTitle.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final View hiddenView;

    @NonNull
    public final SwipeHorizontalScrollView swipeView;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvModuleTitle;

    private ItemModuleTitleMajorCompareBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomLine, @NonNull View hiddenView,
            @NonNull SwipeHorizontalScrollView swipeView, @NonNull View topLine,
            @NonNull TextView tvModuleTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.hiddenView = hiddenView;
        this.swipeView = swipeView;
        this.topLine = topLine;
        this.tvModuleTitle = tvModuleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModuleTitleMajorCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleTitleMajorCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_module_title_major_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleTitleMajorCompareBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // No container field is taken from the root here. All five children are looked up in the
        // order bottomLineTitle, hideView, swipeHorizontalView, topLineTitle, tvModuleTitle.
        missingId: {
            id = R.id.bottomLineTitle;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.hideView;
            View hiddenView = rootView.findViewById(id);
            if (hiddenView == null) {
                break missingId;
            }

            id = R.id.swipeHorizontalView;
            // findViewById casts through its generic return type. A view of another class under
            // this ID throws ClassCastException rather than the missing-view error.
            SwipeHorizontalScrollView swipeView = rootView.findViewById(id);
            if (swipeView == null) {
                break missingId;
            }

            id = R.id.topLineTitle;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tvModuleTitle;
            TextView tvModuleTitle = rootView.findViewById(id);
            if (tvModuleTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemModuleTitleMajorCompareBinding((LinearLayout) rootView, bottomLine,
                    hiddenView, swipeView, topLine, tvModuleTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
