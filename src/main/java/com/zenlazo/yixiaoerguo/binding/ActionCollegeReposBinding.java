/*
 * Wraps the view_action_college_repos layout so callers get its root ConstraintLayout and four
 * nested ActionContainerBinding objects without looking views up themselves. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each container by id, binds it,
 * and creates an instance only once all four are found; otherwise it throws before any instance
 * exists.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActionCollegeReposBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionContainerBinding actionContainer1;

  @NonNull
  public final ActionContainerBinding actionContainer2;

  @NonNull
  public final ActionContainerBinding actionContainer3;

  @NonNull
  public final ActionContainerBinding actionContainer4;

  private ActionCollegeReposBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionContainerBinding actionContainer1,
      @NonNull ActionContainerBinding actionContainer2,
      @NonNull ActionContainerBinding actionContainer3,
      @NonNull ActionContainerBinding actionContainer4) {
    this.rootView = rootView;
    this.actionContainer1 = actionContainer1;
    this.actionContainer2 = actionContainer2;
    this.actionContainer3 = actionContainer3;
    this.actionContainer4 = actionContainer4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCollegeReposBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCollegeReposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params while leaving
    // attachment to the next step; if attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_action_college_repos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCollegeReposBinding bind(@NonNull View rootView) {
    // Binds each included container; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clActionContainer1;
      View clActionContainer1 = rootView.findViewById(id);
      if (clActionContainer1 == null) {
        break missingId;
      }
      ActionContainerBinding actionContainer1 = ActionContainerBinding.bind(clActionContainer1);

      id = R.id.clActionContainer2;
      View clActionContainer2 = rootView.findViewById(id);
      if (clActionContainer2 == null) {
        break missingId;
      }
      ActionContainerBinding actionContainer2 = ActionContainerBinding.bind(clActionContainer2);

      id = R.id.clActionContainer3;
      View clActionContainer3 = rootView.findViewById(id);
      if (clActionContainer3 == null) {
        break missingId;
      }
      ActionContainerBinding actionContainer3 = ActionContainerBinding.bind(clActionContainer3);

      id = R.id.clActionContainer4;
      View clActionContainer4 = rootView.findViewById(id);
      if (clActionContainer4 == null) {
        break missingId;
      }
      ActionContainerBinding actionContainer4 = ActionContainerBinding.bind(clActionContainer4);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups succeeded.
      return new ActionCollegeReposBinding((ConstraintLayout) rootView, actionContainer1,
          actionContainer2, actionContainer3, actionContainer4);
    }
    // Reached only by a break, so id holds the first container not found, for example
    // clActionContainer3 when the first two were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
