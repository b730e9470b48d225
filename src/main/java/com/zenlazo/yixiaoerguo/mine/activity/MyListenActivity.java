/*
 * Lists the user's trial lessons and starts playback or opens a course from a tapped row. Lessons
 * load page by page as courses and are flattened into one list of sections. initData resets paging
 * and loads the first page, and the footer's load-more callback loads the rest through
 * loadSections, which appends to sections and hands the whole list to the adapter. onActionClick
 * gets an action code and a position into sections. Action 0 plays after a network check that may
 * ask for confirmation, and action 1 opens the course detail. playSection picks the player mode
 * from the section's type and state, fetching record or playback info first where needed.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.ListenLoader;
import com.zenlazo.yixiaoerguo.course.api.PlayApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyListenAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.ListenEntity;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyListenActivity extends BaseActivity implements MyListenAdapter.ActionClickListener, CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_listen)
    RecyclerView rcListen;

    private MyListenAdapter listenAdapter;
    /**
     * Sections of every loaded course, flattened in response order. Each one carries its parent
     * course's id and name, and adapter positions index into this list.
     */
    private List<ListenEntity.ListBean.SectionsBean> sections = new ArrayList<>();
    /**
     * Starts at 0 and is pre-incremented in loadSections, so the first request is page 1. A failed
     * request steps the page back, so the next load-more asks for that page again.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_listen;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的试听");
    }


    @Override
    protected void initData() {
        // Back to 0 so that the pre-increment in loadSections requests page 1, and no old rows
        // remain.
        page = 0;
        sections.clear();
        loadSections();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                loadSections();
            }

        });

        LinearLayoutManager rtyContentLayoutManager = new LinearLayoutManager(this);
        rtyContentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcListen.setLayoutManager(rtyContentLayoutManager);
        listenAdapter = new MyListenAdapter(this);
        listenAdapter.setActionClickListener(this);
        rcListen.setAdapter(listenAdapter);
    }

    /**
     * Asks for 20 courses on the next page. The current value is sent unchanged as "1" with every
     * request.
     */
    private void loadSections() {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("current", "1");
        mapParams.put("length", 20);
        mapParams.put("page", ++page);
        ListenLoader.loadListens(this, mapParams, new ListenLoader.ListenCallback() {
            @Override
            public void onResult(BaseEntity<ListenEntity> recordEntity) {
                if (recordEntity != null && recordEntity.getObjectData(ListenEntity.class) != null) {
                    List<ListenEntity.ListBean> list = recordEntity.getObjectData(ListenEntity.class).getList();
                    if (list != null) {
                        // The 20 counts courses per page, not sections. A page of 7 courses shows
                        // no-more-data even if they hold 40 sections, while 20 courses leaves
                        // load-more open. An empty list also counts as fewer than 20, so it ends
                        // paging without stepping page back.
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // Each section is stamped with its course's id and name before being
                        // appended, because action 1 later opens the course by that id. Courses
                        // without sections add nothing.
                        for (ListenEntity.ListBean listBean : list) {
                            String id = listBean.getId();
                            String name = listBean.getName();
                            List<ListenEntity.ListBean.SectionsBean> sectionsBeans = listBean.getSections();
                            if (sectionsBeans != null && sectionsBeans.size() > 0) {
                                for (ListenEntity.ListBean.SectionsBean sectionsBean : sectionsBeans) {
                                    sectionsBean.setCourseId(id);
                                    sectionsBean.setCourseName(name);
                                    sections.add(sectionsBean);
                                }
                            }
                        }
                        // The adapter is given the full list built up so far, not just this page.
                        showSections(sections);
                    } else {
                        // A missing list undoes the pre-increment, so the next load-more asks for
                        // the same page.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void showSections(List<ListenEntity.ListBean.SectionsBean> sectionList) {
        if (sectionList != null) {
            listenAdapter.refreshData(sectionList);
        }
    }

    /**
     * action and position come from the adapter, and position must be a valid index into sections.
     * A row whose entry is null is ignored for both actions.
     */
    @Override
    public void onActionClick(int action, int position) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (sections.get(position) == null) {
            return;
        }
        // Network type 0 only shows an error toast. Type 2 goes through a dialog whose texts speak
        // of a non-wifi connection. Every other value plays at once.
        if (action == 0) {
            int networkType = NetworkUtils.getNetworkType(this);
            if (networkType == 0) {
                ToastUtils2.showToast("网络异常，请检查网络");
            } else if (networkType == 2) {
                // When UserPrefs allows mobile-network playback, the user confirms before playing.
                // Otherwise the dialog only offers the settings screen, and neither of its buttons
                // plays.
                if (UserPrefs.isMobileNetPlay()) {
                    //显示对话框
                    Dialog dialog = new CustomAlertDialog.Builder(MyListenActivity.this)
                            .setMessage("正在使用非wifi网络观看，继续观看将消耗手机流量")
                            .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {

                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    playSection(position);
                                }
                            })
                            .setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {

                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                }
                            }).create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                } else {
                    Dialog dialog = new CustomAlertDialog.Builder(MyListenActivity.this)
                            .setMessage("当前设置为仅wifi下允许观看")
                            .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {

                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    navigateTo(SettingActivity.class);
                                }
                            })
                            .setNegativeButton("暂不观看", new DialogInterface.OnClickListener() {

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
                playSection(position);
            }
        } else if (action == 1) {
            // Opens the course that loadSections stamped on this section; the id is made a String
            // by concatenation.
            CourseDetailActivity.launch(this, "" + sections.get(position).getCourseId());
        }
    }

    /**
     * RECORD sections play as recordings once getRecordInfo returns usable CC data, and every
     * other type is routed by its state. States 0, 1 and 3 only show a toast, state 2 launches
     * live playback directly and state 4 fetches playback info before playing the replay. Any
     * other state does nothing.
     */
    private void playSection(int position) {
        final ListenEntity.ListBean.SectionsBean sectionBean = sections.get(position);
        if (sectionBean == null) {
            return;
        }
        if ("RECORD".equals(sectionBean.getType())) {
            final String sectionId = sectionBean.getId();
            // An empty id skips the request without a message, while the live and replay branches
            // show a toast.
            if (!TextUtils.isEmpty(sectionId)) {
                PlayApi.getRecordInfo(this, sectionId, new PlayApi.RecordCallback() {
                    @Override
                    public void onResult(BaseEntity<RecordEntity> recordEntity) {
                        if (recordEntity != null) {
                            RecordEntity playRecord = recordEntity.getObjectData(RecordEntity.class);
                            // Playback starts only when the record has cc data with an app part.
                            // Anything missing means nothing happens.
                            if (playRecord != null && playRecord.getCc() != null && playRecord.getCc().getApp() != null) {
                                CCCommonVideoActivity.launch(MyListenActivity.this, sectionBean.getId(), NewVideoType.RECORD, false);
                            }
                        }
                    }
                });
            }
        } else {
            int status = sectionBean.getState();
            if (status == 0 || status == 1) {
                ToastUtils2.showToast("试听还未开始");
            } else if (status == 2) {//直播中
                final String sectionId = sectionBean.getId();
                if (TextUtils.isEmpty(sectionId)) {
                    ToastUtils2.showToast("sectionId不能为空");
                } else {
                    CCCommonVideoActivity.launch(this, sectionId, NewVideoType.LIVE, false);
                }
            } else if (status == 3) {
                ToastUtils2.showToast("试听已结束");
            } else if (status == 4) {//回放
                sectionBean.getCourseId();
                sectionBean.getName();
                final String sectionId = sectionBean.getId();
                if (TextUtils.isEmpty(sectionId)) {
                    ToastUtils2.showToast("sectionId不能为空");
                } else {
                    PlayApi.getPlayback(this, sectionId, new PlayApi.PlayCallback() {
                        @Override
                        public void onResult(BaseEntity<PlayEntity> entity) {
                            if (entity != null) {
                                PlayEntity playRecordCC = entity.getObjectData(PlayEntity.class);
                                // Same gate as for recordings: the replay opens only when the
                                // playback response has cc data with an app part.
                                if (playRecordCC != null && playRecordCC.getCc() != null && playRecordCC.getCc().getApp() != null) {
                                    CCCommonVideoActivity.launch(MyListenActivity.this, sectionId, NewVideoType.REPLAY, false);
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
