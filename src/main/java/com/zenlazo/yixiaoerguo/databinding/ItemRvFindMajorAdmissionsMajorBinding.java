/*
 * Wraps an inflated item_rv_find_major_admissions_major view tree so callers reach its root
 * LinearLayout and its one TextView without repeated lookups. Both inflate methods end in bind,
 * which resolves the text view by id and fails at once if it is absent. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of item_rv_find_major_admissions_major.
 */
public final class ItemRvFindMajorAdmissionsMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdmissionsMajor;

  private ItemRvFindMajorAdmissionsMajorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdmissionsMajor) {
    this.rootView = rootView;
    this.tvAdmissionsMajor = tvAdmissionsMajor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFindMajorAdmissionsMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFindMajorAdmissionsMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params. With attachToParent
    // true the view is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_find_major_admissions_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFindMajorAdmissionsMajorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAdmissionsMajor;
      TextView tvAdmissionsMajor = (TextView) rootView.findViewById(id);
      if (tvAdmissionsMajor == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException once the text view is found.
      return new ItemRvFindMajorAdmissionsMajorBinding((LinearLayout) rootView, tvAdmissionsMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
