/*
 * Shows the products held by the shared ProductListData singleton as a vertical list of cards,
 * with a blank image in place of the list when there are none. updateView reads the RecyclerView
 * and blank image that initView looks up, so initView has to run before initData. Each product is
 * wrapped in a MultipleItemEntity of type PRODUCT_TYPE under the key "item". The inner adapter
 * binds that entity to a card and reports a tap through LiveCallbackGlobal with the product id.
 */
package com.tortavo.classcommonlib.frament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.GloadData.ProductData;
import com.tortavo.classcommonlib.GloadData.ProductListData;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 售卖课程内容
 */

public class SCProductsFragment extends BaseFragment {
    private String token;
    private RecyclerView recyclerView;
    private AppCompatImageView blankImageView;
    private List<ProductData> productBeanList;
    /**
     * One Glide option set shared by every card's teacher image: it caches both the source and the
     * resized image on disk, skips the fade-in and centre-crops to fill the view.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();
    private MyAdapter myAdapter;

    /**
     * Puts the token into the argument bundle under "token"; arguments set this way are restored
     * when Android recreates the fragment, unlike constructor parameters.
     */
    public static SCProductsFragment create(String token) {
        SCProductsFragment fragment = new SCProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData() {
        updateView();
    }

    /**
     * Visibility is decided by ProductListData.isEmpty(), while the rows come from
     * getProductListDataList(), so the two have to agree. INVISIBLE keeps the hidden view's space
     * in the layout. When the list is null or empty no adapter is set, so an adapter from an
     * earlier call stays attached.
     */
    private void updateView() {
        if (ProductListData.getInstance().isEmpty()) {
            blankImageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            blankImageView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        List<MultipleItemEntity> entities = new ArrayList<>();
        List<ProductData> list = ProductListData.getInstance().getProductListDataList();
        if (list != null && list.size() != 0) {
            for (ProductData productBean : list) {
                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(MyAdapter.PRODUCT_TYPE)
                        .setField("item", productBean)
                        .build();
                entities.add(entity);
            }

            // A fresh adapter is built and attached on every call, replacing the old one instead
            // of updating its data.
            myAdapter = new MyAdapter(entities);

            recyclerView.setAdapter(myAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scproducts;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_product);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        blankImageView = mRootView.findViewById(R.id.blank_image);
    }

    private class MyAdapter extends MutipleRecyclerAdapter {
        /**
         * 商品卡片的条目类型
         */
        public final static int PRODUCT_TYPE = 1001;

        public MyAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Registers the card layout for PRODUCT_TYPE, the only item type updateView produces.
            addItemType(PRODUCT_TYPE, R.layout.layout_scproductcard);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            // The cast holds because updateView stores a ProductData under "item" in every entity.
            ProductData productBean = (ProductData) entity.getField("item");

            AppCompatImageView teacherImage = holder.getView(R.id.teacher_head_iv);
            //展示老师头像
            Glide.with(teacherImage.getContext())
                    .load(productBean.getImgUrl())
                    .apply(OPTIONS)
                    .into(teacherImage);
            //展示购买人数
            holder.setText(R.id.buy_num_tv, productBean.getBuyNum());
            //展示商品名称
            holder.setText(R.id.product_name_tv, productBean.getName());
            //展示时间
            holder.setText(R.id.product_date_tv, productBean.getDate());
            //展示价格
            holder.setText(R.id.product_price_tv, productBean.getPrice());

            // A price text containing "免费" (free) hides the currency icon. For example, "免费" gives
            // GONE and "99" gives VISIBLE, and a null price also shows the icon. Both branches set
            // the visibility because recycled rows keep their last state.
            if (productBean.getPrice() != null && productBean.getPrice().contains("免费")) {
                holder.getView(R.id.money_icon).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.money_icon).setVisibility(View.VISIBLE);
            }

            ImageView typeImageView = holder.getView(R.id.product_type_imageview);

            // -1 marks "no icon": types 1, 2 and 3 each pick their drawable, and any other value,
            // say 0, leaves -1 and hides the icon view.
            int iconId = -1;
            /**
             * 图标类型：1：联合开课 2：促销活动 3：组团学习
             */
            int type = productBean.getType();
            if (type == 1) {
                iconId = R.drawable.sc_icon_joint;
            } else if (type == 2) {
                iconId = R.drawable.sc_icon_promotion;
            } else if (type == 3) {
                iconId = R.drawable.sc_icon_together;
            }

            if (iconId != -1) {
                typeImageView.setVisibility(View.VISIBLE);
                Glide.with(teacherImage.getContext())
                        .load(iconId)
                        .into(typeImageView);
            } else {
                typeImageView.setVisibility(View.GONE);
            }


            // 处理点击事件
            View rootView = holder.getView(R.id.root_view);
            // Rows are recycled, so the listener is set again on every bind and captures this
            // bind's product. A tap sends that product's id as a TYPE_PRODUCT_CLICK callback.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setProductId(productBean.getId());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PRODUCT_CLICK, data);
                }
            });
        }
    }

    private OnProductsFragmentListener onProductsFragmentListener;

    public void setOnProductsFragmentListener(OnProductsFragmentListener onProductsFragmentListener) {
        this.onProductsFragmentListener = onProductsFragmentListener;
    }

    public interface OnProductsFragmentListener {
        void onUrlClick(String url);
    }
}
