/*
 * Shows the chapter and section list of one course, opens its group, course-file and
 * shipped-material entrances, and starts live, replay or recorded playback for a tapped section.
 * onToolbarReady reads the course from the intent extras, and initView uses those values to set up
 * the list adapter, the shared headerEntity and the entrance listeners. Each onResume reloads
 * chapters, remaining days and group info through three independent callbacks that update
 * detailItems and headerEntity in whatever order they return. Download state is merged into the
 * section items from a DownloadManager snapshot, and a broadcast receiver posts an EventBus event
 * that re-runs that merge on the main thread. EventBus registration happens in onCreate and is
 * undone in onDestroy, together with the receiver.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.livemodule.login.LoginManger;
import com.bokecc.livemodule.login.LoginStatusListener;
import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.util.AppInstallUtil;
import com.zenlazo.yixiaoerguo.util.ToastUtil;
import com.zenlazo.yixiaoerguo.util.ScreenUtil;
import com.zenlazo.yixiaoerguo.util.PlaybackUtils;
import com.zenlazo.yixiaoerguo.util.NetworkUtil;
import com.zenlazo.yixiaoerguo.util.SpUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.api.presenter.GroupDetailRequests;
import com.zenlazo.yixiaoerguo.api.presenter.SaveQqNumberPresenter;
import com.zenlazo.yixiaoerguo.mine.activity.MyExpressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.video.adapter.MyCourseDetailAdapter;
import com.zenlazo.yixiaoerguo.course.api.ChapterApi;
import com.zenlazo.yixiaoerguo.course.api.CourseInfoApi;
import com.zenlazo.yixiaoerguo.course.api.PlayApi;
import com.zenlazo.yixiaoerguo.course.api.RemainDaysApi;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity;
import com.zenlazo.yixiaoerguo.video.moudle.MyCourseDetailActivityHeaderEntity;
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity;
import com.zenlazo.yixiaoerguo.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseDetailActivity extends BaseActivity implements MyCourseDetailAdapter.OnCourseClickListener {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Floating header drawn over the list. It is shown after a jump to the last watched section
     * when the list is no longer at its top, and hidden again by any scroll step larger than 10
     * pixels.
     */
    @BindView(R.id.header_floating)
    View headerFloating;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    /**
     * Jump button for the last watched section. The scroll listener installed in onResume shows it
     * only while that row is outside the visible range.
     */
    @BindView(R.id.iv_review_floating)
    ImageView ivReviewFloating;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_detail;
    }

    /**
     * These fields are filled from the intent extras in onToolbarReady. initView reads courseName,
     * courseId and playbackExpired, so the extras must be read before it runs.
     */
    private String courseName;
    String courseId;
    private String appImageUrl;
    private String teacherName;
    private double learnProcess;
    private String playbackExpired;

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // With no extras bundle every field keeps its default: null for the strings and 0.0 for
        // learnProcess.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            courseName = bundle.getString("courseName");
            courseId = bundle.getString("courseId");
            appImageUrl = bundle.getString("appImageUrl");
            teacherName = bundle.getString("teacherName");
            learnProcess = bundle.getDouble("learnProcess");
            // The key is spelled "playbackExpird" and must match the sender. The same spelling is
            // used when the value is forwarded to CourseFilesActivity and stored on the header.
            playbackExpired = bundle.getString("playbackExpird");
        }
    }

    @Override
    protected void onViewsBound() {
        // The toolbar title is left empty. The course name is shown in tvHeaderTitle instead.
        setTitleText("");
    }

    /**
     * Runs on the main thread because ThreadMode.MAIN is set, so it may touch the adapter even
     * when the event is posted from the broadcast receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // Any other MessageEvent on the bus is ignored. The merge must run before
        // refreshDownloadState so that the icon and the redrawn rows both see the new section
        // states.
        if ("download_data_refreshed".equals(event.getMessage())) {
            markDownloadedSections();
            refreshDownloadState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to succeed for handleEvent to receive the download refresh events. It
        // is undone at the end of onDestroy.
        EventBus.getDefault().register(this);
    }

    @BindView(R.id.ll_entrance_qq)
    LinearLayout llEntranceQQ;
    @BindView(R.id.ll_entrance_file)
    LinearLayout llEntranceFile;
    @BindView(R.id.ll_entrance_express)
    LinearLayout llEntranceExpress;
    @BindView(R.id.rc_course_detail)
    RecyclerView rcCourseDetail;
    @BindView(R.id.tv_header_time)
    TextView tvHeaderTime;

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        // isFastClick guards against repeated taps opening the download screen twice. The same
        // guard appears on every entrance and on item clicks.
        if (!ScreenUtil.isFastClick()) {
            navigateTo(DownloadActivity.class);
        }
    }

    @Override
    protected void initView() {
        llEntranceQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtil.isFastClick()) {
                    return;
                }
                // The group entrance needs qqGroup plus a non-empty id and key. qqGroup stays null
                // until the group request in onResume succeeds, so an early tap shows the "no
                // group" toast.
                if (qqGroup != null && !TextUtils.isEmpty(qqGroup.getId()) && !TextUtils.isEmpty(qqGroup.getKey())) {
                    // The join call's boolean decides the outcome. When it is true, the group id
                    // is saved against courseId on the server; when it is false, an explanatory
                    // dialog is shown instead and nothing is saved.
                    boolean isQQClientAvailable = AppInstallUtil.joinQqGroup(MyCourseDetailActivity.this, qqGroup.getKey());
                    if (isQQClientAvailable) {
                        HashMap<String, String> qqParams = new HashMap<>();
                        qqParams.put("courseId", courseId);
                        qqParams.put("qqId", qqGroup.getId());
                        SaveQqNumberPresenter.saveQqNumber(MyCourseDetailActivity.this, qqParams);
                    } else {
                        new CommonDialog.CommonDialogBuilder(MyCourseDetailActivity.this)
                                .setMessage("当前用户没有安装QQ应用或安装的版本过低,请先下载安装或更新该程序")
                                .setPositiveButton("我知道了", null)
                                .build().show();
                    }
                } else {
                    ToastUtil.show("暂无QQ群");
                }
            }
        });
        llEntranceFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtil.isFastClick()) {
                    return;
                }
                // Course info is fetched again on every tap rather than cached. When the response
                // or its data is null, nothing happens and no message is shown.
                CourseInfoApi.getCourseInfo(MyCourseDetailActivity.this, courseId, new CourseInfoApi.CourseInfoCallback() {
                    @Override
                    public void onResult(BaseEntity<IsHaveExpressEntity> isHaveExpressEntityBaseEntity) {
                        if (isHaveExpressEntityBaseEntity != null && isHaveExpressEntityBaseEntity.getObjectData(IsHaveExpressEntity.class) != null) {
                            boolean hasVirtualGiftPack = isHaveExpressEntityBaseEntity.getObjectData(IsHaveExpressEntity.class).isHasVirtualGiftPack();
                            if (hasVirtualGiftPack) {
                                Bundle bundle = new Bundle();
                                bundle.putString("courseId", courseId);
                                bundle.putString("courseName", courseName);
                                bundle.putString("playbackExpird", playbackExpired);
                                // Only courseId, courseName and the playback expiry are passed on,
                                // under the same keys this activity reads from its own extras.
                                navigateToWithBundle(CourseFilesActivity.class, bundle);
                            } else {
                                ToastUtil.show("资料正在准备中");
                            }
                        }
                    }
                });
            }
        });
        llEntranceExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtil.isFastClick()) {
                    return;
                }
                // This uses the same request as the file entrance but checks the logistics flag
                // instead of the virtual gift pack flag.
                CourseInfoApi.getCourseInfo(MyCourseDetailActivity.this, courseId, new CourseInfoApi.CourseInfoCallback() {
                    @Override
                    public void onResult(BaseEntity<IsHaveExpressEntity> isHaveExpressEntityBaseEntity) {
                        if (isHaveExpressEntityBaseEntity != null && isHaveExpressEntityBaseEntity.getObjectData(IsHaveExpressEntity.class) != null) {
                            boolean hasExpress = isHaveExpressEntityBaseEntity.getObjectData(IsHaveExpressEntity.class).isHasLogistics();
                            if (hasExpress) {
                                navigateTo(MyExpressActivity.class);
                            } else {
                                ToastUtil.show("暂无资料寄送");
                            }
                        }
                    }
                });
            }
        });
        ivReviewFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work is posted to headerFloating so that it runs after layout, when
                // getHeight returns the measured header height and not 0.
                headerFloating.post(new Runnable() {
                    @Override
                    public void run() {
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) rcCourseDetail.getLayoutManager();
                        if (layoutManager != null) {
                            int headerViewHeight = headerFloating.getHeight();
                            // Passing the header height as the offset places the target row just
                            // below the floating header instead of underneath it.
                            layoutManager.scrollToPositionWithOffset(reviewPosition, headerViewHeight);
                            // After the scroll has had 200 ms to settle, the header is made
                            // visible when nothing is laid out (last is -1) or the first visible
                            // row is past position 0.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int first = layoutManager.findFirstVisibleItemPosition();
                                    int last = layoutManager.findLastVisibleItemPosition();
                                    if (last < 0 || first > 0) {
                                        headerFloating.setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 200);
                        }
                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCourseDetail.setLayoutManager(layoutManager);
        // The activity is its own click listener, so a tapped row reaches onItemClick with the
        // adapter's position and type.
        courseDetailAdapter = new MyCourseDetailAdapter(this);
        courseDetailAdapter.setListener(this);
        rcCourseDetail.setAdapter(courseDetailAdapter);
        // String concatenation turns a null course name or id into the text "null" here, instead
        // of throwing.
        tvHeaderTitle.setText("" + courseName);
        headerEntity.setCourseId("" + courseId);
        headerEntity.setCourseName("" + courseName);
        headerEntity.setPlaybackExpird("" + playbackExpired);
        courseDetailAdapter.setHeader(headerEntity);
        // A stored value of 0 or 1 shows the instructions popup. Writing 2 after it is shown keeps
        // later launches from showing it again.
        int isFirst = (int) SpUtil.get(this, "isFirst", 0);
        if (isFirst == 0 || isFirst == 1) {
            rlRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 500 ms delay lets the window attach before the popup is shown. The
                    // isFinishing check avoids showing it on an activity that is closing.
                    if (!isFinishing()) {
                        showInstructionsPopup(R.layout.view_instructions);
                        SpUtil.put(MyCourseDetailActivity.this, "isFirst", 2);
                    }
                }
            }, 500);
        }
        downloadReceiver = new DownloadStatusReceiver();
        // Broadcasts with the action "com.service.action" reach DownloadStatusReceiver on the main
        // thread, because no handler is passed.
        registerReceiver(downloadReceiver, new IntentFilter("com.service.action"));
    }

    private PopupWindow instructionsPopup;

    /**
     * Dims the window to 0.2 alpha and shows a full-screen, focusable popup from the given layout.
     * The layout must contain both ib_close_1 and ib_close_2, since each is given a click listener
     * without a null check. Dismissing the popup, by either button or otherwise, restores the
     * alpha to 1.0.
     */
    public void showInstructionsPopup(int popupLayoutRes) {
        ScreenUtil.setWindowAlpha(this, 0.2F);
        View contextView = LayoutInflater.from(this).inflate(popupLayoutRes, null, false);
        View closeView1 = contextView.findViewById(R.id.ib_close_1);
        closeView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instructionsPopup.dismiss();
            }
        });
        View closeView2 = contextView.findViewById(R.id.ib_close_2);
        closeView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instructionsPopup.dismiss();
            }
        });
        // Passing true makes the popup focusable, so it takes key and touch events until it is
        // dismissed.
        instructionsPopup = new PopupWindow(contextView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        instructionsPopup.showAtLocation(contextView, Gravity.CENTER, 0, 0);
        instructionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setWindowAlpha(MyCourseDetailActivity.this, 1.0F);
            }
        });
    }

    // Shows the active download icon while any task has not reached its finished status.
    private void updateDownloadIcon() {
        boolean hasDownloadingTask = false;
        for (DownloaderWrapper task : downloadTasks) {
            // Tasks whose file type is neither 0 nor 1 never set the flag. An empty downloadTasks
            // list therefore shows icon_download_0.
            if (task.getFileType() == 0) {
                if (task.getStatus() != 12) {
                    hasDownloadingTask = true;
                    break;
                }
            } else if (task.getFileType() == 1) {
                if (task.getStatus() != 400) {
                    hasDownloadingTask = true;
                    break;
                }
            }
        }
        if (hasDownloadingTask) {
            setSubtitleImage(R.mipmap.icon_download_1);
        } else {
            setSubtitleImage(R.mipmap.icon_download_0);
        }
    }

    /**
     * This list is the adapter's data. It mixes chapter names, stored as Strings, with
     * SectionsBean rows in chapter order. onItemClick and playSection index into it directly.
     */
    private ArrayList<Object> detailItems = new ArrayList<>();
    /**
     * A single header object shared by initView and the three onResume callbacks. Each callback
     * changes its own fields and then passes it to the adapter again.
     */
    private MyCourseDetailActivityHeaderEntity headerEntity = new MyCourseDetailActivityHeaderEntity();

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from a player picks up the section that was just
        // watched.
        reviewSectionId = PlaybackUtils.getLastWatchedSectionId(courseId);
        ChapterApi.getChapters(this, courseId, new ChapterApi.ChapterCallback() {
            @Override
            public void onResult(BaseEntity<ChaptersEntity> chaptersEntityBaseEntity) {
                if (chaptersEntityBaseEntity != null && chaptersEntityBaseEntity.getObjectData(ChaptersEntity.class) != null) {
                    if (detailItems != null) {
                        // Cleared before rebuilding so that repeated resumes do not append the
                        // chapters a second time.
                        detailItems.clear();
                    }
                    List<ChaptersEntity.ChaptersBean> chapters = chaptersEntityBaseEntity.getObjectData(ChaptersEntity.class).getChapters();
                    if (chapters != null) {
                        for (ChaptersEntity.ChaptersBean chaptersBean : chapters) {
                            if (chaptersBean != null) {
                                // The chapter name is added as text ahead of its sections. A null
                                // name becomes the string "null".
                                detailItems.add("" + chaptersBean.getName());
                                List<ChaptersEntity.ChaptersBean.SectionsBean> sections = chaptersBean.getSections();
                                if (sections != null) {
                                    for (ChaptersEntity.ChaptersBean.SectionsBean section : sections) {
                                        // The section id is compared in string form. A matching
                                        // section is flagged for review, and it is the only one
                                        // whose position is recorded.
                                        if (!TextUtils.isEmpty(reviewSectionId) && TextUtils.equals(reviewSectionId, "" + section.getId())) {
                                            section.setReview(true);
                                            // Recorded as the section's index in detailItems plus
                                            // one. For example, chapter A at index 0 and its first
                                            // section at index 1 gives reviewPosition 2.
                                            reviewPosition = detailItems.size() + 1;
                                        }
                                        detailItems.add(section);
                                    }
                                }
                            }
                        }
                    }
                    // The download merge and the icon update run before setItems, so the first
                    // draw already shows each section's download state.
                    markDownloadedSections();
                    updateDownloadIcon();
                    courseDetailAdapter.setItems(detailItems);
                    // A reviewPosition of 0 skips the jump, the floating header and the scroll
                    // listener.
                    if (reviewPosition != 0) {
                        rcCourseDetail.scrollToPosition(reviewPosition);
                        headerFloating.post(new Runnable() {
                            @Override
                            public void run() {
                                final LinearLayoutManager layoutManager = (LinearLayoutManager) rcCourseDetail.getLayoutManager();
                                if (layoutManager != null) {
                                    int headerViewHeight = headerFloating.getHeight();
                                    layoutManager.scrollToPositionWithOffset(reviewPosition, headerViewHeight);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            int first = layoutManager.findFirstVisibleItemPosition();
                                            int last = layoutManager.findLastVisibleItemPosition();
                                            if (last < 0 || first > 0) {
                                                headerFloating.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }, 200);
                                }
                            }
                        });
                        // setOnScrollListener replaces any listener set before, so repeated
                        // resumes do not stack listeners.
                        rcCourseDetail.setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Scroll steps of 10 pixels or less leave the floating header
                                // alone.
                                if (Math.abs(dy) > 10) {
                                    if (headerFloating.getVisibility() == View.VISIBLE) {
                                        headerFloating.setVisibility(View.GONE);
                                    }
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (layoutManager != null) {
                                    int first = layoutManager.findFirstVisibleItemPosition();
                                    int last = layoutManager.findLastVisibleItemPosition();
                                    // The jump button is hidden exactly while reviewPosition lies
                                    // between the first and last visible positions, inclusive.
                                    if (reviewPosition <= last && reviewPosition >= first) {
                                        ivReviewFloating.setVisibility(View.GONE);
                                    } else {
                                        ivReviewFloating.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        // The remaining days are written both to the activity's own header text and to
        // headerEntity for the adapter's header row.
        RemainDaysApi.getRemainDays(this, courseId, new RemainDaysApi.RemainDaysCallback() {
            @Override
            public void onResult(BaseEntity<RemainDaysEntity> remainDaysEntityBaseEntity) {
                if (remainDaysEntityBaseEntity != null && remainDaysEntityBaseEntity.getObjectData(RemainDaysEntity.class) != null) {
                    int time = remainDaysEntityBaseEntity.getObjectData(RemainDaysEntity.class).getDays();
                    tvHeaderTime.setText(time + "天");
                    headerEntity.setHeaderTime(time);
                    courseDetailAdapter.setHeader(headerEntity);
                }
            }
        });
        GroupDetailRequests.fetchGroupDetail(this, courseId, new GroupDetailRequests.GroupDetailCallback() {
            @Override
            public void onResult(BaseEntity<GroupEntity.ListBean> groupEntityBaseEntity) {
                // Success requires a response, its data, and a non-empty group id. Only then are
                // qqGroup and the header's id and key set.
                if (groupEntityBaseEntity != null && groupEntityBaseEntity.getObjectData(GroupEntity.ListBean.class) != null && !TextUtils.isEmpty(groupEntityBaseEntity.getObjectData(GroupEntity.ListBean.class).getId())) {
                    qqGroup = groupEntityBaseEntity.getObjectData(GroupEntity.ListBean.class);
                    headerEntity.setQqId(qqGroup.getId());
                    headerEntity.setQqKey(qqGroup.getKey());
                    courseDetailAdapter.setHeader(headerEntity);
                } else {
                    // On failure the header's group id and key are cleared. qqGroup itself is not
                    // touched here.
                    headerEntity.setQqId(null);
                    headerEntity.setQqKey(null);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Written only by the group callback in onResume and read by the group entrance's click
     * listener.
     */
    GroupEntity.ListBean qqGroup;
    private MyCourseDetailAdapter courseDetailAdapter;
    /**
     * A snapshot of DownloadManager's downloaders, replaced by markDownloadedSections.
     * updateDownloadIcon and DownloadStatusReceiver read this snapshot rather than the manager.
     */
    private ArrayList<DownloaderWrapper> downloadTasks = new ArrayList<>();
    private String reviewSectionId;
    /**
     * Adapter position of the last watched section. 0 means none was found.
     */
    private int reviewPosition;

    /**
     * Copies the current downloaders into downloadTasks, then sets each section's wrapper status.
     * A section gets 2 with the file name when a matching task has status 12 (type 0) or 400 (type
     * 1), and 1 for a matching task in any other status. It gets 0 when no task's video id equals
     * the section id. When several tasks match one section, the last one in iteration order
     * decides.
     */
    private void markDownloadedSections() {
        downloadTasks.clear();
        ArrayList<DownloaderWrapper> downloads = new ArrayList<>(DownloadManager.getDownloaders().values());
        downloadTasks.addAll(downloads);
        for (Object object : detailItems) {
            if (object instanceof ChaptersEntity.ChaptersBean.SectionsBean) {
                ChaptersEntity.ChaptersBean.SectionsBean sectionsBean = (ChaptersEntity.ChaptersBean.SectionsBean) object;
                boolean matched = false;
                String sectionId = sectionsBean.getId();
                for (DownloaderWrapper task : downloadTasks) {
                    if (task.getVideoId().equals(sectionId)) {
                        if (task.getFileType() == 0) {
                            sectionsBean.setWrapperType(0);
                            if (task.getStatus() == 12) {
                                sectionsBean.setWrapperStatus(2);
                                sectionsBean.setWrapperFileName(task.getFileName());
                            } else {
                                sectionsBean.setWrapperStatus(1);
                            }
                        } else if (task.getFileType() == 1) {
                            sectionsBean.setWrapperType(1);
                            if (task.getStatus() == 400) {
                                sectionsBean.setWrapperStatus(2);
                                sectionsBean.setWrapperFileName(task.getFileName());
                                // Only finished type 1 tasks also get their salt stored as the
                                // wrapper video id. Type 0 tasks leave that field unchanged.
                                sectionsBean.setWrapperVideoId(task.getSalt());
                            } else {
                                sectionsBean.setWrapperStatus(1);
                            }
                        }
                        matched = true;
                    }
                }
                // Resetting to 0 clears a state left from an earlier merge once the task is gone
                // from DownloadManager.
                if (!matched) {
                    sectionsBean.setWrapperStatus(0);
                }
            }
        }
    }

    /**
     * Redraws every row because markDownloadedSections may have changed any section. It must be
     * called after that merge.
     */
    private void refreshDownloadState() {
        updateDownloadIcon();
        courseDetailAdapter.notifyDataSetChanged();
    }

    /**
     * These getters return the extras as read in onToolbarReady, which may be null when the intent
     * had no bundle.
     */
    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPlaybackExpired() {
        return playbackExpired;
    }

    @Override
    public void onItemClick(final int position, final int type) {
        if (ScreenUtil.isFastClick()) {
            return;
        }
        // Positions beyond the list, null entries and chapter name rows are ignored, so only
        // section rows go on to playback.
        if (detailItems == null || detailItems.size() <= position || detailItems.get(position) == null) {
            return;
        }
        if (!(detailItems.get(position) instanceof ChaptersEntity.ChaptersBean.SectionsBean)) {
            return;
        }
        // A state of 0 only shows a toast. A state of 2 asks first: either a confirmation whose
        // positive button plays, or a prompt to open SettingActivity when PlaybackUtils does not
        // allow mobile data. Every other state plays immediately.
        int networkStatus = NetworkUtil.getNetworkState(this);
        if (networkStatus == 0) {
            ToastUtil.show("网络异常，请检查网络");
        } else if (networkStatus == 2) {
            if (PlaybackUtils.isMobileDataAllowed()) {
                new CommonDialog.CommonDialogBuilder(this)
                        .setMessage("正在使用非wifi网络观看，继续观看将消耗手机流量")
                        .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                playSection(position, type);
                            }
                        })
                        .setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build().show();
            } else {
                new CommonDialog.CommonDialogBuilder(MyCourseDetailActivity.this)
                        .setMessage("当前设置为仅wifi下允许观看")
                        .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                navigateTo(SettingActivity.class);
                            }
                        })
                        .setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build().show();
            }
        } else {
            playSection(position, type);
        }
    }

    /**
     * The type chooses the path. 0 fetches live info and logs in before opening LivePlayActivity.
     * 1 fetches playback info and logs in before opening ReplayPlayActivity. 2 fetches record info
     * and launches CCCommonVideoActivity directly. Other types do nothing. The cast relies on
     * onItemClick having checked that the row is a SectionsBean.
     */
    private void playSection(final int position, final int type) {
        ChaptersEntity.ChaptersBean.SectionsBean sectionsBean = (ChaptersEntity.ChaptersBean.SectionsBean) detailItems.get(position);
        final String sectionId = sectionsBean.getId();
        final String sectionName = sectionsBean.getName();
        if (type == 0) {
            if (!TextUtils.isEmpty(sectionId)) {
                PlayApi.getLiveInfo(MyCourseDetailActivity.this, sectionId, new PlayApi.PlayCallback() {
                    @Override
                    public void onResult(BaseEntity<PlayEntity> response) {
                        if (response != null && response.getObjectData(PlayEntity.class) != null) {
                            PlayEntity playEntity = response.getObjectData(PlayEntity.class);
                            if (playEntity.getCc() != null && playEntity.getCc().getApp() != null) {
                                // Every login value goes through string concatenation, so a
                                // missing field is sent as the text "null". The player opens only
                                // from onLoginSuccess.
                                LoginManger.doLiveLogin("" + playEntity.getCc().getApp().getRoomId(),
                                        "" + playEntity.getCc().getApp().getId(),
                                        "" + playEntity.getCc().getApp().getUserName(),
                                        "" + playEntity.getCc().getApp().getUserPassword(), new LoginStatusListener() {
                                            @Override
                                            public void onLoginSuccess() {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("sectionId", "" + sectionId);
                                                navigateToWithBundle(LivePlayActivity.class, bundle);
                                            }

                                            @Override
                                            public void onLoginFailed(String s) {
                                                ToastUtil.show("直播打开失败" + s);
                                            }
                                        });
                            }
                        }
                    }
                });
            } else {
                ToastUtil.show("sectionId不能为空");
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(sectionId)) {
                PlayApi.getPlayback(MyCourseDetailActivity.this, sectionId, new PlayApi.PlayCallback() {
                    @Override
                    public void onResult(BaseEntity<PlayEntity> response) {
                        if (response != null && response.getObjectData(PlayEntity.class) != null) {
                            PlayEntity playEntity = response.getObjectData(PlayEntity.class);
                            if (playEntity.getCc() != null && playEntity.getCc().getApp() != null) {
                                LoginManger.doRecordLogin("" + playEntity.getCc().getApp().getRoomId(),
                                        "" + playEntity.getCc().getApp().getId(),
                                        "" + playEntity.getCc().getApp().getLiveId(),
                                        "" + playEntity.getCc().getApp().getRecordId(),
                                        "" + playEntity.getCc().getApp().getUserName(),
                                        "" + playEntity.getCc().getApp().getUserPassword(), new LoginStatusListener() {
                                            @Override
                                            public void onLoginSuccess() {
                                                // ReplayLocalConfig.type is a static field, so it is
                                                // set to 0 before the replay screen starts and reads
                                                // it.
                                                ReplayLocalConfig.type = 0;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("courseId", "" + courseId);
                                                bundle.putString("sectionName", "" + sectionName);
                                                bundle.putString("sectionId", "" + sectionId);
                                                navigateToWithBundle(ReplayPlayActivity.class, bundle);
                                            }

                                            @Override
                                            public void onLoginFailed(String s) {
                                                ToastUtil.show("直播回放打开失败" + s);
                                            }
                                        });
                            }
                        }
                    }
                });
            } else {
                ToastUtil.show("sectionId不能为空");
            }
        } else if (type == 2) {
            // For type 2, an empty section id returns silently, without the toast the other two
            // types show.
            if (!TextUtils.isEmpty(sectionId)) {
                PlayApi.getRecordInfo(MyCourseDetailActivity.this, sectionId, new PlayApi.RecordCallback() {
                    @Override
                    public void onResult(BaseEntity<RecordEntity> response) {
                        if (response != null && response.getObjectData(RecordEntity.class) != null) {
                            RecordEntity recordEntity = response.getObjectData(RecordEntity.class);
                            if (recordEntity.getCc() != null && recordEntity.getCc().getApp() != null) {
                                // The record info is used only to check that its app data exists.
                                // The player receives just the section id.
                                CCCommonVideoActivity.launch(MyCourseDetailActivity.this, sectionId, NewVideoType.RECORD, false);
                            }
                        }
                    }
                });
            }
        }
    }

    private DownloadStatusReceiver downloadReceiver;

    @Override
    public void onDestroy() {
        // The popup is dismissed before the window goes away so it is not left attached to a
        // destroyed activity.
        if (instructionsPopup != null && instructionsPopup.isShowing()) {
            instructionsPopup.dismiss();
        }
        // unregisterReceiver throws when the receiver was never registered, for example when
        // initView did not run. That exception is swallowed so destruction can continue.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            //ignore
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts to every "com.service.action" broadcast by checking the downloadTasks snapshot for
     * finished tasks (status 12 for type 0, 400 for type 1). It posts one refresh event per
     * finished task, so three finished tasks trigger three full refreshes.
     */
    class DownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while iterating, such as a change to the list during the loop, is
            // swallowed and that broadcast produces no refresh.
            try {
                for (DownloaderWrapper task : downloadTasks) {
                    if (task.getFileType() == 0) {
                        if (task.getStatus() == 12) {
                            EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                        }
                    } else if (task.getFileType() == 1) {
                        if (task.getStatus() == 400) {
                            EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
