/*
 * Binds the root RelativeLayout of activity_subject_select together with two LinearLayouts
 * (ll_container and ll_title) and a TextView (tv_skip). inflate inflates the layout and passes the
 * root to bind. bind looks up the three ids in that order and constructs the binding only when all
 * are present. The first absent id is reported in a NullPointerException by its resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class SubjectSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSkip;

  private SubjectSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only supplies layout params during inflation. attachToParent true
    // then adds the root to that parent, which must exist.
    View root = inflater.inflate(R.layout.activity_subject_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Lookups stop at the first miss with id still holding it. For example, if ll_container and
    // ll_title are found but tv_skip is not, the error names tv_skip.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // All three views were found. The root must be a RelativeLayout for this cast.
      return new SubjectSelectBinding((RelativeLayout) rootView, llContainer, llTitle, tvSkip);
    }
    // The failing numeric id is mapped to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
