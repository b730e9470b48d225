package com.zenlazo.yixiaoerguo.new_ui.mine.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * Binding adapters of the message center and college rows.
 */
object MineBindingAdapters {

    @JvmStatic
    @BindingAdapter("loadIcon")
    fun loadIcon(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) ImageLoader.load(url, view)
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    /** Unread count: hidden at zero, capped at 99+. */
    @JvmStatic
    @BindingAdapter("badgeCount")
    fun setBadgeCount(view: TextView, count: Int?) {
        if (count == null || count <= 0) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = if (count > 99) "99+" else count.toString()
    }

    /** A row with a time shows it; a progress below one dims the row's text while it loads. */
    @JvmStatic
    @BindingAdapter("time", "progress")
    fun setTimeAndProgress(view: TextView, time: String?, progress: Float?) {
        if (time != null) view.text = time
        view.alpha = progress ?: 1f
    }

    @JvmStatic
    @BindingAdapter("groupVisibility")
    fun setGroupVisibility(group: Group, visibility: Int) {
        group.visibility = visibility
    }
}
