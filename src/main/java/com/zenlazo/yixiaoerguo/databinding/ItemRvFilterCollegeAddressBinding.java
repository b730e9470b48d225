/*
 * Turns the item_rv_filter_college_address layout into typed view references: one ImageView and
 * two TextViews, held as final fields next to the RelativeLayout root. Both inflate overloads end
 * in bind, which can also wrap a view inflated elsewhere. An instance is built only inside bind,
 * after every required child has been found.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRvFilterCollegeAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAreaType;

  private ItemRvFilterCollegeAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvAddressName, @NonNull TextView tvAreaType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAddressName = tvAddressName;
    this.tvAreaType = tvAreaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFilterCollegeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build LayoutParams from the root's layout attributes,
    // so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFilterCollegeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by hand, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_rv_filter_college_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFilterCollegeAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With ivSelect present but
      // tvAddressName absent, id is left at R.id.tvAddressName and tvAreaType is never searched.
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvAreaType;
      TextView tvAreaType = rootView.findViewById(id);
      if (tvAreaType == null) {
        break missingId;
      }

      return new ItemRvFilterCollegeAddressBinding((RelativeLayout) rootView, ivSelect, tvAddressName,
          tvAreaType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
