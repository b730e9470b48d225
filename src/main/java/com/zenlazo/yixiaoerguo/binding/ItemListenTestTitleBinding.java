/*
 * Gives typed access to the icon and text views of the item_listen_test_title layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks the children up by id
 * once and keeps them in final fields, so later access needs no more lookups.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemListenTestTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listenTitleIcon;

  @NonNull
  public final TextView listenTitleTxt;

  private ItemListenTestTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listenTitleIcon, @NonNull TextView listenTitleTxt) {
    this.rootView = rootView;
    this.listenTitleIcon = listenTitleIcon;
    this.listenTitleTxt = listenTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenTestTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenTestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view; any attachment happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_test_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenTestTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup records its id before it runs and breaks out on null, so the error names the
    // first missing view in order: the icon, then the text.
    missingId: {
      id = R.id.listen_title_icon;
      ImageView listenTitleIcon = rootView.findViewById(id);
      if (listenTitleIcon == null) {
        break missingId;
      }

      id = R.id.listen_title_txt;
      TextView listenTitleTxt = rootView.findViewById(id);
      if (listenTitleTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      return new ItemListenTestTitleBinding((ConstraintLayout) rootView, listenTitleIcon,
          listenTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
