/*
 * Holds the views of the fragment_ranking layout. inflate builds the tree detached, optionally
 * adds it to a parent and calls bind. bind checks the list and refresh views in a fixed order and
 * throws on the first one it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcRanking;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so a holder exists only after bind has found both required children.
   */
  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView rcRanking, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.rcRanking = rcRanking;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects.
    // Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container needs no lookup because it is the root cast to LinearLayout, so it is the same
      // object as rootView.
      LinearLayout container = (LinearLayout) rootView;

      // The field rcRanking is bound to R.id.rc_ranking; renaming either side breaks this lookup.
      id = R.id.rc_ranking;
      RecyclerView rcRanking = rootView.findViewById(id);
      if (rcRanking == null) {
        break missingId;
      }

      // id is updated before each search, so after a break it names the first view that was
      // missing.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRankingBinding((LinearLayout) rootView, container, rcRanking,
          refreshLayout);
    }
    // The exception message carries the resource name of that missing id, such as its package,
    // type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
