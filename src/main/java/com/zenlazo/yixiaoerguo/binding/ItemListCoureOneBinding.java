/*
 * Gives typed access to the item_list_coure_one layout. bind looks up ten child views by id inside
 * the given root and keeps them, with the root, in final fields, so callers never repeat the
 * lookups. Both inflate overloads finish by calling bind, so every instance has passed the same
 * checks. If any lookup returns null, construction stops with a NullPointerException that names
 * the missing resource.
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

public final class ItemListCoureOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classHour;

  @NonNull
  public final TextView cornerMark;

  @NonNull
  public final TextView handle;

  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final ImageView img;

  /**
   * Holds the same ConstraintLayout object as rootView, so rootLayout and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ConstraintLayout liveingGroup;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice;

  private ItemListCoureOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classHour,
      @NonNull TextView cornerMark, @NonNull TextView handle, @NonNull ImageView iconTv,
      @NonNull ImageView img, @NonNull ConstraintLayout rootLayout, @NonNull TextView liveText,
      @NonNull ConstraintLayout liveingGroup, @NonNull TextView timeStart,
      @NonNull TextView title, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.classHour = classHour;
    this.cornerMark = cornerMark;
    this.handle = handle;
    this.iconTv = iconTv;
    this.img = img;
    this.rootLayout = rootLayout;
    this.liveText = liveText;
    this.liveingGroup = liveingGroup;
    this.timeStart = timeStart;
    this.title = title;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCoureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCoureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added by hand when attachToParent is
    // true, so the returned binding wraps the item, not the parent, and a null parent with true
    // fails in addView.
    View root = inflater.inflate(R.layout.item_list_coure_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCoureOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw, with id still holding the id that failed.
    // For example, if class_hour is found but cornerMark is not, id equals R.id.cornerMark and the
    // message reports that name. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.class_hour;
      TextView classHour = rootView.findViewById(id);
      if (classHour == null) {
        break missingId;
      }

      id = R.id.cornerMark;
      TextView cornerMark = rootView.findViewById(id);
      if (cornerMark == null) {
        break missingId;
      }

      id = R.id.handle;
      TextView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      ImageView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup is made and id is left unchanged. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.live_text;
      TextView liveText = rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.liveing_group;
      ConstraintLayout liveingGroup = rootView.findViewById(id);
      if (liveingGroup == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // This id is read from the com.necer library's R class rather than the app's, so the layout
      // must carry that id for the lookup to succeed.
      id = com.necer.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemListCoureOneBinding((ConstraintLayout) rootView, classHour, cornerMark,
          handle, iconTv, img, rootLayout, liveText, liveingGroup, timeStart, title, tvPrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
