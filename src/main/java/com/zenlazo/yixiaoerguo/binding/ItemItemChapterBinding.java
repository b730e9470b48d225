/*
 * Binds the chapter item layout. bind takes a RelativeLayout root and looks up two LinearLayout
 * rows, a time description row and its text, a ProgressBar, two text views and a plain marker
 * view. These are stored in public final fields for callers to update. inflate builds the tree
 * first and reuses bind. Any missing id aborts binding with a NullPointerException that names it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemItemChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGo1;

  @NonNull
  public final LinearLayout llGo2;

  @NonNull
  public final LinearLayout llTimeDescription;

  @NonNull
  public final ProgressBar pgDownload;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTimeDescription;

  /**
   * Typed only as View, so bind accepts any view class under v_flag, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vFlag;

  private ItemItemChapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llGo1,
      @NonNull LinearLayout llGo2, @NonNull LinearLayout llTimeDescription,
      @NonNull ProgressBar pgDownload, @NonNull TextView tvOther, @NonNull TextView tvProgress,
      @NonNull TextView tvTimeDescription, @NonNull View vFlag) {
    this.rootView = rootView;
    this.llGo1 = llGo1;
    this.llGo2 = llGo2;
    this.llTimeDescription = llTimeDescription;
    this.pgDownload = pgDownload;
    this.tvOther = tvOther;
    this.tvProgress = tvProgress;
    this.tvTimeDescription = tvTimeDescription;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the item root. The optional parent only
    // shapes layout params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.item_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemChapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Checks run top to bottom in this order. With both ll_go_1 and tv_progress missing, for
      // example, the break happens at ll_go_1 and the message names that id.
      id = R.id.ll_go_1;
      LinearLayout llGo1 = (LinearLayout) rootView.findViewById(id);
      if (llGo1 == null) {
        break missingId;
      }

      id = R.id.ll_go_2;
      LinearLayout llGo2 = (LinearLayout) rootView.findViewById(id);
      if (llGo2 == null) {
        break missingId;
      }

      id = R.id.llTimeDescription;
      LinearLayout llTimeDescription = (LinearLayout) rootView.findViewById(id);
      if (llTimeDescription == null) {
        break missingId;
      }

      id = R.id.pg_download;
      ProgressBar pgDownload = (ProgressBar) rootView.findViewById(id);
      if (pgDownload == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTimeDescription;
      TextView tvTimeDescription = (TextView) rootView.findViewById(id);
      if (tvTimeDescription == null) {
        break missingId;
      }

      id = R.id.v_flag;
      // No cast is needed because the field is a plain View. Only a null result can fail this
      // step.
      View vFlag = rootView.findViewById(id);
      if (vFlag == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all eight lookups succeed. A root of
      // another type therefore throws ClassCastException rather than the missing-id error.
      return new ItemItemChapterBinding((RelativeLayout) rootView, llGo1, llGo2, llTimeDescription,
          pgDownload, tvOther, tvProgress, tvTimeDescription, vFlag);
    }
    // id still holds the value set just before the failed lookup. It is turned into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
