package com.zenlazo.yixiaoerguo.new_ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.download2.DownloadCleaner;
import com.zenlazo.yixiaoerguo.event.UnreadNumberEvent;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.mine.activity.MyCouponActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyGroupActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyTicketActivity;
import com.zenlazo.yixiaoerguo.mine.activity.PersonCentActivity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotChatLauncher;
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment;
import com.zenlazo.yixiaoerguo.new_beans.mine.MineActionEntity;
import com.zenlazo.yixiaoerguo.new_enum.ConfigAdType;
import com.zenlazo.yixiaoerguo.new_enum.MineTask;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.UpscaleCourseListAct;
import com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list.MyUpgradeCourseAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.MessageClassifiesListActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate.MyCertificateAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackAct;
import com.zenlazo.yixiaoerguo.new_ui.popup.DefaultChoosePopup;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.FilesCourseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我-Fragment
 */
public class NMineFragment extends MvpFragment<MinePresenter> implements MineView{

    private MinePresenter presenter;

    @BindView(R.id.bannerMine)
    XBanner banner;
    @BindView(R.id.invitationContainer)
    View invitationContainer;
    @BindView(R.id.ivMsgCenter)
    ImageView ivMsgCenter;
    @BindView(R.id.tvNickname)
    TextView tvUserNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhoneNum;
    @BindView(R.id.iv_photo)
    ImageView ivUserAvatar;
    @BindView(R.id.iv_photo_vip)
    ImageView ivUserAvatarVip;
    @BindView(R.id.ivPrivilegeTag)
    ImageView ivPrivilegeTag;
    @BindView(R.id.srlMineFrag)
    SmartRefreshLayout srlMineFrag;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.rlHeaderContainer)
    RelativeLayout rlHeaderContainer;
    @BindView(R.id.rvTopNavigateMine)
    RecyclerView rvTopNavigateMine;
    @BindView(R.id.rvAccountInfo)
    RecyclerView rvAccountInfo;
    @BindView(R.id.accountInfoContainer)
    RelativeLayout accountInfoContainer;
    @BindView(R.id.systemHelperContainer)
    RelativeLayout systemHelperContainer;
    @BindView(R.id.rvSystemHelper)
    RecyclerView rvSystemHelper;
    @BindView(R.id.ivVipGo)
    ImageView ivVipGo;
    /**
     * 用户信息
     */
    private UserEntity userEntity;

    private void setupBanner(List<BannerAdEntity> bannerAdEntities) {
        if (bannerAdEntities.isEmpty()) {
            return;
        }
        banner.setAutoPlayAble(true);
        banner.setBannerData(bannerAdEntities);
        banner.loadImage(
            (XBanner xBanner, Object model, View view, int position) -> {
                if (model instanceof BannerAdEntity) {
                    ImageLoader.load(((BannerAdEntity)model).getXBannerUrl(),
                        (ImageView)view);
                }
            });
        banner.setOnItemClickListener(
            (XBanner xBanner, Object model, View view, int position) ->
                onBannerItemClick(xBanner, model, view, position));
    }

    private MineActionAdapter orderAdapter;
    private MineActionAdapter accountInfoAdapter;
    private MineActionAdapter systemHelperAdapter;
    /**
     * 根据功能类型跳转到对应页面
     */
    private void handleMineAction(MineActionEntity mineActionEntity) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }

        if (mineActionEntity == null) {return;}

        int actionDataType = mineActionEntity.getDataType();
        if (actionDataType == MineTask.MY_ORDER.getType()) {
            activity.navigateTo(MyOrderActivity.class);
        } else if (actionDataType == MineTask.MY_COUPON.getType()) {
            activity.navigateTo(MyCouponActivity.class);
        } else if (actionDataType == MineTask.COIN_SHOP.getType()) {
            Bundle bundle = new Bundle();
            String url = "https://h.biguo.cn/vipshop";
            bundle.putString("url", url);
            bundle.putInt("type", 10);
            WebLauncher.open(false, bundle, activity, url,
                WebReFreshType.MINE_FRAGMENT.getType(), false, "", null);
        } else if (actionDataType == MineTask.EXPRESS_DELIVERY.getType()) {
            activity.navigateTo(MaterialExpressAct.class);
        } else if (actionDataType == MineTask.APP_COIN.getType()) {
            Bundle bundle = new Bundle();
            String url = "https://h.biguo.cn/vipshop";
            bundle.putString("url", url);
            bundle.putInt("type", 10);
            WebLauncher.open(false, bundle, activity, url,
                WebReFreshType.MINE_FRAGMENT.getType(), false, "", null);
        } else if (actionDataType == MineTask.MY_DOWNLOAD.getType()) {
            activity.navigateTo(DownloadActivity.class);
        } else if (actionDataType == MineTask.MY_CLASS_GROUP.getType()) {
            activity.navigateTo(MyGroupActivity.class);
        } else if (actionDataType == MineTask.MY_LEARN_MATERIAL.getType()) {
            activity.navigateTo(FilesCourseActivity.class);
        } else if (actionDataType == MineTask.MY_ADMISSION_CARD.getType()) {
            activity.navigateTo(MyTicketActivity.class);
        } else if (actionDataType == MineTask.MY_ANSWER_QUES.getType()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2001);
            activity.navigateToWithBundle(MyQuestionAct.class, bundle);
        } else if (actionDataType == MineTask.UPGRADE_COURSE.getType()) {
            activity.navigateTo(MyUpgradeCourseAct.class);
        } else if (actionDataType == MineTask.COURSE_TASK.getType()) {
            activity.navigateTo(UpscaleCourseListAct.class);
        } else if (actionDataType == MineTask.EXCHANGE_COURSE.getType()) {
            Bundle bundle = new Bundle();
            String url = AppUrls.EXCHANGE_COURSE_URL;
            bundle.putString("url", url);
            WebLauncher.open(false, bundle, activity, url,
                WebReFreshType.NONE.getType(), false, "", null);
        } else if (actionDataType == MineTask.ONLINE_SERVICE.getType()) {
            SobotChatLauncher.openChat(activity, null, null);
            EventReporter.instance.trackOnlineServiceClick("我的主页", "", "", "", "", "", "", "", "");
        } else if (actionDataType == MineTask.USER_FEEDBACK.getType()) {
            activity.navigateTo(UserFeedbackAct.class);
        } else if (actionDataType == MineTask.MY_CERTIFICATE.getType()) {
            activity.navigateTo(MyCertificateAct.class);
        } else if (actionDataType == MineTask.GOOD_REPUTATION.getType()) {
            showGoodReputationPopup();
        }
    }

    private void loadAdConfig() {
        Map<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("category", "Mine");
        presenter.loadBannerAds(activity, bannerParams);
    }

    private void initAccountInfoGrid() {
        // 设置背景
        ViewUtils.setRoundBackground(accountInfoContainer,
            "#ffffff",
            10.0F);

        // 账户与信息
        List<MineActionEntity> accountInfoDatas = new ArrayList<>();
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.MY_CERTIFICATE.getType(), MineTask.MY_CERTIFICATE.getImgResId(),
            MineTask.MY_CERTIFICATE.getTitle()));
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.MY_CLASS_GROUP.getType(), MineTask.MY_CLASS_GROUP.getImgResId(),
            MineTask.MY_CLASS_GROUP.getTitle()));
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.EXCHANGE_COURSE.getType(), MineTask.EXCHANGE_COURSE.getImgResId(),
            MineTask.EXCHANGE_COURSE.getTitle()));
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.MY_ADMISSION_CARD.getType(), MineTask.MY_ADMISSION_CARD.getImgResId(),
            MineTask.MY_ADMISSION_CARD.getTitle()));
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.MY_ANSWER_QUES.getType(), MineTask.MY_ANSWER_QUES.getImgResId(),
            MineTask.MY_ANSWER_QUES.getTitle()));
        accountInfoDatas.add(new MineActionEntity(102,
            MineTask.UPGRADE_COURSE.getType(), MineTask.UPGRADE_COURSE.getImgResId(),
            MineTask.UPGRADE_COURSE.getTitle()));
        accountInfoAdapter = new MineActionAdapter(R.layout.item_account_info,
            accountInfoDatas);
        accountInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineActionEntity mineActionEntity = (MineActionEntity)adapter.getItem(position);
                handleMineAction(mineActionEntity);
            }
        });
        rvAccountInfo.setNestedScrollingEnabled(false);
        rvAccountInfo.setLayoutManager(new GridLayoutManager(getContext2(),4));
        rvAccountInfo.setAdapter(accountInfoAdapter);
    }

    @Override
    public MinePresenter createPresenter() {
        this.presenter = new MinePresenter();
        return presenter;
    }

    private void initHeader() {
        // 设置
        ViewUtils.setRoundBackground(tvSetting,
            "#FFFFFF",18.0F);

        // 头像
        ImageLoader.loadCircleRes(R.mipmap.icon_photo,ivUserAvatar,
            new CircleTransform(getContext2()));

        // 特权标签
        ivPrivilegeTag.setOnClickListener(
            new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    WebActivity.start(activity,
                        "https://h.biguo.cn/app/vip/info",
                        WebReFreshType.MINE_FRAGMENT.getType(), false,"");
                }
            });
    }

    /**
     * 刷新配置
     */
    private void initRefreshLayout() {
        srlMineFrag.setEnableRefresh(true);
        srlMineFrag.setEnableLoadMore(false);
        srlMineFrag.setRefreshHeader(new ClassicsHeader(getContext2()));
        srlMineFrag.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAll();
            }
        });
    }

    @Override
    public void initView() {
        initHeader();
        initRefreshLayout();
        initTopNavigateGrid();
        initAccountInfoGrid();
        initSystemHelperGrid();
    }

    public void refreshAll() {
        if (isLoggedIn()) {
            DownloadCleaner.syncExpiredCourses(activity);
            presenter.loadUserInfo(activity);
        }
    }

    @Override
    public void initAfterViewCreated() {
        refreshAll();
        loadUserInfo();
        loadAdConfig();
    }

    /**
     * 跳转到登录页，并标明来源
     */
    public void gotoLogin() {
        String fromFragment = "MineFragment";
        Bundle bundle = new Bundle();
        bundle.putString("from", fromFragment);
        ActivityRouter.getInstance().toLogin(
            activity, fromFragment);
    }

    /**
     * 已登录时获取未读消息状态
     */
    public void loadUserInfo() {
        if (isLoggedIn()) {
            presenter.loadUnreadMsgCount(activity);
        }
    }

    private boolean isLoggedIn() {
        boolean isLoggedIn =
            (Integer) SpUtils.get(
                ScApplication.getAppContext(), "isLogin", 0)
                == 2;
        if (!isLoggedIn) {
            // 未登录，重置头像和名字
            userEntity = null;
            bindUserInfo(new UserEntity());
            gotoLogin();
        }
        return isLoggedIn;
    }

    private void onBannerItemClick(XBanner xBanner, Object model,
                                   View view, int position) {
        if (!ViewUtils.isFastClick() && isLoggedIn()) {
            if (model instanceof BannerAdEntity) {
                BannerAdEntity item = (BannerAdEntity) model;

                // 事件埋点
                String title = "我的" + "-" + item.getTopic();
                String platform = "Android";
                EventReporter.instance.trackInvitationEntrance(title, platform);

                String type = item.getType();
                if (type.equals(ConfigAdType.Link.name())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getLink());
                    activity.navigateToWithBundle(
                        LinkActivity.class, bundle);
                } else if (type.equals(ConfigAdType.Course.name())) {
                    String courseId = item.getCourse().getId();
                    CourseDetailActivity.start(activity, courseId);
                } else if (type.equals(ConfigAdType.Internal.name())) {
                   if (item.getLink() == null) {
                       ToastUtils2.show("链接为空");
                   } else {
                       Bundle bundle = new Bundle();
                       bundle.putString("url", item.getLink());
                       WebActivity.start(activity, item.getLink());
                   }
                } else if (type.equals(ConfigAdType.NoLink.name())) {
                    ToastUtils2.show("未找到链接");
                } else if (type.equals(ConfigAdType.WxApp.name())) {
                    if (item.getLink() == null || item.getAppId() == null) {
                        ToastUtils2.show("未找到链接 || 未找到appId");
                    } else {
                        MiniProgramUtils.MiniProgramOpener.open(activity,
                            item.getAppId(), item.getLink());
                    }
                } else {
                    ToastUtils2.show("请将APP升级到最新版");
                }
            }
        }
    }

    @Override
    public void showBanners(List<BannerAdEntity> bannerAdEntities) {
        invitationContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(invitationContainer, View.VISIBLE);
        setupBanner(bannerAdEntities);
    }

    @Override
    public void showBannersEmpty() {
        invitationContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(invitationContainer, View.GONE);
    }

    private void bindUserInfo(UserEntity userEntity) {
        if (userEntity != null) {
            if (userEntity.getAvatar() != null
                   && !TextUtils.isEmpty(userEntity.getAvatar().getUrl())) {
                ImageLoader.loadCircle(userEntity.getAvatar().getUrl(), ivUserAvatar,
                        new CircleTransform(getContext2()));
            } else {
                ImageLoader.loadCircleRes(R.mipmap.icon_photo, ivUserAvatar,
                        new CircleTransform(getContext2()));
            }

            if (!TextUtils.isEmpty(userEntity.getPrivilegeImageUrl())) {
                ivUserAvatarVip.setVisibility(View.VISIBLE);
                ImageLoader.load(userEntity.getPrivilegeImageUrl(),
                        ivUserAvatarVip);
            } else {
                ivUserAvatarVip.setVisibility(View.GONE);
            }
            RequestOptions options =
                    new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.ic_ordinary_member)
                    .fallback(R.drawable.ic_ordinary_member);
            ImageLoader.loadWithOptions(userEntity.getPrivilegeTagImageUrl(),
                    options, ivPrivilegeTag);

            tvUserNickName.setText(userEntity.getNickname());

            String phoneNum = userEntity.getTel();
            if (!TextUtils.isEmpty(phoneNum)) {
                if (phoneNum.length() >= 11) {
                    phoneNum = phoneNum.substring(0, 3) + "****"
                            + phoneNum.substring(7, phoneNum.length());
                    if (tvPhoneNum != null) {
                        tvPhoneNum.setText(phoneNum);
                    }
                } else {
                    if (tvPhoneNum != null) {
                        tvPhoneNum.setText(phoneNum);
                    }
                }
            }

            SpUtils.put(ScApplication.getAppContext(),
                    "isHasPwd", userEntity.isHasPassword());
            UserInfoStore.saveUser(userEntity);
        }
    }

    @OnClick({R.id.ivMsgCenter,R.id.tvSetting,R.id.rlHeaderContainer,R.id.ivVipGo})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ivMsgCenter:
                if (ViewUtils.isFastClick()) {
                    return;
                }
                if (!isLoggedIn()) {
                    return;
                }
                // 跳转消息中心
                MessageClassifiesListActivity.start(activity);
                break;
            case R.id.rlHeaderContainer:
                if (ViewUtils.isFastClick()) {
                    return;
                }
                if (!isLoggedIn()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", userEntity);
                activity.navigateToWithBundle(PersonCentActivity.class,bundle);
                break;
            case R.id.tvSetting:
                if (ViewUtils.isFastClick()) {
                    return;
                }
                if (!isLoggedIn()) {
                    return;
                }
                Bundle settingBundle = new Bundle();
                settingBundle.putSerializable("user", userEntity);
                activity.navigateToWithBundle(SettingActivity.class,settingBundle);
                break;
            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        String msg = messageEvent.getMessage();


        if ("refresh".equals(key)) {
            if ("mine".equals(msg)
               || "home&video&question&mine".equals(msg)) {
                refreshAll();
            } else if ("updateAnsQuesState".equals(msg)) {
                presenter.checkBooleanStatus(activity);
            }

        } else if ("show_new_user_gift".equals(key)) {
            // 新人礼包事件在此不做处理
        } else if ("show_live_incomes".equals(key)) {
            if ("MineFragment".equals(msg)) {
                String incomeTime =
                        (String) SpUtils.get(ScApplication.getAppContext(),
                                "incomeShowTime", "");
                String now = DateUtils2.getCurrentTime("yyyyMMdd");
                boolean isUpdate = !TextUtils.equals(incomeTime, now);
                if (isUpdate) {
                    HashMap params = new HashMap<>();
                    params.put("current", "1");
                    ScoresPresenter.loadScoreAlert(activity,
                            params, new ScoresPresenter.ScoresAlertCallback() {
                                @Override
                                public void onSuccess(BaseEntity<ScoresAlertEntity> data) {
                                    if (data != null && data.getObjectData(ScoresAlertEntity.class) != null) {
                                        ScoresAlertEntity entity = data.getObjectData(ScoresAlertEntity.class);
                                        if (entity.getScore() > 0) {
                                            activity.showCoinRewardPopup(
                                                    R.layout.view_hint_get_coin,
                                                    (entity.getSeconds() * 1000),
                                                    entity.getFirstText(),
                                                    entity.getScore(),
                                                    entity.getLastText());
                                            SpUtils.put(ScApplication.getAppContext(),
                                                    "incomeShowTime",
                                                    DateUtils2.getCurrentTime("yyyyMMdd"));
                                        }
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        srlMineFrag.finishRefresh(true);
    }

    /** 处理消息未读事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgUnreadEvent(UnreadNumberEvent event) {
        LogUtils.debug("处理消息未读事件");
        if (event != null) {
            setHasUnreadMsg(event.getNumber() > 0);
        }
    }

    @Override
    public void setHasUnreadMsg(boolean hasUnread) {
        if (hasUnread) {
            ivMsgCenter.setImageResource(R.drawable.message_unread);
        } else {
            // 全部已读时清除JPush的角标
            ivMsgCenter.setImageResource(R.drawable.message_readed);
            JPushInterface.setBadgeNumber(ScApplication.getAppContext(), 0);
        }
    }

    private void initTopNavigateGrid() {
        // rv设置背景
        ViewUtils.setRoundBackground(rvTopNavigateMine,
                "#ffffff",10.0F);

        // 我的-订单
        List<MineActionEntity> mineOrderData = new ArrayList<>();
        mineOrderData.add(new MineActionEntity(101,
            MineTask.MY_ORDER.getType(), MineTask.MY_ORDER.getImgResId(),
            MineTask.MY_ORDER.getTitle()));
        mineOrderData.add(new MineActionEntity(101,
            MineTask.MY_COUPON.getType(), MineTask.MY_COUPON.getImgResId(),
            MineTask.MY_COUPON.getTitle()));
        mineOrderData.add(new MineActionEntity(101,
            MineTask.COIN_SHOP.getType(), MineTask.COIN_SHOP.getImgResId(),
            MineTask.COIN_SHOP.getTitle()));
        mineOrderData.add(new MineActionEntity(101,
            MineTask.EXPRESS_DELIVERY.getType(), MineTask.EXPRESS_DELIVERY.getImgResId(),
            MineTask.EXPRESS_DELIVERY.getTitle()));

        orderAdapter = new MineActionAdapter(R.layout.item_mine_order,
            mineOrderData);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineActionEntity mineActionEntity = (MineActionEntity)adapter.getItem(position);
                handleMineAction(mineActionEntity);
            }
        });
        rvTopNavigateMine.setNestedScrollingEnabled(false);
        rvTopNavigateMine.setLayoutManager(new GridLayoutManager(getContext2(),4));
        rvTopNavigateMine.setAdapter(orderAdapter);
    }

    /**
     * 默认选择Popup
     */
    private DefaultChoosePopup goodReputationPopup;
    private void showGoodReputationPopup() {
        DefaultChoosePopup.Config popDataBuilder = new DefaultChoosePopup.Config();
        popDataBuilder.setTitle("鼓励一笑而过");
        popDataBuilder.setContent("您的鼓励是我们前进的动力");
        popDataBuilder.setLeftText("我要吐槽");
        popDataBuilder.setRightText("好评点赞");
        if (goodReputationPopup != null) {
            goodReputationPopup.showPopupWindow();
            return;
        }
        goodReputationPopup = new DefaultChoosePopup(activity,popDataBuilder);
        goodReputationPopup.setOnChooseListener(
            new DefaultChoosePopup.OnChooseListener() {
                @Override
                public void onLeftClick() {
                    activity.navigateTo(UserFeedbackAct.class);
                    goodReputationPopup.dismiss();
                }

                @Override
                public void onRightClick() {
                    WebLauncher.navToAppShop(activity);
                    goodReputationPopup.dismiss();
                }

                @Override
                public void onCloseClick() {
                    goodReputationPopup.dismiss();
                }
            });
        goodReputationPopup.showPopupWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        this.userEntity = userEntity;
        bindUserInfo(userEntity);
        // 本地保存更多信息
        String sealStr = userEntity.getWaterMarkName();
        if (!TextUtils.isEmpty(sealStr)) {
            sealStr = PriceUtils.makePadding(8
                - sealStr.length()) + sealStr;
            SpUtils.put(ScApplication.getAppContext(),
                "findYouId", sealStr);
        }
        if (userEntity.getAvatar() != null) {
            SpUtils.put(ScApplication.getAppContext(),
                "headUrl",
                userEntity.getAvatar().getUrl());
            SpUtils.put(ScApplication.getAppContext(),
                "userId", userEntity.getId());
        }
    }


    private void initSystemHelperGrid() {
        // 设置背景
        ViewUtils.setRoundBackground(systemHelperContainer,
            "#ffffff",10.0F);

        //  我的服务和帮助
        List<MineActionEntity> systemHelperDatas = new ArrayList<>();
        systemHelperDatas.add(new MineActionEntity(103,
            MineTask.ONLINE_SERVICE.getType(), MineTask.ONLINE_SERVICE.getImgResId(),
            MineTask.ONLINE_SERVICE.getTitle()));
        systemHelperDatas.add(new MineActionEntity(103,
            MineTask.USER_FEEDBACK.getType(), MineTask.USER_FEEDBACK.getImgResId(),
            MineTask.USER_FEEDBACK.getTitle()));
        systemHelperDatas.add(new MineActionEntity(103,
            MineTask.GOOD_REPUTATION.getType(), MineTask.GOOD_REPUTATION.getImgResId(),
            MineTask.GOOD_REPUTATION.getTitle()));
        systemHelperAdapter = new MineActionAdapter(R.layout.item_account_info, systemHelperDatas);
        systemHelperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineActionEntity mineActionEntity = (MineActionEntity)adapter.getItem(position);
                handleMineAction(mineActionEntity);
            }
        });
        rvSystemHelper.setNestedScrollingEnabled(false);
        rvSystemHelper.setLayoutManager(new GridLayoutManager(getContext2(),4));
        rvSystemHelper.setAdapter(systemHelperAdapter);
    }
}
