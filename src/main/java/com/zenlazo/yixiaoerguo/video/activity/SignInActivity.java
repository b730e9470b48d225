/*
 * Runs a daily sign-in screen. On start it loads the user, a sign-in summary for the header text
 * and a list of sign-in days, which it lays out as a grid of tiles. Tapping the sign-in image
 * signs the user in when today is not yet signed, reloads the screen and then fetches share data.
 * If today is already signed, it only fetches share data. Share data opens a dimmed card popup and
 * a bottom platform menu. Picking a platform renders the card into a bitmap, shares it and closes
 * both popups. The fields userInfo, signInfo, shareInfo and todaySigned are written by async
 * callbacks and read later by click handlers, so they hold whatever responses have arrived by
 * then.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.course.api.SignApi;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BaseActivity implements CancelAdapt {
    /**
     * Card popup; captureView draws its content view, so it must be showing and laid out when a
     * platform is picked.
     */
    PopupWindow signHintPopup;
    PopupWindow sharePopup;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.fbl_day)
    FlexboxLayout fblDays;
    @BindView(R.id.ll_days)
    LinearLayout llDays;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_total_days)
    TextView tvTotalDays;
    @BindView(R.id.tv_total_gifts)
    TextView tvTotalGifts;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    private SignInfoEntity signInfo;
    private ShareEntity shareInfo;
    private List<SignDatesEntity> signDates;
    private UserEntity userInfo;
    /**
     * Stays false until the sign info response arrives; it decides whether a tap on ivSignIn signs
     * in first or only shares.
     */
    private boolean todaySigned;
    /**
     * Set in initView and used by the sign-dates callback to inflate day tiles, so initView has to
     * run before that callback fires.
     */
    private LayoutInflater inflater;

    final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops rapid repeat taps so one tap shares only once.
            if (ViewUtils.isFastClick()) {
                return;
            }
            // Draws the card as it looks now, so the shared image includes the downloaded
            // background only if it had already been applied.
            Bitmap bitmap = captureView(signHintPopup.getContentView());
            UMImage image = new UMImage(SignInActivity.this, bitmap);//bitmap文件
            image.setThumb(image);  //缩略图

            // Stays null when the view id matches no case. showShareMenu hides tv_space, so the
            // QZONE case is not reached from that menu.
            SHARE_MEDIA platform = null;
            switch (v.getId()) {
                case R.id.tv_qq:
                    platform = SHARE_MEDIA.QQ;
                    break;
                case R.id.tv_wechat:
                    platform = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.tv_wechat_friend:
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.tv_sina:
                    platform = SHARE_MEDIA.SINA;
                    break;
                case R.id.tv_space:
                    platform = SHARE_MEDIA.QZONE;
                    break;
            }
            // Every platform except Sina gets the WeChat text; QQ uses it too.
            String shareContent = shareInfo.getWechatContent();
            if (platform == SHARE_MEDIA.SINA) {
                shareContent = shareInfo.getMicroBlogContent();
            }
            ShareUtils.shareImage(SignInActivity.this, shareContent, image, platform);
            // Closing both popups also fires their dismiss listeners, which restore full screen
            // alpha.
            dismissPopups();
        }
    };

    /**
     * Fetches share data, keeps it in shareInfo, then opens the card and the menu together. A null
     * response or a response with no object does nothing.
     */
    private void requestShareData() {
        SignApi.getShareList(SignInActivity.this, new SignApi.ShareCallback() {
            @Override
            public void onResult(BaseEntity<ShareEntity> entity) {
                if (entity != null && entity.getObjectData(ShareEntity.class) != null) {
                    shareInfo = entity.getObjectData(ShareEntity.class);
                    LogUtils.log("分享数据=" + entity.getData());
                    // When isFastClick reports a quick repeat, the data is still stored but no
                    // popups open, so repeats don't stack two sets.
                    if (!ViewUtils.isFastClick()) {
                        if (shareInfo != null) {
                            showSignShareHint(R.layout.view_hint_share_sign, shareInfo, userInfo);
                            showShareMenu(R.layout.view_hint_share);
                        } else {
                            ToastUtils2.show("获取分享数据错误");
                        }
                    }
                }
            }
        });
    }

    /**
     * 生成图片
     */
    public Bitmap captureView(View view) {
        Canvas canvas = null;
        // Size comes from the view's laid-out width and height; Bitmap.createBitmap throws if
        // either is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // ARGB_8888 uses 4 bytes per pixel, e.g. the 293x370 dp card at density 3 is 879x1110 px,
        // about 3.9 MB.
        view.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onViewsBound() {
        // Only the title is set here; views are filled in initData.
        setTitleText("签到中心");
    }

    /**
     * 显示分享签到
     */
    public void showSignShareHint(int layoutId, ShareEntity shareEntity, UserEntity userEntity) {
        //设置背景色，灰度
        ViewUtils.setBackgroundAlpha(SignInActivity.this, 0.2f);
        // 一个自定义的布局，作为显示的内容
        View hintView = LayoutInflater.from(SignInActivity.this).inflate(layoutId, null, false);

        // Downloads the card background on a worker thread, since Android forbids network calls on
        // the main thread. The view is only touched inside runOnUiThread. An IOException is only
        // printed, and the card keeps its layout background.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = (InputStream) new URL(shareEntity.getImageUrl()).getContent();
                    // createFromStream returns null when the bytes don't decode, and
                    // setBackground(null) then clears the background.
                    final Drawable drawable = Drawable.createFromStream(inputStream, "src");
                    inputStream.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hintView.setBackground(drawable);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        ImageView iv_user_photo = (ImageView) hintView.findViewById(R.id.iv_user_photo);
        TextView tv_user_name = (TextView) hintView.findViewById(R.id.tv_user_name);
        TextView tv_des = (TextView) hintView.findViewById(R.id.tv_des);
        TextView tv_time = (TextView) hintView.findViewById(R.id.tv_time);
        TextView tv_total_days = (TextView) hintView.findViewById(R.id.tv_total_days);
        TextView tv_total_gifts = (TextView) hintView.findViewById(R.id.tv_total_gifts);

        // With no share entity, these text views keep their layout defaults.
        if (shareEntity != null) {
            // 分享内容
            tv_des.setText("" + shareEntity.getWechatContent());
            //分享时间
            tv_time.setText(DateUtils2.getDayLabel(shareEntity.getNow()) + " | " + DateUtils2.formatTimestamp(shareEntity.getNow(), "yyyy-MM-dd"));
            //天数
            tv_total_days.setText(shareEntity.getTotalDays() + "天");
            //过币
            tv_total_gifts.setText(shareEntity.getTotalScore() + "过币");
        }

        // 用户信息
        if (userEntity != null) {
            // With no avatar object, an empty URL is passed to the loader.
            String avatar = userEntity.getAvatar() != null ? userEntity.getAvatar().getUrl() : "";
            ImageLoader.loadWithTransform(avatar, iv_user_photo, new CircleTransform(SignInActivity.this));
            tv_user_name.setText("" + userEntity.getNickname());
        }
        // Fixed 293x370 dp card, created non-focusable.
        signHintPopup = new PopupWindow(hintView, ViewUtils.dp2px(293),
                ViewUtils.dp2px(370), false);
        // Centered, then moved up 100 dp so the bottom share menu doesn't cover it.
        signHintPopup.showAtLocation(hintView, Gravity.CENTER, 0, -ViewUtils.dp2px(100));
        // Each popup restores full alpha on dismiss, so closing either one un-dims the screen even
        // while the other is still open.
        signHintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消屏幕灰度设置
                ViewUtils.setBackgroundAlpha(SignInActivity.this, 1.0f);
            }
        });

    }

    public void showShareMenu(int layoutId) {
        //设置背景色，灰度
        ViewUtils.setBackgroundAlpha(SignInActivity.this, 0.2f);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(SignInActivity.this).inflate(layoutId, null, false);

        // 设置按钮的点击事件
        contentView.findViewById(R.id.tv_wechat).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_wechat_friend).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_sina).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_qq).setOnClickListener(shareClickListener);
        // Hides QZone and tv_resume_del, leaving WeChat, WeChat moments, Sina, QQ and cancel.
        contentView.findViewById(R.id.tv_space).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_resume_del).setVisibility(View.GONE);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭对话框的操作
                dismissPopups();
            }
        });

        // Full-width sheet, as tall as its content.
        sharePopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 设置好参数之后再show
        sharePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Same alpha restore as the card popup.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消屏幕灰度设置
                ViewUtils.setBackgroundAlpha(SignInActivity.this, 1.0f);
            }
        });
    }

    @Override
    protected void initData() {
        // Three requests start at once with no ordering between them. If the user response has not
        // arrived when sharing starts, the card shows no avatar or name.
        UserLoader.loadUser(SignInActivity.this, new UserLoader.UserCallback() {
            @Override
            public void onResult(BaseEntity<UserEntity> entity) {
                if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                    userInfo = entity.getObjectData(UserEntity.class);
                }
            }
        });
        SignApi.getSignInfo(SignInActivity.this, new SignApi.SignInfoCallback() {
            @Override
            public void onResult(BaseEntity<SignInfoEntity> entity) {
                if (entity != null && entity.getObjectData(SignInfoEntity.class) != null) {
                    LogUtils.log("分享 签到数据=" + entity.getData());
                    signInfo = entity.getObjectData(SignInfoEntity.class);
                    // Colours only the number. With 5 days the text "已连续签到 5 天" has length 9, and
                    // the span runs from 6 to 9-2=7, covering just "5".
                    SpannableString textDays = new SpannableString("已连续签到 " + signInfo.getContinuousDays() + " 天");
                    textDays.setSpan(new ForegroundColorSpan(Color.parseColor("#26E6D8")), "已连续签到 ".length(),
                            textDays.length() - " 天".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalDays.setText(textDays);
                    // Same idea. With 120 coins the text has length 12, and the span runs from 6
                    // to 12-3=9, covering "120".
                    SpannableString textGifts = new SpannableString("已累计获得 " + signInfo.getTotalScore() + " 过币");
                    textGifts.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF832")), "已累计获得 ".length(),
                            textGifts.length() - " 过币".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalGifts.setText(textGifts);
                    tvExplain.setText("" + signInfo.getDescription());

                    // The button image switches to the share graphic once today is signed.
                    todaySigned = signInfo.isTodaySigned();
                    if (todaySigned) {
                        ivSignIn.setImageResource(R.mipmap.bg_btn_sign_share);
                    } else {
                        ivSignIn.setImageResource(R.mipmap.bg_btn_sign_in);
                    }
                }
            }
        });
        // Four columns: screen width minus 92 dp of padding and gaps, split in four. On a 1080 px
        // screen at density 3: (1080-276)/4 = 201.
        final int justifyWidth = (ViewUtils.getScreenWidth(this) - ViewUtils.dp2px(92)) / 4;
        // Multiplying first keeps the 75:66 ratio, so 201*75/66 = 228 px.
        final int itemHeight = justifyWidth * 75 / 66;
        // A wide tile spans two columns plus the 12 dp gap between them: 2*201+36 = 438 px in that
        // example.
        final int itemWidthBig = 2 * justifyWidth + ViewUtils.dp2px(12);
        SignApi.getSignDates(SignInActivity.this, new SignApi.SignDatesCallback() {
            @Override
            public void onResult(BaseEntity<SignDatesEntity> entity) {
                if (entity != null && entity.getArrayData(SignDatesEntity.class) != null) {
                    View inflate;
                    LogUtils.log("分享 日期数据=" + entity.getData());
                    // Clears old tiles so a reload after sign-in does not duplicate the grid.
                    fblDays.removeAllViews();
                    signDates = entity.getArrayData(SignDatesEntity.class);
                    for (int i = 0; i < signDates.size(); i++) {
                        SignDatesEntity signDatesEntity = signDates.get(i);
                        // Special-gift days get the double-width tile; all tiles share one height.
                        if (signDatesEntity.isSpecialGift()) {
                            inflate = inflater.inflate(R.layout.item_big_day, null);
                            inflate.setLayoutParams(new ViewGroup.LayoutParams(itemWidthBig, itemHeight));
                        } else {
                            inflate = inflater.inflate(R.layout.item_small_day, null);
                            inflate.setLayoutParams(new ViewGroup.LayoutParams(justifyWidth, itemHeight));
                        }
                        TextView tvDay = inflate.findViewById(R.id.tv_day);
                        ImageView ivFlag = inflate.findViewById(R.id.iv_flag);
                        TextView tv_des = inflate.findViewById(R.id.tv_des);

                        // Signed days get white text and a filled background. Unsigned days keep
                        // the layout background with black and gray text.
                        if (signDatesEntity.isSigned()) {
                            tvDay.setTextColor(getResources().getColor(R.color.white));
                            tv_des.setTextColor(getResources().getColor(R.color.white));
                            if (signDatesEntity.isSpecialGift()) {
                                inflate.setBackgroundResource(R.drawable.bg_special_gift);
                            } else {
                                inflate.setBackgroundResource(R.drawable.bg_normal_gift);
                            }
                        } else {
                            tvDay.setTextColor(getResources().getColor(R.color.black));
                            tv_des.setTextColor(getResources().getColor(R.color.gray));
                        }
                        tvDay.setText(signDatesEntity.getDayNumber() + "");
                        // With no gift, the icon and description stay as inflated.
                        if (signDatesEntity.getGift() != null) {
                            ImageLoader.load(signDatesEntity.getGift().getImageUrl(), ivFlag);
                            tv_des.setText(signDatesEntity.getGift().getName() + "");
                        }
                        fblDays.addView(inflate);
                    }
                }
            }
        });
        // Set again on every initData run, replacing the previous listener.
        ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a tap before sign info arrives still attempts sign-in.
                if (!todaySigned) {
                    // Runs for any sign-in response. The reload and the share request start
                    // without waiting for each other.
                    SignApi.signIn(SignInActivity.this, new SignApi.ObjectCallback() {
                        @Override
                        public void onResult(BaseEntity<Object> entity) {
                            //请求当前类的数据,确认是否签到过
                            initData();
                            //请求分享数据
                            requestShareData();
                        }
                    });
                } else {
                    requestShareData();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Created before initData's day-tile callback needs it.
        inflater = LayoutInflater.from(this);
        applyDarkStyle("#464C65");
        llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Passes whatever signInfo holds at tap time, which is null before the sign
                    // info response.
                    bundle.putSerializable("signInfo", signInfo);
                    navigateToWithBundle(SignRecordActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 分享回调必须写的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * The null and isShowing checks let this run when a popup was never created or is already
     * closed.
     */
    private void dismissPopups() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        if (signHintPopup != null && signHintPopup.isShowing()) {
            signHintPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing popups before the activity is torn down keeps their windows from outliving it.
        dismissPopups();
        super.onDestroy();
        //通知视频页刷新
        EventBus.getDefault().post(new MessageEvent("refresh", "video"));
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }

}
