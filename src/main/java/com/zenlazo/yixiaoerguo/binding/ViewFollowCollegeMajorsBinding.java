/*
 * Binds the view_follow_college_majors layout: a MagicIndicator, a TextView and a
 * NoScrollViewPager under a ConstraintLayout root. inflate builds the tree detached, attaches it
 * by hand if asked, and passes the root to bind. bind looks up the three children in the order
 * indicator, text, pager and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewFollowCollegeMajorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView moreFollow;

  @NonNull
  public final NoScrollViewPager pager;

  private ViewFollowCollegeMajorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView moreFollow,
      @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moreFollow = moreFollow;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. The manual addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_follow_college_majors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowCollegeMajorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks stop at the first absent view, so when several ids are missing, the one
      // reported is the earliest in this order.
      id = R.id.indicatorFollow;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvMoreFollow;
      TextView moreFollow = (TextView) rootView.findViewById(id);
      if (moreFollow == null) {
        break missingId;
      }

      id = R.id.vpFollowCollegeMajors;
      // The view with this id must be a NoScrollViewPager. A view of another class throws
      // ClassCastException rather than the missing-view error.
      NoScrollViewPager pager = (NoScrollViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewFollowCollegeMajorsBinding((ConstraintLayout) rootView, indicator, moreFollow,
          pager);
    }
    // Converts the id recorded at the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
