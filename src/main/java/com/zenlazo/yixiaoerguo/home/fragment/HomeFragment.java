/*
 * Drives the home screen: a top image carousel and a row of tabs, each tab backed by a
 * TimetableFragment, with both filled from two network calls made in sequence. initData and
 * pull-to-refresh call loadBanners; only a successful banner load shows the carousel and then
 * requests categories, whose success closes the refresh indicator and rebuilds the tabs and pager.
 * A failure at either step closes the indicator as failed and stops the chain. The banners field
 * is kept index-aligned with the carousel images so clicks can be resolved by position. EventBus
 * events open the login screen or the new-user gift popup.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.util.BannerImageLoader;
import com.zenlazo.yixiaoerguo.util.LogUtil;
import com.zenlazo.yixiaoerguo.util.ScreenUtil;
import com.zenlazo.yixiaoerguo.util.ToastUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.ad.repo.BannerApi;
import com.zenlazo.yixiaoerguo.ad.repo.CategoryApi;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CategoryEntity;
import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotMainActivity;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnBannerListener {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    // 轮播数据
    private List<BannerAdEntity> banners;
    private List<String> bannerUrls;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach
        // handleEvent for the fragment's whole lifetime, including while its view is torn down;
        // without the unregister the bus would keep delivering to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reruns the whole banner-then-categories chain; the indicator is closed
                // only inside those callbacks, not here.
                initData();
            }
        });
        // Only pull-down refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);

        // 动态设置比例宽高数据，高度是宽度的比例
        ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
        // Only the height is derived.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height keeps a 331:149 width-to-height ratio; multiplying before dividing keeps integer
        // precision, e.g. a width of 1080 gives 1080 * 149 / 331 = 160920 / 331, truncated to 486.
        layoutParams.height = ScreenUtil.getScreenWidth(getHostActivity()) * 149 / 331;
        flBanner.setLayoutParams(layoutParams);
        // 设置banner显示效果
        banner.setBannerStyle(1);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // 设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        // 设置是否允许自动轮播
        banner.isAutoPlay(true);
        // 设置轮播图片间隔时间
        banner.setDelayTime(3000);
        // Clicks arrive at OnBannerClick with the index of the shown image.
        banner.setOnBannerListener(this);
    }

    /**
     * Reached only from showCategories after both lists are rebuilt, so they are non-null there;
     * they hold "全部" plus one entry per valid category, so they are never empty and always equal
     * in size.
     */
    private void setupViewPager() {
        // The view fields are nulled when the view is unbound, and the category callback can
        // arrive after that.
        if (viewPager == null) return;
        if (fragments.isEmpty() || tabTitles.isEmpty() || fragments.size() != tabTitles.size())
            return;
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(1);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        loadBanners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        String message = event.getMessage();
        // Only the "goto" key with the message "LoginActivity" acts; the bundle tags the home
        // screen as the origin for the login screen.
        if ("goto".equals(key)) {
            if ("LoginActivity".equals(message)) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "HomeFragment");
                ((MainActivity) getHostActivity()).navigateToWithBundle(LoginActivity.class, bundle);
            }
        } else if ("show_new_user_gift".equals(key) && "HomeFragment".equals(message)) {
            GiftLoader.loadNewUserGift((BaseActivity) getHostActivity(), new GiftLoader.NewUserGiftCallback() {
                @Override
                public void onResult(BaseEntity<NewUserGiftEntity> entity) {
                    // A missing gift or one without an id shows nothing.
                    if (entity == null || entity.getObjectData(NewUserGiftEntity.class) == null
                            || TextUtils.isEmpty(entity.getObjectData(NewUserGiftEntity.class).getId())) return;
                    ((BaseActivity) getHostActivity()).showNewUserGiftPopup(entity.getObjectData(NewUserGiftEntity.class));
                }
            });
        }
    }

    //加载轮播图数据
    private void loadBanners() {
        // The banner request is sent with no extra parameters.
        BannerApi.loadBanner((MainActivity) getHostActivity(), new HashMap<>(), new BannerApi.BannerCallback() {
            @Override
            public void onLoaded(BaseEntity<BannerAdEntity> entity) {
                // A null result is treated as failure: refresh ends as failed, and categories are
                // not requested, so the tabs keep their previous content.
                if (entity == null) {
                    if (refreshLayout != null) refreshLayout.finishRefresh(false);
                    return;
                }
                // 获取轮播图数据
                showBanners(entity);
                // Categories are requested only after banners succeed, which makes the two loads
                // strictly sequential.
                loadCategories();
            }
        });
    }

    // 展示Banner数据
    private void showBanners(BaseEntity<BannerAdEntity> entity) {
        // The field is replaced by the raw list here and then by the filtered list below.
        banners = entity.getArrayData(BannerAdEntity.class);
        // banner is null once the view is unbound; a null list leaves the carousel showing its
        // previous images.
        if (banner == null || banners == null) {
            ToastUtil.showToast("轮播图数据为空");
            return;
        }
        bannerUrls = new ArrayList<>();
        List<BannerAdEntity> shownBanners = new ArrayList<>();
        // Entries without an image or URL are skipped, and banners keeps only the shown entries in
        // step with bannerUrls.
        for (BannerAdEntity bannerEntity : banners) {
            if (bannerEntity == null || bannerEntity.getImage() == null) {
                continue;
            }
            String url = bannerEntity.getImage().getUrl();
            if (!TextUtils.isEmpty(url)) {
                bannerUrls.add(url);
                shownBanners.add(bannerEntity);
                LogUtil.info(TAG, "url:" + url);
            }
        }
        // Example: entries [A with url, B without image, C with empty url] give bannerUrls [A's
        // url] and banners [A], so position 0 maps back to A.
        banners = shownBanners;
        banner.setImages(bannerUrls);
        // Restarts the carousel with the new image list, so a refresh replaces the old images.
        banner.start();
    }

    public void loadCategories() {
        CategoryApi.loadCategories((MainActivity) getHostActivity(), new CategoryApi.CategoryCallback() {
            @Override
            public void onLoaded(BaseEntity<CategoryEntity> entity) {
                if (entity == null) {
                    if (refreshLayout != null) refreshLayout.finishRefresh(false);
                    return;
                }
                if (refreshLayout != null) {
                    // Success closes the indicator; resetting no-more-data clears any earlier
                    // end-of-data state.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.setNoMoreData(false);
                }
                // 获取分类数据
                showCategories(entity);
            }
        });
    }

    private void showCategories(BaseEntity<CategoryEntity> entity) {
        // The caller has already rejected a null entity; this also stops when the payload itself
        // is missing.
        if (entity == null || entity.getObjectData(CategoryEntity.class) == null) return;
        List<CategoryEntity.CategoriesBean> categories = entity.getObjectData(CategoryEntity.class).getCategories();
        if (categories == null) {
            ToastUtil.showToast("课程分类数据为空");
            return;
        }
        // Both lists are rebuilt from scratch on every load, and setupViewPager attaches a new
        // adapter, so old tabs are dropped.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        fragments = new ArrayList<>();
        // The first "全部" tab is paired with a timetable page given an empty id.
        fragments.add(TimetableFragment.newInstance(""));
        for (CategoryEntity.CategoriesBean categoriesBean : categories) {
            String name = categoriesBean.getName();
            String id = categoriesBean.getId();
            // A category with no name or no id is skipped as a whole, so titles and pages stay
            // paired; e.g. [{Math, 1}, {"", 2}] yields titles [全部, Math] and two pages.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) continue;
            tabTitles.add(name);
            fragments.add(TimetableFragment.newInstance(id));
            LogUtil.info(TAG, "name:" + name + "id:" + id);
        }
        setupViewPager();
    }

    @OnClick(R.id.tv_online_service)
    public void onViewClicked(View view) {
        // Navigation happens only when ScreenUtil.isFastClick returns false, so rapid repeat taps
        // open the service screen once.
        if (!ScreenUtil.isFastClick()) {
            ((MainActivity) getHostActivity()).navigateTo(SobotMainActivity.class);
        }

    }

    @Override
    public void OnBannerClick(int position) {
        if (!ScreenUtil.isFastClick()) {
            // The position indexes the filtered banners list, which matches the order of the image
            // list given to the carousel.
            BannerAdEntity bannerEntity = banners.get(position);
            if (bannerEntity == null) return;
            String type = bannerEntity.getType();
            // An entry without a type does nothing, and any type other than Link, Course or
            // Internal is also ignored.
            if (TextUtils.isEmpty(type)) return;
            if ("Link".equals(type)) {
                Bundle bundle = new Bundle();
                // Appending an empty string turns the link value into a String for the bundle.
                bundle.putString("url", bannerEntity.getLink() + "");
                ((BaseActivity) getHostActivity()).navigateToWithBundle(LinkActivity.class, bundle);
            } else if ("Course".equals(type)) {
                // A Course banner with no course attached does nothing.
                if (bannerEntity.getCourse() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", bannerEntity.getCourse().getId() + "");
                ((BaseActivity) getHostActivity()).navigateToWithBundle(NewCourseDetailActivity.class, bundle);
            } else if ("Internal".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", bannerEntity.getLink() + "");
                ((BaseActivity) getHostActivity()).navigateToWithBundle(InternalActivity.class, bundle);
            }
        }

    }


}
