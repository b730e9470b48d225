/*
 * Wraps the empty-state layout in a typed holder of its root and seven required child views.
 * inflate creates the view tree and passes it to bind, which looks up each child by id in a fixed
 * order and stops at the first one absent. In that case it throws a NullPointerException naming
 * the missing id; otherwise it builds the holder through the private constructor. The fields are
 * final, so a holder does not change after construction.
 */
package com.zenlazo.yixiaoerguo.binding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binding class for layout: view_empty.xml
 */
public final class EmptyViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is the ConstraintLayout the root
     * is cast to in bind.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView emptyImage;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout emptyCourseContainer;

    @androidx.annotation.NonNull
    public final android.view.View topPlaceholder;

    @androidx.annotation.NonNull
    public final android.widget.TextView choiceCourseText;

    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionMainText;

    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionMinorText;

    @androidx.annotation.NonNull
    public final android.widget.TextView serviceText;

    /**
     * Only bind calls this constructor, and only after every argument has been checked for null.
     */
    private EmptyViewBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
                ,@androidx.annotation.NonNull  android.widget.ImageView emptyImage
                ,@androidx.annotation.NonNull  android.widget.LinearLayout emptyCourseContainer
                ,@androidx.annotation.NonNull  android.view.View topPlaceholder
                ,@androidx.annotation.NonNull  android.widget.TextView choiceCourseText
                ,@androidx.annotation.NonNull  android.widget.TextView descriptionMainText
                ,@androidx.annotation.NonNull  android.widget.TextView descriptionMinorText
                ,@androidx.annotation.NonNull  android.widget.TextView serviceText
    ) {
        this.rootView = rootView;
                this.emptyImage = emptyImage;
                this.emptyCourseContainer = emptyCourseContainer;
                this.topPlaceholder = topPlaceholder;
                this.choiceCourseText = choiceCourseText;
                this.descriptionMainText = descriptionMainText;
                this.descriptionMinorText = descriptionMinorText;
                this.serviceText = serviceText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the layout root's own layout attributes have no ViewGroup to generate
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflater always gets false, so it only uses root to build layout params. Attaching
        // is done below, and a true attachToRoot needs a non-null root for addView.
        android.view.View rootView = inflater.inflate(R.layout.view_empty, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after any attach, so a missing view is reported after the root has already
        // been added to the parent.
        return bind(rootView);
    }

    @androidx.annotation.NonNull
    public static EmptyViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is assigned before each lookup so that on a break it still holds the id that failed.
        // A break skips the return and falls through to the throw.
        missingId: {
                id = R.id.empty_img;
                // findViewById searches rootView and its descendants. Assigning to a typed local
                // adds a cast, so a view of another class under this id throws ClassCastException
                // instead of breaking out.
                final android.widget.ImageView emptyImageView = rootView.findViewById(id);
                if (emptyImageView == null) {
                    break missingId;
                }

                id = R.id.llEmptyCourse;
                final android.widget.LinearLayout emptyCourseContainerView = rootView.findViewById(id);
                if (emptyCourseContainerView == null) {
                    break missingId;
                }

                id = R.id.topPlaceholder;
                final android.view.View topPlaceholderView = rootView.findViewById(id);
                if (topPlaceholderView == null) {
                    break missingId;
                }

                id = R.id.tvChoiceCourse;
                final android.widget.TextView choiceCourseTextView = rootView.findViewById(id);
                if (choiceCourseTextView == null) {
                    break missingId;
                }

                id = R.id.tvDescriptionMain;
                final android.widget.TextView descriptionMainTextView = rootView.findViewById(id);
                if (descriptionMainTextView == null) {
                    break missingId;
                }

                id = R.id.tvDescriptionMinor;
                final android.widget.TextView descriptionMinorTextView = rootView.findViewById(id);
                if (descriptionMinorTextView == null) {
                    break missingId;
                }

                id = R.id.tvService;
                final android.widget.TextView serviceTextView = rootView.findViewById(id);
                if (serviceTextView == null) {
                    break missingId;
                }

        // The cast requires the layout root to be a ConstraintLayout. Reaching this point means
        // all seven lookups returned non-null.
        return new EmptyViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView
                ,emptyImageView
                ,emptyCourseContainerView
                ,topPlaceholderView
                ,choiceCourseTextView
                ,descriptionMainTextView
                ,descriptionMinorTextView
                ,serviceTextView
        );
        }
        // Example: if the view with R.id.llEmptyCourse is absent, id still holds that value, and
        // the message ends with its full resource name from getResourceName.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
