/*
 * Holds the views of the popup_service_record_filter layout: a ConstraintLayout root with a close
 * image, a RecyclerView and a title TextView. inflate inflates the layout detached, adds it to the
 * parent only when asked, and then calls bind. bind resolves the three children by id in order and
 * throws a NullPointerException naming the first one it cannot find.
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

import com.zenlazo.yixiaoerguo.R;

public final class ServiceRecordFilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeServiceFilter;

  @NonNull
  public final RecyclerView serviceFilterList;

  @NonNull
  public final TextView title;

  private ServiceRecordFilterPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeServiceFilter, @NonNull RecyclerView serviceFilterList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeServiceFilter = closeServiceFilter;
    this.serviceFilterList = serviceFilterList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRecordFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRecordFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs;
    // the attaching step below then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_service_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRecordFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so after a break id still names the missing view
    // and the message below reports it.
    missingId: {
      id = R.id.ivCloseServiceFilter;
      ImageView closeServiceFilter = (ImageView) rootView.findViewById(id);
      if (closeServiceFilter == null) {
        break missingId;
      }

      id = R.id.rvServiceFilter;
      RecyclerView serviceFilterList = (RecyclerView) rootView.findViewById(id);
      if (serviceFilterList == null) {
        break missingId;
      }

      // Only views under the bound root are searched, so a tvTitle elsewhere in the window is not
      // found and does not satisfy this lookup.
      id = R.id.tvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ServiceRecordFilterPopupBinding((ConstraintLayout) rootView, closeServiceFilter,
          serviceFilterList, title);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
