/*
 * Holds the views of the question explanation hint: a close image, an icon and three description
 * texts under a RelativeLayout root. inflate builds the tree from view_hint_question_explain and
 * passes it to bind. bind finds the children by id in a fixed order and throws naming the first
 * one it cannot find. The rl field refers to the root itself.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.R;

/**
 * 描述：视图绑定类
 */
public final class QuestionExplainBinding implements ViewBinding{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvDes2;

    @NonNull
    public final TextView tvDes3;

    private QuestionExplainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                   @NonNull ImageView ivIcon, @NonNull RelativeLayout rl, @NonNull TextView tvDes1,
                                   @NonNull TextView tvDes2, @NonNull TextView tvDes3) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.rl = rl;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes3 = tvDes3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent provides layout params only. Attaching is done by hand below, so attachToRoot
        // true needs a non-null parent.
        View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_hint_question_explain, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionExplainBinding bind(@NonNull View rootView) {
        // Lookups run iv_close, iv_icon, then tv_des_1 to tv_des_3. id keeps the one being tried,
        // so a failed lookup leaves it for the throw.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // rl is not looked up: it is the root itself cast to RelativeLayout, so it can never
            // be missing and is the same object as rootView.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = com.zenlazo.yixiaoerguo.R.id.tv_des_1;
            TextView tvDes1 = rootView.findViewById(id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tv_des_2;
            TextView tvDes2 = rootView.findViewById(id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tv_des_3;
            TextView tvDes3 = rootView.findViewById(id);
            if (tvDes3 == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so getRoot and rl return the same
            // view.
            return new QuestionExplainBinding((RelativeLayout) rootView, ivClose, ivIcon, rl, tvDes1,
                    tvDes2, tvDes3);
        }
        // getResourceName turns the failing id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
