/*
 * Wraps item_emoji, a LinearLayout root with one required image view. The layout is inflated
 * without attaching, added to a parent when requested, and passed to bind. bind finds the image by
 * id or throws an exception carrying the id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemEmojiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView emojiImage;

    private ItemEmojiBinding(@NonNull LinearLayout root,
            @NonNull ImageView emojiImage) {
        this.root = root;
        this.emojiImage = emojiImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached; any attaching is done by addView below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmojiBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the error path with id still set to the image's id.
        missingId: {
            id = R.id.id_item_emoji;
            ImageView emojiImage = rootView.findViewById(id);
            if (emojiImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemEmojiBinding((LinearLayout) rootView, emojiImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
