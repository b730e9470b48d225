/*
 * Builds a share card for either a sign-in record or a graduation certificate and shows it inside
 * a SharePopup. When the user picks a platform, the card is turned into a bitmap. showSharePopup
 * chooses the builder by share type, adds the inflated card to the popup's centre container and
 * registers a ShareCallback. That callback maps the chosen platform number to a Umeng SHARE_MEDIA
 * value and dismisses the popup. It then draws the card to a bitmap with createViewBitmap and
 * passes it to shareBitmap, which attaches platform-specific text.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity;
import com.zenlazo.yixiaoerguo.new_enum.SCShareType;
import com.zenlazo.yixiaoerguo.new_enum.SharePlatform;
import com.zenlazo.yixiaoerguo.new_pop.share.PlatformSelectListener;
import com.zenlazo.yixiaoerguo.new_pop.share.SharePopup;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.utils.glide.CircleBorderTransform;
import com.zenlazo.yixiaoerguo.utils.glide.BackgroundTarget;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.json.DensityUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

public class ShareImageHelper {

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of the view's laid-out size.
     * Bitmap.createBitmap throws on a zero width or height, which is why ShareCallback returns
     * early when either is 0.
     */
    public static Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Inflates the certificate card without attaching it to parentView and fills it from
     * entity.getCertificate(); when entity or its certificate is null, the bare layout is returned
     * unfilled.
     */
    private static View buildCertificateView(
            Activity activity,
            ViewGroup parentView,
            ShareEntity entity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share_courese_certificate, parentView, false);
        ConstraintLayout clCourseCertificate = view.findViewById(R.id.clCourseCertificate);
        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        TextView tvCertificateDes = view.findViewById(R.id.tvCertificateDes);
        TextView tvCertificateDate = view.findViewById(R.id.tvCertificateDate);
        ImageView ivCertificateSeal = view.findViewById(R.id.ivCertificateSeal);

        if (entity != null && entity.getCertificate() != null) {

            CertificateEntity certificateEntity = entity.getCertificate();

            RequestOptions requestOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_ARGB_8888);

            String certificateImage = certificateEntity.getCertificateImage();
            // A certificate image from the server becomes the card background; otherwise the
            // bundled default certificate background is used.
            if (!ListUtils.isEmpty(certificateImage)) {
                ImageLoader.loadWithTarget(certificateImage, requestOptions, new BackgroundTarget(clCourseCertificate));
            } else {
                ImageLoader.loadWithTarget(R.drawable.bg_graduation_certificate1
                        , requestOptions, new BackgroundTarget(clCourseCertificate));
            }

            int defaultColorAvardarBorder = ContextCompat.getColor(activity, R.color.color_F4D0A8);
            String avardarBorderColorStr = certificateEntity.getEdgingColor();
            // Each colour below follows the same pattern: the server's colour string when it
            // parses, else a colour resource. For example, a null edging colour gives color_F4D0A8
            // for the avatar border.
            int avardarBorderColor = parseColorOrDefault(avardarBorderColorStr, defaultColorAvardarBorder);
            UserEntity userEntity = certificateEntity.getUser();
            String userIcon = UserInfoStore.getAvatarUrl();

            // Uses the certificate user's avatar URL and falls back to the stored avatar when the
            // user, the avatar object or the URL is missing. The image is centre-cropped and given
            // a circular border of width 1 in the edging colour.
            ImageLoader.loadWithOptions(userEntity != null
                            && userEntity.getAvatar() != null
                            && !ListUtils.isEmpty(userEntity.getAvatar() .getUrl())
                            ? userEntity.getAvatar().getUrl() : userIcon,
                    new RequestOptions()
                            .centerCrop()
                            .transform(new CircleBorderTransform(1, avardarBorderColor)),
                    ivUserAvatar);

            int defaultColorUserName = ContextCompat.getColor(activity, R.color.color_946D40);
            String userNameColorStr = certificateEntity.getNicknameColor();
            tvUserName.setTextColor(parseColorOrDefault(userNameColorStr, defaultColorUserName));
            String nickName = UserInfoStore.getNickname();
            // Same fallback for the name: the certificate user's nickname if non-empty, otherwise
            // the locally stored nickname.
            tvUserName.setText(userEntity != null
                            && !ListUtils.isEmpty(userEntity.getNickname())
                            ? userEntity.getNickname()
                            : nickName);

            int defaultColorCertificateDes = ContextCompat.getColor(activity, R.color.color_906D58);
            String certificateDesColorStr = certificateEntity.getDescribeColor();
            tvCertificateDes.setTextColor(parseColorOrDefault(certificateDesColorStr, defaultColorCertificateDes));
            tvCertificateDes.setText(certificateEntity.getDescribe());

            int defaultColorCertificateDate = ContextCompat.getColor(activity, R.color.color_E1AF73);
            String dateColorStr = certificateEntity.getDateColor();
            tvCertificateDate.setTextColor(parseColorOrDefault(dateColorStr, defaultColorCertificateDate));
            // The certification timestamp is formatted with the pattern yyyy-MM-dd, so only the
            // calendar day is shown.
            tvCertificateDate.setText(DateUtils2.formatTimestamp(certificateEntity.getCertificatedTime(), "yyyy-MM-dd"));

            String signetImage = certificateEntity.getSignetImage();
            // A server seal image replaces the bundled default seal when present.
            if (!ListUtils.isEmpty(signetImage)) {
                ImageLoader.load(signetImage, ivCertificateSeal);
            } else {
                ImageLoader.load(R.drawable.ic_graduation_certificate_seal, ivCertificateSeal);
            }
        }
        return view;
    }

    /**
     * Inflates a sign-in card and fills it with the date, the quote, the user name and the streak
     * and total day counts. popup is used only so that a close button, where the layout has one,
     * can dismiss it.
     */
    private static View buildSignInView(
            Context context,
            ViewGroup parentView,
            ShareEntity entity,
            int sharePlatform,
            SharePopup popup) {

        // The sign_in3 layout is used when sharePlatform equals the SIGN_IN value, and sign_in2
        // for any other value.
        int layoutId = sharePlatform == SCShareType.SIGN_IN.getValue() ? R.layout.view_share_sign_in3 : R.layout.view_share_sign_in2;
        View signInView = LayoutInflater.from(context).inflate(layoutId, parentView, false);
        TextView tvDate = signInView.findViewById(R.id.tvDate);
        TextView tvDictum = signInView.findViewById(R.id.tvDictum);
        ImageView ivUserAvatar = signInView.findViewById(R.id.ivUserAvatar);
        TextView tvUserName = signInView.findViewById(R.id.tvUserName);
        TextView tvContinuingDays = signInView.findViewById(R.id.tvContinuingDays);
        TextView tvCumulativeDays = signInView.findViewById(R.id.tvCumulativeDays);

        ImageView ivClose = signInView.findViewById(R.id.ivClose);
        // Only some layouts have a close button, so a missing one is tolerated.
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                popup.dismiss();
            });
        }

        if (entity != null) {
            // The month abbreviation and the day of month are joined with no separator.
            tvDate.setText(DateUtils2.getMonthAbbr(entity.getNow()) + DateUtils2.getDayOfMonth(entity.getNow()));
            tvDictum.setText(entity.getWechatContent());
            tvUserName.setText(UserInfoStore.getNickname());
            // Both counts get the 天 (day) suffix, e.g. 7 becomes "7天".
            tvContinuingDays.setText(entity.getContinueDays() + "天");
            tvCumulativeDays.setText(entity.getTotalDays() + "天");

            // 加载头像

            int col = ContextCompat.getColor(context, R.color.white);
            RequestOptions options = new RequestOptions().dontAnimate().centerCrop().transform(new CircleBorderTransform(1, col));

            // The obscuration overlay is optional; when present, it gets a fully transparent
            // background with a corner radius argument of 10.
            if ((signInView.findViewById(R.id.ivShareObscuration) != null)) {
                ViewUtils.setRoundBackground(signInView.findViewById(R.id.ivShareObscuration), "#00000000", 10.0F);
            }
            ImageView ivCenterContainerShare = signInView.findViewById(R.id.bgView);
            ImageLoader.loadWithOptions(UserInfoStore.getAvatarUrl(), options, ivUserAvatar);
            LogUtils.log("分享背景图-->" + entity.getImageUrl());
            RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);

            // The background image is decoded as ARGB_8888 and drawn into bgView through a
            // BackgroundTarget, with a rounded-corner transform of 10 dp converted to pixels.
            ImageLoader.loadWithTransform(entity.getImageUrl(), requestOptions, new BackgroundTarget(ivCenterContainerShare),new RoundCornerTransform(ScApplication.getAppContext(), DensityUtils.dp2px(ScApplication.getAppContext(), 10.0F)));

        }
        return signInView;
    }

    /**
     * Returns Color.parseColor(colorStr) when the string is non-empty and parses, otherwise
     * defaultColor. For example, "#FF0000" gives opaque red, while "red1" throws inside
     * parseColor; the exception is printed and the default is kept.
     */
    private static int parseColorOrDefault(String colorStr, int defaultColor) {
        int color = defaultColor;
        if (!ListUtils.isEmpty(colorStr)) {
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Creates the popup for the given share type and builds the matching card. It then registers
     * the callback and shows the popup; the card View built here is the same one the callback
     * later captures.
     */
    public static void showSharePopup(
            Activity activity,
            ShareEntity entity,
            int sharePlatform) {
        SharePopup popup = new SharePopup(activity, sharePlatform);
        View popupContentView = popup.getContentView();
        // Without a content view there is no container to host the card, so nothing is shown.
        if (popupContentView == null) {
            return;
        }
        LinearLayout llCenterContainer = popupContentView.findViewById(R.id.llCenterContainerShare);
        View shareView = null;
        // Only SIGN_IN and GRADUATION_CERTIFICATE are handled; any other type shows a toast and
        // returns before the popup is displayed.
        if (SCShareType.SIGN_IN.getValue() == sharePlatform) {
            shareView = buildSignInView(activity, llCenterContainer, entity, sharePlatform, popup);
        } else if (SCShareType.GRADUATION_CERTIFICATE.getValue() == sharePlatform) {
            shareView = buildCertificateView(activity, llCenterContainer, entity);
        } else {
            ToastUtils2.show("暂未支持的分享类型");
            return;
        }
        // With a null entity the card is built but never added, so the popup opens without it.
        if (entity != null) {
            llCenterContainer.addView(shareView);
        }
        popup.setPlatformSelectListener(new ShareCallback(popup, sharePlatform, shareView, activity, entity));
        popup.showPopupWindow();
    }


    /**
     * Holds what the share step needs: the popup to dismiss, the share type that decides which
     * view to capture, the card View itself, and the activity and entity passed on to shareBitmap.
     */
    static final class ShareCallback implements PlatformSelectListener {

        final SharePopup popup;
        final int shareType;
        final View contentView;
        final Activity activity;
        final ShareEntity entity;

        ShareCallback(SharePopup popup, int shareType, View contentView, Activity activity, ShareEntity entity) {
            this.popup = popup;
            this.shareType = shareType;
            this.contentView = contentView;
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void onPlatformSelected(int sharePlatformNum) {
            // Maps the platform number picked in the popup to a Umeng SHARE_MEDIA; an unrecognised
            // number falls back to WEIXIN.
            SHARE_MEDIA shareMedia = null;
            if (sharePlatformNum == SharePlatform.WE_CHAT.getType()) {
                shareMedia = SHARE_MEDIA.WEIXIN;
            } else if (sharePlatformNum == SharePlatform.WE_CHAT_CIRCLE.getType()) {
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (sharePlatformNum == SharePlatform.SINA.getType()) {
                shareMedia = SHARE_MEDIA.SINA;
            } else if (sharePlatformNum == SharePlatform.QQ.getType()) {
                shareMedia = SHARE_MEDIA.QQ;
            } else if (sharePlatformNum == SharePlatform.QQ_ZONE.getType()) {
                shareMedia = SHARE_MEDIA.QZONE;
            } else {
                shareMedia = SHARE_MEDIA.WEIXIN;
            }

            if (popup != null && popup.isShowing()) {
                // For sign-in cards, the QR code and app description are made visible before
                // capture so the shared image carries them. Each change is also reported to
                // VdsAgent, and both views are revealed only when both exist.
                if (SCShareType.SIGN_IN.getValue() == shareType
                        && contentView.findViewById(R.id.qrCode) != null
                        && contentView.findViewById(R.id.tvAppDes) != null) {
                    View qrCode = contentView.findViewById(R.id.qrCode);
                    qrCode.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(qrCode, View.VISIBLE);
                    View tvAppDes = contentView.findViewById(R.id.tvAppDes);
                    tvAppDes.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvAppDes, View.VISIBLE);
                }
                popup.dismiss();
            }
            // Sign-in cards with a shareViewContainer are captured later via post on the QR code
            // view, so the visibility change above is laid out before drawing. Only that
            // container, not the whole card, becomes the bitmap.
            if (shareType == SCShareType.SIGN_IN.getValue() && contentView.findViewById(R.id.shareViewContainer) != null) {
                contentView.findViewById(R.id.qrCode).post(new ShareViewRunnable(this, shareMedia));
            } else {
                // Other cards are drawn at once, and a card that has not been laid out (zero width
                // or height) is silently not shared.
                if (contentView.getWidth() == 0 || contentView.getHeight() == 0) {
                    return;
                }
                Bitmap bitmap = ShareImageHelper.createViewBitmap(contentView);
                ShareImageHelper.shareBitmap(activity, shareMedia, entity, bitmap);
            }
        }

        /**
         * Deferred capture for sign-in cards; as an inner class, it reads contentView, activity
         * and entity from the enclosing ShareCallback.
         */
        class ShareViewRunnable implements Runnable {

            final ShareCallback callback;
            final SHARE_MEDIA media;

            ShareViewRunnable(ShareCallback callback, SHARE_MEDIA media) {
                this.callback = callback;
                this.media = media;
            }

            @Override
            public void run() {
                Bitmap bitmap = ShareImageHelper.createViewBitmap(contentView.findViewById(R.id.shareViewContainer));
                ShareImageHelper.shareBitmap(activity, this.media, entity, bitmap);
            }
        }
    }

    /**
     * Wraps the bitmap in a UMImage and hands it, with a caption, to ShareUtils.shareImage.
     */
    static void shareBitmap(
            Activity activity,
            SHARE_MEDIA media,
            ShareEntity entity,
            Bitmap bitmap) {
        UMImage image = new UMImage(activity, bitmap);
        // The same image serves as its own thumbnail.
        image.setThumb(image);

        // The caption is the micro-blog text for SINA and the WeChat text for every other
        // platform; it stays an empty string when entity is null.
        String sharContent = "";
        if (media == SHARE_MEDIA.SINA) {
            if (entity != null) {
                sharContent = entity.getMicroBlogContent();
            }
        } else {
            if (entity != null) {
                sharContent = entity.getWechatContent();
            }
        }
        ShareUtils.shareImage(activity, sharContent, image, media);
    }
}
