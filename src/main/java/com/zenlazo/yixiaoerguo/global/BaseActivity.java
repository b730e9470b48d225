/*
 * Adds shared behaviour for the app's screens: navigation helpers, a loading dialog, lifetime
 * handling for RxJava subscriptions, and three popups. The popups are a coin-reward popup that
 * closes itself after a countdown, a group or account QR-code popup, and a new-user gift popup.
 * All three are stored in the single popupWindow field. dispatchTouchEvent checks that field to
 * block touches on the activity, and the countdown timer, onDestroy and NewUserGiftSubmitCallback
 * dismiss whatever it holds. loadGroupQrPopup fetches a course's group details and hands them to
 * showGroupQrPopup, whose viewType (1, 2 or 3) decides which rows show and what each button does.
 * onDestroy tears down the dialog, timer and popup before the superclass teardown, then
 * unsubscribes everything added through addSubscription.
 */
package com.zenlazo.yixiaoerguo.global;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.GroupDetailRequests;
import com.zenlazo.yixiaoerguo.api.presenter.SaveQqNumberPresenter;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.loading.ProgressDialogHolder;
import com.zenlazo.yixiaoerguo.mine.activity.ShoppingMallActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType;
import com.zenlazo.yixiaoerguo.new_enum.GroupPopStat;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils.MiniProgramOpener;
import com.zenlazo.yixiaoerguo.utils.AppInstallChecker;
import com.zenlazo.yixiaoerguo.utils.BitmapSaver;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends BaseAppCompatActivity {
    /**
     * 加载进度条辅助类
     */
    private ProgressDialogHolder loadingHelper = null;
    /**
     * Stays null until the first addSubscription call; clearSubscriptions unsubscribes it from
     * onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Holds whichever popup was shown most recently, because each show method overwrites it, so
     * close buttons, the countdown timer and NewUserGiftSubmitCallback all act on that latest
     * popup; it is package-private so NewUserGiftSubmitCallback can dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Timer of the latest coin-reward popup; showCoinRewardPopup cancels the previous one before
     * replacing it.
     */
    private PopupCountdownTimer countdownTimer;
    /**
     * The tv_time view of the latest coin-reward popup, rewritten on every tick; it may be null if
     * the layout has no tv_time.
     */
    private TextView countdownView;

    /**
     * Starts cls with the optional extras, then finishes this activity so it is not left on the
     * back stack; a null bundle simply adds no extras.
     */
    public void launchAndFinish(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Must run before setContentView, because requestWindowFeature throws once content has been
     * added; after the window flags it also hides the support action bar through hideActionBar.
     */
    public void setFullScreen() {
        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideActionBar();
    }

    /**
     * 启动Activity(无切换效果)
     */
    public void startActivityNoAnimAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // Calling overridePendingTransition(0, 0) right after startActivity suppresses the
        // transition animation for this switch.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Same as startActivityNoAnimAndFinish, but copies bundle into the intent's extras when it is
     * non-null.
     */
    public void startActivityWithBundleNoAnimAndFinish(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示获得过币的弹窗，倒计时结束后自动关闭
     */
    public void showCoinRewardPopup(int layoutId, int duration, String prefix, int coinReward, String tip) {
        // duration is in milliseconds; the layout must contain tv_title, tv_des, iv_close and
        // btn_exchange, which are dereferenced directly, while tv_time may be missing because
        // onTick checks countdownView for null.
        View convertView = LayoutInflater.from(this).inflate(layoutId, null, false);
        countdownView = convertView.findViewById(R.id.tv_time);
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        TextView tv_des = convertView.findViewById(R.id.tv_des);

        String title = "";
        // TextUtils.isEmpty treats null and "" alike, so either one selects the default title
        // text.
        if (TextUtils.isEmpty(prefix)) {
            title = "恭喜获得过币：" + coinReward;
        } else {
            title = prefix + coinReward;
        }
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange_text));
        // Only the trailing digits of the reward are coloured: with no prefix and coinReward 20,
        // the title is the 7-character default text plus "20", 9 characters in all, so the span
        // covers indices 7 to 9; a negative reward such as -5 also colours its minus sign.
        int start = title.length() - String.valueOf(coinReward).length();
        int end = title.length();
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
        if (TextUtils.isEmpty(tip)) {
            tv_des.setText("努力学习还能获得更多过币哦~");
        } else {
            tv_des.setText(tip);
        }

        // The close button dismisses the popup, and the dismiss listener attached below then
        // cancels this popup's timer.
        convertView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        convertView.findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The mall screen opens only when ViewUtils.isFastClick returns false; the popup
                // itself is not dismissed here and keeps counting down.
                if (!ViewUtils.isFastClick()) {
                    navigateTo(ShoppingMallActivity.class);
                }

            }
        });



        // Full-screen and focusable. It does not dim the background; its dismiss listener stops the
        // countdown.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, convertView, Gravity.CENTER, 0, 0);
        // A zero or negative duration falls back to 5000 ms, a five-second countdown ticking every
        // 1000 ms.
        long defaultTime = duration > 0 ? duration : 5000;
        // The earlier timer must be cancelled first: its onFinish dismisses whatever popupWindow
        // holds, so a surviving old timer would close this new popup early.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        final PopupCountdownTimer timer = new PopupCountdownTimer(defaultTime, 1000);
        countdownTimer = timer;
        // The listener cancels the local timer rather than the field, so dismissing this popup
        // stops its own countdown even if countdownTimer has since been replaced.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                timer.cancel();
            }
        });
        // The timer starts after the dismiss listener is attached, so dismissing the popup at any
        // point during the countdown cancels it.
        countdownTimer.start();
    }

    /**
     * Shows the loading dialog only while the activity is alive. The holder is obtained once and
     * kept, and acquire is skipped while the dialog already shows, so repeated calls do not stack.
     * Any exception is swallowed and the call does nothing.
     */
    public void showLoading2() {
        try {
            if (!this.isFinishing() && !this.isDestroyed()) {
                if (this.loadingHelper == null) {
                    this.loadingHelper = ProgressDialogHolder.obtain(this);
                }

                if (!this.loadingHelper.isShowing()) {
                    this.loadingHelper.acquire();
                }
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * 显示加群或关注公众号的弹窗
     */
    public void showGroupQrPopup(final GroupEntity.ListBean entity, String courseId) {
        // The branches below fill the texts, icon, QR URL and viewType from entity.getType().
        // QQGROUP keeps mode 1; WX, WXGROUP and WXFIRM use mode 2; any other type, or a null
        // entity, uses mode 3. The mode then decides which rows are hidden and what the QR
        // long-press, the copy row and the main button do.
        String desc = "", buttonDesc = "";
        int viewType = 1;
        // msg becomes the toast shown after a QR long-press or a main-button tap; the QQGROUP
        // branch empties it, so those actions show no toast there.
        String msg = "二维码已保存至相册，进入微信扫一扫";
        String buttonTxt = "保存图片并进入微信扫一扫";
        String copyHint = "微信号已复制成功，进入微信搜一搜";
        int drawableID = -1;
        String numberStr = "";
        String numberCopy = "";
        String title = "";
        String qrCodeImageUrl;
        if (entity != null) {
            int type = entity.getType();
            String mpurl = entity.getMpUrl();
            // hasMiniProgram is a field because the tv_go listener reads it at click time; any
            // non-null mpUrl, even an empty one, sends that button to the mini program.
            if (mpurl != null) {
                hasMiniProgram = true;
            } else {
                hasMiniProgram = false;
            }
            buttonDesc = "打开微信长按识别二维码或扫一扫加入班级群";
            if (type == AddGroupType.QQGROUP.getType()) {
                drawableID = AddGroupType.QQGROUP.getImgId();
                desc = entity.getExplain();
                title = AddGroupType.QQGROUP.getTitle();
                qrCodeImageUrl = entity.getQrCodeUrl();
                buttonTxt = "一键加入班级群";
                numberStr = "QQ群号：" + entity.getNumber();
                numberCopy = "" + entity.getNumber();
                copyHint = "QQ号已复制成功，进入QQ搜一搜";
                buttonDesc = "点击按钮一键入群或复制QQ号进入\n" + "QQ添加好友/群";
                msg = "";
            } else if (type == AddGroupType.WX.getType()) {
                viewType = 2;
                drawableID = AddGroupType.WX.getImgId();
                desc = entity.getExplain();
                title = AddGroupType.WX.getTitle();
                qrCodeImageUrl = entity.getQrCodeUrl();
                numberStr = "微信号：" + entity.getNumber();
                numberCopy = "" + entity.getNumber();
                buttonTxt = "添加班班";
                buttonDesc = "保存二维码进入微信扫一扫或复制微信号进入\n微信搜索";
            } else if (type == AddGroupType.WXGROUP.getType()) {
                drawableID = AddGroupType.WXGROUP.getImgId();
                desc = entity.getExplain();
                title = AddGroupType.WXGROUP.getTitle();
                qrCodeImageUrl = entity.getQrCodeUrl();
                viewType = 2;
                numberStr = "微信号：" + entity.getNumber();
                numberCopy = "" + entity.getNumber();
            } else if (type == AddGroupType.WXFIRM.getType()) {
                drawableID = AddGroupType.WXFIRM.getImgId();
                desc = entity.getExplain();
                title = AddGroupType.WXFIRM.getTitle();
                qrCodeImageUrl = entity.getQrCodeUrl();
                copyHint = "公众号已复制成功，进入微信搜一搜";
                viewType = 2;
                numberStr = "加微信群";
                numberCopy = "示例书院";
            } else {
                drawableID = AddGroupType.OFFICIALACCOUNTS.getImgId();
                desc = entity.getExplain();
                title = AddGroupType.OFFICIALACCOUNTS.getTitle();
                qrCodeImageUrl = entity.getQrCodeUrl();
                copyHint = "公众号已复制成功，进入微信搜一搜";
                viewType = 3;
                numberStr = "公众号：示例书院";
                buttonTxt = "一键关注公众号";
                numberCopy = "示例书院";
                buttonDesc = "";
            }
        } else {
            // 没有群信息时显示公众号
            hasMiniProgram = false;
            drawableID = AddGroupType.OFFICIALACCOUNTS.getImgId();
            title = AddGroupType.OFFICIALACCOUNTS.getTitle();
            qrCodeImageUrl = "https://static.example/sc/images/qrcode.jpeg";
            desc = "扫码进入，开启快乐之旅";
            numberStr = "公众号：示例书院";
            numberCopy = "示例书院";
            buttonTxt = "一键关注公众号";
            copyHint = "公众号已复制成功，进入微信搜一搜";
            viewType = 3;
            msg = "二维码已保存至相册，进入微信扫一扫";
        }

        // Dims the activity to 0.2 alpha; the dismiss listener registered at the end of the method
        // restores 1.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View convertView = LayoutInflater.from(this).inflate(R.layout.view_hint_pay_result, null, false);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView mTvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView ivQrcode = (ImageView) convertView.findViewById(R.id.iv_qr_code);
        TextView tv_des = (TextView) convertView.findViewById(R.id.tv_des);

        TextView tv_accountId = convertView.findViewById(R.id.tv_number);
        String copy = msg;
        LinearLayout ll_copy_account_id = convertView.findViewById(R.id.ll_copy_account_id);
        TextView tv_go = convertView.findViewById(R.id.tv_go);
        TextView tv_go_desc = convertView.findViewById(R.id.tv_go_des);
        LinearLayout ll_account_id = convertView.findViewById(R.id.account_group);

        if (null != entity) {
            // The account group is hidden only for WXFIRM, WXGROUP and exactly OFFICIALACCOUNTS;
            // an unmatched type still gets mode 3, which hides only the number text and the copy
            // row below and leaves this group visible.
            if (entity.getType() == AddGroupType.WXFIRM.getType() || entity.getType() == AddGroupType.WXGROUP.getType() || entity.getType() == AddGroupType.OFFICIALACCOUNTS.getType()) {
                ll_account_id.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_account_id, View.GONE);
            }
            // For WX, the description under the main button is hidden even though its text is
            // still set below.
            if (entity.getType() == AddGroupType.WX.getType()) {
                tv_go_desc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_go_desc, View.GONE);
            }
        }
        iconView.setImageResource(drawableID);
        mTvTitle.setText(title);
        tv_des.setText(desc);
        tv_accountId.setText(numberStr);
        tv_go.setText(buttonTxt);
        tv_go_desc.setText(buttonDesc);
        // Mode 3 has no number to copy, so both the number text and the copy row are removed.
        if (viewType == 3) {
            tv_accountId.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_accountId, View.GONE);
            ll_copy_account_id.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_copy_account_id, View.GONE);
        }
        // Records the popup for this course each time it is shown; with a null entity, getId
        // throws inside the try and the catch skips the record.
        try {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("courseId", courseId);
            stringObjectMap.put("qqId", entity.getId());
            SaveQqNumberPresenter.saveQqNumber(this, stringObjectMap);
        } catch (Exception e) {
        }
        // The anonymous listeners can only capture effectively final locals, and viewType and the
        // other values were reassigned in the branches above, hence these final copies.
        final String qrCodeUrl = qrCodeImageUrl;
        final String copyText = copyHint;
        final String numberText = numberCopy;
        final int mode = viewType;
        // An empty URL hides the QR image and attaches no long-press handler, so a popup without a
        // QR code has only the copy row and the main button.
        if (!TextUtils.isEmpty(qrCodeImageUrl)) {
            ivQrcode.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(qrCodeImageUrl, ivQrcode);
            ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Modes 1 and 2 record the action again; mode 3 skips the record, which keeps
                    // the null-entity popup from dereferencing entity.
                    if (mode == 1 || mode == 2) {
                        HashMap<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("courseId", courseId);
                        stringObjectMap.put("qqId", entity.getId());
                        SaveQqNumberPresenter.saveQqNumber(BaseActivity.this, stringObjectMap);
                    }
                    if (mode == 1) {
                        // Mode 1 tries to join the group with entity.getKey(); a false return
                        // shows a dialog saying the app is missing or too old, and the popup is
                        // still dismissed below.
                        boolean judge = AppInstallChecker.joinQqGroup(BaseActivity.this, entity.getKey());
                        if (!judge) {
                            Dialog dialog = new CustomAlertDialog.Builder(BaseActivity.this)
                                    .setMessage("当前用户没有安装QQ应用或安装的版本过低,请先下载安装或更新该程序")
                                    .setPositiveButton("我知道了", null).create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        }
                    } else {
                        // Modes 2 and 3 fetch the QR bitmap and save it to the album once Glide
                        // delivers it. The external app is launched right away without waiting for
                        // the save, and a failed save is only logged.
                        ImageLoader.loadBitmap(qrCodeUrl, new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    BitmapSaver.saveToAlbum(BaseActivity.this, resource);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        try {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed; putExtra then throws and the catch skips the launch.
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(copy)) {
                        ToastUtils2.show(copy);
                    }
                    // Dismisses whatever popupWindow holds at this moment, which is this popup
                    // unless another was shown since; the dismiss listener then restores the
                    // background alpha.
                    popupWindow.dismiss();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            ivQrcode.setVisibility(View.GONE);
        }

        convertView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ViewUtils.isFastClick()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The number is copied to the clipboard first in every mode. Modes 2 and 3 then open the
        // external app's launcher activity by explicit component and close the popup. Mode 1
        // leaves the popup open after copying.
        ll_copy_account_id.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view1) {
                VdsAgent.onClick(this, view1);
                ClipboardManager cmb = (ClipboardManager) BaseActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(numberText);
                if (mode == 1 || mode == 2) {
                    HashMap<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("courseId", courseId);
                    stringObjectMap.put("qqId", entity.getId());
                    SaveQqNumberPresenter.saveQqNumber(BaseActivity.this, stringObjectMap);
                }
                if (mode == 2 || mode == 3) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    popupWindow.dismiss();
                }

                // The tracked label joins COMMUNITY_COPY_CLICK and courseId with "-"; a null
                // courseId gives the suffix "-null".
                ToastUtils2.show(copyText);
                // 加群弹窗复制按钮点击统计
                JEventTracker.trackGroupPop(BaseActivity.this, GroupPopStat.COMMUNITY, GroupPopStat.COMMUNITY_COPY_CLICK + "-" + courseId);
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view1) {
                VdsAgent.onClick(this, view1);
                // With an mpUrl present, the button records the action, opens the mini program
                // with the entity's appId and mpUrl, then returns. This skips the toast, the
                // dismiss and the click tracking below, so the popup stays open.
                if (hasMiniProgram) {
                    try {
                        HashMap<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("courseId", courseId);
                        stringObjectMap.put("qqId", entity.getId());
                        SaveQqNumberPresenter.saveQqNumber(BaseActivity.this, stringObjectMap);
                        URLDecoder.decode(entity.getMpUrl(), "UTF-8");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }

                    MiniProgramOpener.open(BaseActivity.this, entity.getAppId(), entity.getMpUrl());

                    return;
                }
                // Without a mini program, the button repeats the QR long-press behaviour for the
                // current mode, then dismisses the popup and tracks the click.
                if (mode == 1 || mode == 2) {
                    HashMap<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("courseId", courseId);
                    stringObjectMap.put("qqId", entity.getId());
                    SaveQqNumberPresenter.saveQqNumber(BaseActivity.this, stringObjectMap);
                }
                if (mode == 1) {
                    boolean judge = AppInstallChecker.joinQqGroup(BaseActivity.this, entity.getKey());
                    if (!judge) {
                        Dialog dialog = new CustomAlertDialog.Builder(BaseActivity.this)
                                .setMessage("当前用户没有安装QQ应用或安装的版本过低,请先下载安装或更新该程序")
                                .setPositiveButton("我知道了", null).create();
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    }
                } else {
                    ImageLoader.loadBitmap(qrCodeUrl, new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                BitmapSaver.saveToAlbum(BaseActivity.this, resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    try {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(copy)) {
                    ToastUtils2.show(copy);
                }
                popupWindow.dismiss();
                // Uses the same "-courseId" suffix as the copy row, with COMMUNITY_GROUP_CLICK as
                // the label.
                JEventTracker.trackGroupPop(BaseActivity.this, GroupPopStat.COMMUNITY, GroupPopStat.COMMUNITY_GROUP_CLICK + "-" + courseId);
            }
        });

        // Not focusable (last argument false), full width, sized to its content and anchored at
        // the bottom; the activity behind still gets no touches because dispatchTouchEvent rejects
        // them while this popup shows.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.showAtLocation(convertView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, convertView, Gravity.BOTTOM, 0, 0);
        // Attached after showAtLocation; the listener undoes the 0.2 dimming applied at the start
        // of the method.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(BaseActivity.this, 1f);
            }
        });
    }

    /**
     * Written by each showGroupQrPopup call and read by that popup's tv_go listener when tapped,
     * so after two calls both buttons follow the most recent entity's value.
     */
    private boolean hasMiniProgram = false;

    /**
     * data must be non-null, because its image URL is read directly. Tapping the image submits the
     * gift through NewUserGiftClickListener, whose callback dismisses this popup on success. The
     * popup is focusable, 302 dp wide, and restores the background alpha when dismissed.
     */
    public void showNewUserGiftPopup(NewUserGiftEntity data) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_popup_gift, null, false);
        ImageView ivQrcode = (ImageView) contentView.findViewById(R.id.iv_picture);
        final NewUserGiftEntity entity = data;
        ImageLoader.loadImage(data.getTelImageUrl(), ivQrcode);
        ivQrcode.setOnClickListener(new NewUserGiftClickListener(this, entity));

        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, contentView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(BaseActivity.this, 1f);
            }
        });
    }

    /**
     * 弹窗显示时拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while any popup is showing makes this activity's own window ignore every
        // touch. The popup has its own window, so it still gets its touches; the screen behind
        // stays inert until popupWindow is dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Creates the composite on first use; in RxJava 1, a CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything added to it later.
     */
    public void addSubscription(rx.Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new rx.subscriptions.CompositeSubscription();
        }

        this.subscriptions.add(s);
    }

    /**
     * An inner class, so its callbacks can reach popupWindow, countdownTimer and countdownView; it
     * reads them at callback time and therefore acts on the latest coin-reward popup.
     */
    public class PopupCountdownTimer extends CountDownTimer {
        public PopupCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // When time runs out, this closes whatever popup popupWindow holds, which also fires
            // that popup's own dismiss listener.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, plus one: 4998 ms shows "5s", 1000 ms shows "2s" and 999
            // ms shows "1s".
            if (popupWindow != null && popupWindow.isShowing() && countdownView != null) {
                countdownView.setText((millisUntilFinished / 1000 + 1) + "s");
            }
        }
    }

    /**
     * Releases the loading dialog only if the activity behind the dialog's context is still alive.
     * The dialog context is cast to ContextWrapper; a failed cast or any other exception is
     * swallowed and leaves the dialog as it is. A base context that is not an Activity also
     * releases nothing.
     */
    public void dismissLoading() {
        try {
            if (loadingHelper != null && loadingHelper.getDialog() != null) {
                ContextWrapper contextWrapper = (ContextWrapper) loadingHelper.getDialog().getContext();
                Context context = contextWrapper.getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        this.loadingHelper.release();
                    }
                }
            }
        } catch (Exception e) {
            ;
        }
    }

    /**
     * A non-empty courseId fetches the group detail, and the popup appears only when both the
     * result and its ListBean data are non-null; otherwise nothing is shown. An empty or null
     * courseId shows the default mode-3 popup at once.
     */
    public void loadGroupQrPopup(String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            GroupDetailRequests.fetchGroupDetail(this, courseId, new GroupDetailRequests.GroupDetailCallback() {
                @Override
                public void onResult(BaseEntity<GroupEntity.ListBean> entity) {
                    if (null != entity && null != entity.getObjectData(GroupEntity.ListBean.class)) {
                        GroupEntity.ListBean listBean = entity.getObjectData(GroupEntity.ListBean.class);
                        showGroupQrPopup(listBean, courseId);
                    }
                }
            });
        } else {
            showGroupQrPopup(null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onEmptyHook() {
    }

    @Override
    protected void onDestroy() {
        // The dialog, timer and popup are torn down before super.onDestroy, so no window outlives
        // the activity and no timer callback reaches it; subscriptions are cleared afterwards.
        if (this.loadingHelper != null) {
            this.loadingHelper.dismissDialog();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        this.clearSubscriptions();
    }

    protected void clearSubscriptions() {
        // The hasSubscriptions guard leaves an empty composite subscribed, so it still accepts
        // later additions.
        if (this.subscriptions != null && this.subscriptions.hasSubscriptions()) {
            this.subscriptions.unsubscribe();
        }

    }

    /**
     * 启动Activity
     *
     * @param cls 目标Activity.class
     */
    public void navigateTo(Class<?> cls) {

        startActivity(new Intent(this, cls));
    }

    /**
     * Same as navigateTo, with optional extras; this activity stays on the back stack.
     */
    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 启动Activity(有返回值)
     */
    public void navigateForResult(Class<?> cls, int code) {
        // code is the request code handed back to onActivityResult.
        startActivityForResult(new Intent(this, cls), code);
    }

    public void navigateForResultWithBundle(Class<?> cls, int code, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /**
     * 启动Activity并finish
     *
     * @param cls 要启动的Activity
     */
    public void navigateAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        this.finish();
    }

    public void hideActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public boolean isPortrait() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so undefined and square orientations also
        // count as portrait; the application context's configuration is read, not this activity's.
        return getApplicationContext().getResources().getConfiguration().orientation != 2;
    }
}
