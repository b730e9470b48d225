/*
 * Wraps the notice item layout, whose root is a ConstraintLayout, in a holder of typed child
 * views. inflate builds the layout and passes it to bind. bind looks up six children by ID and
 * reuses the root itself as itemLayout, so getRoot and itemLayout return the same object. Any
 * absent child stops bind with an exception naming that child's resource.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoticeContainer;

  /**
   * Same instance as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vBtCorner;

  @NonNull
  public final View vLine;

  /**
   * Plain assignment with no checks; bind has already verified every argument before calling this.
   */
  private ItemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeContainer, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvKnowledgeName, @NonNull TextView tvReview, @NonNull TextView tvTag,
      @NonNull View vBtCorner, @NonNull View vLine) {
    this.rootView = rootView;
    this.clNoticeContainer = clNoticeContainer;
    this.itemLayout = itemLayout;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvReview = tvReview;
    this.tvTag = tvTag;
    this.vBtCorner = vBtCorner;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item root, which bind requires to be
    // a ConstraintLayout; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.item_notice3, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clNoticeContainer;
      ConstraintLayout clNoticeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clNoticeContainer == null) {
        break missingId;
      }

      // The root is the item layout itself, so no ID is looked up and id keeps its previous value.
      // This step can't cause the missing-view error, but its cast throws ClassCastException for a
      // root of another type.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tvKnowledgeName;
      TextView tvKnowledgeName = (TextView) rootView.findViewById(id);
      if (tvKnowledgeName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = (TextView) rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vBtCorner;
      // The two View fields are fetched without a cast, so any view class at these IDs is
      // accepted.
      View vBtCorner = rootView.findViewById(id);
      if (vBtCorner == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemNoticeBinding((ConstraintLayout) rootView, clNoticeContainer, itemLayout,
          tvKnowledgeName, tvReview, tvTag, vBtCorner, vLine);
    }
    // Only a failed lookup gets here; id names the first of the six looked-up children that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
