/*
 * Wraps the item_rv_my_certificate layout as a view binding that pairs two views of its own with a
 * nested MyCertificateBinding for an included sub-layout. bind finds the container and the
 * included root by id, wraps the included root with MyCertificateBinding.bind, then finds the
 * description text. If any lookup fails, it throws an exception naming the missing id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRvMyCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout certificateContainer;

  /**
   * Holds a binding, not a view. Its root is the view found under myCertificateLayout, and the
   * inner views are reached through it.
   */
  @NonNull
  public final MyCertificateBinding myCertificateLayout;

  @NonNull
  public final TextView certificateDesText;

  private ItemRvMyCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout certificateContainer,
      @NonNull MyCertificateBinding myCertificateLayout, @NonNull TextView certificateDesText) {
    this.rootView = rootView;
    this.certificateContainer = certificateContainer;
    this.myCertificateLayout = myCertificateLayout;
    this.certificateDesText = certificateDesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clCertificateContainer;
      ConstraintLayout certificateContainer = rootView.findViewById(id);
      if (certificateContainer == null) {
        break missingId;
      }

      id = R.id.myCertificateLayout;
      // Fetched as a plain View because only its presence is checked here. Its type is left to
      // MyCertificateBinding.bind.
      View myCertificateLayout = rootView.findViewById(id);
      if (myCertificateLayout == null) {
        break missingId;
      }
      // Runs before the description lookup, so anything this call throws happens before
      // tvMyCertificateDes is checked. It does not change id.
      MyCertificateBinding binding_myCertificateLayout = MyCertificateBinding.bind(myCertificateLayout);

      id = R.id.tvMyCertificateDes;
      TextView certificateDesText = rootView.findViewById(id);
      if (certificateDesText == null) {
        break missingId;
      }

      return new ItemRvMyCertificateBinding((ConstraintLayout) rootView, certificateContainer,
          binding_myCertificateLayout, certificateDesText);
    }
    // The name comes from whichever of the three ids failed. A missing tvMyCertificateDes is
    // reported only after the nested bind has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
