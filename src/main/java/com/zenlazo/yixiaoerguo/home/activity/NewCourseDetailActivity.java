/*
 * Shows one course's detail screen. On every resume it loads the course and its chapters for the
 * courseId taken from the intent extras, and refreshCourseView turns that data into the header,
 * price labels, countdown, bundled-course row, purchase controls and four tabs. The purchase part
 * chooses between a single main button, a two-button free-joint bar and an original-versus-group
 * price bar. It decides from the course's activity statuses, sell states and free-joint list, and
 * records the chosen action in buyAction and jointAction. onViewClicked later reads those two
 * fields and the stored login value to start an order, a free local order, a reservation, a group
 * join, a study screen or a login. The try-listen, hint, share and sale-more popups share the one
 * popupWindow field, and a PromotionCountDownTimer fills the countdown views and reloads the
 * detail when it runs out.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.util.ToastUtil;
import com.zenlazo.yixiaoerguo.util.ScreenUtil;
import com.zenlazo.yixiaoerguo.util.NumberUtil;
import com.zenlazo.yixiaoerguo.util.DateUtil;
import com.zenlazo.yixiaoerguo.util.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.util.LogUtil;
import com.zenlazo.yixiaoerguo.util.ImageLoader;
import com.zenlazo.yixiaoerguo.util.SpUtil;
import com.zenlazo.yixiaoerguo.util.PriceUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.ad.repo.CourseDetailApi;
import com.zenlazo.yixiaoerguo.ad.repo.ReservationApi;
import com.zenlazo.yixiaoerguo.ad.repo.LocalOrderApi;
import com.zenlazo.yixiaoerguo.ad.repo.ShareLinkPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.JointGroupRulePresenter;
import com.zenlazo.yixiaoerguo.ad.repo.PromotionReservationPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.SignedGetApi;
import com.zenlazo.yixiaoerguo.ad.repo.SignedApi;
import com.zenlazo.yixiaoerguo.home.adapter.SimpeSaleMoreAdapter;
import com.zenlazo.yixiaoerguo.home.adapter.SimpeTryListenAdapter;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.home.util.ShareHelper;
import com.zenlazo.yixiaoerguo.home.fragment.ChaptersFragment;
import com.zenlazo.yixiaoerguo.home.fragment.EvaluateFragment;
import com.zenlazo.yixiaoerguo.home.fragment.ImagesFragment;
import com.zenlazo.yixiaoerguo.home.fragment.NoticeFragment;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.home.moudle.JointGroupRuleBean;
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyListenActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotMainActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseDetailActivity;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class NewCourseDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_before_last_time)
    TextView tvBeforeLastTime;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_selling_price)
    TextView tvSellingPrice;
    /**
     * The tab strip is attached to this pager in setupViewPager after every refresh, using the
     * four titles and fragments built at the end of refreshCourseView.
     */
    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The single main purchase button. refreshCourseView sets its background, text colour, text
     * and clickability together with buyAction, and hides it whenever one of the two price bars
     * takes its place.
     */
    @BindView(R.id.btn_total_pay)
    Button btnTotalPay;
    @BindView(R.id.ll_buy_one_price)
    LinearLayout llBuyOnePrice;
    @BindView(R.id.tv_total_describe)
    TextView tvTotalDescribe;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_joint_price)
    TextView tvJointPrice;
    /**
     * Two-button bar used when the course has free joints. The left part (llBuyOnePrice, label
     * tvOnePrice) acts on jointAction, and the right part (llBuyJointPrice, label tvJointPrice)
     * opens the first free joint's sale page.
     */
    @BindView(R.id.ll_joint_pay)
    LinearLayout llJointPay;
    /**
     * Bar used for group buying without free joints. Its labels tvNoDiscountDes, tvNoDiscountPrice
     * and tvPriceTogether are filled in refreshCourseView, and taps on ll_buy_original_price and
     * ll_buy_together_price are handled in onViewClicked.
     */
    @BindView(R.id.ll_together_pay)
    LinearLayout llTogetherPay;
    @BindView(R.id.tv_price_together)
    TextView tvPriceTogether;
    @BindView(R.id.tv_together_des)
    TextView tvTogetherDes;
    @BindView(R.id.tv_no_discount_des)
    TextView tvNoDiscountDes;
    @BindView(R.id.tv_no_discount_price)
    TextView tvNoDiscountPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Countdown block, made visible only where a promotion timer is started. tvTypeName says
     * whether the count runs to the end of the sale or to its start, and tvDay to tvSecond are
     * written by PromotionCountDownTimer.onTick.
     */
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.fl_tab_layout)
    FrameLayout flTabLayout;
    @BindView(R.id.tv_saleDesc_2)
    TextView tvSaleDesc2;
    @BindView(R.id.tv_go_2)
    TextView tvGo2;
    @BindView(R.id.ll_go_more_2)
    LinearLayout llGoMore2;
    /**
     * Row of bundled courses for the joint-group rule. refreshCourseView rebuilds it from scratch
     * on each load, with a plus icon between neighbouring courses.
     */
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_saleDesc_2)
    LinearLayout llSaleDesc2;
    /**
     * Try-listen entry. It is hidden at the start of each refresh and shown again only from the
     * try-listen request's callback.
     */
    @BindView(R.id.rl_try_listen)
    RelativeLayout rlTryListen;
    @BindView(R.id.ll_buy_joint_price)
    LinearLayout llBuyJointPrice;
    @BindView(R.id.tv_joint_des)
    TextView tvJointDes;

    /**
     * Log tag used when onResume or a reload has no courseId to request.
     */
    private static final String TAG = "NewCourseDetailActivity";

    /**
     * Parallel lists: the title at index i labels the fragment at index i. Both are cleared and
     * refilled together, with four entries each, at the end of refreshCourseView.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Written only in refreshCourseView and read only by the btn_total_pay case in onViewClicked.
     * It is not reset at the start of a refresh, so a branch that does not assign it leaves the
     * earlier value in place.
     */
    private int buyAction = 0; //0：立即购买; 1:免费领取；2：立即预约；3：正在拼团；4：去学习;5:拼团失败退款中
    /**
     * Read by the ll_buy_one_price case. When the price is not zero and the course sell state is
     * neither 1 nor 10, no branch assigns it, and the value from an earlier refresh stays.
     */
    private int jointAction = 0; //0：立即购买; 1:免费领取;5:拼团失败退款中
    /**
     * Shared by the try-listen, together-hint, share and sale-more popups. Each show method
     * replaces it with a new window, and the close and share listeners dismiss whichever window it
     * currently holds.
     */
    private PopupWindow popupWindow;
    /**
     * Set in onSubtitleClick from the share-link reply just before the share popup opens, and read
     * by shareClickListener for all three share rows.
     */
    private String shareLink;
    /**
     * Handles the three rows of the share popup by view id, using name and summary from the
     * current courseDetail. The leading "" turns each value into a String even when a getter
     * returns null. The popup is dismissed after any of these taps, including when no course
     * entity is loaded.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (courseDetail != null) {
                NewCourseDetailEntity courseDetailEntity = courseDetail.getObjectData(NewCourseDetailEntity.class);
                if (courseDetailEntity != null) {
                    switch (v.getId()) {
                        case R.id.ll_weixin:
                            ShareHelper.share(NewCourseDetailActivity.this, shareLink, "" + courseDetailEntity.getName(), "" + courseDetailEntity.getSummary(), "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                            break;
                        case R.id.ll_weixin_circle:
                            ShareHelper.share(NewCourseDetailActivity.this, shareLink, "" + courseDetailEntity.getName(), "" + courseDetailEntity.getSummary(), "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case R.id.ll_copy:
                            // The copy row puts shareLink on the system clipboard as plain text
                            // and confirms with a toast.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(shareLink);
                            ToastUtil.show("复制成功");
                            break;
                    }
                }
            }
            popupWindow.dismiss();
        }
    };
    /**
     * Try-listen state from the latest try-listen reply that had sections. trySections fills the
     * confirmation popup list. tryListenReserved sends a tap straight to MyListenActivity.
     * needSelfReserve chooses between the confirmation popup and an automatic sign-up.
     */
    private List<TryListenEntity.SectionsBean> trySections;
    private SimpeTryListenAdapter tryListenAdapter;
    private boolean tryListenReserved;
    private boolean needSelfReserve;
    /**
     * saleMoreAdapter and groupRules feed the sale-more sheet. groupRules is set by the
     * joint-group-rule callback right before showSaleMorePopup reads it.
     */
    private SimpeSaleMoreAdapter saleMoreAdapter;
    private List<JointGroupRuleBean.GroupRulesBean> groupRules;
    /**
     * Holds the one running countdown. refreshCourseView cancels it before a branch may create a
     * new one, and onDestroy cancels it so ticks stop writing into the countdown views.
     */
    private PromotionCountDownTimer promotionTimer;
    /**
     * List view inside the try-listen popup, reassigned each time that popup is opened.
     */
    private RecyclerView tryListenRecyclerView;
    /**
     * The first text of tvNoDiscountDes, saved by the mixed ASSEMBLE-and-PROMOTION branch before
     * it overwrites the label with 立即抢购. The ASSEMBLE-only branch uses it to put the original text
     * back on a later refresh.
     */
    private CharSequence noDiscountDes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy. While registered, handleEvent receives bus events on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout id handed to BaseActivity. Every @BindView id above must exist in this layout.
        return R.layout.activity_course_detail_new;
    }

    @Override
    public void onToolbarReady() {
        // Sets the toolbar title and a share icon; a tap on that icon arrives in onSubtitleClick.
        setTitleText("课程详情");
        setSubtitleImage(R.mipmap.icon_share);
    }

    @Override
    protected void onSubtitleClick() {
        // Asks the server for a share link of type DETAIL for this course. The popup opens only
        // when the reply carries a ShareLinkEntity, so an empty reply leaves the screen unchanged.
        // The + "" keeps shareLink a String even if getLink returns null.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "DETAIL");
        paramsMap.put("courseId", courseId);
        ShareLinkPresenter.requestShareLink(this, paramsMap, new ShareLinkPresenter.ShareLinkCallback() {
            @Override
            public void onResult(BaseEntity<ShareLinkEntity> data) {
                if (data != null && data.getObjectData(ShareLinkEntity.class) != null) {
                    shareLink = data.getObjectData(ShareLinkEntity.class).getLink() + "";
                    showSharePopup(R.layout.view_hint_share_1);
                }
            }
        });
    }

    /**
     * The course being shown, read from the intent extras. It stays null when the intent has no
     * extras or no courseId, and then every load attempt only logs.
     */
    private String courseId;

    @Override
    protected void onViewsBound() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
        }
    }

    /**
     * Nothing is prepared here; all view content comes from refreshCourseView once a detail load
     * returns.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * This reacts only to the key show_new_user_gift whose message equals "CourseDetailActivity".
     * That is the same "from" value this screen passes to LoginActivity. The popup opens only
     * when the gift has an id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        String data = event.getMessage();
        if ("show_new_user_gift".equals(key) && "CourseDetailActivity".equals(data)) {
            // The event carries only the key and the source marker; the gift itself is loaded from
            // the server here.
            GiftLoader.loadNewUserGift(this, new GiftLoader.NewUserGiftCallback() {
                @Override
                public void onResult(BaseEntity<NewUserGiftEntity> data) {
                    if (data != null && data.getObjectData(NewUserGiftEntity.class) != null && !TextUtils.isEmpty(data.getObjectData(NewUserGiftEntity.class).getId())) {
                        showNewUserGiftPopup(data.getObjectData(NewUserGiftEntity.class));
                    }
                }
            });
        }
    }

    /**
     * The latest detail and chapters. Every load callback replaces both before calling
     * refreshCourseView, and the click handlers and share listener read the detail later.
     */
    private BaseEntity<NewCourseDetailEntity> courseDetail;
    private BaseEntity<ChaptersEntity> chaptersData;

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not once in onCreate, means the detail, sell state and buttons are fetched
        // again whenever the screen comes back to the front. That includes returning from the
        // login, order and payment screens it opens.
        if (!TextUtils.isEmpty(courseId)) {
            // Detail and chapters arrive together in one callback, which stores both before
            // redrawing.
            CourseDetailApi.create().loadCourseDetail(this, courseId, true, new CourseDetailApi.CourseDetailCallback() {
                @Override
                public void onLoaded(BaseEntity<NewCourseDetailEntity> courseDetailData, BaseEntity<ChaptersEntity> chaptersEntityData) {
                    courseDetail = courseDetailData;
                    chaptersData = chaptersEntityData;
                    refreshCourseView();
                }
            });
        } else {
            LogUtil.print(TAG, "courseId为空，无法请求详情");
        }
    }

    /**
     * Redraws the whole screen from courseDetail and chaptersData. It is called after every load:
     * from onResume, after a try-listen sign-up, and when the countdown finishes. It resets the
     * promotion views and the timer, fills the numbered sections, chooses the purchase controls in
     * section 10, and finally rebuilds the tabs even when no detail is present. The lint
     * suppression covers the getString(R.string.sellCount, ...) calls.
     */
    @SuppressLint("StringFormatMatches")
    public void refreshCourseView() {
        // With no detail, or no entity inside it, everything down to the tab rebuild is skipped,
        // and the views keep what they showed before.
        if (courseDetail != null) {
            NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
            if (detail != null) {

                //1、隐藏所有促销
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
                rlTryListen.setVisibility(View.GONE);
                rlLimit.setVisibility(View.GONE);
                // Resets to the default layout: promotion parts hidden, main button visible, both
                // price bars hidden and tvJointDes visible again. The branches below only switch
                // on what they need, so without this reset they would inherit the last refresh's
                // visibility.
                btnTotalPay.setVisibility(View.VISIBLE);
                llTogetherPay.setVisibility(View.GONE);
                llJointPay.setVisibility(View.GONE);
                tvJointDes.setVisibility(View.VISIBLE);
                // Stops any previous countdown before a branch below may start a fresh one;
                // otherwise two timers would write into the same countdown views.
                if (promotionTimer != null) {
                    promotionTimer.cancel();
                }

                //2、课程图片设置
                // 设置高度
                ViewGroup.LayoutParams params = ivTitle.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height keeps a 750:400 ratio to the screen width, using integer maths. For a
                // 1080 px wide screen this gives 1080 * 400 / 750 = 576 px.
                params.height = ScreenUtil.getScreenWidth(this) * 400 / 750;
                ivTitle.setLayoutParams(params);
                // Without an image object no load is issued, so the view keeps whatever image it
                // already showed.
                if (detail.getImage() != null) {
                    ImageLoader.load(detail.getImage().getUrl(), ivTitle);
                }

                //3、课程名称
                tvTitle.setText("" + detail.getName());

                //4、当前售价设置：免费或者其他价格
                //钱≤0均为免费
                double sellingPrice = detail.getSellingPrice();
                // A price at or below zero shows 免费. A paid price is shown as ￥ plus
                // PriceUtil.formatPrice, and the span shrinks only character 0, the ￥ sign, to 60%
                // of the text size. The same text goes to the header price and the bottom total,
                // and section 10 may write both again.
                if (sellingPrice > 0) {
                    SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(sellingPrice));
                    sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSellingPrice.setText(sp);
                    tvTotalPrice.setText(sp);
                } else {
                    tvSellingPrice.setText("免费");
                    tvTotalPrice.setText("免费");
                }

                //5、原价和限时
                if (detail.getPromotion() != null) {
                    // With a promotion, the original price is struck through across its whole
                    // length, and the 限时…折 label is shown next to it.
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(detail.getOriginPrice()));
                    sp.setSpan(new StrikethroughSpan(), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvOriginalPrice.setText(sp);

                    //显示限时XX折
                    tvDiscount.setVisibility(View.VISIBLE);
                    // The discount is the selling price over the original price, times ten. A
                    // selling price of 50 and an original price of 100 give 0.5, then 5, which
                    // %.2f formats as 限时5.00折.
                    double priceDiscount = NumberUtil.divide(detail.getSellingPrice(), detail.getOriginPrice(), 3);
                    priceDiscount = NumberUtil.multiply(priceDiscount, 10, 2);
                    tvDiscount.setText("限时" + String.format("%.2f", priceDiscount) + "折");
                }

                //7、试听
                ReservationApi.reserveCourse(this, courseId, new ReservationApi.TryListenCallback() {
                    // The try-listen request returns after the rest of the redraw has run. Its
                    // callback reads detail from the enclosing refresh and shows the entry only
                    // when the reply has try sections and the course pay info exists with a sell
                    // state other than 8. Sell state 8 is the state that elsewhere shows 去学习.
                    @Override
                    public void onLoaded(BaseEntity<TryListenEntity> data) {
                        if (data != null && data.getObjectData(TryListenEntity.class) != null && data.getObjectData(TryListenEntity.class).isHasTrySections()) {
                            NewCourseDetailEntity.PayInfoBean payInfo1 = detail.getPayInfo();
                            if (payInfo1 != null && payInfo1.getSellState() != 8) {
                                rlTryListen.setVisibility(View.VISIBLE);

                                //试听课程列表
                                TryListenEntity tryListen = data.getObjectData(TryListenEntity.class);
                                // The three try-listen fields are written only here. A reply
                                // without try sections therefore leaves the values from an earlier
                                // reply in place, while the entry itself stays hidden.
                                trySections = tryListen.getSections();
                                tryListenReserved = tryListen.isReserved();
                                needSelfReserve = tryListen.isNeedReserveBySelf();
                            }
                        }
                    }
                });

                //8、课程节数和时长
                String startDate = DateUtil.format(detail.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                // Start and expiry times are formatted with the same pattern and shortened by
                // PriceUtil.shortenDate. They are then joined as start~end, followed by the
                // class-hour count from formatNumber.
                String endDate = DateUtil.format(detail.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
                startDate = PriceUtil.shortenDate(startDate);
                endDate = PriceUtil.shortenDate(endDate);
                tvBeforeLastTime.setText(startDate + "~" + endDate + " | " + PriceUtil.formatNumber(detail.getClassHour()) + "课时");

                //9、拼团模块
                NewCourseDetailEntity.JointGroupRuleBean jointGroupRule = detail.getJointGroupRule();
                // The joint-group block appears only when the detail carries a rule, and a missing
                // explain shows as an empty line.
                if (jointGroupRule != null) {
                    llSaleDesc2.setVisibility(View.VISIBLE);
                    String explain = TextUtils.isEmpty(jointGroupRule.getExplain()) ? "" : jointGroupRule.getExplain();
                    tvSaleDesc2.setText(explain);
                    // hasMore swaps the plain go label for the more arrow. The ll_saleDesc_2 click
                    // reads the same flag to choose between loading more rules and ordering the
                    // bundle directly.
                    if (jointGroupRule.isHasMore()) {
                        tvGo2.setVisibility(View.GONE);
                        llGoMore2.setVisibility(View.VISIBLE);
                    } else {
                        tvGo2.setVisibility(View.VISIBLE);
                        llGoMore2.setVisibility(View.GONE);
                    }
                    List<NewCourseDetailEntity.JointGroupRuleBean.CoursesBean> courses = jointGroupRule.getCourses();
                    // Cleared first because refreshCourseView runs on every load; otherwise each
                    // resume would append another copy of the bundled courses.
                    llGroup.removeAllViews();
                    if (courses != null && courses.size() > 0) {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        // An explicit iterator lets hasNext, checked after next, tell whether
                        // another course follows. That way a plus icon goes between neighbours but
                        // not after the last: three courses give course, +, course, +, course.
                        Iterator<NewCourseDetailEntity.JointGroupRuleBean.CoursesBean> iterator = courses.iterator();
                        while (iterator.hasNext()) {
                            NewCourseDetailEntity.JointGroupRuleBean.CoursesBean bean = iterator.next();
                            // A null entry adds no course view.
                            if (bean != null) {
                                View view = inflater.inflate(R.layout.item_union_enroll_2, null);
                                ImageView ivCourseImage = (ImageView) view.findViewById(R.id.iv_image);
                                // Each thumbnail gets its own transform that rounds all four
                                // corners by 5 dp. A missing image still goes through the loader,
                                // with an empty URL.
                                RoundedCornersTransform transform = new RoundedCornersTransform(this, ScreenUtil.dp2px(5f));
                                transform.setCorners(true, true, true, true);
                                if (bean.getImage() != null) {
                                    ImageLoader.loadTransformed("" + bean.getImage().getUrl(), ivCourseImage, transform);
                                } else {
                                    ImageLoader.loadTransformed("", ivCourseImage, transform);
                                }
                                ((TextView) view.findViewById(R.id.tv_name)).setText("" + bean.getName());
                                // Tapping a bundled course opens another NewCourseDetailActivity
                                // with that course's id. Taps for which ScreenUtil.isFastClick
                                // returns true are ignored.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ScreenUtil.isFastClick()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("courseId", bean.getId());
                                            navigateToWithBundle(NewCourseDetailActivity.class, bundle);
                                        }
                                    }
                                });
                                llGroup.addView(view);

                                if (iterator.hasNext()) {
                                    ImageView iv = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // The plus icon gets 10 dp margins on both sides and below,
                                    // and none above.
                                    layoutParams.setMargins(ScreenUtil.dp2px(10f), 0, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f));
                                    iv.setLayoutParams(layoutParams);
                                    iv.setImageResource(R.mipmap.icon_add);
                                    llGroup.addView(iv);
                                }
                            }
                        }
                    }
                }

                //10、课程购买处理
                //10、1 自由组团
                NewCourseDetailEntity.PayInfoBean payInfo = detail.getPayInfo();
                // The free-joint list is read once here and reused by every branch of the purchase
                // section.
                List<NewCourseDetailEntity.FreedomJointsBean> freedomJoints = detail.getFreedomJoints();
                if (payInfo != null) {
                    // sellState and sellStateName come from the course's own pay info. The
                    // ASSEMBLE paths below mostly use the separate pay info of the assemble object
                    // instead.
                    int sellState = payInfo.getSellState();
                    String sellStateName = payInfo.getSellStateName();
                    // The purchase layout is chosen by the activity statuses. Exactly one status
                    // goes through the switch. Several statuses are handled only when both
                    // ASSEMBLE and PROMOTION are among them. A null or empty list falls through to
                    // the plain-sale branch at the end.
                    List<String> statuses = detail.getActivityStatuses();
                    if (statuses != null && statuses.size() > 0) {
                        if (statuses.size() == 1) {
                            // A single status that is neither ASSEMBLE nor PROMOTION matches no
                            // case. The purchase views then keep the reset defaults, and the main
                            // button keeps its previous text and action.
                            switch (statuses.get(0)) {
                                case "ASSEMBLE":
                                    //售价
                                    if (sellingPrice == 0) {
                                        // This repeats the price display of section 4, except that
                                        // here only exactly 0 counts as free.
                                        tvSellingPrice.setText("免费");
                                        tvTotalPrice.setText("免费");
                                    } else {
                                        SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(sellingPrice));
                                        sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvSellingPrice.setText(sp);
                                        tvTotalPrice.setText(sp);
                                    }

                                    //已报名人数
                                    if (detail.getLimitNumber() > 0) {
                                        // With a positive limit, the count uses the sellCount
                                        // string with the purchase and limit numbers, for example
                                        // 12 and 50. Without a limit the text becomes 已报名12人.
                                        tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                    } else {
                                        tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                    }
                                    // In the ASSEMBLE case the button follows the assemble
                                    // object's pay info (sellState2). When the assemble or its pay
                                    // info is missing, no button branch runs and the reset state
                                    // stays.
                                    if (detail.getAssemble() != null && detail.getAssemble().getPayInfo() != null) {
                                        int sellState2 = detail.getAssemble().getPayInfo().getSellState();
                                        String sellStateName1 = detail.getAssemble().getPayInfo().getSellStateName();
                                        // sellState2 8 shows 去学习 with buyAction 4, and 7 shows
                                        // 正在拼团 with buyAction 3. Values 1, 4 and 10 show one of
                                        // the two price bars. Any other value shows the server's
                                        // state name on a grey button that cannot be clicked.
                                        if (sellState2 == 8) {
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                            btnTotalPay.setText("去学习");
                                            btnTotalPay.setClickable(true);
                                            buyAction = 4;
                                        } else if (sellState2 == 7) {
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                            btnTotalPay.setText("正在拼团");
                                            btnTotalPay.setClickable(true);
                                            buyAction = 3;
                                        } else if (sellState2 == 1 || sellState2 == 4 || sellState2 == 10) {
                                            // With free joints, the two-button bar replaces the
                                            // main button. Its description is the first joint's
                                            // button explain, or the description is hidden when
                                            // that text is empty or the first joint is null.
                                            if (freedomJoints != null && freedomJoints.size() > 0) {
                                                btnTotalPay.setVisibility(View.GONE);
                                                llTogetherPay.setVisibility(View.GONE);
                                                llJointPay.setVisibility(View.VISIBLE);
                                                tvOnePrice.setText("立即购买");
                                                tvJointPrice.setText("联报优惠");
                                                NewCourseDetailEntity.FreedomJointsBean bean = freedomJoints.get(0);
                                                if (bean != null && !TextUtils.isEmpty(bean.getButtonExplain())) {
                                                    tvJointDes.setText(bean.getButtonExplain());
                                                } else {
                                                    tvJointDes.setVisibility(View.GONE);
                                                }
                                                // jointAction comes from the price and the
                                                // course-level sellState, not from sellState2. A
                                                // zero price gives 1; otherwise state 1 gives 0 and
                                                // state 10 gives 5. For example, sellState2 4 with
                                                // course state 4 and a positive price assigns
                                                // nothing, so the last jointAction stays.
                                                if (sellingPrice == 0) {
                                                    jointAction = 1;
                                                } else {
                                                    if (sellState == 1) {
                                                        jointAction = 0;
                                                    } else if (sellState == 10) {
                                                        jointAction = 5;
                                                    }
                                                }
                                            } else {
                                                // Without free joints, the original-versus-group bar
                                                // is shown. The no-discount side shows the selling
                                                // price, the group side shows the assemble price,
                                                // and a label saved earlier in noDiscountDes is put
                                                // back.
                                                btnTotalPay.setVisibility(View.GONE);
                                                llJointPay.setVisibility(View.GONE);
                                                llTogetherPay.setVisibility(View.VISIBLE);
                                                SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(detail.getSellingPrice()));
                                                sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tvNoDiscountPrice.setText(sp);
                                                tvNoDiscountPrice.setVisibility(View.VISIBLE);
                                                // noDiscountDes is non-null only after the
                                                // mixed-status branch has run once. That branch
                                                // replaced this label with 立即抢购 and hid the price;
                                                // showing the price and restoring the label here
                                                // undoes that.
                                                if (noDiscountDes != null) {
                                                    tvNoDiscountDes.setText(noDiscountDes);
                                                }
                                                NewCourseDetailEntity.AssembleBean assemble = detail.getAssemble();
                                                if (assemble != null) {
                                                    SpannableString sp2 = new SpannableString("￥" + PriceUtil.formatPrice(assemble.getPrice()));
                                                    sp2.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    tvPriceTogether.setText(sp2);
                                                }
                                                // The main button is hidden at this point; only its
                                                // clickable flag changes.
                                                btnTotalPay.setClickable(true);
                                            }
                                        } else {
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                            btnTotalPay.setText("" + sellStateName1);
                                            btnTotalPay.setClickable(false);
                                        }
                                    }
                                    break;

                                //10、2 正常购买
                                case "PROMOTION":
                                    //售价
                                    if (sellingPrice == 0) {
                                        tvSellingPrice.setText("免费");
                                        tvTotalPrice.setText("免费");
                                    } else {
                                        SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(sellingPrice));
                                        sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvSellingPrice.setText(sp);
                                        tvTotalPrice.setText(sp);
                                    }

                                    // PROMOTION uses the course-level sellState. State 8 means
                                    // study, 1 means on sale, 9 is the reservation flow, and
                                    // anything else gives a grey button with the server's state
                                    // name.
                                    if (sellState == 8) {
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                        btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                        btnTotalPay.setText("去学习");
                                        btnTotalPay.setClickable(true);
                                        buyAction = 4;
                                        if (detail.getLimitNumber() > 0) {
                                            tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                        } else {
                                            tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                        }
                                    } else if (sellState == 1) {
                                        // On sale with free joints, this shows the two-button bar
                                        // with 立即抢购 on the left, sets jointAction 0 and the
                                        // sign-up count, and starts a countdown to the promotion's
                                        // expiry when there is a promotion.
                                        if (freedomJoints != null && freedomJoints.size() > 0) {
                                            btnTotalPay.setVisibility(View.GONE);
                                            llTogetherPay.setVisibility(View.GONE);
                                            llJointPay.setVisibility(View.VISIBLE);
                                            tvOnePrice.setText("立即抢购");
                                            tvJointPrice.setText("联报优惠");
                                            NewCourseDetailEntity.FreedomJointsBean bean = freedomJoints.get(0);
                                            if (bean != null && !TextUtils.isEmpty(bean.getButtonExplain())) {
                                                tvJointDes.setText(bean.getButtonExplain());
                                            } else {
                                                tvJointDes.setVisibility(View.GONE);
                                            }
                                            jointAction = 0;
                                            if (detail.getLimitNumber() > 0) {
                                                tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                            } else {
                                                tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                            }

                                            NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                            if (promotion != null) {
                                                rlLimit.setVisibility(View.VISIBLE);
                                                tvTypeName.setText("限时抢购");
                                                // The timer runs for expireAfterSeconds converted to
                                                // milliseconds and ticks once per second. The long
                                                // literal makes the product a long, so 3600 seconds
                                                // become 3,600,000 ms without overflowing an int.
                                                promotionTimer = new PromotionCountDownTimer(promotion.getExpireAfterSeconds() * 1000l, 1000l);
                                                promotionTimer.start();
                                            }

                                            // This break leaves the whole switch and skips the
                                            // single-button setup that follows. That setup is
                                            // reached only when state 1 has no free joints.
                                            break;
                                        }


                                        // On sale without free joints, the main button buys
                                        // directly with buyAction 0, with the same count text and
                                        // expiry countdown as the free-joint path.
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                        btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                        btnTotalPay.setText("立即购买");
                                        btnTotalPay.setClickable(true);
                                        buyAction = 0;
                                        if (detail.getLimitNumber() > 0) {
                                            tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                        } else {
                                            tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                        }
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        if (promotion != null) {
                                            rlLimit.setVisibility(View.VISIBLE);
                                            tvTypeName.setText("限时抢购");
                                            promotionTimer = new PromotionCountDownTimer(promotion.getExpireAfterSeconds() * 1000l, 1000l);
                                            promotionTimer.start();
                                        }
                                    } else if (sellState == 9) {
                                        //走预约的需要在这里做特殊显示: 已预约
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        // Without a promotion nothing in this branch runs, so the
                                        // main button keeps the reset defaults and its earlier
                                        // text.
                                        if (promotion != null) {
                                            boolean hasReservation = promotion.isHasReservation();
                                            // An existing reservation shows a grey, unclickable
                                            // 已预约. Otherwise a reservable promotion gets 立即预约 with
                                            // buyAction 2 and its reservation description, and a
                                            // non-reservable one gets a grey 敬请期待.
                                            if (promotion.isReserved()) {
                                                btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                                btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                                btnTotalPay.setText("已预约");
                                                btnTotalPay.setClickable(false);
                                                tvTotalDescribe.setText("" + promotion.getDescription());
                                            } else {
                                                if (hasReservation) {
                                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                                    btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                                    btnTotalPay.setText("立即预约");
                                                    btnTotalPay.setClickable(true);
                                                    tvTotalDescribe.setText("" + promotion.getReservationDescription());
                                                    buyAction = 2;
                                                } else {
                                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                                    btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                                    btnTotalPay.setText("敬请期待");
                                                    btnTotalPay.setClickable(false);
                                                    tvTotalDescribe.setText("" + promotion.getDescription());
                                                }
                                            }
                                            rlLimit.setVisibility(View.VISIBLE);
                                            tvTypeName.setText("距离开售");
                                            // This countdown runs to the start of the sale
                                            // (startAfterSeconds) and is labelled 距离开售. When it
                                            // reaches zero, onFinish reloads the detail and
                                            // redraws with whatever state the server then returns.
                                            promotionTimer = new PromotionCountDownTimer(promotion.getStartAfterSeconds() * 1000l, 1000l);
                                            promotionTimer.start();
                                        }
                                    } else {
                                        // Any other course sell state gives a grey, unclickable
                                        // button with the server's state name. The description
                                        // uses the promotion text when there is a promotion, and
                                        // otherwise the sign-up count.
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                        btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                        btnTotalPay.setText("" + sellStateName);
                                        btnTotalPay.setClickable(false);
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        if (promotion != null) {
                                            tvTotalDescribe.setText("" + promotion.getDescription());
                                        } else {
                                            if (detail.getLimitNumber() > 0) {
                                                tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                            } else {
                                                tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                            }
                                        }
                                    }

                                    break;
                            }
                        } else {
                            // With two or more statuses, each entry is compared with
                            // TextUtils.equals, which also accepts null entries. A list holding
                            // only one of the two statuses, or neither, leaves all purchase views
                            // at their reset defaults.
                            boolean containsAssemble = false;
                            boolean containsPromotion = false;
                            for (String str : statuses) {
                                if (TextUtils.equals(str, "ASSEMBLE")) {
                                    containsAssemble = true;
                                }
                                if (TextUtils.equals(str, "PROMOTION")) {
                                    containsPromotion = true;
                                }
                            }
                            if (containsAssemble && containsPromotion) {
                                //售价都显示一样的：即有拼团又有限时抢购，显示一样的售价
                                if (sellingPrice == 0) {
                                    tvSellingPrice.setText("免费");
                                    tvTotalPrice.setText("免费");
                                } else {
                                    SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(sellingPrice));
                                    sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvSellingPrice.setText(sp);
                                    tvTotalPrice.setText(sp);
                                }

                                //先判断自由拼团是否有
                                //有则显示自由拼团按钮：包括已报名人数等
                                if (freedomJoints != null && freedomJoints.size() > 0) {
                                    // With free joints, the course-level sellState rules, as in
                                    // the PROMOTION case. The differences are that state 1 always
                                    // uses the two-button bar, and state 10 falls to the grey
                                    // branch here.
                                    if (sellState == 8) {
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                        btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                        btnTotalPay.setText("去学习");
                                        btnTotalPay.setClickable(true);
                                        buyAction = 4;
                                        if (detail.getLimitNumber() > 0) {
                                            tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                        } else {
                                            tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                        }
                                    } else if (sellState == 1) {
                                        btnTotalPay.setVisibility(View.GONE);
                                        llTogetherPay.setVisibility(View.GONE);
                                        llJointPay.setVisibility(View.VISIBLE);
                                        tvOnePrice.setText("立即抢购");
                                        tvJointPrice.setText("联报优惠");
                                        NewCourseDetailEntity.FreedomJointsBean bean = freedomJoints.get(0);
                                        if (bean != null && !TextUtils.isEmpty(bean.getButtonExplain())) {
                                            tvJointDes.setText(bean.getButtonExplain());
                                        } else {
                                            tvJointDes.setVisibility(View.GONE);
                                        }
                                        jointAction = 0;
                                        if (detail.getLimitNumber() > 0) {
                                            tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                        } else {
                                            tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                        }
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        if (promotion != null) {
                                            rlLimit.setVisibility(View.VISIBLE);
                                            tvTypeName.setText("限时抢购");
                                            promotionTimer = new PromotionCountDownTimer(promotion.getExpireAfterSeconds() * 1000l, 1000l);
                                            promotionTimer.start();
                                        }

                                    } else if (sellState == 9) {
                                        //走预约的需要在这里做特殊显示: 已预约
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        // Same reservation handling as in the single PROMOTION
                                        // case: reserved, reservable or not yet open, then a
                                        // countdown to the sale start.
                                        if (promotion != null) {
                                            boolean hasReservation = promotion.isHasReservation();
                                            if (promotion.isReserved()) {
                                                btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                                btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                                btnTotalPay.setText("已预约");
                                                btnTotalPay.setClickable(false);
                                                tvTotalDescribe.setText("" + promotion.getDescription());
                                            } else {
                                                if (hasReservation) {
                                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                                    btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                                    btnTotalPay.setText("立即预约");
                                                    btnTotalPay.setClickable(true);
                                                    tvTotalDescribe.setText("" + promotion.getReservationDescription());
                                                    buyAction = 2;
                                                } else {
                                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                                    btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                                    btnTotalPay.setText("敬请期待");
                                                    btnTotalPay.setClickable(false);
                                                    tvTotalDescribe.setText("" + promotion.getDescription());
                                                }
                                            }
                                            rlLimit.setVisibility(View.VISIBLE);
                                            tvTypeName.setText("距离开售");
                                            promotionTimer = new PromotionCountDownTimer(promotion.getStartAfterSeconds() * 1000l, 1000l);
                                            promotionTimer.start();
                                        }
                                    } else {
                                        // Other states give a grey button with the server's state
                                        // name; the description follows the same
                                        // promotion-or-count rule as before.
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                        btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                        btnTotalPay.setText("" + sellStateName);
                                        btnTotalPay.setClickable(false);
                                        NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                        if (promotion != null) {
                                            tvTotalDescribe.setText("" + promotion.getDescription());
                                        } else {
                                            if (detail.getLimitNumber() > 0) {
                                                tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                                            } else {
                                                tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                                            }
                                        }
                                    }
                                } else {
                                    // Without free joints, the assemble's pay info drives the
                                    // button as in the ASSEMBLE case. For states 1, 4 and 10, the
                                    // original-versus-group bar is shown with its buy side
                                    // relabelled.
                                    if (detail.getAssemble() != null && detail.getAssemble().getPayInfo() != null) {
                                        int sellState2 = detail.getAssemble().getPayInfo().getSellState();
                                        String sellStateName1 = detail.getAssemble().getPayInfo().getSellStateName();
                                        if (sellState2 == 8) {
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                            btnTotalPay.setText("去学习");
                                            btnTotalPay.setClickable(true);
                                            buyAction = 4;
                                        } else if (sellState2 == 7) {
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                            btnTotalPay.setText("正在拼团");
                                            btnTotalPay.setClickable(true);
                                            buyAction = 3;
                                        } else if (sellState2 == 1 || sellState2 == 4 || sellState2 == 10) {

                                            //显示拼团
                                            btnTotalPay.setVisibility(View.GONE);
                                            llJointPay.setVisibility(View.GONE);
                                            llTogetherPay.setVisibility(View.VISIBLE);
                                            // The label is saved only while noDiscountDes is still
                                            // null. Later refreshes through this branch therefore
                                            // cannot overwrite the saved original with the 立即抢购
                                            // text set just below.
                                            if (noDiscountDes == null) {
                                                noDiscountDes = tvNoDiscountDes.getText();
                                            }
                                            // The no-discount price is hidden in this combined
                                            // view; the ASSEMBLE-only branch makes it visible
                                            // again.
                                            tvNoDiscountPrice.setVisibility(View.GONE);
                                            tvNoDiscountDes.setText("立即抢购");

                                            // The countdown here also runs to the promotion's
                                            // expiry, under the 限时抢购 label.
                                            NewCourseDetailEntity.PromotionBean promotion = detail.getPromotion();
                                            if (promotion != null) {
                                                rlLimit.setVisibility(View.VISIBLE);
                                                tvTypeName.setText("限时抢购");
                                                promotionTimer = new PromotionCountDownTimer(promotion.getExpireAfterSeconds() * 1000l, 1000l);
                                                promotionTimer.start();
                                            }

                                            //拼团价格
                                            NewCourseDetailEntity.AssembleBean assemble = detail.getAssemble();
                                            if (assemble != null) {
                                                SpannableString sp2 = new SpannableString("￥" + PriceUtil.formatPrice(assemble.getPrice()));
                                                sp2.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tvPriceTogether.setText(sp2);
                                            }
                                            btnTotalPay.setClickable(true);
                                        } else {
                                            // Any other assemble state shows the assemble's state
                                            // name on a grey, unclickable button.
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                            btnTotalPay.setText("" + sellStateName1);
                                            btnTotalPay.setClickable(false);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // No activity statuses means a plain course. Price and sign-up count are
                        // set first, then the course-level sellState picks the button.
                        if (sellingPrice == 0) {
                            tvSellingPrice.setText("免费");
                            tvTotalPrice.setText("免费");
                        } else {
                            SpannableString sp = new SpannableString("￥" + PriceUtil.formatPrice(sellingPrice));
                            sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvSellingPrice.setText(sp);
                            tvTotalPrice.setText(sp);
                        }
                        if (detail.getLimitNumber() > 0) {
                            tvTotalDescribe.setText(getString(R.string.sellCount, detail.getPurchaseNumber(), detail.getLimitNumber()));
                        } else {
                            tvTotalDescribe.setText("已报名" + detail.getPurchaseNumber() + "人");
                        }
                        // State 8 opens study with buyAction 4, and 7 joins an existing group with
                        // buyAction 3. States 1 and 10 are both treated as buyable. Any other
                        // state shows the server's state name greyed out.
                        if (sellState == 8) {
                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                            btnTotalPay.setText("去学习");
                            btnTotalPay.setClickable(true);
                            buyAction = 4;
                        } else if (sellState == 7) {
                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                            btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                            btnTotalPay.setText("正在拼团");
                            btnTotalPay.setClickable(true);
                            buyAction = 3;
                        } else if (sellState == 1 || sellState == 10) {
                            //先判断自由拼团是否有
                            //有则显示自由拼团按钮：包括已报名人数等
                            if (freedomJoints != null && freedomJoints.size() > 0) {
                                // Free joints on a plain course give the two-button bar with 立即购买.
                                // jointAction follows the same rule as in the ASSEMBLE case: zero
                                // price, then state 1, then state 10.
                                btnTotalPay.setVisibility(View.GONE);
                                llTogetherPay.setVisibility(View.GONE);
                                llJointPay.setVisibility(View.VISIBLE);
                                tvOnePrice.setText("立即购买");
                                tvJointPrice.setText("联报优惠");
                                NewCourseDetailEntity.FreedomJointsBean bean = freedomJoints.get(0);
                                if (bean != null && !TextUtils.isEmpty(bean.getButtonExplain())) {
                                    tvJointDes.setText(bean.getButtonExplain());
                                } else {
                                    tvJointDes.setVisibility(View.GONE);
                                }
                                if (sellingPrice == 0) {
                                    jointAction = 1;
                                } else {
                                    if (sellState == 1) {
                                        jointAction = 0;
                                    } else if (sellState == 10) {
                                        jointAction = 5;
                                    }
                                }
                            } else {
                                // Without free joints, a zero price becomes 免费领取 with buyAction 1.
                                // A positive price shows 立即购买, but state 10 stores buyAction 5, so
                                // a tap in that state only shows the refund toast instead of
                                // ordering.
                                if (sellingPrice == 0) {
                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                    btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                    btnTotalPay.setText("免费领取");
                                    btnTotalPay.setClickable(true);
                                    buyAction = 1;
                                } else {
                                    //显示普通课程立即购买
                                    btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_pay);
                                    btnTotalPay.setTextColor(getResources().getColor(R.color.white));
                                    btnTotalPay.setText("立即购买");
                                    btnTotalPay.setClickable(true);
                                    if (sellState == 1) {
                                        buyAction = 0;
                                    } else if (sellState == 10) {
                                        buyAction = 5;
                                    }
                                }

                            }
                        } else {
                            // Remaining course states get a grey, unclickable button with the
                            // server's state name.
                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                            btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                            btnTotalPay.setText("" + sellStateName);
                            btnTotalPay.setClickable(false);
                        }
                    }
                }
            }
        }

        //11、标签页
        tabTitles.clear();
        // Tabs are rebuilt on every refresh with new fragment instances built from the latest
        // detail, chapters and courseId. Both lists are cleared first so they stay at four
        // matching entries.
        tabTitles.add("详情");
        tabTitles.add("课表");
        tabTitles.add("评价");
        tabTitles.add("声明");

        tabFragments.clear();
        tabFragments.add(ImagesFragment.createWithEntity(courseDetail));  // 详情
        tabFragments.add(ChaptersFragment.createWithEntity(chaptersData));                   // 课表
        tabFragments.add(EvaluateFragment.createWithCourseId(courseId));               // 评价
        tabFragments.add(NoticeFragment.createInstance());               // 声明

        setupViewPager();
    }

    /**
     * Installs a new adapter over the current title and fragment lists and rebinds the tab strip
     * to the pager.
     */
    private void setupViewPager() {
        // Returns without touching the pager when it is not bound yet or when either list is
        // empty.
        if (viewPager == null || tabFragments.isEmpty() || tabTitles.isEmpty()) {
            return;
        }
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(1);
        viewPager.setCurrentItem(0);
    }

    /**
     * All eight clickable areas land here. Each case first ignores taps for which
     * ScreenUtil.isFastClick returns true. The buying, reserving and try-listen cases also need
     * the stored isLogin value to equal 2; otherwise they open LoginActivity with from set to
     * CourseDetailActivity, the marker handleEvent later matches.
     */
    @OnClick({R.id.ll_buy_one_price, R.id.ll_saleDesc_2, R.id.rl_try_listen,
            R.id.btn_total_pay, R.id.ll_buy_original_price, R.id.ll_buy_together_price,
            R.id.ll_buy_joint_price, R.id.tv_online_service})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_buy_one_price:
                //自由组团立即购买处理
                if (!ScreenUtil.isFastClick()) {
                    // The value read is cast to int, so SpUtil must hand back an Integer for
                    // isLogin. The default 0 applies when nothing is stored and leads to the login
                    // screen.
                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "CourseDetailActivity");
                        navigateToWithBundle(LoginActivity.class, bundle);
                    } else {
                        if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                            NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                            if (detail != null) {
                                // The left free-joint button acts on jointAction from the last
                                // refresh. 0 orders the course, 1 claims it for free, and 5 only
                                // shows the refund-in-progress toast.
                                switch (jointAction) {
                                    case 0:
                                        //统一使用订单
                                        final ArrayList<String> courseIds = new ArrayList<>();
                                        // Paid path: the course id goes into a one-element list.
                                        // The list is final so the callback can pass the same ids
                                        // to OrdersActivity, with type 1, once SignedGetApi
                                        // returns.
                                        courseIds.add(detail.getId());
                                        HashMap<String, Object> paramsMap1 = new HashMap<>();
                                        paramsMap1.put("courseIds", courseIds);
                                        SignedGetApi.loadSignedGet(this, paramsMap1, new SignedGetApi.SignedGetCallback() {
                                            @Override
                                            public void onLoaded(BaseEntity<Object> data) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type", 1);
                                                bundle.putStringArrayList("courseIds", courseIds);
                                                navigateToWithBundle(OrdersActivity.class, bundle);
                                            }
                                        });
                                        break;
                                    case 1:
                                        // Free path: a local order is submitted for courseId. Its
                                        // callback switches the main button's look to 去学习 and
                                        // opens PayResultActivity with type 1. The next onResume
                                        // reloads the real state.
                                        HashMap<String, Object> paramsMap2 = new HashMap<>();
                                        paramsMap2.put("courseId", courseId);
                                        LocalOrderApi.submitLocalOrderAlt(this, paramsMap2, new LocalOrderApi.LocalOrderCallback() {
                                            @Override
                                            public void onLoaded(BaseEntity<LocalOrderEntity> data) {
                                                btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                                btnTotalPay.setText("去学习");
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type", 1);
                                                bundle.putString("courseId", courseId);
                                                navigateToWithBundle(PayResultActivity.class, bundle);
                                            }
                                        });
                                        break;
                                    case 5:
                                        ToastUtil.show("拼团失败，退款进行中");
                                        break;
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.ll_buy_joint_price:
                //自由组团联报优惠
                if (!ScreenUtil.isFastClick()) {
                    // Opens the first free joint's sale page by its jointId, with no login check.
                    // A null first joint shows a toast, while a missing or empty list does
                    // nothing.
                    if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                        NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                        if (detail != null) {
                            List<NewCourseDetailEntity.FreedomJointsBean> freedomJoints = detail.getFreedomJoints();
                            if (freedomJoints != null && freedomJoints.size() > 0) {
                                NewCourseDetailEntity.FreedomJointsBean bean = freedomJoints.get(0);
                                if (bean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jointId", bean.getId());
                                    navigateToWithBundle(SaleDescActivity.class, bundle);
                                } else {
                                    ToastUtil.show("joinId不能为空");
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.ll_buy_together_price:
                if (!ScreenUtil.isFastClick()) {
                    // The group-price button needs a login first, like the other buying paths.
                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "CourseDetailActivity");
                        navigateToWithBundle(LoginActivity.class, bundle);
                    } else {
                        if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                            NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                            // Acts only when the assemble and its pay info exist. Assemble state
                            // 10 shows the refund toast, 4 shows the together hint popup, and any
                            // other state opens TogetherActivity for this course.
                            if (detail != null && detail.getAssemble() != null && detail.getAssemble().getPayInfo() != null) {
                                int sellState = detail.getAssemble().getPayInfo().getSellState();
                                if (sellState == 10) {
                                    ToastUtil.show("拼团失败，退款进行中");
                                } else {
                                    if (sellState == 4) {
                                        showTogetherHintPopup(R.layout.view_hint_together);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 0);
                                        bundle.putString("courseId", courseId);
                                        // The page address joins a fixed base, the
                                        // #/assembledetails/ route, the courseId, and an
                                        // assembleId query taken from the assemble's id. flag 0
                                        // and type 0 travel with it.
                                        String url = "https://m.edu-app.example".concat("#/assembledetails/").concat(courseId).concat("?assembleId=").concat(detail.getAssemble().getId());
                                        bundle.putString("url", url);
                                        bundle.putInt("flag", 0);
                                        navigateToWithBundle(TogetherActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.btn_total_pay:
                if (!ScreenUtil.isFastClick()) {
                    //1、先判断是否登录
                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                        // The return ends onViewClicked entirely. Nothing follows the switch, so
                        // here it acts like a break that also skips the buyAction dispatch.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "CourseDetailActivity");
                        navigateToWithBundle(LoginActivity.class, bundle);
                        return;
                    }

                    if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                        NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                        if (detail == null) {
                            return;
                        }
                        switch (buyAction) {
                            case 0:
                                //统一使用订单
                                final ArrayList<String> courseIds = new ArrayList<>();
                                // Same paid path as the free-joint button: a one-element list of
                                // this course's id, then OrdersActivity with type 1 after
                                // SignedGetApi returns.
                                courseIds.add(detail.getId());
                                HashMap<String, Object> paramsMap1 = new HashMap<>();
                                paramsMap1.put("courseIds", courseIds);
                                SignedGetApi.loadSignedGet(this, paramsMap1, new SignedGetApi.SignedGetCallback() {
                                    @Override
                                    public void onLoaded(BaseEntity<Object> data) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putStringArrayList("courseIds", courseIds);
                                        navigateToWithBundle(OrdersActivity.class, bundle);
                                    }
                                });
                                break;

                            case 1:
                                //免费 走创建本地课程订单
                                HashMap<String, Object> paramsMap2 = new HashMap<>();
                                // Same free local-order path as jointAction 1, ending on
                                // PayResultActivity with type 1.
                                paramsMap2.put("courseId", courseId);
                                LocalOrderApi.submitLocalOrderAlt(this, paramsMap2, new LocalOrderApi.LocalOrderCallback() {
                                    @Override
                                    public void onLoaded(BaseEntity<LocalOrderEntity> data) {
                                        btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_play);
                                        btnTotalPay.setText("去学习");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("courseId", courseId);
                                        navigateToWithBundle(PayResultActivity.class, bundle);
                                    }
                                });
                                break;
                            case 2:
                                //预约
                                if (detail.getPromotion() != null) {
                                    // Reserves the promotion by its id, and does nothing when
                                    // there is no promotion. The callback shows a toast and turns
                                    // the button grey and unclickable without reloading; buyAction
                                    // keeps 2 until the next refresh.
                                    PromotionReservationPresenter.reservePromotion(this, detail.getPromotion().getId(), new PromotionReservationPresenter.PromotionReservationCallback() {
                                        @Override
                                        public void onResult(BaseEntity<Object> data) {
                                            ToastUtil.show("预约成功，开抢前会发短信提醒哦~");
                                            //预约成功后更新按钮状态
                                            btnTotalPay.setBackgroundResource(R.mipmap.bg_btn_gray);
                                            btnTotalPay.setTextColor(getResources().getColor(R.color.gray));
                                            btnTotalPay.setText("已预约");
                                            btnTotalPay.setClickable(false);
                                        }
                                    });
                                }
                                break;
                            case 3:
                                //正在拼团，需要加入别人的拼团
                                NewCourseDetailEntity.AssembleBean assemble = detail.getAssemble();
                                // Joining another user's group needs courseId and the assemble's
                                // assembleEventId. If any of them is missing, a toast is shown and
                                // the method returns.
                                if (TextUtils.isEmpty(courseId) || assemble == null || assemble.getPayInfo() == null || TextUtils.isEmpty(assemble.getPayInfo().getAssembleEventId())) {
                                    ToastUtil.show("courseId或assembleId不能为空");
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                // The address joins the fixed base, the #/sharedetails/ route, the
                                // courseId and an assembleEventId query. flag 1 is passed here,
                                // against flag 0 in the together-price case.
                                String url = "https://m.edu-app.example".concat("#/sharedetails/").concat(courseId).concat("?assembleEventId=").concat(assemble.getPayInfo().getAssembleEventId());
                                bundle.putString("url", url);
                                bundle.putInt("flag", 1);
                                navigateToWithBundle(TogetherActivity.class, bundle);
                                break;

                            case 4:
                                //去学习已购课程，跳转视频详情
                                Bundle bundle1 = new Bundle();
                                // The study path passes the name, id, image URL (empty when there
                                // is no image), teacher names and expiry time to
                                // MyCourseDetailActivity.
                                bundle1.putString("courseName", "" + detail.getName());
                                bundle1.putString("courseId", "" + detail.getId());
                                bundle1.putString("appImageUrl", detail.getImage() != null ? detail.getImage().getUrl() : "");
                                String name = "";
                                List<NewCourseDetailEntity.TeachersBean> teachers = detail.getTeachers();
                                if (teachers != null && teachers.size() > 0) {
                                    // Each teacher's name is followed by one space, so teachers A
                                    // and B give "A B " with a trailing space. No teachers give an
                                    // empty string.
                                    Iterator<NewCourseDetailEntity.TeachersBean> iterator = teachers.iterator();
                                    while (iterator.hasNext()) {
                                        NewCourseDetailEntity.TeachersBean teacher = iterator.next();
                                        name += teacher.getName() + " ";
                                    }
                                }
                                bundle1.putString("teacherName", name);
                                // The expiry uses the same pattern as the header dates but is not
                                // shortened.
                                bundle1.putString("playbackExpird", DateUtil.format(detail.getExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
                                navigateToWithBundle(MyCourseDetailActivity.class, bundle1);
                                break;
                            case 5:
                                ToastUtil.show("拼团失败，退款进行中");
                                break;
                        }
                    }
                }
                break;

            case R.id.ll_buy_original_price:
                //非自由组团：查看原价按钮，购买普通课程
                if (!ScreenUtil.isFastClick()) {
                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "CourseDetailActivity");
                        navigateToWithBundle(LoginActivity.class, bundle);
                    } else {
                        if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                            NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                            // Buying at the original price orders only this course. It needs the
                            // assemble and its pay info; state 10 shows the refund toast, and any
                            // other state goes to OrdersActivity with type 1.
                            if (detail != null && detail.getAssemble() != null && detail.getAssemble().getPayInfo() != null) {
                                int sellState = detail.getAssemble().getPayInfo().getSellState();
                                if (sellState == 10) {
                                    ToastUtil.show("拼团失败，退款进行中");
                                } else {
                                    //统一使用订单
                                    final ArrayList<String> courseIds = new ArrayList<>();
                                    courseIds.add(detail.getId());
                                    HashMap<String, Object> paramsMap1 = new HashMap<>();
                                    paramsMap1.put("courseIds", courseIds);
                                    SignedGetApi.loadSignedGet(this, paramsMap1, new SignedGetApi.SignedGetCallback() {
                                        @Override
                                        public void onLoaded(BaseEntity<Object> data) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 1);
                                            bundle.putStringArrayList("courseIds", courseIds);
                                            navigateToWithBundle(OrdersActivity.class, bundle);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.rl_try_listen:
                //试听:需要登录
                if (!ScreenUtil.isFastClick()) {
                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "CourseDetailActivity");
                        navigateToWithBundle(LoginActivity.class, bundle);
                        return;
                    }

                    // When no try sections are stored, the tap does nothing after the login check.
                    if (trySections == null || trySections.size() <= 0) {
                        return;
                    }

                    // If already reserved, the tap goes straight to MyListenActivity. Otherwise
                    // needSelfReserve opens the confirmation popup with the section count. Without
                    // it, the sign-up is sent with initiative false and MyListenActivity opens
                    // when it returns.
                    if (tryListenReserved) {
                        navigateTo(MyListenActivity.class);
                    } else {
                        if (needSelfReserve) {
                            showTryListenPopup(R.layout.view_hint_try_listen, trySections.size());
                        } else {
                            HashMap<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("courseId", courseId);
                            paramsMap.put("initiative", false);
                            SignedApi.loadSignedPost(this, paramsMap, new SignedApi.SignedCallback() {
                                @Override
                                public void onLoaded(BaseEntity<Object> data) {
                                    navigateTo(MyListenActivity.class);
                                }
                            });
                        }
                    }
                }
                break;

            // The online-service entry needs no login; it only filters fast repeated taps.
            case R.id.tv_online_service:
                if (!ScreenUtil.isFastClick()) {
                    navigateTo(SobotMainActivity.class);
                }
                break;

            case R.id.ll_saleDesc_2:
                //拼团查看更多规格
                if (!ScreenUtil.isFastClick()) {
                    if (courseDetail != null && courseDetail.getObjectData(NewCourseDetailEntity.class) != null) {
                        NewCourseDetailEntity detail = courseDetail.getObjectData(NewCourseDetailEntity.class);
                        if (detail != null) {
                            // With hasMore, the tap loads the full rule list for this course and
                            // opens the sale-more sheet. Without it, the tap orders the whole
                            // bundle after the login check.
                            final NewCourseDetailEntity.JointGroupRuleBean jointGroupRule = detail.getJointGroupRule();
                            if (jointGroupRule != null) {
                                if (jointGroupRule.isHasMore()) {
                                    HashMap<String, Object> paramsMap = new HashMap<>();
                                    paramsMap.put("courseId", courseId);
                                    JointGroupRulePresenter.loadJointGroupRule(this, paramsMap, new JointGroupRulePresenter.JointGroupRuleCallback() {
                                        @Override
                                        public void onResult(BaseEntity<JointGroupRuleBean> data) {
                                            if (data != null && data.getObjectData(JointGroupRuleBean.class) != null) {
                                                groupRules = data.getObjectData(JointGroupRuleBean.class).getGroupRules();
                                                showSaleMorePopup(R.layout.view_hint_sale_more);
                                            }
                                        }
                                    });
                                } else {
                                    //去下单
                                    if ((int) SpUtil.get(ScApplication.getInstance(), "isLogin", 0) != 2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("from", "CourseDetailActivity");
                                        navigateToWithBundle(LoginActivity.class, bundle);
                                    } else {
                                        List<NewCourseDetailEntity.JointGroupRuleBean.CoursesBean> courses = jointGroupRule.getCourses();
                                        if (courses != null) {
                                            //统一使用订单
                                            final ArrayList<String> courseIds = new ArrayList<>();
                                            // Collects the ids of all non-null bundled courses in
                                            // order, so [A, null, B] becomes [A, B]. This list
                                            // goes to SignedGetApi and then to OrdersActivity.
                                            for (int i = 0; i < courses.size(); i++) {
                                                NewCourseDetailEntity.JointGroupRuleBean.CoursesBean bean = courses.get(i);
                                                if (bean != null) {
                                                    courseIds.add(bean.getId());
                                                }
                                            }
                                            HashMap<String, Object> paramsMap1 = new HashMap<>();
                                            paramsMap1.put("courseIds", courseIds);
                                            SignedGetApi.loadSignedGet(this, paramsMap1, new SignedGetApi.SignedGetCallback() {
                                                @Override
                                                public void onLoaded(BaseEntity<Object> data) {
                                                    Bundle bundle = new Bundle();
                                                    // Bundle orders use type 2 and carry the rule id and
                                                    // the joint's id. When the rule has no joint, a
                                                    // toast replaces the navigation.
                                                    bundle.putInt("type", 2);
                                                    bundle.putStringArrayList("courseIds", courseIds);
                                                    bundle.putString("groupRuleId", jointGroupRule.getId());
                                                    if (jointGroupRule.getJoint() != null) {
                                                        bundle.putString("jointId", jointGroupRule.getJoint().getId());
                                                        navigateToWithBundle(OrdersActivity.class, bundle);
                                                    } else {
                                                        ToastUtil.show("joinId不能为空");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the try-listen confirmation popup over trySections. The list is 240 dp tall for more
     * than two sections and 184 dp otherwise, so 3 sections get 240 dp and 2 get 184 dp.
     */
    public void showTryListenPopup(int layoutId, int size) {
        // Dims the window to 20% before showing. The dismiss listener restores full opacity, and
        // the other popup methods use the same pair.
        ScreenUtil.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        tryListenRecyclerView = (RecyclerView) view.findViewById(R.id.rc_try_listen);

        ViewGroup.LayoutParams params = tryListenRecyclerView.getLayoutParams();
        if (size > 2) {
            params.height = ScreenUtil.dp2px(240f);
        } else {
            params.height = ScreenUtil.dp2px(184f);
        }
        tryListenRecyclerView.setLayoutParams(params);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tryListenRecyclerView.setLayoutManager(manager);
        tryListenAdapter = new SimpeTryListenAdapter(this, trySections);
        tryListenRecyclerView.setAdapter(tryListenAdapter);
        view.findViewById(R.id.btn_try_listen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtil.isFastClick()) {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("courseId", courseId);
                    // The popup's button signs up with initiative true, while the automatic
                    // sign-up in onViewClicked sends false.
                    paramsMap.put("initiative", true);
                    SignedApi.loadSignedPost(NewCourseDetailActivity.this, paramsMap, new SignedApi.SignedCallback() {
                        @Override
                        public void onLoaded(BaseEntity<Object> data) {
                            // On return the popup closes, a toast confirms, and the detail is
                            // reloaded. The redraw then sends a new try-listen request and picks
                            // up the reserved flag from its reply.
                            popupWindow.dismiss();
                            ToastUtil.show("预约成功");
                            if (!TextUtils.isEmpty(courseId)) {
                                CourseDetailApi.create().loadCourseDetail(NewCourseDetailActivity.this, courseId, true, new CourseDetailApi.CourseDetailCallback() {
                                    @Override
                                    public void onLoaded(BaseEntity<NewCourseDetailEntity> courseDetailData, BaseEntity<ChaptersEntity> chaptersEntityData) {
                                        courseDetail = courseDetailData;
                                        chaptersData = chaptersEntityData;
                                        refreshCourseView();
                                    }
                                });
                            } else {
                                LogUtil.print(TAG, "courseId为空，无法请求详情");
                            }
                        }
                    });
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Fixed at 302 dp wide with a height that fits its content. It is focusable so it takes
        // key input, and it is centred and raised 60 dp above the middle.
        popupWindow = new PopupWindow(view, ScreenUtil.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, -ScreenUtil.dp2px(60f));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlpha(NewCourseDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Plain hint popup, opened for assemble state 4 from the together-price button; its sure
     * button only closes it.
     */
    public void showTogetherHintPopup(int layoutId) {
        ScreenUtil.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ScreenUtil.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, -ScreenUtil.dp2px(60f));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlpha(NewCourseDetailActivity.this, 1f);
            }
        });
    }

    public void showSharePopup(int layoutId) {
        ScreenUtil.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        // All three share rows use shareClickListener, and the cancel text only closes the sheet.
        view.findViewById(R.id.ll_weixin).setOnClickListener(shareClickListener);
        view.findViewById(R.id.ll_weixin_circle).setOnClickListener(shareClickListener);
        view.findViewById(R.id.ll_copy).setOnClickListener(shareClickListener);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full-width sheet anchored to the bottom edge, with height fitting its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlpha(NewCourseDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Bottom sheet listing groupRules, 520 dp tall, with a LinearDividerDecoration built from
     * margin_middle and white between rows.
     */
    public void showSaleMorePopup(int layoutId) {
        ScreenUtil.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        RecyclerView rcSaleMore = (RecyclerView) view.findViewById(R.id.rc_sale_more);
        rcSaleMore.addItemDecoration(new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.margin_middle),
                getResources().getColor(R.color.white), true));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcSaleMore.setLayoutManager(manager);
        saleMoreAdapter = new SimpeSaleMoreAdapter(this, groupRules);
        rcSaleMore.setAdapter(saleMoreAdapter);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This close icon ignores taps for which isFastClick returns true, unlike the
                // close buttons of the other popups.
                if (!ScreenUtil.isFastClick()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(520f), true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlpha(NewCourseDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Cancels any countdown so it stops ticking into this screen's views, and leaves the event bus
     * joined in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (promotionTimer != null) {
            promotionTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-static inner class, so its ticks can write the countdown views and onFinish can reach
     * courseId and refreshCourseView of the enclosing activity.
     */
    public class PromotionCountDownTimer extends CountDownTimer {
        public PromotionCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining whole seconds are formatted by DateUtil.formatDuration, and the text
            // is cut at the 天, 时, 分 and 秒 markers. Every marker must be present in that order for
            // the substrings to work. A text of 2天03时04分05秒 would put 2, 03, 04 and 05 into the
            // four views.
            String str = DateUtil.formatDuration(millisUntilFinished / 1000);
            int day = str.indexOf("天");
            int hour = str.indexOf("时");
            int minute = str.indexOf("分");
            int second = str.indexOf("秒");
            String d = str.substring(0, day);
            String h = str.substring(day + 1, hour);
            String m = str.substring(hour + 1, minute);
            String s = str.substring(minute + 1, second);
            tvDay.setText(d);
            tvHour.setText(h);
            tvMinute.setText(m);
            tvSecond.setText(s);
        }

        @Override
        public void onFinish() {
            // When the count ends the detail is reloaded. The resulting refreshCourseView decides
            // from the new state whether another countdown starts.
            promotionTimer.cancel();
            if (!TextUtils.isEmpty(courseId)) {
                CourseDetailApi.create().loadCourseDetail(NewCourseDetailActivity.this, courseId, true, new CourseDetailApi.CourseDetailCallback() {
                    @Override
                    public void onLoaded(BaseEntity<NewCourseDetailEntity> courseDetailData, BaseEntity<ChaptersEntity> chaptersEntityData) {
                        courseDetail = courseDetailData;
                        chaptersData = chaptersEntityData;
                        refreshCourseView();
                    }
                });
            } else {
                LogUtil.print(TAG, "courseId为空，无法请求详情");
            }
        }
    }
}
