/*
 * Looks up the image and description views of the empty-goods layout by id and wraps them with the
 * RelativeLayout root, using view binding without any bound data. inflateView and
 * inflateViewWithParent always inflate detached and then call bindView, which checks the ids one
 * by one and throws as soon as one is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * layout_empty_goods.xml
 */
public final class LayoutEmptyGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescribe;

  private LayoutEmptyGoodsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull TextView tvDescribe) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyGoodsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGoodsBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.layout_empty_goods, root, false);
    // root is dereferenced when attachToRoot is true, so passing null together with true throws a
    // NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return bindView(view);
  }

  @NonNull
  public static LayoutEmptyGoodsBinding bindView(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) view.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of any other type raises
      // ClassCastException here.
      return new LayoutEmptyGoodsBinding((RelativeLayout) view, imageView, tvDescribe);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
