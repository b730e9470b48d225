/*
 * Builds two dialogs for the course detail screen: a centred try-listen popup that lists sections
 * and offers a reserve button, and a share dialog that copies or shares the course link. While the
 * popup is open, the activity background is dimmed. Pressing reserve calls the fragment's
 * beSpeakListen and observes the view model's result, and a true result closes the popup. On
 * dismiss, the observer is removed and full brightness returns. The share dialog reads the course
 * name and summary from the activity's view model once, when it is opened.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.yixiaoerguo.binding.ViewHintTryListenBinding
import com.zenlazo.yixiaoerguo.home.adapter.SimpeTryListenAdapter
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.loading.ShareDialog
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.new_enum.ThirdShareType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.web.util.ShareUtils

fun showTryListenPopup(fragment: CourseDetailHomeFragment, listeners: List<TryListenEntity.SectionsBean>) {
    // Declared before the PopupWindow exists so that the click listeners and the observer built
    // below can capture it and dismiss it later.
    var popupWindow: PopupWindow? = null
    ViewUtils.setBackgroundAlpha(fragment.activity, 0.2f)
    val contentView = ViewHintTryListenBinding.inflate(LayoutInflater.from(fragment.activity), null, false)
    val tryListenParams = contentView.rcTryListen.layoutParams
    // Three or more sections get a 240dp list. Zero to two sections get 184dp. For example, 3
    // sections gives 240dp and 2 gives 184dp.
    if (listeners.size > 2) {
        tryListenParams.height = ViewUtils.dp2px(240f)
    } else {
        tryListenParams.height = ViewUtils.dp2px(184f)
    }
    contentView.rcTryListen.layoutParams = tryListenParams
    val manager = LinearLayoutManager(fragment.activity)
    manager.orientation = LinearLayoutManager.VERTICAL
    contentView.rcTryListen.layoutManager = manager
    val tryListenAdapter = SimpeTryListenAdapter(fragment.activity, listeners)
    // Only a true result closes the popup and shows the success toast. A false result leaves the
    // popup open.
    val beSpeakObserver = Observer<Boolean> { b -> if (!b) return@Observer;popupWindow?.dismiss();ToastUtils2.showToast("预约成功") }
    contentView.rcTryListen.adapter = tryListenAdapter
    contentView.reserveButton.setOnClickListener(View.OnClickListener {
        if (ViewUtils.isFastClick()) return@OnClickListener
        fragment.apply { beSpeakListen(true) }
        // The same observer instance and owner are reused on every click, so repeated presses do
        // not stack extra callbacks.
        fragment.shareViewModel.beSpeakResultData.observe(fragment.viewLifecycleOwner, beSpeakObserver)
    })
    contentView.closeButton.setOnClickListener { popupWindow?.dismiss() }
    popupWindow = PopupWindow(contentView.root, ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
    // The popup is 302dp wide and is drawn centred, then raised by 60dp.
    popupWindow.showAtLocation(contentView.root, Gravity.CENTER, 0, -ViewUtils.dp2px(60f))
    popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
        // Undoes the setup in showTryListenPopup: this detaches the reservation observer and
        // resets the dimming to alpha 1.
        fragment.shareViewModel.beSpeakResultData.removeObserver(beSpeakObserver)
        ViewUtils.setBackgroundAlpha(fragment.activity, 1f)
    })
}

fun showShareDialog(activity: CourseDetailActivity, shareInfo: ShareLinkEntity) {
    val link = shareInfo.link
    // If the course detail has not loaded yet, this is null, and so are courseName and summary.
    val mEntity = activity.viewModel.courseDetailData.value
    val courseName = mEntity?.name
    val summary = mEntity?.summary
    val shareDialog = ShareDialog(activity, object : ShareDialog.ShareDialogListener {
        override fun onShareTypeSelected(type: ThirdShareType) {
            // Only COPY is handled here. Every other selection type does nothing in this callback.
            if (type == ThirdShareType.COPY) {
                val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.text = link
            }
        }

        override fun onShareMediaSelected(media: SHARE_MEDIA?) {
            if (media != null) {
                // Sina gets a single text of link and summary, e.g. "L S". A null summary is
                // rendered as an empty string.
                if (media == SHARE_MEDIA.SINA) {
                    ShareUtils.shareImage(activity, "$link ${summary ?: ""}", null, media)
                } else {
                    // Other platforms get a web page share with the course name as title and the
                    // summary as description, or an empty string when the summary is null.
                    ShareUtils.shareWebPage(activity, link.toString() + "", courseName,
                            summary ?: "", null, media)
                }
            }
        }
    })
    shareDialog.show()
}
