/*
 * Shows one dismissible ad image. showAd stores the ad's fields, loads its picture with Glide and
 * makes the view visible; delAd hides the view only when the given id matches the stored one.
 * Tapping the image passes the stored link to the optional OnAdViewListener. Tapping the close
 * icon notifies the listener and then hides the view.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class AdView extends BaseRelativeLayout {
    private AppCompatImageView adImageView;
    private AppCompatImageView closeIcon;
    private String name;
    private String url;
    private String adId;
    private String imgUrl;
    private int imgW;
    private int imgH;
    private OnAdViewListener onAdViewListener;
    public interface OnAdViewListener{
        void onAdClick(String url);
        void onCloseClick();
    }
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_adview;
    }

    @Override
    protected void initView() {
        closeIcon =  bindViewId(R.id.close_icon);
        adImageView = bindViewId(R.id.ad_image_view);
    }

    /**
     * Wiring the clicks here depends on initView having already bound adImageView and closeIcon;
     * with either still null, initEvent would throw a NullPointerException.
     */
    @Override
    protected void initData() {
        initEvent();
    }

    private void initEvent() {

        adImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdViewListener != null) {
                    // Passes the url from the latest showAd call, which becomes null after a
                    // matching delAd.
                    onAdViewListener.onAdClick(url);
                }
            }
        });
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdViewListener != null) {
                    onAdViewListener.onCloseClick();
                }
                hiden();
            }
        });

    }

    public void showAd(String name, String imgUrl, String url, String adId) {
        this.name = name;
        this.url = url;
        this.imgUrl = imgUrl;
        this.adId = adId;
        // A null or empty imgUrl loads the bundled default product drawable, so a placeholder
        // picture is shown in place of a remote one.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext()).load(this.imgUrl).into(adImageView);
        }else{
            Glide.with(getContext()).load(R.drawable.product_default).into(adImageView);
        }
        show();
    }
    public void delAd(String adId){
        // TextUtils.equals treats two nulls as equal, so delAd(null) also hides the view when no
        // ad id is stored.
        if(TextUtils.equals(this.adId, adId)){
            name = null;
            this.adId = null;
            url = null;
            hiden();
        }
    }
    public void hiden() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
    public void setOnAdViewListener(OnAdViewListener onAdViewListener){
        this.onAdViewListener = onAdViewListener;
    }
}
