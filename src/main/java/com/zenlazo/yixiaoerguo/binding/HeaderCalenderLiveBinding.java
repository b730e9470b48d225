/*
 * View binding for the calendar live header layout: a linear layout root with one required text
 * view, tvCourseNum. inflate inflates the layout detached, adds it to parent if asked, and passes
 * the root to bind. bind throws a NullPointerException naming the id when that text view is
 * absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HeaderCalenderLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView courseNumText;

  private HeaderCalenderLiveBinding(@NonNull LinearLayout root, @NonNull TextView courseNumText) {
    this.root = root;
    this.courseNumText = courseNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderCalenderLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCalenderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the header root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.header_calender_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCalenderLiveBinding bind(@NonNull View rootView) {
    // This is the only lookup, so a null result always means tvCourseNum is the missing id.
    TextView courseNumText = rootView.findViewById(R.id.tvCourseNum);
    if (courseNumText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvCourseNum);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new HeaderCalenderLiveBinding((LinearLayout) rootView, courseNumText);
  }
}
