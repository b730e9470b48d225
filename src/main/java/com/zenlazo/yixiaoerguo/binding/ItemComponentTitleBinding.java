/*
 * Binds the item_component_title layout: a title TextView, a more TextView and a LinearLayout, all
 * found under a ConstraintLayout root. inflate builds the view tree and calls bind. bind looks up
 * more, more_group and title in that order and throws NullPointerException on the first one that
 * is absent, naming its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemComponentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout moreGroup;

  @NonNull
  public final TextView title;

  private ItemComponentTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull LinearLayout moreGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.more = more;
    this.moreGroup = moreGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentTitleBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_group;
      LinearLayout moreGroup = rootView.findViewById(id);
      if (moreGroup == null) {
        break missingId;
      }

      // This id comes from com.necer.R, not the app's R class, so the title view must carry the id
      // with that class's value. If it is missing, the exception names it through getResourceName,
      // as with the other lookups.
      id = com.necer.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemComponentTitleBinding((ConstraintLayout) rootView, more, moreGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
