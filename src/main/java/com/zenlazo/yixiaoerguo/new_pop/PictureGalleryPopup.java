/*
 * Pages through a list of picture strings in a ViewPager, starting at a given index, and shows a
 * current/total counter whose current part is colored. setupPager wires the pager, adapter and
 * counter once the content view is created. Selecting a page rewrites the counter through
 * updateIndexText, and tapping any picture dismisses the popup.
 */
package com.zenlazo.yixiaoerguo.new_pop;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.picturegallery.PictureGalleryAdapter;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PictureGalleryPopup extends BasePopupWindow {
    //展示的图片列表
    private List<String> pictures = new ArrayList<>();
    //展示第几张图片
    private int startPosition = 0;
    private TextView indexView;

    /**
     * startPosition is a 0-based index into pictures and is used as given; the counter shows it
     * plus one.
     */
    public PictureGalleryPopup(Context context, List<String> pictures, int startPosition) {
        super(context);
        this.pictures = pictures;
        this.startPosition = startPosition;
        setContentView(R.layout.activity_picture_gallery);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        setupPager(contentView);
    }

    //配置ViewPager
    private void setupPager(View contentView) {
        ViewPager viewPager = contentView.findViewById(R.id.viewPagerPicGallery);
        //图片索引
        indexView = contentView.findViewById(R.id.tvCurrentIndex);
        // With an empty list the method returns before an adapter is attached, so the pager has
        // nothing to show and the counter text is not set here.
        if (ListUtils.isEmpty(pictures)) {
            return;
        }
        PictureGalleryAdapter galleryAdapter = new PictureGalleryAdapter(getContext(), pictures);
        viewPager.setAdapter(galleryAdapter);
        viewPager.setCurrentItem(startPosition);
        //ViewPager预加载的页面数量
        viewPager.setOffscreenPageLimit(pictures.size() - 1);
        // Example: startPosition 2 with 5 pictures gives "3" and "/5", shown as 3/5.
        String lastIndex = String.valueOf(startPosition + 1);
        String currentIndex = "/" + pictures.size();
        //字体显示不同颜色的样例
        updateIndexText(indexView, lastIndex, "#ffffff", currentIndex);

        //点击退出
        galleryAdapter.setOnItemClickListener(new PictureGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //退出PictureGalleryPupop
                dismiss();
            }
        });
        //监听ViewPager滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so selecting the first page shows 1 over the list size.
                String first = String.valueOf(position + 1);
                String second = "/" + pictures.size();
                updateIndexText(indexView, first, "#ffffff", second);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //需要展示的索引信息
    public void updateIndexText(TextView tvIndex, String first, String stepOneColor, String second) {
        // Html.fromHtml with a flags argument exists from API 24 (N); older versions use the
        // one-argument form. first is placed inside a font tag carrying stepOneColor, and second
        // follows the closing nobr tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0 版本开始
            tvIndex.setText(Html.fromHtml("<nobr>"
                    + "<font color=" + stepOneColor + ">" + first + "</nobr>"
                    + second, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIndex.setText(Html.fromHtml("<nobr>"
                    + "<font color=" + stepOneColor + ">" + first + "</nobr>"
                    + second));
        }
    }
}
