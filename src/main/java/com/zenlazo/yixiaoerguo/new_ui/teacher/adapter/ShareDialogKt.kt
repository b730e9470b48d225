/*
 * Builds share content for a teacher detail screen and opens a share dialog whose listener acts on
 * it. The link, thumbnail and description are computed once before the dialog is created, so every
 * later selection reuses them. A copy selection puts the link on the clipboard. Sina gets an image
 * share carrying the link and description as one text. Every other platform gets a web-page share
 * titled with a string resource plus the teacher's name.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.adapter

import android.content.ClipboardManager
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.loading.ShareDialog
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.new_enum.ThirdShareType
import com.zenlazo.yixiaoerguo.new_ui.teacher.TeacherDetailActivity
import com.zenlazo.yixiaoerguo.utils.UserInfoStore
import com.zenlazo.yixiaoerguo.web.util.ShareUtils

/**
 * Shows the share dialog for this teacher: copies the link or shares it to the chosen platform.
 */
fun TeacherDetailActivity.shareDialog(shareInfo: ShareLinkEntity) {
    val url = shareInfo.link
    // Falls back to the launcher icon when the teacher has no image, so both share calls always
    // receive a thumbnail.
    val thumb =
        if (teacherInfo().image() == null) UMImage(
            this,
            R.mipmap.ic_launcher
        ) else UMImage(
            this,
            teacherInfo().image()
        )
    // The text starts with the user's nickname, or a default name string when the nickname is null
    // or empty, followed by the share description string.
    val description =
        StringBuilder().append(
            if (UserInfoStore.getNickname().isNullOrEmpty())
                getString(R.string.userNameDef) else UserInfoStore.getNickname()
        ).append(
            getString(
                R.string.shareDes
            )
        ).toString()
    val shareDialog = ShareDialog(this, object : ShareDialog.ShareDialogListener {
        override fun onShareTypeSelected(type: ThirdShareType) {
            // Only COPY is handled here, and other share types have no effect.
            when (type) {
                ThirdShareType.COPY -> {
                    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(url)
                }
            }
        }

        override fun onShareMediaSelected(media: SHARE_MEDIA?) {
            media?.let {
                when (it) {
                    SHARE_MEDIA.SINA -> {
                        ShareUtils.shareImage(
                            this@shareDialog,
                            "$url $description",
                            thumb,
                            it
                        )
                    }
                    else -> {
                        ShareUtils.shareWebPage(
                            this@shareDialog, "$url",
                            getString(R.string.shareTitle) + teacherInfo().name(),
                            description, thumb, it
                        )
                    }
                }
            }
        }
    })
    shareDialog.show()
}
