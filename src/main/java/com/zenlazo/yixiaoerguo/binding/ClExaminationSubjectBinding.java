/*
 * View binding for cl_examination_subject, with a LinearLayout root and two TextViews. inflate
 * creates the views and hands the root to bind. bind finds each TextView by id and throws a
 * NullPointerException naming the first one that is missing.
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

/**
 * Holds the views of cl_examination_subject.
 */
public final class ClExaminationSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResearchDirection;

  @NonNull
  public final TextView tvExaminationSubject;

  private ClExaminationSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResearchDirection, @NonNull TextView tvExaminationSubject) {
    this.rootView = rootView;
    this.tvResearchDirection = tvResearchDirection;
    this.tvExaminationSubject = tvExaminationSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClExaminationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClExaminationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cl_examination_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClExaminationSubjectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the id
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.tvResearchDirection;
      TextView tvResearchDirection = (TextView) rootView.findViewById(id);
      if (tvResearchDirection == null) {
        break missingId;
      }

      // Checked only after tvResearchDirection is found, so if both are missing the message names
      // tvResearchDirection.
      id = R.id.tvExaminationSubject;
      TextView tvExaminationSubject = (TextView) rootView.findViewById(id);
      if (tvExaminationSubject == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The root is cast to LinearLayout without a type
      // check.
      return new ClExaminationSubjectBinding((LinearLayout) rootView, tvResearchDirection, tvExaminationSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name looked up just above, so the message
    // names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
