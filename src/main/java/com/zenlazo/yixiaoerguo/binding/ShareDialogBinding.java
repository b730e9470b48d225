/*
 * Gives typed access to the custom share popup's ConstraintLayout root, two LinearLayout
 * containers, the RecyclerView of platforms and the cancel TextView. Callers use inflate, or call
 * bind on a view that is already inflated. bind checks each of the four ids in turn. It either
 * returns a filled holder or throws a NullPointerException with the first missing id's resource
 * name.
 */
package com.zenlazo.yixiaoerguo.binding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binding class for layout: popup_view_custom_share2.xml
 */
public final class ShareDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bottomContainer;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout centerContainer;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView platformList;

    @androidx.annotation.NonNull
    public final android.widget.TextView cancelButton;

    /**
     * Private, so every instance comes through bind with all four views found.
     */
    private ShareDialogBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
                ,@androidx.annotation.NonNull  android.widget.LinearLayout bottomContainer
                ,@androidx.annotation.NonNull  android.widget.LinearLayout centerContainer
                ,@androidx.annotation.NonNull  androidx.recyclerview.widget.RecyclerView platformList
                ,@androidx.annotation.NonNull  android.widget.TextView cancelButton
    ) {
        this.rootView = rootView;
                this.bottomContainer = bottomContainer;
                this.centerContainer = centerContainer;
                this.platformList = platformList;
                this.cancelButton = cancelButton;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the root view given to bind, typed as ConstraintLayout.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShareDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The layout is inflated against root only for layout params. Passing false leaves the
        // attach to the explicit branch below, which needs a non-null root.
        android.view.View rootView = inflater.inflate(R.layout.popup_view_custom_share2, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @androidx.annotation.NonNull
    public static ShareDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each step sets id first, so leaving the block by break leaves id at the failing lookup.
        // Example: if rvPlatform is missing, the two containers are found, the third lookup
        // returns null, and the message names rvPlatform's resource.
        missingId: {
                id = R.id.llBottomContainerShare;
                final android.widget.LinearLayout bottomContainerView = rootView.findViewById(id);
                if (bottomContainerView == null) {
                    break missingId;
                }

                id = R.id.llCenterContainerShare;
                final android.widget.LinearLayout centerContainerView = rootView.findViewById(id);
                if (centerContainerView == null) {
                    break missingId;
                }

                id = R.id.rvPlatform;
                final androidx.recyclerview.widget.RecyclerView platformListView = rootView.findViewById(id);
                if (platformListView == null) {
                    break missingId;
                }

                id = R.id.tvCancelShare;
                final android.widget.TextView cancelButtonView = rootView.findViewById(id);
                if (cancelButtonView == null) {
                    break missingId;
                }

        // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
        // four lookups succeed.
        return new ShareDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView
                ,bottomContainerView
                ,centerContainerView
                ,platformListView
                ,cancelButtonView
        );
        }
        // getResourceName turns the failing id into its package-qualified resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
