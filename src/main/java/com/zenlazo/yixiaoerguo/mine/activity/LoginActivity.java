/*
 * Runs the login screen: a phone number plus the agreement checkbox leads to an SMS code request
 * and then VerifyActivity, while the QQ, WeChat and Weibo icons start a UMShareAPI authorization
 * whose result authListener passes to SocialLoginPresenter. The agreed flag gates the code request
 * and all three social buttons, and the authorizing flag blocks a second platform authorization
 * while one is open. On a social login that returns a user, the session is saved, refresh and
 * login-state events are posted and other activities are finished; when no user comes back, the
 * provider data is handed to BindPhoneNumberActivity. The "from" extra read in onToolbarReady
 * decides where the close icon and the back key lead, and it is also stored as
 * whereGoLoginActivity to pick the event posted after login.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.PushPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.api.presenter.SocialLoginPresenter;
import com.zenlazo.yixiaoerguo.event.EmptyModel;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.new_enum.PhoneLoginStatType;
import com.zenlazo.yixiaoerguo.new_enum.QQLoginStatType;
import com.zenlazo.yixiaoerguo.new_enum.WeBoLoginStatType;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_enum.WechatLoginStatType;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyLoader;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.new_widget.input.PhoneInputView;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.ActivityCollector;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
public class LoginActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.et_phone)
    PhoneInputView etPhone;
    @BindView(R.id.ib_select)
    ImageButton ibSelect;
    @BindView(R.id.containerEtLoginAct)
    View edtContainer;

    /**
     * The "from" extra; it stays null when the intent has no extras, and then close and back take
     * no branch.
     */
    private String fromPage;
    /**
     * Checkbox state toggled by ib_select. It starts false for every new instance, because the
     * stored "isAgree" value is written here but never read back.
     */
    private boolean agreed;
    /**
     * Holds the latest not-installed hint so the listener on its "know" button can dismiss it.
     */
    private PopupWindow authPopup;

    /**
     * Set just before getPlatformInfo and cleared by every authListener outcome; while it is true,
     * a repeat tap shows an in-progress toast instead of a new request.
     */
    private boolean authorizing = false;

    /**
     * One listener serves all three platforms; the platform argument selects the provider type,
     * the appId and which tracking event is sent.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            if (data != null) {
                final String uid = data.get("uid");
                final String name = data.get("name");
                final String gender = data.get("gender");
                final String iconurl = data.get("iconurl");
                final String openid = data.get("openid");
                final String accessToken = data.get("accessToken");
                final String unionid = data.get("unionid");
                Log.e("UM:onComplete", "\n"
                        + platform + ":\n"
                        + "uid: " + uid + "\n"
                        + "name:" + name + "\n"
                        + "gender:" + gender + "\n"
                        + "iconurl:" + iconurl + "\n"
                        + "openid:" + openid + "\n"
                        + "unionid:" + unionid);

                // Both values stay empty for any platform other than QQ, WeChat or Sina.
                String type = "";
                String appId = "";
                if (platform == SHARE_MEDIA.QQ) {
                    type = "QQ";
                    appId = "YOUR_QQ_APP_ID";
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    type = "WECHAT";
                    appId = "YOUR_WECHAT_APP_ID";
                } else if (platform == SHARE_MEDIA.SINA) {
                    type = "WEIBO";
                    appId = "YOUR_WEIBO_APP_KEY";
                }

                HashMap<String, Object> params = new HashMap<>();
                // tel and id both take unionid when it is non-empty, otherwise uid; for example,
                // an empty unionid and uid "123" send tel=id="123". registerIfNotExists is always
                // sent as false.
                params.put("tel", TextUtils.isEmpty(unionid) ? uid : unionid);
                params.put("type", type);
                HashMap<String, String> openIdInfo = new HashMap<>();
                openIdInfo.put("openId", openid);
                openIdInfo.put("appId", appId);
                params.put("openIdInfo", openIdInfo);
                params.put("registerIfNotExists", false);
                params.put("id", TextUtils.isEmpty(unionid) ? uid : unionid);
                params.put("accessToken", accessToken);

                // type and appId are reassigned above, so they are not effectively final; these
                // copies let the anonymous callback capture them.
                String finalType = type;
                String finalAppId = appId;
                SocialLoginPresenter.loginSocial(LoginActivity.this, params, new SocialLoginPresenter.SocialLoginCallback() {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> entity) {
                        // A null entity is tracked as a platform login failure and ends the flow
                        // here, without the bind-phone branch.
                        if (entity == null) {
                            if (platform == SHARE_MEDIA.QQ) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(),LoginPlatType.QQ_LOGIN, QQLoginStatType.QQ_LOGIN_FAIL.name());
                            } else if (platform == SHARE_MEDIA.WEIXIN) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(),LoginPlatType.WECHAT_LOGIN, WechatLoginStatType.WECHAT_LOGIN_FAIL.name());
                            } else if (platform == SHARE_MEDIA.SINA) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(),LoginPlatType.WEIBO_LOGIN, WeBoLoginStatType.WEBO_LOGIN_FAIL.name());
                            }
                            return;
                        }
                        // The success path needs the payload to parse as a UserEntity; a non-null
                        // entity without one drops into the bind-phone branch below.
                        if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                            ToastUtils2.show("登录成功");
                            if (platform == SHARE_MEDIA.QQ) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(), LoginPlatType.QQ_LOGIN, QQLoginStatType.QQ_LOGIN_SUCCESS.name());
                            } else if (platform == SHARE_MEDIA.WEIXIN) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(), LoginPlatType.WECHAT_LOGIN, WechatLoginStatType.WECHAT_LOGIN_SUCCESS.name());
                            } else if (platform == SHARE_MEDIA.SINA) {
                                JEventTracker.trackLoginPlat(ScApplication.getAppContext(), LoginPlatType.WEIBO_LOGIN, WeBoLoginStatType.WEBO_LOGIN_SUCCESS.name());
                            }
                            // The user is saved before the refresh events are posted, so pages
                            // that reload on "refresh" can see the new session.
                            UserEntity body = entity.getObjectData(UserEntity.class);
                            UserSession.saveUser(body);
                            // 发送数据刷新消息
                            EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
                            // whereGo was written in onToolbarReady. "InternalActivity" receives
                            // the whole entity as JSON through web_callback; any other value only
                            // triggers the new-user gift message, and only when isHasNewUser is
                            // true.
                            String whereGo = (String) SpUtils.get(LoginActivity.this, "whereGoLoginActivity", "");
                            if ("InternalActivity".equals(whereGo)) {
                                EventBus.getDefault().post(new MessageEvent("web_callback", new Gson().toJson(entity)));
                            } else {
                                // 第三方登录后，如果有新用户信息，则发送新人信息更新消息
                                if (entity.getObjectData(UserEntity.class).isHasNewUser())
                                    EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGo));
                            }
                            // Cleared so that a later login does not reuse this page's target.
                            SpUtils.put(LoginActivity.this, "whereGoLoginActivity", "");

                            ClassifyLoader.INSTANCE.loadCategories(LoginActivity.this);

                            // 发送消息通知
                            new EmptyModel().post();
                            new LoginStateEvent(true, LoginType.OTHER_LOGIN).post();

                            // Push registration runs after saveUser, once the new session is
                            // stored.
                            PushPresenter.registerPush(LoginActivity.this);

                            ActivityCollector.finishOtherActivities();

                        } else {
                            // Reached when entity carries no UserEntity. The social
                            // account has no user yet, so every profile field plus provider and
                            // appId is passed on for phone binding.
                            ToastUtils2.show("授权成功");
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uid);
                            bundle.putString("name", name);
                            bundle.putString("gender", gender);
                            bundle.putString("iconurl", iconurl);
                            bundle.putString("openid", openid);
                            bundle.putString("accessToken", accessToken);
                            bundle.putString("unionid", unionid);
                            bundle.putString("provider", finalType);
                            bundle.putString("appId", finalAppId);
                            navigateToWithBundle(BindPhoneNumberActivity.class, bundle);
                        }
                    }
                });
            }
            // Runs right after loginSocial is started, without waiting for its callback, so the
            // flag covers only the platform authorization step.
            authorizing = false;
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization errors show a toast and re-enable the buttons; nothing is tracked
            // here.
            ToastUtils2.show("授权失败");

            authorizing = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization is handled like an error except for the toast text.
            ToastUtils2.show("授权取消");

            authorizing = false;
        }
    };

    /**
     * Requests a LOGIN-type SMS code. onResult does not look at the entity: it always shows the
     * "sent" toast and opens VerifyActivity with the digits-only phone number.
     */
    private void sendVerifyCode(final String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "LOGIN");
        SendCodeRequests.sendCode(this, params, new SendCodeRequests.SendCodeCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                ToastUtils2.show("短信验证码已发送，请注意查收");
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                navigateToWithBundle(VerifyActivity.class, bundle);
            }
        });
    }

    /**
     * The repeated-click check runs before the authorizing check. The click event is tracked
     * before the install check, so it is counted even when QQ is missing.
     */
    private void loginWithQq() {
        if (ViewUtils.isRepeatedClick())
            return;

        if (authorizing) {
            ToastUtils2.show("QQ正在授权中...");
        } else {
            JEventTracker.trackLoginPlat(this, LoginPlatType.QQ_LOGIN,QQLoginStatType.QQ_CLICK_LOGIN.name());
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                authorizing = true;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
            } else {
                showNotInstalledHint(R.layout.view_hint_isinstall, SHARE_MEDIA.QQ);
            }
        }
    }

    /**
     * Unlike the QQ and Weibo paths, authorizing is checked before the repeated-click guard, so
     * the in-progress toast still shows on rapid taps.
     */
    private void loginWithWechat() {
        if (authorizing) {
            ToastUtils2.show("微信正在授权中...");
        } else {
            if (ViewUtils.isRepeatedClick())
                return;

            JEventTracker.trackLoginPlat(this, LoginPlatType.WECHAT_LOGIN,WechatLoginStatType.WECHAT_CLICK_LOGIN.name());
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                authorizing = true;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            } else {
                showNotInstalledHint(R.layout.view_hint_isinstall, SHARE_MEDIA.WEIXIN);
            }
        }
    }

    /**
     * Same order as loginWithQq: repeated-click guard first, then the authorizing check, tracking,
     * and the install check.
     */
    private void loginWithWeibo() {
        if (ViewUtils.isRepeatedClick())
            return;

        if (authorizing) {
            ToastUtils2.show("微博正在授权中...");
        } else {
            JEventTracker.trackLoginPlat(this, LoginPlatType.WEIBO_LOGIN,WeBoLoginStatType.WEBO_CLICK_LOGIN.name());
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                authorizing = true;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
            } else {
                showNotInstalledHint(R.layout.view_hint_isinstall, SHARE_MEDIA.SINA);
            }
        }
    }

    /**
     * Dims the window to 0.2 alpha, inflates the given layout and fills in the icon and text for
     * the platform. The popup is 302dp wide and sits at the centre, raised by 60dp. Its dismiss
     * listener restores full alpha.
     */
    public void showNotInstalledHint(int viewId, SHARE_MEDIA platform) {

        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(viewId, null, false);
        final ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_describe = view.findViewById(R.id.tv_describe);
        TextView tv_know = view.findViewById(R.id.tv_know);
        if (platform == SHARE_MEDIA.QQ) {
            iv_icon.setImageResource(R.mipmap.icon_weqq);
            tv_describe.setText("您没有安装QQ\n请先下载并安装");
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            iv_icon.setImageResource(R.mipmap.icon_wechat);
            tv_describe.setText("您没有安装微信\n请先下载并安装");
        } else if (platform == SHARE_MEDIA.SINA) {
            iv_icon.setImageResource(R.mipmap.icon_webo);
            tv_describe.setText("您没有安装微博\n请先下载并安装");
        }
        // authPopup is only assigned below, but no click can arrive before the popup is shown, so
        // the field is set by then.
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                authPopup.dismiss();
            }
        });

        authPopup = new PopupWindow(view, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A negative y offset moves the popup above centre: 60dp becomes -dp2px(60) pixels.
        int offsetY = -ViewUtils.dp2px(60);
        authPopup.showAtLocation(view, Gravity.CENTER, 0, offsetY);
        // Reports the same show call to the GrowingIO agent with the same arguments.
        VdsAgent.showAtLocation(authPopup, view, Gravity.CENTER, 0, offsetY);
        // This listener is the only place alpha goes back to 1, so any path that closes the popup
        // must go through dismiss.
        authPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(LoginActivity.this, 1f);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Stores the from value under whereGoLoginActivity so authListener can read it after the
     * social login returns.
     */
    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            fromPage = extras.getString("from");
            SpUtils.put(this, "whereGoLoginActivity", fromPage);
        }

        //把活动添加到活动管理器里
        ActivityCollector.addActivity(this);

    }

    /**
     * Handler for the close icon set in onViewsBound. Any of the five fragment names opens
     * MainActivity on the home tab and finishes the other activities, "Oauth" only finishes this
     * screen, and any other non-empty value finishes the other activities. onBackPressed repeats
     * this logic, so the two must be changed together.
     */
    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (!TextUtils.isEmpty(fromPage)) {
            if ("VideoFragment".equals(fromPage) || "MineFragment".equals(fromPage) || "HomeFragment".equals(fromPage) || "QuestionFragment".equals(fromPage)
                    || "CollegeRepositoryFrag".equals(fromPage)) {
                navigateTo(MainActivity.class);
                EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                ActivityCollector.finishOtherActivities();
            } else if ("Oauth".equals(fromPage)) {
                finish();
            } else {
                ActivityCollector.finishOtherActivities();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewsBound() {
        // The back icon is hidden, which leaves the subtitle close icon as the only exit on the
        // toolbar.
        getBackIcon().setVisibility(View.INVISIBLE);
        setTitleText("");
        setSubtitleImage(R.mipmap.icon_x_black);
    }

    @Override
    protected void initView() {
        // Gives the phone input container a #F4F6FA background with 28 as the corner radius.
        ViewUtils.setRoundedBackground(edtContainer, "#F4F6FA", 28);
    }

    /**
     * Single click dispatcher bound by LoginActivity_ViewBinding for the nine listed ids.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_get_code, R.id.tv_psw_login, R.id.tv_register, R.id.iv_wechat,
            R.id.iv_qq, R.id.iv_sina, R.id.tv_privacy,R.id.ib_select})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_select:
                // Toggles the checkbox, mirrors it on the button's selected state and saves it
                // under "isAgree".
                agreed = !agreed;
                ibSelect.setSelected(agreed);
                SpUtils.put(this,"isAgree",agreed);
                break;
            case R.id.tv_agreement:
                // isFastClick keeps a quick double tap from opening the agreement page twice.
                if (!ViewUtils.isFastClick())
                    WebActivity.start(this, AppUrls.USER_PROTOCOL_URL, WebReFreshType.NONE.getType(),false,"");
                break;
            case R.id.btn_get_code:
                // Spaces are removed before validation; for example "138 0000 0000" becomes
                // "13800000000". The checks then run in order (empty, format, agreement), and the
                // first one that fails shows its toast and stops.
                String phone = etPhone.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.show("请输入您的手机号");
                    return;
                }
                if (!PriceUtils.isValidPhone(phone)) {
                    ToastUtils2.show("请输入正确的手机号");
                    return;
                }
                if (!agreed) {
                    ToastUtils2.show("请先勾选协议");
                    return;
                }
                sendVerifyCode(phone);
                // The get-code click is tracked after the request is started, and only once all
                // three checks have passed.
                JEventTracker.trackLoginPlat(this, LoginPlatType.PHONE_LOGIN,PhoneLoginStatType.PHONE_CLICK_GET_VERIFICATION.name());
                break;
            case R.id.tv_psw_login:
                if (!ViewUtils.isFastClick())
                    navigateTo(PwdLoginActivity.class);
                break;
            case R.id.tv_register:
                if (!ViewUtils.isFastClick())
                    navigateTo(RegisterActivity.class);
                break;
            case R.id.iv_wechat:
                // All three social buttons need the agreement checkbox; without it only a toast is
                // shown.
                if (agreed)
                    loginWithWechat();
                else
                    ToastUtils2.show("请先勾选协议");
                break;
            case R.id.iv_qq:
                if (agreed)
                    loginWithQq();
                else
                    ToastUtils2.show("请先勾选协议");
                break;
            case R.id.iv_sina:
                if (agreed)
                    loginWithWeibo();
                else
                    ToastUtils2.show("请先勾选协议");
                break;
            case R.id.tv_privacy:
                if (!ViewUtils.isFastClick())
                    WebActivity.start(this, AppUrls.PRIVACY_POLICY_URL, WebReFreshType.NONE.getType(),false,"");
                break;
            default:
                break;
        }
    }

    /**
     * ！！！必须要在onActivityResult里面调用，否则无法回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Umeng call must stay so the platform login result reaches authListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so the default finish does not happen. With an empty fromPage no branch
     * runs and the key has no effect; otherwise the branches match onSubtitleClick.
     */
    @Override
    public void onBackPressed() {
        //返回键
        if (!TextUtils.isEmpty(fromPage)) {
            if ("VideoFragment".equals(fromPage) || "MineFragment".equals(fromPage) || "HomeFragment".equals(fromPage) || "QuestionFragment".equals(fromPage)
                    || "CollegeRepositoryFrag".equals(fromPage)) {
                navigateTo(MainActivity.class);
                EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                ActivityCollector.finishOtherActivities();
            } else if ("Oauth".equals(fromPage)) {
                finish();
            } else {
                ActivityCollector.finishOtherActivities();
            }
        }
    }

}
