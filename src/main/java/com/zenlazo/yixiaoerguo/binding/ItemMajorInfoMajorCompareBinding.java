/*
 * Holds typed references to one item_major_info_major_compare row: three line views and two texts
 * under a ConstraintLayout root. Inflate builds the row and passes its root to bind. Bind looks
 * each child up by id in a fixed order and throws on the first one missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMajorInfoMajorCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView goDetailText;

  @NonNull
  public final TextView majorInfoText;

  @NonNull
  public final View topLine;

  /**
   * Takes topLine after rightLine, so the argument order here differs from the field order above.
   */
  private ItemMajorInfoMajorCompareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomLine, @NonNull View rightLine, @NonNull View topLine,
      @NonNull TextView goDetailText, @NonNull TextView majorInfoText) {
    this.rootLayout = rootLayout;
    this.bottomLine = bottomLine;
    this.rightLine = rightLine;
    this.goDetailText = goDetailText;
    this.majorInfoText = majorInfoText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMajorInfoMajorCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorInfoMajorCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the row root rather than the parent. A non-null parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_major_info_major_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorInfoMajorCompareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so leaving the block early carries the missing view's id
    // to the error code.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(R.id.bottomLine);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = rootView.findViewById(R.id.rightLine);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(R.id.topLine);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvGoDetail;
      TextView goDetailText = rootView.findViewById(R.id.tvGoDetail);
      if (goDetailText == null) {
        break missingId;
      }

      id = R.id.tvMajorInfo;
      TextView majorInfoText = rootView.findViewById(R.id.tvMajorInfo);
      if (majorInfoText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: bottom, right, then top line, followed by the
      // two texts.
      return new ItemMajorInfoMajorCompareBinding((ConstraintLayout) rootView, bottomLine, rightLine,
          topLine, goDetailText, majorInfoText);
    }
    // For example, if tvGoDetail is absent, the message ends in id/tvGoDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
