/*
 * Shows a scrolling list of product cards for a room token and reports detail-button clicks as
 * URLs. initData reads the token and requests the product list. On success, the JSON is parsed
 * into ProductBean objects, each is wrapped as a type-1001 row, and a new MyAdapter is attached to
 * the RecyclerView that initView set up. MyAdapter fills the shared product card layout from the
 * bean stored on each row, and the detail button passes the product's detail URL to the listener.
 */
package com.tortavo.qxcclasslivepluginsdk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.frament.BaseFragment;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.product.ProductBean;
import com.tortavo.classcommonlib.utils.GlideUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ProductsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private String token;

    /**
     * Replaced as a whole on each successful load. It is not merged with earlier results.
     */
    private List<ProductBean> productBeanList;
    private MyAdapter myAdapter;

    private OnProductsFragmentListener onProductsFragmentListener;

    public static ProductsFragment create(String token) {
        ProductsFragment fragmant = new ProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragmant.setArguments(bundle);
        return fragmant;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products;
    }

    @Override
    protected void initData() {
        token = getArguments().getString("token");
        // The request starts as soon as the token is read. updateView needs the recyclerView from
        // initView, so the response must arrive after the views exist.
        loadData();
    }

    private void loadData(){
        ApiUtils.getProductList(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                // String.valueOf turns a null response into the text "null" before parsing.
                productBeanList = ProductBean.formatListByJson(String.valueOf(data));
                updateView();
            }

            // A failed request leaves any current list and adapter as they are, and nothing is
            // shown to the user.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void updateView(){
        // Each bean becomes one row of type 1001 with the bean stored under "item", the key
        // convert reads back. For example, three products give three cards.
        List<MultipleItemEntity> item = new ArrayList<>();
        for(ProductBean bean:productBeanList){
            item.add(
                    MultipleItemEntity.builder().setItemType(1001).setField("item",bean).build()
            );
        }
        // A new adapter is built on every load instead of updating the existing one's data.
        myAdapter =new MyAdapter(item);
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_product);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private  class MyAdapter extends MutipleRecyclerAdapter{

        public MyAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Maps type 1001 to the card layout. It must match the type used in updateView, or
            // rows have no layout.
            addItemType(1001, R.layout.layout_productcard);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            AppCompatTextView nameTv =holder.getView(com.tortavo.classcommonlib.R.id.name_tv);
            AppCompatTextView descTv =holder.getView(com.tortavo.classcommonlib.R.id.desc_tv);
            AppCompatTextView priceTv =holder.getView(com.tortavo.classcommonlib.R.id.price_tv);
            AppCompatTextView countTv =holder.getView(com.tortavo.classcommonlib.R.id.count_tv);
            AppCompatImageView closeIv =holder.getView(com.tortavo.classcommonlib.R.id.close_iv);
            AppCompatButton detailBtn =holder.getView(com.tortavo.classcommonlib.R.id.detail_btn);
            AppCompatImageView imgUrlIv = holder.getView(com.tortavo.classcommonlib.R.id.image_iv);
            // The shared card layout has a close icon that this list hides.
            closeIv.setVisibility(View.GONE);
            ProductBean productBean = (ProductBean) entity.getField("item");
            nameTv.setText(productBean.getProductName());
            descTv.setText(productBean.getProductDesc());
            // Fixed Chinese labels wrap the raw values; for example, a price of 9.9 and a count of
            // 2 show as 价格：9.9元 and 数量：2.
            priceTv.setText("价格："+productBean.getProductPrice()+"元");
            countTv.setText("数量："+productBean.getProductCount());

            // An empty image URL falls back to the library's default drawable. Both paths use the
            // same Glide options.
            if(!StringUtils.isEmpty(productBean.getProductImgUrl())){
                Glide.with(mContext).load(productBean.getProductImgUrl()).apply(GlideUtils.OPTIONS).into(imgUrlIv);
            }else {
                Glide.with(mContext).load(com.tortavo.classcommonlib.R.drawable.courde_default).apply(GlideUtils.OPTIONS).into(imgUrlIv);
            }

            // Set on every bind and captures this row's bean, so a recycled card opens the URL of
            // the product it now shows. The listener is checked at click time, so it may be set
            // after the list loads.
            detailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the VdsAgent hook before it is handled.
                    VdsAgent.onClick(this, v);
                    if(onProductsFragmentListener!=null){
                        onProductsFragmentListener.onUrlClick(productBean.getProductDetailUrl());
                    }
                }
            });

        }
    }

    public interface OnProductsFragmentListener {
        public void onUrlClick(String url);
    }

    public void setOnProductsFragmentListener(OnProductsFragmentListener onProductsFragmentListener) {
        this.onProductsFragmentListener = onProductsFragmentListener;
    }
}
