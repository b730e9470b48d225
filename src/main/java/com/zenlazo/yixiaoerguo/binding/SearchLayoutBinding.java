/*
 * Holds typed references to the search layout's LinearLayout root and its four required children:
 * an input field, a delete image, a tips list and a back text. inflate builds the tree and hands
 * it to bind, which finds each child by id. bind throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binding class for layout: layout_search.xml
 */
public final class SearchLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.EditText searchInput;

    @androidx.annotation.NonNull
    public final android.widget.ImageView deleteButton;

    @androidx.annotation.NonNull
    public final android.widget.ListView tipsList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backButton;

    private SearchLayoutBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout rootView
                ,@androidx.annotation.NonNull  android.widget.EditText searchInput
                ,@androidx.annotation.NonNull  android.widget.ImageView deleteButton
                ,@androidx.annotation.NonNull  android.widget.ListView tipsList
                ,@androidx.annotation.NonNull  android.widget.TextView backButton
    ) {
        this.rootView = rootView;
                this.searchInput = searchInput;
                this.deleteButton = deleteButton;
                this.tipsList = tipsList;
                this.backButton = backButton;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflated unattached, so the explicit addView below is the only attach. A true
        // attachToRoot needs a non-null root for that call.
        android.view.View rootView = inflater.inflate(R.layout.layout_search, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @androidx.annotation.NonNull
    public static SearchLayoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The lookups run in field order and stop at the first miss. When several views are
        // absent, only the first of search_et_input, search_iv_delete, search_lv_tips and
        // search_tv_back is reported.
        missingId: {
                id = R.id.search_et_input;
                final android.widget.EditText searchInputView = rootView.findViewById(id);
                if (searchInputView == null) {
                    break missingId;
                }

                id = R.id.search_iv_delete;
                final android.widget.ImageView deleteButtonView = rootView.findViewById(id);
                if (deleteButtonView == null) {
                    break missingId;
                }

                id = R.id.search_lv_tips;
                final android.widget.ListView tipsListView = rootView.findViewById(id);
                if (tipsListView == null) {
                    break missingId;
                }

                id = R.id.search_tv_back;
                final android.widget.TextView backButtonView = rootView.findViewById(id);
                if (backButtonView == null) {
                    break missingId;
                }

        // rootView must be a LinearLayout, matching getRoot's return type; any other root type
        // throws ClassCastException here.
        return new SearchLayoutBinding((android.widget.LinearLayout) rootView
                ,searchInputView
                ,deleteButtonView
                ,tipsListView
                ,backButtonView
        );
        }
        // Reached only through a break, with id holding the id of the view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
