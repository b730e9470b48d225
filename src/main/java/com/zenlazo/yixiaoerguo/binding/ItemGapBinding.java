/*
 * Wraps the item_gap layout, a ConstraintLayout root with one required TextView bound as gapView.
 * inflate creates the view and optionally attaches it, and bind looks up the gap view, throwing
 * with the id's resource name if it is absent.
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

public final class ItemGapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gapView;

  private ItemGapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gapView) {
    this.rootView = rootView;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new item view, which the addView below attaches; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is gap while the field is gapView.
      id = R.id.gap;
      TextView gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemGapBinding((ConstraintLayout) rootView, gapView);
    }
    // id holds the one lookup tried, so the message names the gap id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
