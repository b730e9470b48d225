/*
 * Binds one CertificateEntity into a grid cell. It draws the background, the bordered avatar, the
 * nickname, the description, the issue date, the seal and a caption line. Images and colour
 * strings come from the entity. Each falls back to a bundled drawable, an app colour resource, or
 * the user data in UserInfoStore when it is missing. All colour strings go through
 * parseColorOrDefault, so a blank or unparseable value never reaches the views. The container
 * click registered here is what the activity's child-click listener receives.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.UserInfoStore
import com.zenlazo.yixiaoerguo.utils.glide.BorderTransformation
import com.zenlazo.yixiaoerguo.utils.glide.ViewBackgroundTarget

class MyCertificateAdapter(layoutResId: Int, data: MutableList<CertificateEntity>?) : BaseQuickAdapter<CertificateEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CertificateEntity?) {

        // A null item returns before any view is touched, so a recycled cell keeps whatever it
        // last showed.
        if (item == null) return
        // Without this registration, taps on the container would never reach the activity's
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.clCertificateContainer)
        val clMyCertificateLayout = helper.getView<ConstraintLayout>(R.id.myCertificateLayout)

        // Images are requested in full 32-bit ARGB decoding instead of a lower-colour format.
        val requestOptions = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
        as RequestOptions
        if (!item.certificateImage.isNullOrEmpty()) {
            // The image is set as the layout's background through ViewBackgroundTarget, not placed
            // in an ImageView.
            ImageLoader.loadIntoTarget(item.certificateImage, requestOptions, ViewBackgroundTarget(clMyCertificateLayout))
        } else {
            //step 1 背景
            ImageLoader.loadIntoTarget(R.drawable.bg_graduation_certificate1, requestOptions, ViewBackgroundTarget(clMyCertificateLayout))
        }

        //step 2 用户头像
        val ivUserAvatar = helper.getView<ImageView>(R.id.ivUserAvatar)
        val defaultAvatarBorderColor = ContextCompat.getColor(mContext, R.color.color_F4D0A8)
        // For example, "#8A5A2B" parses to that colour. Null or "" returns the default straight
        // away, and a string like "abc" makes parseColor throw, so the default is used.
        val avatarBorderColor = parseColorOrDefault(item.edgingColor, defaultAvatarBorderColor)
        // takeIf turns an empty URL into null, so both null and empty fall through the elvis to
        // the stored avatar URL.
        val avatarUrl = item.user?.avatar?.url.takeIf { !it.isNullOrEmpty() }
                ?: UserInfoStore.getAvatarUrl()
        val avatarOptions = RequestOptions().centerCrop().transform(BorderTransformation(1, avatarBorderColor))
        ImageLoader.loadWithOptions(avatarUrl, avatarOptions, ivUserAvatar)

        //step 3 用户名
        val tvUserName = helper.getView<TextView>(R.id.tvUserName)
        // Text sizes are set in code in sp units, so they override anything the item layout
        // declares.
        tvUserName.textSize = 10f
        val defaultUserNameColor = ContextCompat.getColor(mContext, R.color.color_946D40)
        val userNameColor = parseColorOrDefault(item.nicknameColor, defaultUserNameColor)
        tvUserName.setTextColor(userNameColor)
        // Only a null nickname falls back to the stored one. An empty nickname is shown as empty
        // text.
        val nickname = item.user?.nickname ?: UserInfoStore.getNickname()
        tvUserName.text = nickname

        //step 4 证书内容
        val tvCertificateDes = helper.getView<TextView>(R.id.tvCertificateDes)
        tvCertificateDes.textSize = 7f
        val defaultContextColor = ContextCompat.getColor(mContext, R.color.color_906D58)
        val contextColor = parseColorOrDefault(item.describeColor, defaultContextColor)
        tvCertificateDes.setTextColor(contextColor)
        tvCertificateDes.text = item.describe

        //step 5 证书颁发日期
        val tvCertificateDate = helper.getView<TextView>(R.id.tvCertificateDate)
        tvCertificateDate.textSize = 6f
        val defaultDateColor = ContextCompat.getColor(mContext, R.color.color_E1AF73)
        val dateColor = parseColorOrDefault(item.dateColor, defaultDateColor)
        tvCertificateDate.setTextColor(dateColor)
        // certificatedTime is formatted with the yyyy-MM-dd pattern, giving four-digit year, month
        // and day separated by dashes.
        tvCertificateDate.text = DateUtils2.formatTimestamp(item.certificatedTime, "yyyy-MM-dd")

        //step 6 证书印章
        val ivCertificateSeal = helper.getView<ImageView>(R.id.ivCertificateSeal)
        if (!item.signetImage.isNullOrEmpty()) {
            ImageLoader.load(item.signetImage, ivCertificateSeal)
        } else {
            // With no seal URL, the bundled seal drawable is loaded instead.
            ImageLoader.load(R.drawable.ic_graduation_certificate_seal, ivCertificateSeal)
        }

        val tvMyCertificateDes = helper.getView<TextView>(R.id.tvMyCertificateDes)
        // Uses the same timestamp as the date field, but formats it with Chinese year, month and
        // day characters inside the caption text.
        val tvMyCertificateDesString = "结业证书${DateUtils2.formatTimestamp(item.certificatedTime, "yyyy年MM月dd日")}获得"
        tvMyCertificateDes.text = tvMyCertificateDesString
    }

    private fun parseColorOrDefault(colorValue: String?, defaultColor: Int): Int {
        if (colorValue.isNullOrEmpty()) return defaultColor
        // Catches any exception from parseColor, logs its stack trace and returns the default
        // instead of letting the bind fail.
        return try {
            Color.parseColor(colorValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultColor
        }
    }

}
