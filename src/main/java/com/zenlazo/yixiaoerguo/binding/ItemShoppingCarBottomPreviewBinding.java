/*
 * Abstract data-binding base for item_shopping_car_bottom_preview. It holds six views, from the
 * settle button to the no-selection text, and one bindable variable, selectDetail, of type
 * CourseDetailShoppingSelectDetailVo. getSelectDetail reads the protected field, and the abstract
 * setSelectDetail leaves the view updates to the concrete subclass. The instance comes from
 * inflate or bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingSelectDetailVo;

/**
 * Binding of item_shopping_car_bottom_preview: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemShoppingCarBottomPreviewBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, so click handling has to be attached to it like any other view.
   */
  @NonNull
  public final TextView btnSettle;

  @NonNull
  public final ConstraintLayout colGoodsContainer;

  @NonNull
  public final LinearLayout layoutShoppingCart;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView tvManJian;

  @NonNull
  public final TextView tvNoSelectGoods;

  /**
   * Null until the subclass setter stores a value.
   */
  @Bindable
  protected CourseDetailShoppingSelectDetailVo mSelectDetail;

  /**
   * The six views are assigned positionally to final fields. The two LinearLayouts and the two
   * TextViews share types, so their order must match the declaration.
   */
  protected ItemShoppingCarBottomPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSettle,
      ConstraintLayout colGoodsContainer,
      LinearLayout layoutShoppingCart,
      LinearLayout serviceLayout,
      TextView tvManJian,
      TextView tvNoSelectGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettle = btnSettle;
    this.colGoodsContainer = colGoodsContainer;
    this.layoutShoppingCart = layoutShoppingCart;
    this.serviceLayout = serviceLayout;
    this.tvManJian = tvManJian;
    this.tvNoSelectGoods = tvNoSelectGoods;
  }

  /**
   * Accepts null. The subclass decides how each of the six views reflects it.
   */
  public abstract void setSelectDetail(@Nullable CourseDetailShoppingSelectDetailVo selectDetail);

  @Nullable
  public CourseDetailShoppingSelectDetailVo getSelectDetail() {
    return mSelectDetail;
  }

  @NonNull
  public static ItemShoppingCarBottomPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_shopping_car_bottom_preview and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemShoppingCarBottomPreviewBinding>inflateInternal(inflater, R.layout.item_shopping_car_bottom_preview, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShoppingCarBottomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static ItemShoppingCarBottomPreviewBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an item_shopping_car_bottom_preview layout.
    return (ItemShoppingCarBottomPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shopping_car_bottom_preview);
  }
}
