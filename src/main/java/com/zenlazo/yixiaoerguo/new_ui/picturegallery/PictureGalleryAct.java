/*
 * Full-screen image viewer that reads a list of image URLs and a starting index from the launching
 * intent and shows them as swipeable pages. A "current/total" counter is kept in the title text.
 * initView must run before initData, because initData writes to the title view that initView
 * stores. Tapping an image or the back icon closes the screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.picturegallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureGalleryAct extends BaseActivity {

    @BindView(R.id.viewPagerPicGallery)
    ViewPager viewPagerPicGallery;

    private List<String> imgUrls = new ArrayList<>();
    private int currentPos = 0;
    private TextView counterText;

    public static final String EXTRA_IMG_URLS = "imgUrls";
    public static final String EXTRA_CURRENT_POS = "currentPos";

    @Override
    protected void onViewsBound() {

        getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });

        applyDarkStyle("#000000");

    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Replaces the empty default list; if there are no extras at all, the default list
            // stays and no pages are set up.
            imgUrls = bundle.getStringArrayList(EXTRA_IMG_URLS);
            currentPos = bundle.getInt(EXTRA_CURRENT_POS, 0);

            if (!ListUtils.isEmpty(imgUrls)) {

                PictureGalleryAdapter adapter = new PictureGalleryAdapter(this, imgUrls);
                viewPagerPicGallery.setAdapter(adapter);
                viewPagerPicGallery.setCurrentItem(currentPos);
                // Keeps all pages loaded at once. With a single image, 0 is passed, and ViewPager
                // raises it to its minimum of 1.
                viewPagerPicGallery.setOffscreenPageLimit(imgUrls.size() - 1);

                // The counter is 1-based: starting index 2 with 5 images shows "3/5".
                String counter = (currentPos + 1) + "/" + imgUrls.size();
                counterText.setText(counter);

                // A tap on any page closes the gallery.
                adapter.setOnItemClickListener(position -> onBackPressed());

                viewPagerPicGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Recomputes the counter on every page change; for example, selecting
                        // position 0 of 4 shows "1/4".
                        String counter = (position + 1) + "/" + imgUrls.size();
                        counterText.setText(counter);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });


            }
        }

    }

    @Override
    protected void initView() {

        counterText = getTitleText();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_gallery;
    }
}
