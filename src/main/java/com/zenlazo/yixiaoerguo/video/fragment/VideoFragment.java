/*
 * Shows the live-course tab: a refreshable list whose header holds the live count, total hours,
 * rule and owned-course count, plus sign-in and download entry icons. refreshData loads the
 * dashboard and sign-in state when the stored login flag is 2; otherwise it empties the adapter
 * and calls reportPageView. loadMoreLives appends pages of 20 to the shared liveList, using the
 * page counter that refreshData resets. onPlay checks the network type and the mobile-data
 * preference before playItem picks a live or replay lookup that launches the player. EventBus
 * messages, received between onActivityCreated and onDestroyView, trigger refreshes, a new-user
 * gift popup, a once-a-day income popup and download icon updates.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.course.api.CourseApi;
import com.zenlazo.yixiaoerguo.course.api.FormApi;
import com.zenlazo.yixiaoerguo.course.api.PlayApi;
import com.zenlazo.yixiaoerguo.course.api.SignApi;
import com.zenlazo.yixiaoerguo.download2.DownloadCleaner;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.new_enum.LiveState;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.RecordInfoCache;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseActivity;
import com.zenlazo.yixiaoerguo.video.activity.SignInActivity;
import com.zenlazo.yixiaoerguo.video.adapter.MyLiveAdapter;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.video.moudle.AllCourseCountEntity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;
import com.zenlazo.yixiaoerguo.video.moudle.TotalHoursEntity;
import com.zenlazo.yixiaoerguo.video.moudle.VideoFragmentHeaderEntity;
import com.zenlazo.yixiaoerguo.widget.dialog.CustomAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself in initView as both the play listener and the header-click listener of
 * MyLiveAdapter.
 */
