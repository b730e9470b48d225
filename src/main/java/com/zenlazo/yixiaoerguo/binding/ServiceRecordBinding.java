/*
 * Gives typed access to the views of the activity_service_record layout, whose root is a
 * ConstraintLayout. The views are a filter ImageView, a RecyclerView, a SmartRefreshLayout and two
 * TextViews. inflate creates the tree unattached, optionally adds it to a parent, and calls bind.
 * bind finds each view by id in a fixed order and throws with the resource name of the first one
 * missing. Only if all are found does it build the instance.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class ServiceRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilterServiceRecord;

  @NonNull
  public final RecyclerView rvServiceRecord;

  /**
   * Refresh container from the SmartRefreshLayout library. It is taken by id like the other views,
   * and its children are not checked.
   */
  @NonNull
  public final SmartRefreshLayout srlServiceRecord;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSelectedService;

  private ServiceRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFilterServiceRecord,
      @NonNull RecyclerView rvServiceRecord, @NonNull SmartRefreshLayout srlServiceRecord,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvSelectedService) {
    this.rootView = rootView;
    this.ivFilterServiceRecord = ivFilterServiceRecord;
    this.rvServiceRecord = rvServiceRecord;
    this.srlServiceRecord = srlServiceRecord;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSelectedService = tvSelectedService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so the returned binding's root is the layout's root and
    // not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call and leaves id on the missing view's id
    // for the error message.
    missingId: {
      id = R.id.ivFilterServiceRecord;
      ImageView ivFilterServiceRecord = (ImageView) rootView.findViewById(id);
      if (ivFilterServiceRecord == null) {
        break missingId;
      }

      id = R.id.rvServiceRecord;
      // Each cast must match the layout. A view of another class under this id throws
      // ClassCastException.
      RecyclerView rvServiceRecord = (RecyclerView) rootView.findViewById(id);
      if (rvServiceRecord == null) {
        break missingId;
      }

      id = R.id.srlServiceRecord;
      SmartRefreshLayout srlServiceRecord = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlServiceRecord == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = (TextView) rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedService;
      TextView tvSelectedService = (TextView) rootView.findViewById(id);
      if (tvSelectedService == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast needs a ConstraintLayout.
      return new ServiceRecordBinding((ConstraintLayout) rootView, ivFilterServiceRecord,
          rvServiceRecord, srlServiceRecord, tvFilterTitle, tvSelectedService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of returning null. Callers therefore get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
