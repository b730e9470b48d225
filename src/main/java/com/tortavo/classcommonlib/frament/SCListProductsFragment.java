/*
 * Lists products taken from the ProductListSCData singleton in a vertical RecyclerView, or shows a
 * blank image when that data is empty. Each product is wrapped as an item of type 1001 under the
 * field key "item", which MyAdapter maps to a card layout and reads back in convert. Clicking a
 * card or any teacher avatar on it sends a TYPE_PRODUCT_CLICK event with the product id through
 * LiveCallbackGlobal. The list is built once, when initData runs after initView has bound the
 * views.
 */
package com.tortavo.classcommonlib.frament;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.GloadData.ProductData;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;
import com.tortavo.classcommonlib.GloadData.ProductSCData;
import com.tortavo.classcommonlib.GloadData.TeacherBean;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SCListProductsFragment extends BaseFragment {
    private RecyclerView         recyclerView;
    private MyAdapter myAdapter;
    private AppCompatImageView blankImageView;

    private static final RequestOptions OPTIONS =
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop()
    ;
    private OnProductsFragmentListener onProductsFragmentListener;
    private List<ProductData> productBeanList;
    private String token;
    /**
     * The token is stored under the argument key "token".
     */
    public static SCListProductsFragment create(String token) {
        SCListProductsFragment fragment = new SCListProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData() {
        updateView();
    }


    /**
     * Builds the list from the singleton's current contents. Visibility follows isEmpty(), while
     * the adapter depends on whether the product list is non-null and non-empty; when the list is
     * null or empty, no new adapter is set and any earlier one stays attached.
     */
    private void updateView() {
        if (ProductListSCData.getInstance().isEmpty()) {
            blankImageView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's layout space while the blank image is
            // shown.
            recyclerView.setVisibility(View.INVISIBLE);
            // Each visibility change is also reported to VdsAgent, matching the analytics hooks in
            // the other views.
            VdsAgent.onSetViewVisibility(recyclerView, View.INVISIBLE);
        } else {
            blankImageView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
        }
        List<MultipleItemEntity> adapterList = new ArrayList<>();
        List<ProductSCData> currentList =ProductListSCData.getInstance() .getProductListDataList();
        if (currentList != null && currentList.size() != 0) {
            for (ProductSCData productBean : currentList) {
                // The item type 1001 must match the type registered in MyAdapter, and the key
                // "item" must match the key convert reads; otherwise no layout is found or the
                // field comes back absent.
                MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                        .setItemType(1001)
                        .setField("item", productBean)
                        .build();
                adapterList.add(multipleItemEntity);
            }
            // A new adapter replaces the old one on every call, so the list is rebuilt rather than
            // updated in place.
            myAdapter = new MyAdapter(adapterList);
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
        // recyclerView and blankImageView must be bound here, before initData runs updateView,
        // which uses both.
        recyclerView = mRootView.findViewById(R.id.recycler_view_product);
        // The default LinearLayoutManager lays items out in a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        blankImageView = mRootView.findViewById(R.id.blank_image);

    }

    public void setOnProductsFragmentListener(OnProductsFragmentListener onProductsFragmentListener) {
        this.onProductsFragmentListener = onProductsFragmentListener;
    }

    public interface OnProductsFragmentListener {
        void onUrlClick(String url);
    }

    private class MyAdapter extends MutipleRecyclerAdapter {
        public MyAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Maps item type 1001 to the product card layout.
            addItemType(1001, R.layout.layout_sclistproductcard);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            // Casts the stored field to ProductSCData, so each entity must carry that type under
            // the key "item".
            super.convert(holder, entity);
            ProductSCData productBean = (ProductSCData) entity.getField("item");
            holder.setText(R.id.buy_num_tv, productBean.getPersonNum());//购买人数
            holder.setText(R.id.product_name_tv, productBean.getName());//标题
            holder.setText(R.id.product_date_tv, productBean.getTime());//时间
            holder.setText(R.id.product_price_tv, productBean.getSellingPrice());//价格
            String activityName = productBean.getActivityName();
            ((AppCompatTextView) holder.getView(R.id.product_name_tv)).getPaint().setFakeBoldText(true);
            ((AppCompatTextView) holder.getView(R.id.classHour)).setText(productBean.getClassHour());//课时
            AppCompatTextView courseTypeTv = (AppCompatTextView) holder.getView(R.id.course_type);
            // The activity label is hidden only when the name is null; an empty string still
            // leaves the label visible, with no text.
            if (activityName != null) {
                holder.setText(R.id.course_type,  activityName);//活动名称
                courseTypeTv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(courseTypeTv, View.VISIBLE);
            } else {
                courseTypeTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(courseTypeTv, View.GONE);
            }

            // A fresh listener is set on each bind, so a recycled card always reports the product
            // it currently shows.
            holder. getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    LiveCallbackData liveCallbackData = new LiveCallbackData();
                    liveCallbackData.setProductId(productBean.getId());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PRODUCT_CLICK, liveCallbackData);
                }
            });
            ViewGroup containerLayout = (ViewGroup) holder.getView(R.id.userlist_container);
            // Holders are recycled, so avatars from the previous product must be cleared first;
            // otherwise, binding a 2-teacher product and then a 3-teacher one would leave 5
            // avatars.
            containerLayout.removeAllViews();

            List<TeacherBean> mList = productBean.getTeacherBeanList();
            // A null teacher list leaves the container empty, because it was already cleared
            // above.
            if(mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    TeacherBean teacherBean = mList.get(i);
                    // Each teacher gets a new item view per bind, and tapping it sends the same
                    // product-click event as the card itself.
                    SCListUserItemView userView =new SCListUserItemView(SCListProductsFragment.this.getContext());
                    userView.setData(teacherBean.getAvatarImageUrl(),teacherBean.getName());
                    containerLayout.addView(userView);
                    userView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            LiveCallbackData liveCallbackData = new LiveCallbackData();
                            liveCallbackData.setProductId(productBean.getId());
                            LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PRODUCT_CLICK, liveCallbackData);
                        }
                    });
                }
            }
            TextView textView = (AppCompatTextView) holder.getView(R.id. categorie_tv);
            // Same null rule as the activity label: only null hides the category.
            if (productBean.getCategorieName() != null) {
                textView.setText(productBean.getCategorieName());
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
            }
        }
    }


}
