/*
 * Pairs the avatar ImageView and name TextView of item_lecturer_avatar_name with its
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind finds both ids
 * and only then calls the private constructor, so neither field is null on a returned binding.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemLecturerAvatarNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatarLecturer;

  @NonNull
  public final TextView tvNameLecturer;

  private ItemLecturerAvatarNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatarLecturer, @NonNull TextView tvNameLecturer) {
    this.rootView = rootView;
    this.ivAvatarLecturer = ivAvatarLecturer;
    this.tvNameLecturer = tvNameLecturer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLecturerAvatarNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLecturerAvatarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which is what bind needs. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_lecturer_avatar_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLecturerAvatarNameBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The avatar is looked up first. When both ids are missing, the exception names
      // ivAvatarLecturer, because the first null ends the block.
      id = R.id.ivAvatarLecturer;
      ImageView ivAvatarLecturer = rootView.findViewById(id);
      if (ivAvatarLecturer == null) {
        break missingId;
      }

      id = R.id.tvNameLecturer;
      TextView tvNameLecturer = rootView.findViewById(id);
      if (tvNameLecturer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed to bind is not a
      // RelativeLayout.
      return new ItemLecturerAvatarNameBinding((RelativeLayout) rootView, ivAvatarLecturer,
          tvNameLecturer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
