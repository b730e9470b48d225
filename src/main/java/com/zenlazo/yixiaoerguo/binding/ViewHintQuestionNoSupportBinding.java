/*
 * Binds the view_hint_question_no_support layout: a RelativeLayout root holding two buttons, close
 * and icon images and a title text. inflate builds the tree from the app's layout resource and
 * passes it to bind. bind checks each id in order and throws a NullPointerException naming the
 * first one it does not find. The root serves as both getRoot and rlContainer.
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

public final class ViewHintQuestionNoSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView title;

  private ViewHintQuestionNoSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHintQuestionNoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and the root is added to it afterwards
   * only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static ViewHintQuestionNoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_hint_question_no_support,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHintQuestionNoSupportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The two button ids and iv_close come from the imported com.bokecc.livemodule R class,
      // while iv_icon, tv_title and the layout come from the app's R. Each lookup succeeds only if
      // its constant equals the id the layout assigns.
      id = R.id.negative_button;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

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

      // rlContainer is the root cast to RelativeLayout, not a lookup. A root of another class
      // throws ClassCastException here, after the first four ids have already been found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = com.zenlazo.yixiaoerguo.R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rlContainer is passed as both the root and rlContainer, so the two refer to the same view.
      return new ViewHintQuestionNoSupportBinding(rlContainer, negativeButton, positiveButton,
          ivClose, ivIcon, rlContainer, title);
    }
    // id is the first id whose lookup returned null. For example, if the buttons and iv_close are
    // found but iv_icon is not, the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
