/*
 * Binds the layout_toolbar layout, whose root is an appcompat Toolbar, to a holder with a subtitle
 * RelativeLayout, four image views and two text views. inflate always finishes in bind, which
 * checks seven child ids in a fixed order and throws a NullPointerException naming the first id
 * not found. toolbar and the private root field refer to the same Toolbar, because bind takes both
 * from the root view. Two of the ids are raw integers rather than named R constants, but a missing
 * one is still reported through its resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootToolbar;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView secondCloseImage;

  @NonNull
  public final ImageView subtitleImage;

  @NonNull
  public final ImageView subtitleImage2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView secondSubtitleText;

  private ToolbarLayoutBinding(@NonNull Toolbar rootToolbar,
      @NonNull RelativeLayout subtitleLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView closeImage, @NonNull ImageView secondCloseImage,
      @NonNull ImageView subtitleImage, @NonNull ImageView subtitleImage2,
      @NonNull TextView subtitleText, @NonNull TextView secondSubtitleText) {
    this.rootToolbar = rootToolbar;
    this.subtitleLayout = subtitleLayout;
    this.toolbar = toolbar;
    this.closeImage = closeImage;
    this.secondCloseImage = secondCloseImage;
    this.subtitleImage = subtitleImage;
    this.subtitleImage2 = subtitleImage2;
    this.subtitleText = subtitleText;
    this.secondSubtitleText = secondSubtitleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_subtitle;
      RelativeLayout subtitleLayout = rootView.findViewById(id);
      if (subtitleLayout == null) {
        break missingId;
      }

      // The root cast happens only after rl_subtitle is found, so a non-Toolbar root that lacks
      // rl_subtitle reports the missing id rather than a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // A literal id, which is kept in id like the named ones so a failed lookup here can still be
      // named in the message.
      id = 2131299436;
      ImageView secondCloseImage = rootView.findViewById(id);
      if (secondCloseImage == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_image;
      ImageView subtitleImage = rootView.findViewById(id);
      if (subtitleImage == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_image2;
      ImageView subtitleImage2 = rootView.findViewById(id);
      if (subtitleImage2 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299440;
      TextView secondSubtitleText = rootView.findViewById(id);
      if (secondSubtitleText == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((Toolbar) rootView, subtitleLayout, toolbar, closeImage,
          secondCloseImage, subtitleImage, subtitleImage2, subtitleText, secondSubtitleText);
    }
    // For example, if toolbarClose is found but the lookup at the first literal id fails, id holds
    // that literal and getResourceName converts it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
