/*
 * Binds one record list item, exposing its containers, knowledge texts, evaluation list, divider
 * views and a nested document section as typed fields. Each inflate overload hands the new view to
 * bind. bind resolves every child in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that view's resource name. The included document section gets its own
 * ItemDocument3Binding, built from the view found for its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordContainer;

  @NonNull
  public final FrameLayout flKnowledge;

  /**
   * Binding of the included document layout, not a plain view; its inner children are reached
   * through this object.
   */
  @NonNull
  public final ItemDocument3Binding iclDocument;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llEvaluation;

  /**
   * Same object as the root view. bind sets it by casting rootView and does no lookup for it.
   */
  @NonNull
  public final ConstraintLayout recordItemContainer;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final TextView tvKnowledgeInfo;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvKnowledgeStatus;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vBtCorner;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private RecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordContainer,
      @NonNull FrameLayout flKnowledge,
      @NonNull ItemDocument3Binding iclDocument,
      @NonNull ImageView ivSelect,
      @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llEvaluation,
      @NonNull ConstraintLayout recordItemContainer,
      @NonNull RecyclerView rvEvaluation,
      @NonNull TextView tvKnowledgeInfo,
      @NonNull TextView tvKnowledgeName,
      @NonNull TextView tvKnowledgeStatus,
      @NonNull TextView tvReview,
      @NonNull TextView tvTag,
      @NonNull View vBtCorner,
      @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.clRecordContainer = clRecordContainer;
    this.flKnowledge = flKnowledge;
    this.iclDocument = iclDocument;
    this.ivSelect = ivSelect;
    this.llDocument = llDocument;
    this.llEvaluation = llEvaluation;
    this.recordItemContainer = recordItemContainer;
    this.rvEvaluation = rvEvaluation;
    this.tvKnowledgeInfo = tvKnowledgeInfo;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvKnowledgeStatus = tvKnowledgeStatus;
    this.tvReview = tvReview;
    this.tvTag = tvTag;
    this.vBtCorner = vBtCorner;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_record3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRecordContainer;
      ConstraintLayout clRecordContainer = rootView.findViewById(id);
      if (clRecordContainer == null) {
        break missingId;
      }

      id = R.id.flKnowledge;
      FrameLayout flKnowledge = rootView.findViewById(id);
      if (flKnowledge == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then handed to
      // ItemDocument3Binding.bind. If the include itself is absent, the error names this id.
      id = R.id.iclDocument;
      View iclDocument = rootView.findViewById(id);
      if (iclDocument == null) {
        break missingId;
      }
      ItemDocument3Binding binding_iclDocument = ItemDocument3Binding.bind(iclDocument);

      // This lookup uses a literal resource id instead of an R constant. The error path still
      // resolves it through getResourceName like any other id.
      id = 2131297471;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout llDocument = rootView.findViewById(id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.llEvaluation;
      LinearLayout llEvaluation = rootView.findViewById(id);
      if (llEvaluation == null) {
        break missingId;
      }

      // No null check is needed because the container is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the remaining lookups run.
      ConstraintLayout recordItemContainer = (ConstraintLayout) rootView;

      id = R.id.rvEvaluation;
      RecyclerView rvEvaluation = rootView.findViewById(id);
      if (rvEvaluation == null) {
        break missingId;
      }

      id = R.id.tvKnowledgeInfo;
      TextView tvKnowledgeInfo = rootView.findViewById(id);
      if (tvKnowledgeInfo == null) {
        break missingId;
      }

      id = R.id.tvKnowledgeName;
      TextView tvKnowledgeName = rootView.findViewById(id);
      if (tvKnowledgeName == null) {
        break missingId;
      }

      id = R.id.tvKnowledgeStatus;
      TextView tvKnowledgeStatus = rootView.findViewById(id);
      if (tvKnowledgeStatus == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vBtCorner;
      View vBtCorner = rootView.findViewById(id);
      if (vBtCorner == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups succeeded. The root reaches the constructor
      // twice, as rootView and as recordItemContainer.
      return new RecordItemBinding((ConstraintLayout) rootView, clRecordContainer, flKnowledge,
          binding_iclDocument, ivSelect, llDocument, llEvaluation, recordItemContainer,
          rvEvaluation, tvKnowledgeInfo, tvKnowledgeName, tvKnowledgeStatus, tvReview, tvTag,
          vBtCorner, vLine, vLine2);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
