/*
 * Binds the view_joint_explain layout: a LinearLayout root with four text views for topic,
 * assistant topic, course characteristics and discount explanation. inflate builds the layout
 * under an optional parent and hands the root to bind, which looks up the ids in a fixed order and
 * throws a NullPointerException naming the first one missing.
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

public final class ViewJointExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assistantTopic;

  @NonNull
  public final TextView courseCharacteristics;

  @NonNull
  public final TextView discountExplain;

  @NonNull
  public final TextView topic;

  /**
   * Private, so instances come only from bind, once all four text views are found.
   */
  private ViewJointExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assistantTopic, @NonNull TextView courseCharacteristics,
      @NonNull TextView discountExplain, @NonNull TextView topic) {
    this.rootView = rootView;
    this.assistantTopic = assistantTopic;
    this.courseCharacteristics = courseCharacteristics;
    this.discountExplain = discountExplain;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJointExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJointExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but the view is attached by hand, so bind sees this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_joint_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJointExplainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The ids carry a tv prefix that the fields drop: assistantTopic comes from tvAssistantTopic
      // and topic from tvTopic.
      id = R.id.tvAssistantTopic;
      TextView assistantTopic = rootView.findViewById(id);
      if (assistantTopic == null) {
        break missingId;
      }

      id = R.id.tvCourseCharacteristics;
      TextView courseCharacteristics = rootView.findViewById(id);
      if (courseCharacteristics == null) {
        break missingId;
      }

      id = R.id.tvDiscountExplain;
      TextView discountExplain = rootView.findViewById(id);
      if (discountExplain == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root throws ClassCastException.
      return new ViewJointExplainBinding((LinearLayout) rootView, assistantTopic,
          courseCharacteristics, discountExplain, topic);
    }
    // For example, if tvAssistantTopic and tvCourseCharacteristics exist but tvDiscountExplain
    // does not, the message names package:id/tvDiscountExplain and tvTopic is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
