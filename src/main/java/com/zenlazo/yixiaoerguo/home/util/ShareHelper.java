package com.zenlazo.yixiaoerguo.home.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

/**
 * Shares a web page with its thumbnail: the image at imageUrl, or the drawable defaultImage when
 * no url is given.
 */
public class ShareHelper {

    public static void share(Activity activity, String url, String title, String description, String imageUrl, int defaultImage, SHARE_MEDIA media) {
        UMImage image = TextUtils.isEmpty(imageUrl) ? new UMImage(activity, defaultImage) : new UMImage(activity, imageUrl);
        ShareUtils.shareWebPage(activity, url, title, description, image, media);
    }
}
