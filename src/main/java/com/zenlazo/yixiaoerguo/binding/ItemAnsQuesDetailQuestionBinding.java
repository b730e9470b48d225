/*
 * Holds the fifteen views of item_ans_ques_detail_question beneath its ConstraintLayout root: four
 * ImageViews, six TextViews, a FrameLayout, a RelativeLayout, a RecyclerView and a plain View.
 * Callers get an instance from inflate, which builds the tree from the layout and passes it to
 * bind, or they call bind directly on a view inflated elsewhere. bind walks the ids one by one and
 * builds the binding only once all fifteen are found, so every public field is non-null after
 * construction.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemAnsQuesDetailQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRevoke;

  @NonNull
  public final ImageView ivAnswerDownload;

  @NonNull
  public final ImageView ivAnswerFileThumb;

  @NonNull
  public final ImageView ivAvatarDetailQues;

  @NonNull
  public final ImageView ivRevoked;

  @NonNull
  public final RelativeLayout rlAnswerPdfContainer;

  /**
   * Only the view itself is looked up. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvIvDetailQues;

  @NonNull
  public final TextView tvAnswerDownloadProgress;

  @NonNull
  public final TextView tvAnswerFileName;

  @NonNull
  public final TextView tvAnswerFileSize;

  @NonNull
  public final TextView tvContentDetailQues;

  @NonNull
  public final TextView tvDateDetailQues;

  @NonNull
  public final TextView tvNameDetailQues;

  @NonNull
  public final TextView tvRevoke;

  /**
   * Because this field is typed as a plain View, any view type carrying this id satisfies bind
   * without a cast.
   */
  @NonNull
  public final View vAnswerPlaceHolder1;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Its arguments are stored as given, in the same order as the lookups.
   */
  private ItemAnsQuesDetailQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRevoke, @NonNull ImageView ivAnswerDownload,
      @NonNull ImageView ivAnswerFileThumb, @NonNull ImageView ivAvatarDetailQues,
      @NonNull ImageView ivRevoked, @NonNull RelativeLayout rlAnswerPdfContainer,
      @NonNull RecyclerView rvIvDetailQues, @NonNull TextView tvAnswerDownloadProgress,
      @NonNull TextView tvAnswerFileName, @NonNull TextView tvAnswerFileSize,
      @NonNull TextView tvContentDetailQues, @NonNull TextView tvDateDetailQues,
      @NonNull TextView tvNameDetailQues, @NonNull TextView tvRevoke,
      @NonNull View vAnswerPlaceHolder1) {
    this.rootView = rootView;
    this.flRevoke = flRevoke;
    this.ivAnswerDownload = ivAnswerDownload;
    this.ivAnswerFileThumb = ivAnswerFileThumb;
    this.ivAvatarDetailQues = ivAvatarDetailQues;
    this.ivRevoked = ivRevoked;
    this.rlAnswerPdfContainer = rlAnswerPdfContainer;
    this.rvIvDetailQues = rvIvDetailQues;
    this.tvAnswerDownloadProgress = tvAnswerDownloadProgress;
    this.tvAnswerFileName = tvAnswerFileName;
    this.tvAnswerFileSize = tvAnswerFileSize;
    this.tvContentDetailQues = tvContentDetailQues;
    this.tvDateDetailQues = tvDateDetailQues;
    this.tvNameDetailQues = tvNameDetailQues;
    this.tvRevoke = tvRevoke;
    this.vAnswerPlaceHolder1 = vAnswerPlaceHolder1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsQuesDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsQuesDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only to build the root's layout params. attachToRoot stays
    // false so the inflater returns the layout's own root for bind. Adding happens below, only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ans_ques_detail_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsQuesDetailQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null breaks out with id still set to that
      // view's id. For example, if flRevoke is found but ivAnswerDownload is not, id is
      // R.id.ivAnswerDownload when the block is left.
      id = R.id.flRevoke;
      FrameLayout flRevoke = rootView.findViewById(id);
      if (flRevoke == null) {
        break missingId;
      }

      id = R.id.ivAnswerDownload;
      // The result is cast to ImageView on assignment. A view with this id but of another type
      // therefore throws ClassCastException here instead of the missing-view exception; the same
      // holds for every typed lookup below.
      ImageView ivAnswerDownload = rootView.findViewById(id);
      if (ivAnswerDownload == null) {
        break missingId;
      }

      id = R.id.ivAnswerFileThumb;
      ImageView ivAnswerFileThumb = rootView.findViewById(id);
      if (ivAnswerFileThumb == null) {
        break missingId;
      }

      id = R.id.ivAvatarDetailQues;
      ImageView ivAvatarDetailQues = rootView.findViewById(id);
      if (ivAvatarDetailQues == null) {
        break missingId;
      }

      id = R.id.ivRevoked;
      ImageView ivRevoked = rootView.findViewById(id);
      if (ivRevoked == null) {
        break missingId;
      }

      id = R.id.rlAnswerPdfContainer;
      RelativeLayout rlAnswerPdfContainer = rootView.findViewById(id);
      if (rlAnswerPdfContainer == null) {
        break missingId;
      }

      id = R.id.rvIvDetailQues;
      RecyclerView rvIvDetailQues = rootView.findViewById(id);
      if (rvIvDetailQues == null) {
        break missingId;
      }

      id = R.id.tvAnswerDownloadProgress;
      TextView tvAnswerDownloadProgress = rootView.findViewById(id);
      if (tvAnswerDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvAnswerFileName;
      TextView tvAnswerFileName = rootView.findViewById(id);
      if (tvAnswerFileName == null) {
        break missingId;
      }

      id = R.id.tvAnswerFileSize;
      TextView tvAnswerFileSize = rootView.findViewById(id);
      if (tvAnswerFileSize == null) {
        break missingId;
      }

      id = R.id.tvContentDetailQues;
      TextView tvContentDetailQues = rootView.findViewById(id);
      if (tvContentDetailQues == null) {
        break missingId;
      }

      id = R.id.tvDateDetailQues;
      TextView tvDateDetailQues = rootView.findViewById(id);
      if (tvDateDetailQues == null) {
        break missingId;
      }

      id = R.id.tvNameDetailQues;
      TextView tvNameDetailQues = rootView.findViewById(id);
      if (tvNameDetailQues == null) {
        break missingId;
      }

      id = R.id.tvRevoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.vAnswerPlaceHolder1;
      View vAnswerPlaceHolder1 = rootView.findViewById(id);
      if (vAnswerPlaceHolder1 == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups returned null. The cast to ConstraintLayout
      // throws ClassCastException if bind was given some other root type.
      return new ItemAnsQuesDetailQuestionBinding((ConstraintLayout) rootView, flRevoke,
          ivAnswerDownload, ivAnswerFileThumb, ivAvatarDetailQues, ivRevoked, rlAnswerPdfContainer,
          rvIvDetailQues, tvAnswerDownloadProgress, tvAnswerFileName, tvAnswerFileSize,
          tvContentDetailQues, tvDateDetailQues, tvNameDetailQues, tvRevoke, vAnswerPlaceHolder1);
    }
    // getResourceName turns the saved id into a package:type/entry name, so the message ends in,
    // for example, id/ivAnswerDownload. It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
