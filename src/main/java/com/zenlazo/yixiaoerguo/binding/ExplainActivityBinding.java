/*
 * Holds typed references to the explain screen's views under a RelativeLayout root. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent if asked, and pass the
 * root to bind. bind looks up each required view in a fixed order and stops at the first one that
 * is absent, throwing with that view's resource name. An instance exists only after every lookup
 * succeeds.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * View binding for R.layout.activity_explain. Field names differ from the layout ids (rcExplains
 * is rc_explains, tvSocre is tv_socre), so search the layout by id, not by field name.
 */
public final class ExplainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RecyclerView rcExplains;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvSocre;

  private ExplainActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull RecyclerView rcExplains, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView tvSocre) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rcExplains = rcExplains;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvSocre = tvSocre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the view tree comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if rc_explains is absent, id holds R.id.rc_explains when control reaches the throw.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rc_explains;
      RecyclerView rcExplains = rootView.findViewById(R.id.rc_explains);
      if (rcExplains == null) {
        break missingId;
      }

      id = 2131300106;
      TextView titleText = rootView.findViewById(2131300106);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView subtitleText = rootView.findViewById(R.id.tv_title_tips);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_socre;
      TextView tvSocre = rootView.findViewById(R.id.tv_socre);
      if (tvSocre == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast even after every
      // lookup has passed.
      return new ExplainActivityBinding((RelativeLayout) rootView, btnStart, rcExplains,
          titleText, subtitleText, tvSocre);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name,
    // such as one ending in id/tv_socre, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
