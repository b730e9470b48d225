/*
 * View binding for the recommended-course header layout: a linear layout root with one required
 * text view, tvTitleQuesRecommend. inflate inflates the layout detached, attaches it only when
 * asked, and passes the root to bind. bind throws a NullPointerException carrying the id's
 * resource name if that view is absent.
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

public final class HeaderMyQuesRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  private HeaderMyQuesRecommendCourseBinding(@NonNull LinearLayout root,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderMyQuesRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyQuesRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the header root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.header_my_ques_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyQuesRecommendCourseBinding bind(@NonNull View rootView) {
    // This is the only lookup, so a null result always means tvTitleQuesRecommend is the missing
    // id.
    TextView titleText = rootView.findViewById(R.id.tvTitleQuesRecommend);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTitleQuesRecommend);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new HeaderMyQuesRecommendCourseBinding((LinearLayout) rootView, titleText);
  }
}
