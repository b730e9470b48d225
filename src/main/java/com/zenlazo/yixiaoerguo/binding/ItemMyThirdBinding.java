/*
 * Binds item_my_third, a LinearLayout root holding an icon ImageView and two TextViews found by
 * tv_nick and tv_unbind. Views come from inflate or from an existing tree given to bind. bind
 * checks the three ids in order and either returns a binding holding all of them or throws
 * NullPointerException naming the first one not found.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMyThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvUnbind;

  private ItemMyThirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvNick, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNick = tvNick;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params until
    // it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and the root is added below when requested. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyThirdBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new ItemMyThirdBinding((LinearLayout) rootView, ivIcon, tvNick, tvUnbind);
    }
    // Example: if iv_icon and tv_nick are found but tv_unbind is not, id still holds
    // R.id.tv_unbind here and the message ends with its resource name, id/tv_unbind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
