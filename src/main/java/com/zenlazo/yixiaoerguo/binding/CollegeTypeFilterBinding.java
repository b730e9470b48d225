/*
 * Wraps popup_college_type_filter, whose root must be a LinearLayout, with plain view binding and
 * no observable variables. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id and constructs the holder only when all four are found, so every public
 * field is non-null once an instance exists.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of popup_college_type_filter.
 */
public final class CollegeTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView sureText;

  private CollegeTypeFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView typeList, @NonNull TextView resetText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.typeList = typeList;
    this.resetText = resetText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent without attaching lets that parent supply layout
    // parameters for the root. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_college_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id at the first child
    // that was not found; for example, it holds tvReset when clContainer and typeList exist but
    // tvReset does not.
    missingId: {
      id = R.id.clContainer;
      // The view with id clContainer is kept as contentLayout and must be a LinearLayout, or this
      // cast throws.
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = (RecyclerView) rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView resetText = (TextView) rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = (TextView) rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new CollegeTypeFilterBinding((LinearLayout) rootView, contentLayout, typeList, resetText, sureText);
    }
    // Converts the failing id to its resource name, so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
