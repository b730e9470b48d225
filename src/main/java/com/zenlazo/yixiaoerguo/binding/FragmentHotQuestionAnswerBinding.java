/*
 * View-binding holder for the fragment_hot_question_answer layout. It keeps the ConstraintLayout
 * root, a RecyclerView and a SmartRefreshLayout. inflate inflates the layout and passes the root
 * to bind. bind looks up both views by id, then either builds the holder or throws naming the
 * first id that is missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class FragmentHotQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id rvHotQuestion, which differs from this field's name.
   */
  @NonNull
  public final RecyclerView hotQuestionList;

  /**
   * Looked up by the id smlHotQuestion.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHotQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotQuestionList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.hotQuestionList = hotQuestionList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hot_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out reports the view that was not found. If
    // rvHotQuestion is absent, smlHotQuestion is never searched.
    missingId: {
      id = R.id.rvHotQuestion;
      RecyclerView hotQuestionList = rootView.findViewById(id);
      if (hotQuestionList == null) {
        break missingId;
      }

      id = R.id.smlHotQuestion;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentHotQuestionAnswerBinding((ConstraintLayout) rootView, hotQuestionList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
