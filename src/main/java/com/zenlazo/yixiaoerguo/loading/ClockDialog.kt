/*
 * init builds the whole view in code: the check-in picture, loaded from its image URL, above one
 * row of four equal-width platform labels. Each label calls share with its SHARE_MEDIA and the
 * shareType string that the callback receives. share starts the share, reports it, then dismisses
 * the dialog.
 */
package com.zenlazo.yixiaoerguo.loading

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.web.util.ShareUtils

/**
 * The study check-in: its picture and the platforms to share it to. Weibo gets the link with the
 * weibo text, the others a web card; then the share is reported through the callback (check-in,
 * section and platform).
 */
class ClockDialog(
    private val activity: Activity,
    private val data: ClockDialogData,
    private val callback: ClockDialogCallback
) : Dialog(activity) {

    interface ClockDialogCallback {
        fun onSubmit(params: HashMap<String, Any>)
    }

    init {
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        val picture = ImageView(activity)
        // 600 by 800 are pixels, not dp, so the picture's size on screen varies with screen
        // density.
        column.addView(picture, LinearLayout.LayoutParams(600, 800))
        ImageLoader.load(data.clock.imageURL, picture)
        val row = LinearLayout(activity)
        // Each call adds one label with its icon on top; width 0 with weight 1 splits the row
        // evenly among the labels.
        fun add(label: String, icon: Int, media: SHARE_MEDIA, shareType: String) {
            row.addView(TextView(activity).apply {
                text = label
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                setOnClickListener { share(media, shareType) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        add("微信", R.drawable.ic_share_wechat, SHARE_MEDIA.WEIXIN, "WECHAT")
        add("朋友圈", R.drawable.ic_share_moments, SHARE_MEDIA.WEIXIN_CIRCLE, "WECHAT_MOMENTS")
        add("QQ", R.drawable.ic_share_qq, SHARE_MEDIA.QQ, "QQ")
        add("微博", R.drawable.ic_share_weibo, SHARE_MEDIA.SINA, "MICRO_BLOG")
        column.addView(row)
        setContentView(column)
    }

    private fun share(media: SHARE_MEDIA, shareType: String) {
        val clock = data.clock
        if (media == SHARE_MEDIA.SINA) {
            ShareUtils.shareImage(activity, clock.link + " " + clock.microBlogContent, null, media)
        } else {
            // If the link or a title is null, adding an empty string passes the text null instead
            // of a null value.
            ShareUtils.shareWebPage(activity, clock.link + "", clock.qqTitle + "", clock.qqContent + "", null, media)
        }
        // Reported right after the share call returns, with no check of its outcome; a missing
        // check-in id or section becomes an empty string.
        callback.onSubmit(hashMapOf("clockId" to (clock.id ?: ""), "sectionId" to (data.sectionInfo ?: ""), "shareType" to shareType))
        dismiss()
    }
}
