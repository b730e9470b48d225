/*
 * Binds the view_hint_tel_change layout, whose root is a RelativeLayout, to typed fields for two
 * buttons, two images and a title. inflate builds the layout and bind looks up the children by id
 * in order, stopping at the first one not found and throwing NullPointerException with its
 * resource name. Ids and the layout come from the app's R class, except iv_close, which is read
 * through the imported R class of another package.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.R;

public final class HintTelChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a child found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  private HintTelChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintTelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintTelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the app's package because the imported R class belongs to
    // another package.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_hint_tel_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintTelChangeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // which the code after the block reports.
    missingId: {
      id = com.zenlazo.yixiaoerguo.R.id.first_button;
      Button firstButton = (Button) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.second_button;
      Button secondButton = (Button) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // This id value comes from the imported R class; findViewById matches only a view that
      // carries that same integer.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the root is not a RelativeLayout,
      // before the title is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = com.zenlazo.yixiaoerguo.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same reference.
      return new HintTelChangeBinding((RelativeLayout) rootView, firstButton, secondButton, ivClose,
          ivIcon, container, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id that failed, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
