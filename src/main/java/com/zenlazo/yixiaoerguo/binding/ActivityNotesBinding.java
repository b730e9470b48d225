/*
 * Binds the notes layout, keeping two divider views, two text views, a sub layout and a ViewPager
 * as typed fields under a ConstraintLayout root. inflate builds activity_notes and passes its root
 * to bind, and bind can also be called on an existing tree. Lookups run in a fixed order, and the
 * first missing view ends binding with an exception that names its id.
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
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final ViewPager notesPager;

  private ActivityNotesBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout subLayout, @NonNull ViewPager notesPager) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.subLayout = subLayout;
    this.notesPager = notesPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that attaching is decided by attachToParent alone, and
    // with true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    // Every id here except sub_lay is a raw number rather than an R.id constant, so a lookup
    // matches only while the layout's views carry exactly these values. If no resource has a given
    // number, getResourceName below throws Resources.NotFoundException instead of producing the
    // message.
    missingId: {
      id = 2131296793;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131298091;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131298188;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298190;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // sub_lay is the only lookup that uses a named constant. Its failure goes through the same
      // name lookup as the raw numbers.
      id = R.id.sub_lay;
      LinearLayout subLayout = rootView.findViewById(id);
      if (subLayout == null) {
        break missingId;
      }

      id = 2131300387;
      ViewPager notesPager = rootView.findViewById(id);
      if (notesPager == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the root must be a
      // ConstraintLayout for this cast.
      return new ActivityNotesBinding((ConstraintLayout) rootView, firstDivider, secondDivider,
          titleText, subtitleText, subLayout, notesPager);
    }
    // id still holds the lookup that broke out of the block, so the name reported is the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
