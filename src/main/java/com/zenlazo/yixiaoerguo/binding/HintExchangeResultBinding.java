/*
 * Holds the views of the view_hint_exchange_result layout: a RelativeLayout root with a button,
 * two images, an inner RelativeLayout and three TextViews. The inflate overloads inflate the
 * layout detached, attach it to the parent only when asked, and then pass the root to bind. bind
 * finds the seven children by id in declaration order and returns a binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class HintExchangeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout popContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleText;

  private HintExchangeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull RelativeLayout popContainer, @NonNull TextView description, @NonNull TextView time,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.close = close;
    this.icon = icon;
    this.popContainer = popContainer;
    this.description = description;
    this.time = time;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's own R class, while the imported R class is a different
    // package's, so the fully qualified name is needed here.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_hint_exchange_result, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintExchangeResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; breaking out of this block leaves it pointing at the
    // view that was not found, which the message below reports.
    missingId: {
      // This id and iv_close below resolve through the imported R class; the remaining five are
      // taken from the app's R class by their qualified name, and the lookup uses whatever value
      // each constant holds.
      id = R.id.btn;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.rl_pop;
      RelativeLayout popContainer = (RelativeLayout) rootView.findViewById(id);
      if (popContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.tv_des;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.tv_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view with another root type fails with a
      // ClassCastException instead of the missing-view error.
      return new HintExchangeResultBinding((RelativeLayout) rootView, actionButton, close, icon,
          popContainer, description, time, titleText);
    }
    // Converts the numeric id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
