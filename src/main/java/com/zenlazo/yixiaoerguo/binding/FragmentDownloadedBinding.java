/*
 * Binds fragment_downloaded by inflating it detached, optionally adding it to a parent, and then
 * resolving each required child in a fixed order inside bind. The checks run top to bottom, so the
 * first absent id ends the search and later ids are never looked up. When all children are
 * present, the included empty-view root is wrapped by EmptyViewBinding.bind before the holder is
 * built. After construction the holder only keeps references.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * View-binding handle for fragment_downloaded. All six child views are required. The last one is
 * an included layout, exposed as its own EmptyViewBinding rather than as a raw view.
 */
public final class FragmentDownloadedBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ExpandableListView expendList;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final ImageButton ibCheckboxAll;

    @NonNull
    public final RelativeLayout rlBottom2;

    @NonNull
    public final EmptyViewBinding emptyView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The root argument is the same view that was passed to bind.
     */
    private FragmentDownloadedBinding(@NonNull RelativeLayout root,
            @NonNull Button btnDelete,
            @NonNull ExpandableListView expendList,
            @NonNull FrameLayout bottomLayout,
            @NonNull ImageButton ibCheckboxAll,
            @NonNull RelativeLayout rlBottom2,
            @NonNull EmptyViewBinding emptyView) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.expendList = expendList;
        this.bottomLayout = bottomLayout;
        this.ibCheckboxAll = ibCheckboxAll;
        this.rlBottom2 = rlBottom2;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML layout params of the root are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so attachToParent alone decides. A true
        // value with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadedBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before every lookup so the error path after the block reports the id
        // that just failed. For example, if fl_bottom is missing, btn_delete and expend_list were
        // already found and the message names fl_bottom.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.expend_list;
            ExpandableListView expendList = rootView.findViewById(id);
            if (expendList == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ib_checkbox_all;
            ImageButton ibCheckboxAll = rootView.findViewById(id);
            if (ibCheckboxAll == null) {
                break missingId;
            }

            id = R.id.rl_bottom2;
            RelativeLayout rlBottom2 = rootView.findViewById(id);
            if (rlBottom2 == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // This is fetched as a plain View because the include's root is handed on to
            // EmptyViewBinding.
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // Runs only after the null check, so it always receives a non-null view. Anything it
            // throws propagates out of this bind.
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

            // The root cast requires the root of the layout to be a RelativeLayout.
            return new FragmentDownloadedBinding((RelativeLayout) rootView, btnDelete,
                    expendList, bottomLayout, ibCheckboxAll, rlBottom2, binding_emptyView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
