/*
 * Shows the downloads that are still in progress as a list and lets the user pause, start, select
 * and delete them. refreshData rebuilds downloadTasks from DownloadManager's downloader map. It
 * keeps only four file types, each only while its status differs from that type's finished status.
 * updateBottomBar then hands the list to the adapter and picks which bottom bar is shown. Each
 * task's started flag doubles as its selection mark: the row and select-all checkboxes set it, and
 * delete reads it. Download broadcasts, the sticky "download_data_changed" event and connectivity
 * changes all lead back into these same rebuild, refresh and pause steps.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.adapter.MyDownloadingAdapter;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment holding the in-progress download list. It implements CancelAdapt, the AutoSize marker
 * that keeps it out of screen-size adaptation.
 */
public class DownloadingFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.rc_download)
    RecyclerView rcDownload;
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.ll_bottom1)
    View llBottom1;
    @BindView(R.id.tv_stop_all)
    TextView tvStopAll;
    @BindView(R.id.tv_start_all)
    TextView tvStartAll;
    @BindView(R.id.rl_bottom2)
    View rlBottom2;
    @BindView(R.id.ib_checkbox_all)
    ImageButton ibCheckboxAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Created in initData, so updateBottomBar and refreshAdapter must not run before that.
     */
    private MyDownloadingAdapter adapter;
    /**
     * Reassigned on every showDeleteDialog call. The popup's click listeners read this field when
     * clicked, by which time it has been set.
     */
    private PopupWindow popupWindow; //弹窗
    /**
     * Tasks currently listed. refreshData clears and refills this list in place and never
     * reassigns it. In edit mode each entry's started flag marks it as selected.
     */
    private List<DownloaderWrapper> downloadTasks = new ArrayList<>();
    /**
     * Listens for "com.service.action". It stays null when the first rebuild in initData finds no
     * tasks.
     */
    private DownloadBroadcastReceiver downloadReceiver;

    /**
     * Registered on the host activity in onCreate and removed in onDestroy.
     */
    private NetworkChangeReceiver networkReceiver;

    /**
     * Runs as the permission callback for start-all. It checks free space, then that some task is
     * startable, then the network type, and then either starts downloads or asks first. It returns
     * null on every path.
     */
    private Unit checkDownloadConditions() {
        // 检查存储空间
        long availableSpace = FileUtils2.getAvailableSpace(getFragmentContext());
        // A zero or negative reading skips this check. Example: with 50 MiB free, 52,428,800 is
        // below 104,857,600, so the method toasts and stops.
        if (availableSpace > 0 && availableSpace < 100 * 1024 * 1024) {
            ToastUtils2.show("储存空间不足，请清理后重试");
            return null;
        }
        // Only statuses 300, 500 and 13 count as startable. 300 is the value the pause paths in
        // this class write, so paused tasks qualify. An empty list leaves noneWaiting true and
        // returns without a network check.
        boolean noneWaiting = true;
        // 检查任务状态
        for (DownloaderWrapper task : downloadTasks) {
            int status = task.getStatus();
            if (status == 300 ||
                    status == 500 ||
                    status == 13) {
                noneWaiting = false;
            }
        }
        // 没有需要开始的任务
        if (noneWaiting) {
            return null;
        }

        // 检查网络
        int netType = NetworkUtils.getNetworkType(getFragmentContext());
        // Type 0 only shows a toast. Type 2 shows one of two dialogs depending on the mobile-data
        // setting. Any other type starts the downloads at once.
        if (netType == 0) {
            ToastUtils2.show("网络异常，请检查网络");
        } else if (netType == 2) {
            // Mobile-data downloads are allowed, so the user confirms before data is used.
            if (UserPrefs.isMobileNetDownload()) {
                Dialog dialog = new CustomAlertDialog.Builder(getFragmentContext())
                        .setMessage("正在使用非wifi网络下载，继续下载将消耗流量")
                        .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts each listed task by file name, after first setting its
                                // progress to 100.
                                for (DownloaderWrapper task : downloadTasks) {
                                    task.updateProgress(100);
                                    DownloadManager.startDownload(task.getFileName());
                                }
                            }
                        })
                        .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                dialog.show();
            } else {
                // Wi-Fi only is set, so nothing starts here. The positive button opens
                // SettingActivity through the host, which this cast requires to be a
                // DownloadActivity.
                Dialog dialog = new CustomAlertDialog.Builder(getFragmentContext())
                        .setMessage("当前设置为仅wifi下允许下载")
                        .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((DownloadActivity) getFragmentContext()).navigateTo(SettingActivity.class);
                            }
                        })
                        .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                dialog.show();
            }
        } else {
            // Same start loop as the confirm button of the mobile-data dialog.
            for (DownloaderWrapper task : downloadTasks) {
                task.updateProgress(100);
                DownloadManager.startDownload(task.getFileName());
            }
        }

        return null;
    }

    /**
     * Pushes downloadTasks into the adapter before the view check, so the adapter must already
     * exist. It then returns early if the views are unbound. Otherwise it shows bars by the host's
     * edit state and passes true or false to the host's setEditable(0, …) depending on whether
     * anything is listed.
     */
    private void updateBottomBar() {
        adapter.refreshData(downloadTasks);

        if (llBottom1 == null) {
            return;
        }

        // Mode 0 shows llBottom1 and mode 1 shows rlBottom2. Any other mode leaves both bars as
        // they were. An empty list hides both bars and the storage line.
        if (downloadTasks != null && downloadTasks.size() > 0) {
            int mode = ((DownloadActivity) getHostActivity()).getDownloadingEditState();
            if (mode == 0) {
                llBottom1.setVisibility(View.VISIBLE);
                rlBottom2.setVisibility(View.GONE);
            } else if (mode == 1) {
                llBottom1.setVisibility(View.GONE);
                rlBottom2.setVisibility(View.VISIBLE);
            }
            tvMemory.setVisibility(View.VISIBLE);
            ((DownloadActivity) getHostActivity()).setEditable(0, true);
        } else {
            llBottom1.setVisibility(View.GONE);
            rlBottom2.setVisibility(View.GONE);
            tvMemory.setVisibility(View.GONE);
            ((DownloadActivity) getHostActivity()).setEditable(0, false);
        }
    }

    /**
     * Rebuilds downloadTasks from a copy of the downloader map's values. The finished status
     * differs by type: 12 for CC playback and 400 for the rest. For example, a CC_RECORD task at
     * 400 is dropped, while a CC_PLAYBACK task at 400 stays. Tasks of any other file type are
     * never listed.
     */
    private void refreshData() {
        downloadTasks.clear();
        List<DownloaderWrapper> taskList = new ArrayList<>(DownloadManager.getDownloaders().values());
        for (DownloaderWrapper task : taskList) {
            if (task.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                // 如果是cc回放
                if (task.getStatus() != 12) {
                    //如果不是已经完成
                    downloadTasks.add(task);
                }
            } else if (task.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                // 如果是cc录播
                if (task.getStatus() != 400) {
                    //如果不是已经完成
                    downloadTasks.add(task);
                }
            } else if (task.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || task.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                // 如果是千学回放或录播
                if (task.getStatus() != 400) {
                    //如果不是已经完成
                    downloadTasks.add(task);
                }
            }
        }
    }

    /**
     * Switches modes from outside. Mode 0 shows the action bar and clears every selection and the
     * select-all box; mode 1 shows the delete bar. Views are null-checked because they may be
     * unbound. In mode 0 the selection reset also happens only when those views exist.
     */
    public void setEditMode(int mode) {
        if (adapter != null) {
            adapter.setMode(mode);
        }

        if (mode == 0) {
            if (llBottom1 != null && rlBottom2 != null && ibCheckboxAll != null) {
                llBottom1.setVisibility(View.VISIBLE);
                rlBottom2.setVisibility(View.GONE);
                for (DownloaderWrapper task : downloadTasks) {
                    task.setStarted(false);
                }
                ibCheckboxAll.setSelected(false);
            }
        } else if (mode == 1) {
            if (llBottom1 != null && rlBottom2 != null) {
                llBottom1.setVisibility(View.GONE);
                rlBottom2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Redraws the rows without rebuilding the list; it is used after selection flags change.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the storage line using thresholds of 100 MiB (104,857,600 bytes) and 20 MiB
     * (20,971,520 bytes). For example, 50 MiB free falls in the middle band and shows red text.
     */
    public void updateMemoryInfo() {
        long total = FileUtils2.getTotalSpace(getFragmentContext());
        long available = FileUtils2.getAvailableSpace(getFragmentContext());
        if (available > 100 * 1024 * 1024) {
            //大于100M
            tvMemory.setTextColor(getFragmentContext().getResources().getColor(R.color.black));
            tvMemory.setText("总空间:" + FileUtils2.formatSize(total) + "/" + "可用空间:" + FileUtils2.formatSize(available));
        } else if (available > 20 * 1024 * 1024) {
            //小于100M 大于 20M
            tvMemory.setTextColor(getFragmentContext().getResources().getColor(R.color.red));
            tvMemory.setText("总空间:" + FileUtils2.formatSize(total) + "/" + "可用空间:" + FileUtils2.formatSize(available));
        } else if (available > 0) {
            //小于20M 大于 0M
            for (DownloaderWrapper task : downloadTasks) {
                // Below 20 MiB, every task is paused and saved with status 300, the same steps as
                // stop-all, and the text is left unchanged. At 0 or less nothing happens.
                task.pause();
                task.getTask().setProgress(300);
                DownloadManager.updateTaskStatus(task.getTask(), 300);
            }
            ToastUtils2.show("储存空间不足");
        }
    }

    /**
     * Dims the background to 0.2 and shows a confirm popup. The hint says "all" only when every
     * listed task is selected. The delete button calls this only when at least one task is
     * selected.
     */
    public void showDeleteDialog(int layoutID) {
        ViewUtils.setBackgroundAlpha(getHostActivity(), 0.2f);
        View view = LayoutInflater.from(getHostActivity()).inflate(layoutID, null, false);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        boolean deleteAll = true;
        for (DownloaderWrapper task : downloadTasks) {
            if (!task.getStarted()) {
                deleteAll = false;
                break;
            }
        }
        if (deleteAll) {
            tvHint.setText("确定删除所有的任务吗？");
        } else {
            tvHint.setText("确定删除选中的任务吗？");
        }
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes each selected task by file name. It then rebuilds the list, refreshes
                // the storage line and bars, closes the popup and posts "download_data_refreshed"
                // for other subscribers.
                for (int i = 0; i < downloadTasks.size(); i++) {
                    if (downloadTasks.get(i).getStarted()) {
                        DownloadManager.deleteTask(downloadTasks.get(i).getFileName());
                    }
                }
                // The rebuild must follow the deletes so that removed tasks leave downloadTasks
                // before updateBottomBar hands the list to the adapter.
                refreshData();
                updateMemoryInfo();
                updateBottomBar();
                popupWindow.dismiss();
                ViewUtils.setBackgroundAlpha(getHostActivity(), 1f);
                ToastUtils2.show("删除成功");
                EventBus.getDefault().post(new MessageEvent("download_data_refreshed")); //更新数据
            }
        });
        view.findViewById(R.id.ib_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // 302 dp wide and focusable, centred on the list but shifted 60 dp up.
        popupWindow = new PopupWindow(view, ViewUtils.dp2px(302), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(rcDownload, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
        // Every dismissal restores full alpha, including the close button's, which does not
        // restore it itself.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(getHostActivity(), 1f);
            }
        });
    }


    /**
     * Sticky main-thread subscriber, so the latest "download_data_changed" post is also delivered
     * on registration. The rebuild is posted to rcDownload so it runs on a later pass of the UI
     * message queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(MessageEvent messageEvent) {
        if ("download_data_changed".equals(messageEvent.getMessage())) {
            rcDownload.post(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                    updateBottomBar();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloading;
    }

    /**
     * Builds the adapter and its row-check listener, then runs the first rebuild. The download
     * receiver is hooked up only if that rebuild found tasks.
     */
    @Override
    protected void initData() {
        adapter = new MyDownloadingAdapter(getFragmentContext());
        adapter.setCheckListener(new MyDownloadingAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position) {
                // Toggles the clicked row's selection and redraws. Select-all is ticked only when
                // every row is selected.
                boolean started = downloadTasks.get(position).getStarted();
                //更新
                downloadTasks.get(position).setStarted(!started);
                refreshAdapter();
                //checkbox是否全选
                boolean allStarted = true;
                for (DownloaderWrapper task : downloadTasks) {
                    if (!task.getStarted()) {
                        allStarted = false;
                        break;
                    }
                }
                ibCheckboxAll.setSelected(allStarted);
            }
        });

        refreshData();
        if (!downloadTasks.isEmpty()) {
            downloadReceiver = new DownloadBroadcastReceiver();
            getHostActivity().registerReceiver(downloadReceiver,
                new IntentFilter("com.service.action")); //广播过滤器
        }

        rcDownload.setAdapter(adapter);
        adapter.addData(downloadTasks);
        updateBottomBar();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDownload.setLayoutManager(linearLayoutManager);
    }

    /**
     * Handles clicks from the four views wired up in the view binding.
     */
    @OnClick({R.id.tv_stop_all, R.id.tv_start_all, R.id.ib_checkbox_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stop_all:
                //全部暂停
                for (DownloaderWrapper task : downloadTasks) {
                    // Stop-all pauses each task, sets its progress to 300 and persists status 300.
                    task.pause();
                    task.getTask().setProgress(300);
                    DownloadManager.updateTaskStatus(task.getTask(), 300);
                }
                break;
            case R.id.tv_start_all:
                // Fast repeat taps are ignored. Otherwise checkDownloadConditions runs as the
                // callback of the permission request.
                if (!ViewUtils.isFastClick()) {
                    //全部下载
                    PermissionHelper.INSTANCE.requestPermissions(HideCourseApi.isCourseEnabled, (BaseActivity) getHostActivity(), PermissionHelper.INSTANCE.getPermissions(), () -> checkDownloadConditions());
                }
                break;
            case R.id.ib_checkbox_all:
                // Flips every row to the opposite of the box's current state. So if only some rows
                // are selected and the box is off, a tap selects them all.
                boolean allStarted = ibCheckboxAll.isSelected();
                for (DownloaderWrapper task : downloadTasks) {
                    task.setStarted(!allStarted);
                }
                ibCheckboxAll.setSelected(!allStarted);
                refreshAdapter();
                break;
            case R.id.btn_delete:
                // Opens the delete popup only if at least one row is selected.
                int count = 0;
                for (int i = 0; i < downloadTasks.size(); i++) {
                    if (downloadTasks.get(i).getStarted()) {
                        count++;
                    }
                }
                if (count > 0) {
                    showDeleteDialog(R.layout.view_hint_course_delet);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register throws on a repeated registration, and the empty catch swallows that.
        try { //注册
            EventBus.getDefault().register(DownloadingFragment.this);
        } catch (Exception e) {
        }
        //注册网络监听
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This receiver is registered on the host activity.
        getHostActivity().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Each unregister is wrapped because downloadReceiver may never have been registered.
        try {//注销广播
            getFragmentContext().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
        }
        try {
            getFragmentContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
        // EventBus is released only after super.onDestroy has run.
        EventBus.getDefault().unregister(DownloadingFragment.this);
    }

    @Override
    public void onResume() {
        // Free space may change while the fragment is hidden, so the storage line is redrawn on
        // each resume.
        super.onResume();
        updateMemoryInfo();
    }

    /**
     * Reacts to any "com.service.action" broadcast on the UI thread. Each task already at its
     * type's finished status posts one pair of events, so two finished tasks post each event
     * twice. The "download_data_changed" event comes back through handleEvent, which rebuilds the
     * list without them.
     */
    class DownloadBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloaderWrapper task : downloadTasks) {
                        if (task.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                            // 如果是cc回放
                            if (task.getStatus() == 12) {
                                //如果是已经完成  则刷新数据
                                LogUtils.log("测试 收到广播 下载列表中  cc回放下载已完成刷新数据");

                                EventBus.getDefault().post(new MessageEvent("download_data_changed"));
                                EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                            }
                        } else if (task.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                            // 如果是cc录播
                            if (task.getStatus() == 400) {
                                //如果是已经完成  则刷新数据
                                LogUtils.log("测试 收到广播 下载列表中  cc录播下载已完成刷新数据");

                                EventBus.getDefault().post(new MessageEvent("download_data_changed"));
                                EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                            }
                        } else if (task.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || task.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                            // 如果是千学回放或录播
                            if (task.getStatus() == 400) {
                                //如果是已经完成  则刷新数据
                                LogUtils.log("测试 收到广播 下载列表中  千学回放下载已完成刷新数据");

                                EventBus.getDefault().post(new MessageEvent("download_data_changed"));
                                EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                            }
                        }
                    }
                    // The rows and storage line are refreshed even when no task has finished.
                    refreshAdapter();
                    updateMemoryInfo();
                }
            });
        }
    }

    /**
     * On a connectivity change to type 2 with the mobile-data setting off, it pauses every listed
     * task and saves status 300, the same steps as stop-all. Other types change nothing.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int type = NetworkUtils.getNetworkType(getFragmentContext());
                if (type == 2) {
                    if (!UserPrefs.isMobileNetDownload()) {
                        if (downloadTasks != null && downloadTasks.size() > 0) {
                            for (DownloaderWrapper task : downloadTasks) {
                                task.pause();
                                task.getTask().setProgress(300);
                                DownloadManager.updateTaskStatus(task.getTask(), 300);
                            }
                        }
                    }
                }

            }
        }
    }
}