public class VideoFragment extends BaseFragment implements MyLiveAdapter.OnPlayListener, MyLiveAdapter.OnHeaderClickListener, CancelAdapt {

    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.rc_lives)
    RecyclerView rcLives;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to the adapter and indexed by position in onPlay and
     * playItem. It is null before the first load, after a logged-out refresh, or when the
     * dashboard has no list data, and loadMoreLives appends to it in place.
     */
    private List<LiveCourseEntity.ListBean> liveList;
    private MyLiveAdapter liveAdapter;
    /**
     * Holds the download manager's wrappers as copied on the latest refreshDownloadIcon call,
     * which clears and refills it each time.
     */
    private ArrayList<DownloaderWrapper> downloadTasks = new ArrayList<>();
    /**
     * Page numbers start at 1. A successful refresh resets this to 1, and load-more pre-increments it,
     * so the first load-more requests page 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    /**
     * Form records cached by RecordInfoCache are submitted only when isDefaultLive reports true.
     * They are cleared only when the callback gets a non-null entity, so a null result leaves them
     * cached.
     */
    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        if (RecordInfoCache.isDefaultLive()) {
            FormApi.submitForm((MainActivity) getHostActivity(), RecordInfoCache.toMap(), new FormApi.FormCallback() {
                @Override
                public void onResult(BaseEntity<Object> entity) {
                    if (entity != null) {
                        //提交成功后，清除缓存的表单记录；
                        RecordInfoCache.clearRecords();
                    }
                }
            });
        }
    }


    public void refreshData() {
        // Any stored isLogin value other than 2, including the default 0 when the key is absent,
        // takes the logged-out path. That path sets an empty header and a null list, finishes the
        // refresh as a success and makes no network request.
        if ((int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) != 2) {
            liveList = null;
            liveAdapter.setData(new VideoFragmentHeaderEntity(), liveList);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
            reportPageView();
            return;
        }
        // The callback delivers all three dashboard results together, and success needs all three
        // to be non-null. If any one is null, the refresh is finished as failed and the adapter
        // keeps whatever it showed before.
        CourseApi.create().loadDashboard((BaseActivity) getHostActivity(), new CourseApi.DashboardCallback() {
            @Override
            public void onResult(BaseEntity<LiveCourseEntity> liveListEntity,
                                 BaseEntity<AllCourseCountEntity> allCountEntity,
                                 BaseEntity<TotalHoursEntity> totalHourEntity) {
                if (liveListEntity != null && allCountEntity != null && totalHourEntity != null) {
                    //上接口调用成功的话，刷新状态
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                    // Restarts paging so the next loadMoreLives pre-increments to page 2.
                    page = 1;

                    boolean hasMore = false;//数据大于一页。
                    VideoFragmentHeaderEntity headerEntity = new VideoFragmentHeaderEntity();
                    if (liveListEntity.getObjectData(LiveCourseEntity.class) != null) {
                        liveList = liveListEntity.getObjectData(LiveCourseEntity.class).getList();
                        // The page size is 20. A first page of exactly 20 items leaves load-more
                        // enabled, while 19 items, or no list at all, marks no more data straight
                        // away.
                        if (liveList != null && liveList.size() >= 20) {
                            hasMore = true;
                        }
                        //直播课程数量
                        headerEntity.setLiveCount(liveListEntity.getObjectData(LiveCourseEntity.class).getTotal());
                    }
                    // This also runs when the list payload itself is null, because hasMore stays
                    // false.
                    if (!hasMore) {
                        //这个页码已经不能再加载更多，完成加载并标记没有更多数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (totalHourEntity.getObjectData(TotalHoursEntity.class) != null) {
                        TotalHoursEntity totalHoursEntity = totalHourEntity.getObjectData(TotalHoursEntity.class);
                        //总时长
                        headerEntity.setTotalHours(totalHoursEntity.getDuration());
                        //规则信息
                        headerEntity.setRule(totalHoursEntity.getRule());

                    }
                    if (allCountEntity.getObjectData(AllCourseCountEntity.class) != null) {
                        // The owned count is turned into a String by concatenation, since the
                        // header stores it as text.
                        headerEntity.setAllCourseCount(allCountEntity.getObjectData(AllCourseCountEntity.class).getOwnedNumber() + "");
                    }

                    // The header and the list are replaced together. liveList may still be null
                    // here if the list payload was missing.
                    liveAdapter.setData(headerEntity, liveList);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                    }
                }
            }
        });

        // This request is sent alongside the dashboard request and does not wait for it. When the
        // entity or its data is null, the icon keeps its current image.
        SignApi.getSignInfo((BaseActivity) getHostActivity(), new SignApi.SignInfoCallback() {
            @Override
            public void onResult(BaseEntity<SignInfoEntity> entity) {
                if (entity != null && entity.getObjectData(SignInfoEntity.class) != null) {
                    //今天没签到过的话，显示gif~
                    if (entity.getObjectData(SignInfoEntity.class).isTodaySigned()) {
                        ivSignIn.setImageResource(R.mipmap.icon_entrance_sign_in);
                    } else {
                        ImageLoader.load(R.drawable.gif_sign_in, ivSignIn);
                    }
                }
            }
        });
    }

    /**
     * Calls ActivityRouter.toLogin with the host activity and the string "VideoFragment", the same
     * string handleEvent matches as a message for the gift and income popups. Every logged-out
     * path in this class calls it.
     */
    public void reportPageView() {
        ActivityRouter.getInstance().toLogin((MainActivity) getHostActivity(), "VideoFragment");
    }

    @Override
    protected void initData() {
        // refreshData uses liveAdapter and refreshLayout, so it relies on initView having already
        // created and wired them.
        refreshData();
        refreshDownloadIcon();
        // Expired downloaded courses are synced only for logged-in users (isLogin equal to 2).
        if ((int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) == 2) {
            DownloadCleaner.syncExpiredCourses((BaseActivity) getHostActivity());
        }
    }

    @Override
    protected void initView() {
        ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics SDK before the tap is handled.
                VdsAgent.onClick(this, v);
                // Skips the navigation when ViewUtils.isFastClick flags a rapid repeat tap.
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(SignInActivity.class);
                }
            }
        });

        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ViewUtils.isFastClick()) {
                    ((MainActivity) getHostActivity()).navigateTo(DownloadActivity.class);
                }
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset to 1 once the refreshed first page arrives, so the next
                // load-more asks for page 2 again, while a failed refresh keeps the current list.
                refreshData();
            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer triggers loadMoreLives until a no-more-data flag is set by
                // refreshData or by a short page.
                loadMoreLives();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcLives.setLayoutManager(manager);
        // The divider spacing comes from the margin_middle dimension and the line color from
        // color_line.
        rcLives.addItemDecoration(new LinearDividerDecoration(getFragmentContext(), 0,
                (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line)
                , true));
        // The adapter is created here, and refreshData and onHiddenChanged dereference it, so
        // neither may run before initView.
        liveAdapter = new MyLiveAdapter(getFragmentContext());
        liveAdapter.setOnHeaderClickListener(this);
        liveAdapter.setOnPlayListener(this);
        rcLives.setAdapter(liveAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This registration is paired with the unregister in onDestroyView, so handleEvent only
        // receives events while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible for a logged-out user, the adapter gets an empty list and
        // reportPageView is called. The liveList field keeps its old contents, and a logged-in
        // user gets no refresh from this path.
        if (!hidden) {
            if ((int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) != 2) {
                liveAdapter.setData(new VideoFragmentHeaderEntity(), new ArrayList<LiveCourseEntity.ListBean>());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                reportPageView();
            }
        }
    }

    @Override
    public void onHeaderClick(View view) {
        // Only the rl_course header view is handled, and it opens the course list unless the tap
        // is a fast repeat.
        switch (view.getId()) {
            case R.id.rl_course:
                //跳转到我的课程页面
                if (ViewUtils.isFastClick())
                    return;
                ((MainActivity) getHostActivity()).navigateTo(MyCourseActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlay(final int position, int state) {
        // The guard rejects a null or empty list, a position at or past the end, a null item and
        // fast repeat taps. A negative position is not checked here.
        if (liveList == null || liveList.size() == 0 || liveList.size() <= position || liveList.get(position) == null
                || ViewUtils.isFastClick()) {
            return;
        }
        //判断网络状态
        int netWorkType = NetworkUtils.getNetworkType(getFragmentContext());
        // Network type 0 shows an error toast, 2 goes through the mobile-data dialogs, and any
        // other value plays at once.
        if (netWorkType == 0) {
            ToastUtils2.show("网络异常，请检查网络");
        } else if (netWorkType == 2) {
            // When mobile playback is allowed, the dialog asks for confirmation and plays on the
            // positive button. Otherwise the dialog only offers to open SettingActivity and never
            // plays.
            if (UserPrefs.isMobileNetPlay()) {
                Dialog dialog = new CustomAlertDialogBuilder(getFragmentContext())
                        .setMessage("正在使用非wifi网络观看，继续观看将消耗手机流量")
                        .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                playItem(position, state);
                            }
                        }).setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button only reports the click, and the dialog
                                // closes without playing.
                                VdsAgent.onClick(this, dialog, which);
                            }
                        }).create();
                dialog.show();
                VdsAgent.showDialog(dialog);
            } else {
                //需要用户手动去设置
                Dialog dialog = new CustomAlertDialogBuilder(getFragmentContext())
                        .setMessage("当前设置为仅wifi下允许观看")
                        .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Skips opening SettingActivity when ViewUtils.isFastClick flags a
                                // rapid repeat tap.
                                if (!ViewUtils.isFastClick()) {
                                    ((MainActivity) getHostActivity()).navigateTo(SettingActivity.class);
                                }
                            }
                        }).setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                            }
                        }).create();
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } else {
            playItem(position, state);
        }
    }

    /**
     * Reads the section id, name and course id of the tapped item, using an empty course id when
     * the item has no course. Only the LIVEING and REPLAY states lead to a request, and any other
     * state does nothing.
     */
    private void playItem(int position, int state) {
        final String sectionId = liveList.get(position).getId();
        final String courseName = liveList.get(position).getName();
        final String courseId = liveList.get(position).getCourse() == null ? "" : liveList.get(position).getCourse().getId();
        // An empty or null section id shows a toast instead of a request.
        if (!TextUtils.isEmpty(sectionId)) {
            if (state == LiveState.LIVEING.getState()) {
                playLive(sectionId);
            } else if (state == LiveState.REPLAY.getState()) {
                playReplay(sectionId, courseId, courseName);
            }
        } else {
            ToastUtils2.show("sectionId不能为空");
        }
    }

    private void playLive(final String sectionId) {
        // The player opens in LIVE mode only when the response carries both a cc object and its
        // app. Any other response returns with no message.
        PlayApi.getLiveInfo((BaseActivity) getHostActivity(), sectionId, new PlayApi.PlayCallback() {
            @Override
            public void onResult(BaseEntity<PlayEntity> entity) {
                if (entity == null || entity.getObjectData(PlayEntity.class) == null) {
                    return;
                }
                PlayEntity playEntity = entity.getObjectData(PlayEntity.class);
                if (playEntity.getCc() != null && playEntity.getCc().getApp() != null) {
                    CCCommonVideoActivity.launch(getHostActivity(), sectionId, NewVideoType.LIVE, false);
                }
            }
        });
    }

    private void playReplay(final String sectionId, final String courseId, final String courseName) {
        // Like playLive, this opens the player only when the cc data and its app are present, here
        // in REPLAY mode. courseId and courseName are not passed to the launch.
        PlayApi.getPlayback((BaseActivity) getHostActivity(), sectionId, new PlayApi.PlayCallback() {
            @Override
            public void onResult(BaseEntity<PlayEntity> entity) {
                if (entity == null || entity.getObjectData(PlayEntity.class) == null) {
                    return;
                }
                PlayEntity playEntity = entity.getObjectData(PlayEntity.class);
                if (playEntity.getCc() == null || playEntity.getCc().getApp() == null)
                    return;

                CCCommonVideoActivity.launch(getHostActivity(), sectionId, NewVideoType.REPLAY, false);
            }
        });
    }

    private void loadMoreLives() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Asks for 20 items per page, the same size refreshData uses to decide whether more pages
        // exist.
        paramsMap.put("length", 20);
        // The counter is incremented before the request. For example, after a refresh page is 1,
        // this request asks for 2, and a null response decrements it back to 1 so the next attempt
        // asks for page 2 again.
        paramsMap.put("page", ++page);
        CourseApi.getLiveCourseList((BaseActivity) getHostActivity(), paramsMap, new CourseApi.LiveCourseListCallback() {
            @Override
            public void onResult(BaseEntity<LiveCourseEntity> entity) {
                if (entity == null || entity.getObjectData(LiveCourseEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<LiveCourseEntity.ListBean> mList = entity.getObjectData(LiveCourseEntity.class).getList();

                if (mList != null) {
                    // A page with fewer than 20 items stops further load-more events. A full page
                    // of 20 leaves load-more enabled, even if the next page turns out to be empty.
                    if (mList.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }

                    // New items are appended to the shared list, and the header argument is null
                    // on this path.
                    liveList.addAll(mList);
                    liveAdapter.setData(null, liveList);
                }
            }
        });
    }

    private void refreshDownloadIcon() {
        downloadTasks.clear();
        // Copies the current wrappers from DownloadManager.getDownloaders into a new list before
        // iterating.
        ArrayList<DownloaderWrapper> currentDownloaderWrappers = new ArrayList<>(DownloadManager.getDownloaders().values());
        downloadTasks.addAll(currentDownloaderWrappers);

        boolean hasPendingTask = false;
        for (DownloaderWrapper task : downloadTasks) {
            // a type 0 task not at status 12, or a type 1 task not at status 400, switches the icon
            if ((task.getFileType() == 0 && task.getStatus() != 12)
                    || (task.getFileType() == 1 && task.getStatus() != 400)) {
                hasPendingTask = true;
                break;
            }
        }

        // icon_download_1 marks at least one matching task, and icon_download_0 covers none,
        // including an empty download map.
        if (hasPendingTask) {
            ivDownload.setImageResource(R.mipmap.icon_download_1);
        } else {
            ivDownload.setImageResource(R.mipmap.icon_download_0);
        }
    }

    /**
     * Runs on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        String msg = messageEvent.getMessage();
        if ("refresh".equals(key)) {
            // Both the video-only message and the combined "home&video&question&mine" message
            // refresh the list and the download icon.
            if (("video".equals(msg) || "home&video&question&mine".equals(msg))) {
                refreshData();
                refreshDownloadIcon();
            }
        } else if ("show_new_user_gift".equals(key)) {
            //显示新手礼包
            if ("VideoFragment".equals(msg)) {
                GiftLoader.loadNewUserGift((BaseActivity) getHostActivity(), new GiftLoader.NewUserGiftCallback() {
                    @Override
                    public void onResult(BaseEntity<NewUserGiftEntity> entity) {
                        // The gift popup needs a non-null entity and a non-empty gift id.
                        if (entity != null && entity.getObjectData(NewUserGiftEntity.class) != null
                                && !TextUtils.isEmpty(entity.getObjectData(NewUserGiftEntity.class).getId())) {
                            ((BaseActivity) getHostActivity()).showNewUserGiftPopup(entity.getObjectData(NewUserGiftEntity.class));
                        }
                    }
                });
            }
        } else if ("show_live_incomes".equals(key)) {
            //显示直播收益
            if ("VideoFragment".equals(msg)) {
                // The income popup is requested only when the stored incomeShowTime string differs
                // from today's date formatted as yyyyMMdd.
                if (!TextUtils.equals((String) SpUtils.get(ScApplication.getAppContext(), "incomeShowTime", ""), DateUtils2.getCurrentTime("yyyyMMdd"))) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    // Sends "current" as the String "1", since this map holds only strings.
                    paramsMap.put("current", "1");
                    ScoresPresenter.loadScoreAlert((BaseActivity) getHostActivity(), paramsMap, new ScoresPresenter.ScoresAlertCallback() {
                        @Override
                        public void onSuccess(BaseEntity<ScoresAlertEntity> entity) {
                            if (entity != null && entity.getObjectData(ScoresAlertEntity.class) != null
                                    ) {
                                ScoresAlertEntity scoresAlertEntity = entity.getObjectData(ScoresAlertEntity.class);
                                // Only a positive score shows the popup. The seconds value is
                                // converted to milliseconds, so 3 becomes 3000. Today's date is
                                // saved only after the popup is shown, so a zero-score response
                                // lets a later event try again the same day.
                                if (scoresAlertEntity.getScore() > 0) {
                                    ((BaseActivity) getHostActivity()).showCoinRewardPopup(R.layout.view_hint_get_coin, scoresAlertEntity.getSeconds() * 1000, scoresAlertEntity.getFirstText(), scoresAlertEntity.getScore(), scoresAlertEntity.getLastText());
                                    //显示显示以后，该天不再显示
                                    SpUtils.put(ScApplication.getAppContext(), "incomeShowTime", DateUtils2.getCurrentTime("yyyyMMdd"));
                                }
                            }
                        }
                    });
                }
            }
        }

        // This check is on the message alone and runs after the key branches, whatever the key is.
        if ("download_data_refreshed".equals(msg)) {
            refreshDownloadIcon();
        }
    }
}
