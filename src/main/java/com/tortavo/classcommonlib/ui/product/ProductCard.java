/*
 * Shows one ProductBean as a card with name, description, price, count and image, slides it in
 * with show() and out with hiden(), and reports detail and close clicks to a listener.
 * BaseRelativeLayout calls getLayoutId and initView, and initView binds the child views before
 * initEvent attaches click handlers and creates the animator listener shared by both animations.
 * The isShow flag is set before each animation starts and read when it ends to decide whether to
 * hide the card and fire closeClick. setProduct stores the bean and refreshes the views from it.
 */
package com.tortavo.classcommonlib.ui.product;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.ui.UIUtils;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.GlideUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class ProductCard extends BaseRelativeLayout {

    private AppCompatTextView nameTV;
    private AppCompatTextView descTv;

    private AppCompatTextView priceTV;
    private AppCompatTextView countTV;

    private AppCompatImageView closeIV;
    private AppCompatImageView imageIV;

    private AppCompatButton detailBtn;

    private ProductBean productBean;

    /**
     * True after show() and false after hiden(); it is only read in onAnimationEnd, so it must be
     * set before the animation starts.
     */
    private boolean isShow =false;

    private AnimatorUtils.OnAnimatorListener onAnimatorListener;

    private OnProductCardListener onProductCardListener;

    private void initEvent(){
        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // Acts only after a hide animation; when a show animation ends the card is left
                // visible.
                if(!isShow){
                    ProductCard.this.setVisibility(View.GONE);

                    // closeClick fires only when a product is still set, so release(), which nulls
                    // productBean before hiding, hides the card without notifying the listener.
                    if(onProductCardListener!=null&&productBean!=null){
                        onProductCardListener.closeClick();
                    }
                }

            }

            @Override
            public void onAnimationRepeat() {

            }
        };

        closeIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hiden();
            }
        });

        detailBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no product set the button does nothing.
                if(onProductCardListener!=null&&productBean!=null){
                    onProductCardListener.detailClick(productBean);
                }
            }
        });

    }

    private void updateDataView(){
        // A null bean leaves whatever text and image the views already show.
        if(productBean==null){
            return;
        }

        nameTV.setText(productBean.getProductName());
        descTv.setText(productBean.getProductDesc());
        // Builds text such as "价格：12元" for a price of "12"; a null price is shown as "null" by
        // string concatenation.
        priceTV.setText("价格："+productBean.getProductPrice()+"元");
        countTV.setText("数量："+ productBean.getProductCount());

        // mContext must be an Activity or this cast throws; when UIUtils.isDestroy reports it
        // destroyed the text is already updated but the image load is skipped.
        if(UIUtils.isDestroy((Activity) mContext))
            return;

        // When StringUtils.isEmpty reports no image URL, the bundled default drawable is loaded
        // into the same view.
        if(!StringUtils.isEmpty(productBean.getProductImgUrl())){
            Glide.with(mContext)
                    .load(productBean.getProductImgUrl())
                    .apply(GlideUtils.OPTIONS)
                    .into(imageIV);
        }else{
            Glide.with(mContext)
                    .load(R.drawable.courde_default)
                    .apply(GlideUtils.OPTIONS)
                    .into(imageIV);
        }



    }


    public interface OnProductCardListener {
        void detailClick(ProductBean productBean);
        void closeClick();
    }

    public ProductCard(Context context) {
        super(context);
    }

    public ProductCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏卡片
     */
    public void hiden(){
        isShow = false;
        // Runs the animation from a 400dp value down to 0, the reverse of show(); onAnimationEnd
        // then sees isShow false and sets the card to GONE.
        AnimatorUtils.startPropertyAnimation(ProductCard.this,
                DensityUtil.dp2px(getContext(),400),0,onAnimatorListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_productcard;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        nameTV = bindViewId(R.id.name_tv);
        descTv = bindViewId(R.id.desc_tv);
        priceTV = bindViewId(R.id.price_tv);
        countTV = bindViewId(R.id.count_tv);

        closeIV = bindViewId(R.id.close_iv);

        detailBtn = bindViewId(R.id.detail_btn);

        imageIV = bindViewId(R.id.image_iv);



        // Must run after the views above are bound, because it sets click listeners on closeIV and
        // detailBtn.
        initEvent();
    }

    public void release(){
        // Clearing the bean first means the hide animation's end skips the closeClick callback.
        productBean = null;

        hiden();

    }

    /**
     * 设置卡片监听
     * @param onProductCardListener
     */
    public void setOnProductCardListener(OnProductCardListener onProductCardListener){
        this.onProductCardListener = onProductCardListener;
    }


    /**
     * 变更卡片
     * @param productBean
     */
    public void setProduct(ProductBean productBean){
        // A null bean is stored but updateDataView returns early, so the card keeps showing the
        // previous product.
        this.productBean = productBean;
        updateDataView();
    }


    public void show(){
        isShow = true;
        // Made visible before the animation starts so the slide-in is seen; the matching GONE is
        // applied only when a hide animation ends.
        setVisibility(View.VISIBLE);

        AnimatorUtils.startPropertyAnimation(ProductCard.this,
                0,DensityUtil.dp2px(getContext(),400),onAnimatorListener);

    }


}
