/*
 * Binds item_myorder_3, a LinearLayout root with a package price text, a title text and two
 * TextViewDrawable clause views. bind casts the root first, then looks up the four children and
 * throws naming the first absent one. The root is also exposed as container.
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

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;

public final class ItemMyorder3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvPackagePrice;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from tvd_clause_1, and tvdClause2 from tvd_clause_2. Both are typed as
     * TextViewDrawable, so the views in the layout must be of that class.
     */
    @NonNull
    public final TextViewDrawable tvdClause1;

    @NonNull
    public final TextViewDrawable tvdClause2;

    private ItemMyorder3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView tvPackagePrice, @NonNull TextView titleText,
            @NonNull TextViewDrawable tvdClause1, @NonNull TextViewDrawable tvdClause2) {
        this.rootView = rootView;
        this.container = container;
        this.tvPackagePrice = tvPackagePrice;
        this.titleText = titleText;
        this.tvdClause1 = tvdClause1;
        this.tvdClause2 = tvdClause2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyorder3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyorder3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name item_myorder_3 is the one resolved here. attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_myorder_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyorder3Binding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The root is cast before any lookup, so the wrong root type fails before a missing
            // child could be reported.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_package_price;
            TextView tvPackagePrice = rootView.findViewById(id);
            if (tvPackagePrice == null) {
                break missingId;
            }

            // Shares the ID tv_title with ItemAnswerCardBinding, but findViewById searches only
            // below this root, so the two do not clash.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvd_clause_1;
            TextViewDrawable tvdClause1 = rootView.findViewById(id);
            if (tvdClause1 == null) {
                break missingId;
            }

            id = R.id.tvd_clause_2;
            TextViewDrawable tvdClause2 = rootView.findViewById(id);
            if (tvdClause2 == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ItemMyorder3Binding((LinearLayout) rootView, container, tvPackagePrice,
                    titleText, tvdClause1, tvdClause2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
