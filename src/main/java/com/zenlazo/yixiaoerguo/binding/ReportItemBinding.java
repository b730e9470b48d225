/*
 * Binds the item_report layout, a LinearLayout root holding a FlexboxLayout with id
 * question_container and a TextView with id tv_title. Both inflate overloads end in bind. bind
 * fetches the two children by id and reports the first missing one by resource name in a
 * NullPointerException. Otherwise it wraps the root and the children in a holder whose fields are
 * final.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout comes from the Flexbox library. The view found under question_container must be
   * of this type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout questionContainer;

  @NonNull
  public final TextView tvTitle;

  private ReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout questionContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView, so these children need not be direct
      // children of the root.
      id = R.id.question_container;
      FlexboxLayout questionContainer = rootView.findViewById(R.id.question_container);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReportItemBinding((LinearLayout) rootView, questionContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
