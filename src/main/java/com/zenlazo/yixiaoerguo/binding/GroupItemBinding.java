/*
 * Wraps the item_group layout, giving typed access to its add button text, type text, head
 * background image and warning text. Inflation passes the new tree to bind, which finds each child
 * by id and treats the root FrameLayout itself as flContent. It throws with the resource name of
 * the first child it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class GroupItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView groupAddBtn;

    @NonNull
    public final TextView groupTypeText;

    @NonNull
    public final ImageView headBg;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView tvGroupWarn;

    private GroupItemBinding(@NonNull FrameLayout rootView, @NonNull TextView groupAddBtn,
            @NonNull TextView groupTypeText, @NonNull ImageView headBg,
            @NonNull FrameLayout flContent, @NonNull TextView tvGroupWarn) {
        this.rootView = rootView;
        this.groupAddBtn = groupAddBtn;
        this.groupTypeText = groupTypeText;
        this.headBg = headBg;
        this.flContent = flContent;
        this.tvGroupWarn = tvGroupWarn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always receives the layout's own root;
        // a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; for example, if head_bg is missing, the break leaves
        // id at R.id.head_bg and the message names that resource.
        missingId: {
            id = R.id.group_add_btn;
            TextView groupAddBtn = rootView.findViewById(id);
            if (groupAddBtn == null) {
                break missingId;
            }

            id = R.id.group_type_text;
            TextView groupTypeText = rootView.findViewById(id);
            if (groupTypeText == null) {
                break missingId;
            }

            id = R.id.head_bg;
            ImageView headBg = rootView.findViewById(id);
            if (headBg == null) {
                break missingId;
            }

            // flContent and rootView refer to the same FrameLayout; a root of another type fails
            // here with ClassCastException, before the tvGroupWarn lookup runs.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.tvGroupWarn;
            TextView tvGroupWarn = rootView.findViewById(id);
            if (tvGroupWarn == null) {
                break missingId;
            }

            return new GroupItemBinding((FrameLayout) rootView, groupAddBtn, groupTypeText, headBg,
                    flContent, tvGroupWarn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
