/*
 * Exposes the views of the ticket-selection screen: a close icon plus three sets of row layout,
 * icon, go icon and description text. The inflate overloads load the screen's layout and pass the
 * root to bind. bind looks up all thirteen child views, throws naming the first one missing, and
 * otherwise builds an instance that holds final references to them.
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

public final class SelectMyTicketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivClose;

    /**
     * The three go icons and three icons are required views too, and bind fails if any one of them
     * is absent.
     */
    @NonNull
    public final ImageView goIcon0;

    @NonNull
    public final ImageView ivGo1;

    @NonNull
    public final ImageView goIcon2;

    @NonNull
    public final ImageView icon0;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    /**
     * Fields ending in 0, 1 and 2 come from ids ending in _0, _1 and _2; the go icon for suffix 1
     * is named ivGo1, while the others are goIcon0 and goIcon2.
     */
    @NonNull
    public final RelativeLayout rowLayout0;

    @NonNull
    public final RelativeLayout rowLayout1;

    @NonNull
    public final RelativeLayout rowLayout2;

    @NonNull
    public final TextView tvDescribe0;

    @NonNull
    public final TextView tvDescribe1;

    @NonNull
    public final TextView tvDescribe2;

    /**
     * Private; bind is the only caller and supplies the views in the order the parameters are
     * declared.
     */
    private SelectMyTicketBinding(@NonNull RelativeLayout rootLayout,
        @NonNull ImageView ivClose, @NonNull ImageView goIcon0, @NonNull ImageView ivGo1,
        @NonNull ImageView goIcon2, @NonNull ImageView icon0, @NonNull ImageView icon1,
        @NonNull ImageView icon2, @NonNull RelativeLayout rowLayout0,
        @NonNull RelativeLayout rowLayout1, @NonNull RelativeLayout rowLayout2,
        @NonNull TextView tvDescribe0, @NonNull TextView tvDescribe1, @NonNull TextView tvDescribe2) {
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.goIcon0 = goIcon0;
        this.ivGo1 = ivGo1;
        this.goIcon2 = goIcon2;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.rowLayout0 = rowLayout0;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.tvDescribe0 = tvDescribe0;
        this.tvDescribe1 = tvDescribe1;
        this.tvDescribe2 = tvDescribe2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so layout attributes on the root element are not turned into layout
     * params.
     */
    @NonNull
    public static SelectMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectMyTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the app's fully qualified R class, because the bare R in
        // this class refers to the imported one.
        View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.activity_select_my_ticket, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectMyTicketBinding bind(@NonNull View rootView) {
        // The close icon id comes from the live module's resources, the rest from the app's.
        int id;
        // Lookups run in field order and stop at the first null. With tv_describe_1 absent, for
        // example, id is left holding the app's R.id.tv_describe_1, and that resource's name goes
        // into the exception.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_go_0;
            ImageView goIcon0 = (ImageView) rootView.findViewById(id);
            if (goIcon0 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_go_1;
            ImageView ivGo1 = (ImageView) rootView.findViewById(id);
            if (ivGo1 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_go_2;
            ImageView goIcon2 = (ImageView) rootView.findViewById(id);
            if (goIcon2 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_icon_0;
            ImageView icon0 = (ImageView) rootView.findViewById(id);
            if (icon0 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_icon_1;
            ImageView icon1 = (ImageView) rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.iv_icon_2;
            ImageView icon2 = (ImageView) rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.rl_0;
            RelativeLayout rowLayout0 = (RelativeLayout) rootView.findViewById(id);
            if (rowLayout0 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.rl_1;
            RelativeLayout rowLayout1 = (RelativeLayout) rootView.findViewById(id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.rl_2;
            RelativeLayout rowLayout2 = (RelativeLayout) rootView.findViewById(id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tv_describe_0;
            TextView tvDescribe0 = (TextView) rootView.findViewById(id);
            if (tvDescribe0 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tv_describe_1;
            TextView tvDescribe1 = (TextView) rootView.findViewById(id);
            if (tvDescribe1 == null) {
                break missingId;
            }

            id = com.zenlazo.yixiaoerguo.R.id.tv_describe_2;
            TextView tvDescribe2 = (TextView) rootView.findViewById(id);
            if (tvDescribe2 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout to match the declared type of getRoot; a layout
            // with a different top view fails with a ClassCastException.
            return new SelectMyTicketBinding((RelativeLayout) rootView, ivClose, goIcon0, ivGo1,
                    goIcon2, icon0, icon1, icon2, rowLayout0, rowLayout1, rowLayout2, tvDescribe0,
                    tvDescribe1, tvDescribe2);
        }
        // Converts the id that broke out of the block into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
