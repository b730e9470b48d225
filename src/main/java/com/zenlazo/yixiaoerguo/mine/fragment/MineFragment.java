package com.zenlazo.yixiaoerguo.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ViewedSettingRequests;
import com.zenlazo.yixiaoerguo.download2.DownloadCleaner;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.activity.MyAddressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyCouponActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyExpressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyGroupActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyListenActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyTicketActivity;
import com.zenlazo.yixiaoerguo.mine.activity.PersonCentActivity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ViewedSettingEntity;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotChatLauncher;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.service.ApiService;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.FilesCourseActivity;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ic_listen)
    View icListen;
    @BindView(R.id.ic_coupon)
    View icCoupon;
    @BindView(R.id.ic_order)
    View icOrder;
    @BindView(R.id.ic_express)
    View icExpress;
    @BindView(R.id.ic_address)
    View icAddress;
    @BindView(R.id.ic_coin)
    View icCoin;
    @BindView(R.id.ic_download)
    View icDownload;
    @BindView(R.id.ic_document)
    View icDocument;
    @BindView(R.id.ic_ticket)
    View icTicket;
    @BindView(R.id.ic_group)
    View icGroup;
    @BindView(R.id.ic_online_service)
    View icOnlineService;
    @BindView(R.id.ic_set)
    View icSet;
    @BindView(R.id.iv_photo_vip)
    ImageView ivPhotoVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_vip_go)
    ImageView ivVipGo;
    @BindView(R.id.ic_ans_ques)
    View ansQuesView;

    private UserEntity user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private void refreshAnsQuesDot() {
        MainActivity hostActivity = (MainActivity) getHostActivity();
        hostActivity.addSubscription(
            ApiClient.getInstance().createService(ApiService.class)
                .getUnreadAnswerState()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(hostActivity, false) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        boolean b = (Boolean) baseEntity.getData();
                        // 设置答疑有未读点
                        View newUnReadDot = ansQuesView.findViewById(R.id.newUnReadDot);
                        ViewUtils.setRoundBackground(newUnReadDot, "#FF0000", 5F);
                        if (b) {
                            newUnReadDot.setVisibility(View.VISIBLE);
                        } else {
                            newUnReadDot.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }


    private void refreshUserInfo() {
        Integer loginState = (Integer) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        if (loginState != 2) {
            bindUserInfo(new UserEntity());
            gotoLogin();
        } else {
            DownloadCleaner.syncExpiredCourses((BaseActivity) getHostActivity());
            UserLoader.loadUser((MainActivity) getHostActivity(), new UserLoader.UserCallback() {
                @Override
                public void onResult(BaseEntity<UserEntity> result) {
                    if (result != null && result.getObjectData(UserEntity.class) != null) {
                        UserEntity user = result.getObjectData(UserEntity.class);
                        String waterMarkName = user.getWaterMarkName();
                        if (!TextUtils.isEmpty(waterMarkName)) {
                            waterMarkName = PriceUtils.randomLetters(8 - waterMarkName.length()) + waterMarkName;
                            SpUtils.put(ScApplication.getAppContext(), "findYouId", waterMarkName);
                        }
                        if (user.getAvatar() != null) {
                            SpUtils.put(ScApplication.getAppContext(), "headUrl", user.getAvatar().getUrl());
                            SpUtils.put(ScApplication.getAppContext(), "userId", user.getId());
                        }
                        bindUserInfo(user);
                    }
                }
            });
            HashMap params = new HashMap<>();
            params.put("current", "1");
            ScoresPresenter.loadScores((BaseActivity) getHostActivity(), params, new ScoresPresenter.ScoresCallback() {
                @Override
                public void onSuccess(BaseEntity<ScoresEntity> entity) {
                    if (entity != null && entity.getObjectData(ScoresEntity.class) != null) {
                        ScoresEntity score = entity.getObjectData(ScoresEntity.class);
                        TextView tvCoin = icCoin.findViewById(R.id.tv_des);
                        tvCoin.setText(score.getBalance() + "");
                    }
                }
            });
        }
    }

    private void bindUserInfo(UserEntity userInfo) {
        if (userInfo != null) {
            this.user = userInfo;
            if (userInfo.getAvatar() != null && !TextUtils.isEmpty(userInfo.getAvatar().getUrl())) {
                ImageLoader.loadWithTransform(userInfo.getAvatar().getUrl(), ivPhoto, new CircleTransform(getFragmentContext()));
            } else {
                ImageLoader.loadResource(R.mipmap.icon_photo, ivPhoto);
            }
            if (!TextUtils.isEmpty(userInfo.getPrivilegeImageUrl())) {
                ivPhotoVip.setVisibility(View.VISIBLE);
                ImageLoader.load(userInfo.getPrivilegeImageUrl(), ivPhotoVip);
                ivVip.setVisibility(View.VISIBLE);
                ImageLoader.load(userInfo.getPrivilegeTagImageUrl(), ivVip);
            } else {
                ivPhotoVip.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
            }
            if (tvNickName != null) {
                tvNickName.setText(userInfo.getNickname() + "");
            }
            String phone = userInfo.getTel();
            if (!TextUtils.isEmpty(phone)) {
                if (phone.length() >= 11) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                    if (tvPhone != null) {
                        tvPhone.setText(phone);
                    }
                } else {
                    if (tvPhone != null) {
                        tvPhone.setText(phone);
                    }
                }
            }
            if (userInfo.isHaveValidMemberPrivilege()) {
                ivVipGo.setVisibility(View.VISIBLE);
                ViewedSettingRequests.loadViewedSettings((BaseActivity) getHostActivity(), new ViewedSettingRequests.ViewedSettingCallback() {
                    @Override
                    public void onResult(BaseEntity<ViewedSettingEntity> result) {
                        if (result != null && result.getObjectData(ViewedSettingEntity.class) != null) {
                            if (result.getObjectData(ViewedSettingEntity.class).isHaveNotViewed()) {
                                ivVipGo.setImageResource(R.mipmap.icon_vip_have);
                            } else {
                                ivVipGo.setImageResource(R.mipmap.icon_vip_no);
                            }
                        }
                    }
                });
            } else {
                ivVipGo.setVisibility(View.GONE);
            }
            ivVipGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://h.example/#/app/vip/info");
                    bundle.putInt("type", 10);
                    WebLauncher.open(false, bundle, (BaseActivity) getHostActivity(), "https://h.example/#/app/vip/info", WebReFreshType.MINE_FRAGMENT.getType(), false, "", null);
                }
            });
            SpUtils.put(ScApplication.getAppContext(), "isHasPwd", userInfo.isHasPassword());
        }

    }

    public void gotoLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "MineFragment");
        ActivityRouter.getInstance().toLogin((BaseActivity) this.getHostActivity(), "MineFragment");
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        String message = event.getMessage();
        if ("refresh".equals(key)) {
            if ("mine".equals(message) || "home&video&question&mine".equals(message)) {
                refreshUserInfo();
            } else if ("updateAnsQuesState".equals(message)) {
                refreshAnsQuesDot();
            }
        } else if ("show_new_user_gift".equals(key)) {
            if ("MineFragment".equals(message)) {
                GiftLoader.loadNewUserGift((BaseActivity) getHostActivity(), new GiftLoader.NewUserGiftCallback() {
                    @Override
                    public void onResult(BaseEntity<NewUserGiftEntity> result) {
                        if (result != null && result.getObjectData(NewUserGiftEntity.class) != null && !TextUtils.isEmpty(result.getObjectData(NewUserGiftEntity.class).getId())) {
                            ((BaseActivity) getHostActivity()).showNewUserGiftPopup(result.getObjectData(NewUserGiftEntity.class));
                        }
                    }
                });
            }
        } else if ("show_live_incomes".equals(key)) {
            if ("MineFragment".equals(message)) {
                String insTime = (String) SpUtils.get(ScApplication.getAppContext(), "incomeShowTime", "");
                String currentTime = DateUtils2.formatNow("yyyyMMdd");
                if (!TextUtils.equals(insTime, currentTime)) {
                    HashMap params = new HashMap<>();
                    params.put("current", "1");
                    ScoresPresenter.loadScoreAlert((BaseActivity) getHostActivity(), params, new ScoresPresenter.ScoresAlertCallback() {
                        @Override
                        public void onSuccess(BaseEntity<ScoresAlertEntity> entity) {
                            if (entity != null && entity.getObjectData(ScoresAlertEntity.class) != null) {
                                ScoresAlertEntity scores = entity.getObjectData(ScoresAlertEntity.class);
                                if (scores.getScore() > 0) {
                                    ((BaseActivity) getHostActivity()).showCoinRewardPopup(R.layout.view_hint_get_coin,
                                            scores.getSeconds() * 1000, scores.getFirstText(), scores.getScore(), scores.getLastText());
                                    SpUtils.put(ScApplication.getAppContext(), "incomeShowTime", DateUtils2.formatNow("yyyyMMdd"));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        refreshUserInfo();
    }

    @Override
    protected void initView() {
        ImageView ivPicture;
        TextView tvMsg;
        ivPicture = icListen.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_listen);
        tvMsg = icListen.findViewById(R.id.tv_message);
        tvMsg.setText("我的试听");
        ivPicture = icCoupon.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_coupon);
        tvMsg = icCoupon.findViewById(R.id.tv_message);
        tvMsg.setText("优惠券");
        ivPicture = icOrder.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_order);
        tvMsg = icOrder.findViewById(R.id.tv_message);
        tvMsg.setText("我的订单");
        ivPicture = icExpress.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_express);
        tvMsg = icExpress.findViewById(R.id.tv_message);
        tvMsg.setText("资料快递");
        ivPicture = icAddress.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_address);
        tvMsg = icAddress.findViewById(R.id.tv_message);
        tvMsg.setText("地址管理");
        ivPicture = icCoin.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_coin);
        tvMsg = icCoin.findViewById(R.id.tv_message);
        tvMsg.setText("过币");
        ivPicture = icDownload.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_down);
        tvMsg = icDownload.findViewById(R.id.tv_message);
        tvMsg.setText("离线缓存");
        ivPicture = icDocument.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_document);
        tvMsg = icDocument.findViewById(R.id.tv_message);
        tvMsg.setText("学习资料");
        ivPicture = icTicket.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_ticket);
        tvMsg = icTicket.findViewById(R.id.tv_message);
        tvMsg.setText("我的准考证");
        ivPicture = icGroup.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_group);
        tvMsg = icGroup.findViewById(R.id.tv_message);
        tvMsg.setText("我的班群");
        ivPicture = icOnlineService.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_online_service_3);
        tvMsg = icOnlineService.findViewById(R.id.tv_message);
        tvMsg.setText("在线客服");
        ivPicture = icSet.findViewById(R.id.iv_picture);
        ivPicture.setImageResource(R.mipmap.icon_about_us);
        tvMsg = icSet.findViewById(R.id.tv_message);
        tvMsg.setText("设置");
        ImageView ansQuesImgView = ansQuesView.findViewById(R.id.iv_picture);
        ansQuesImgView.setImageResource(R.drawable.ic_mine_ans_ques);
        tvMsg = ansQuesView.findViewById(R.id.tv_message);
        tvMsg.setText("我的答疑");

        ImageLoader.loadResource(R.mipmap.icon_photo, ivPhoto);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Integer loginState = (Integer) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
            if (loginState != 2) {
                bindUserInfo(new UserEntity());
                gotoLogin();
            } else {
                refreshAnsQuesDot();
            }
        }
    }

    @OnClick({R.id.ic_listen, R.id.ic_coupon, R.id.ic_order, R.id.ic_express,
        R.id.ic_address, R.id.ic_coin, R.id.ic_download, R.id.ic_document,
        R.id.ic_ticket, R.id.ic_group, R.id.ic_online_service, R.id.ic_set,
        R.id.rl_header, R.id.ic_ans_ques})
    public void onViewClicked(View view) {
        Integer loginState = (Integer) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        if (loginState != 2) {
            gotoLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.ic_listen://我的试听
                if(!ViewUtils.isFastClick())
                    ((MainActivity) getHostActivity()).navigateTo(MyListenActivity.class);
                break;
            case R.id.ic_coupon://优惠券
                if(!ViewUtils.isFastClick())
                    ((MainActivity) getHostActivity()).navigateTo(MyCouponActivity.class);
                break;
            case R.id.ic_order://我的订单
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(MyOrderActivity.class);
                    ((MainActivity) getHostActivity()).overridePendingTransition(0, 0);
                }
                break;
            case R.id.ic_express://资料快递
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(MyExpressActivity.class);
                }
                break;
            case R.id.ic_address://地址管理
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(MyAddressActivity.class);
                }
                break;
            case R.id.ic_coin://过币
                if(!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://h.example/#/vipshop");
                    bundle.putInt("type", 10);
                    WebLauncher.open(false, bundle, (BaseActivity) getHostActivity(), "https://h.example/#/vipshop", WebReFreshType.MINE_FRAGMENT.getType(), false, "", null);
                }
                break;
            case R.id.ic_download: // 离线缓存
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(DownloadActivity.class);
                }
                break;
            case R.id.ic_document:// 学习资料
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(FilesCourseActivity.class);
                }
                break;
            case R.id.ic_ticket: // 我的准考证
                if(!ViewUtils.isFastClick())
                    ((MainActivity) getHostActivity()).navigateTo(MyTicketActivity.class);
                break;
            case R.id.ic_group: // 我的班群
                if(!ViewUtils.isFastClick())
                    ((MainActivity) getHostActivity()).navigateTo(MyGroupActivity.class);
                break;
            case R.id.ic_online_service:// 在线客服
                if (!ViewUtils.isFastClick()) {
                    SobotChatLauncher.openChat(requireActivity(),null,null);
                }
                break;
            case R.id.ic_set: //设置
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    ((MainActivity) getHostActivity()).navigateToWithBundle(SettingActivity.class, bundle);
                }
                break;
            case R.id.rl_header:
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    ((MainActivity) getHostActivity()).navigateToWithBundle(PersonCentActivity.class, bundle);// 个人信息
                }
                break;
            case R.id.ic_ans_ques:
                if (!ViewUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2001);
                    ((MainActivity) getHostActivity()).navigateToWithBundle(MyQuestionAct.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
