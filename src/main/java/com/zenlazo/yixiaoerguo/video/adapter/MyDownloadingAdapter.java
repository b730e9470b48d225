/*
 * Shows download tasks in a RecyclerView list, one row per DownloaderWrapper, with the task name,
 * the size done against the total, a progress bar, a status or speed label, and an action button.
 * A mode shared by all rows picks the control: mode 0 shows the per-row download button, and mode
 * 1 shows a checkbox whose taps go to an OnItemCheckListener. Each bind reads the wrapper's status
 * code and derives the percentage, icon, bar colour and label from it. Tapping the download button
 * requests permissions and checks free space. It then starts, pauses or resets the task by its
 * current status, checking the network type before any start.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

public class MyDownloadingAdapter extends BaseRecyclerAdapter2<DownloaderWrapper> {

    // 下载状态值
    private static final class DownloadMissionConstants {
        /**
         * Codes returned by DownloaderWrapper.getStatus(). The four unpacking codes, 10 to 13, are
         * all below PREPARING, and bind treats them like SUCCESS: a full bar and a size text of
         * total/total.
         */
        static final int DECOMPRESS_WAIT = 10;
        static final int DECOMPRESS_PROCESSING = 11;
        static final int DECOMPRESS_SUCCESS = 12;
        static final int DECOMPRESS_ERROR = 13;
        static final int PREPARING = 100;
        static final int RUNNING = 200;
        static final int IDLE = 300;
        static final int SUCCESS = 400;
        static final int ERROR = 500;
    }

    /**
     * Used for inflation, resources, toasts and dialogs. The click path casts it to BaseActivity
     * for the permission request and to DownloadActivity for the settings button, so it must be
     * such an activity or those taps throw ClassCastException.
     */
    private Context context2;
    /**
     * Starts at 0, so rows show the download button until setMode(1). Any value other than 0 or 1
     * leaves both controls' visibility as the recycled row last had it.
     */
    private int mode;
    /**
     * May stay null; checkbox taps are then ignored.
     */
    private OnItemCheckListener checkListener;

    public MyDownloadingAdapter(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from the list without being attached;
        // RecyclerView attaches it itself.
        View convertView = LayoutInflater.from(context2).inflate(R.layout.item_my_downloading, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by createMyViewHolder are filled; a holder of any other type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    /**
     * Rebinding every row is what switches the visible control on rows already on screen.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ib_checkbox)
        ImageButton ibCheckbox;
        @BindView(R.id.ib_download)
        ImageButton ibDownload;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.pg_download)
        ProgressBar pgDownload;
        @BindView(R.id.tv_download_status)
        TextView tvDownloadStatus;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        public ViewHolder(View view) {
            super(view);
            // The @BindView fields stay null until this call fills them through the generated
            // binding.
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // Does nothing for a null list or a null item, so the row keeps whatever it last
            // displayed.
            if (data != null && data.get(position) != null) {
                DownloaderWrapper downloader = data.get(position);
                // 0：显示下载按钮，1：显示选择框
                if (mode == 0) {
                    ibCheckbox.setVisibility(View.GONE);
                    ibDownload.setVisibility(View.VISIBLE);
                } else if (mode == 1) {
                    ibCheckbox.setVisibility(View.VISIBLE);
                    ibDownload.setVisibility(View.GONE);
                }
                tvName.setText(downloader.getKey());
                long curLength = downloader.getDownloadedBytes();
                long totalLength = downloader.getFileLength();
                int downloadStatus = downloader.getStatus();
                // 进度指示数据
                int progress = totalLength > 0 ? (int) (curLength * 100 / totalLength) : 0;
                // Finished and unpacking tasks count as complete whatever the byte counter says,
                // so the text reads total/total.
                if (downloadStatus == DownloadMissionConstants.SUCCESS || downloadStatus < DownloadMissionConstants.PREPARING) {
                    progress = 100;
                    curLength = totalLength;
                }
                String progressText = FileUtils2.formatSize(curLength) + "/" + FileUtils2.formatSize(totalLength);
                tvProgress.setText(progressText);
                // 更新UI
                pgDownload.setMax(100);
                if (downloadStatus == DownloadMissionConstants.SUCCESS || downloadStatus < DownloadMissionConstants.PREPARING) {
                    pgDownload.setProgress(100);
                } else {
                    pgDownload.setProgress(progress);
                }
                updateButtonStyle(downloadStatus);
                // Only a running task shows speed. Its status label is empty, so the text is just
                // the formatted bytes per second followed by /s.
                if (downloadStatus == DownloadMissionConstants.RUNNING) {
                    tvDownloadStatus.setText(getStatusText(downloader.getStatus()) + FileUtils2.formatSize(downloader.getSpeed()) + "/s");
                } else {
                    tvDownloadStatus.setText(getStatusText(downloader.getStatus()));
                }
                // The checkbox state comes from the wrapper's started flag on each bind, not from
                // the view.
                ibCheckbox.setSelected(downloader.getStarted());
                // A new listener replaces the old one on every bind, so a tap acts on the wrapper
                // now bound to this row.
                ibDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Rapid repeat taps are dropped, so a double tap cannot start a task and
                        // then pause it at once.
                        if (ViewUtils.isFastClick()) {
                            return;
                        }
                        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                        // Everything below runs only inside the callback given to
                        // requestPermission, together with the course flag and the permission
                        // list. The callback must yield a value, and null is returned on every
                        // path.
                        permissionHelper.requestPermission(HideCourseApi.isCourseEnabled,
                                (BaseActivity) context2, permissionHelper.getPermissions(), () -> {
                                    long availableSpace = FileUtils2.getAvailableSpace(context2);
                                    // Refuses to act with less than 100 MB (104,857,600 bytes)
                                    // free. A reported size of 0 or less skips the check and
                                    // carries on.
                                    if (availableSpace > 0 && availableSpace < 100 * 1024 * 1024) {
                                        ToastUtils2.show("储存空间不足，请清理后重试");
                                        return null;
                                    }
                                    // The status is read again at tap time rather than reusing the
                                    // bind-time value, so changes since the row was drawn are
                                    // respected.
                                    int status = downloader.getStatus();
                                    // ERROR and IDLE start the task, RUNNING and PREPARING pause
                                    // it, and unpack success only shows a toast. Unpack failure
                                    // shows a toast and resets the task.
                                    switch (status) {
                                        case DownloadMissionConstants.ERROR:
                                        case DownloadMissionConstants.IDLE:
                                            int availableNetworkType = NetworkUtils.getNetworkType(context2);
                                            // 0：无网络，2：非wifi网络
                                            if (availableNetworkType == 0) {
                                                ToastUtils2.show("网络异常，请检查网络");
                                            } else if (availableNetworkType == 2) {
                                                // On a non-wifi network, the user setting decides
                                                // whether to offer a continue dialog or to point to
                                                // the settings screen.
                                                boolean mobileNetDownload = UserPrefs.isMobileNetDownload();
                                                if (mobileNetDownload) {
                                                    Dialog dialog = new CustomAlertDialog.Builder(context2)
                                                            .setMessage("正在使用非wifi网络下载，继续下载将消耗流量")
                                                            .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                @Instrumented
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    VdsAgent.onClick(this, dialog, which);
                                                                    // Same start sequence as the direct branch below:
                                                                    // updateProgress(100), then startDownload keyed by
                                                                    // the file name.
                                                                    downloader.updateProgress(100);
                                                                    DownloadManager.startDownload(downloader.getFileName());
                                                                }
                                                            })
                                                            .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                @Instrumented
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    VdsAgent.onClick(this, dialog, which);
                                                                }
                                                            })
                                                            .create();
                                                    dialog.show();
                                                    VdsAgent.showDialog(dialog);
                                                } else {
                                                    Dialog dialog = new CustomAlertDialog.Builder(context2)
                                                            .setMessage("当前设置为仅wifi下允许下载")
                                                            .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                @Instrumented
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    VdsAgent.onClick(this, dialog, which);
                                                                    ((DownloadActivity) context2).navigateTo(SettingActivity.class);
                                                                }
                                                            })
                                                            .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                @Instrumented
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    VdsAgent.onClick(this, dialog, which);
                                                                }
                                                            })
                                                            .create();
                                                    dialog.show();
                                                    VdsAgent.showDialog(dialog);
                                                }

                                            } else {
                                                // Any other network type starts at once without a
                                                // dialog.
                                                downloader.updateProgress(100);
                                                DownloadManager.startDownload(downloader.getFileName());
                                            }
                                            break;
                                        case DownloadMissionConstants.RUNNING:
                                        case DownloadMissionConstants.PREPARING:
                                            // Both a queued task and a running task are paused the
                                            // same way.
                                            downloader.pause();
                                            break;
                                        case DownloadMissionConstants.DECOMPRESS_SUCCESS: {
                                            Toast toast = Toast.makeText(context2, "解压成功", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                            break;
                                        }
                                        case DownloadMissionConstants.DECOMPRESS_ERROR: {
                                            Toast toast = Toast.makeText(context2, "解压失败，文件重新加入下载队列", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                            // The task is reset after the toast, matching its
                                            // message that the file goes back into the download
                                            // queue.
                                            downloader.resetDownload();
                                            break;
                                        }
                                        // SUCCESS, DECOMPRESS_WAIT and DECOMPRESS_PROCESSING do
                                        // nothing when tapped.
                                        default:
                                            break;
                                    }
                                    return null;
                                });
                    }
                });
                ibCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (checkListener != null) {
                            // Passes the position captured when this row was bound; the listener
                            // decides what checking means.
                            checkListener.onItemCheck(position);
                        }
                    }
                });
            }
        }

        /**
         * ERROR and IDLE get the start icon with an orange bar, and PREPARING gets the wait icon,
         * also orange. RUNNING gets the stop icon with a green bar. SUCCESS and all unpacking
         * states get the finish icon, green except for unpack failure, which is orange. Any other
         * code leaves the previous icon and bar drawable in place.
         */
        private void updateButtonStyle(int state) {
            switch (state) {
                case DownloadMissionConstants.ERROR:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_start);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_orange));
                    break;
                case DownloadMissionConstants.IDLE:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_start);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_orange));
                    break;
                case DownloadMissionConstants.SUCCESS:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_finish);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_green));
                    break;
                case DownloadMissionConstants.RUNNING:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_stop);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_green));
                    break;
                case DownloadMissionConstants.DECOMPRESS_ERROR:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_finish);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_orange));
                    break;
                case DownloadMissionConstants.DECOMPRESS_SUCCESS:
                case DownloadMissionConstants.DECOMPRESS_PROCESSING:
                case DownloadMissionConstants.DECOMPRESS_WAIT:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_finish);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_green));
                    break;
                case DownloadMissionConstants.PREPARING:
                    ibDownload.setBackgroundResource(R.mipmap.icon_download_wait);
                    pgDownload.setProgressDrawable(context2.getResources().getDrawable(R.drawable.shape_progressbar_orange));
                    break;
            }
        }
    }

    /**
     * Labels end in spaces so text appended by bind stays apart from them. RUNNING maps to an
     * empty label, so a running row shows only its speed. ERROR and any other unlisted code get
     * the weak-network retry label; the default's place in the middle of the switch does not
     * affect matching.
     */
    private String getStatusText(int downloadStatus) {
        String statusText = "";
        switch (downloadStatus) {
            case DownloadMissionConstants.PREPARING:
                statusText = "等待中   ";
                break;
            case DownloadMissionConstants.RUNNING:
                statusText = "";
                break;
            default:
                statusText = "网络较弱，请重试   ";
                break;
            case DownloadMissionConstants.IDLE:
                statusText = "已暂停   ";
                break;
            case DownloadMissionConstants.SUCCESS:
                statusText = "已完成   ";
                break;
            case DownloadMissionConstants.DECOMPRESS_PROCESSING:
                statusText = "下载完成  处理中   ";
                break;
            case DownloadMissionConstants.DECOMPRESS_WAIT:
                statusText = "下载完成  等待解压  ";
                break;
            case DownloadMissionConstants.DECOMPRESS_SUCCESS:
                statusText = "下载完成  解压完成  ";
                break;
            case DownloadMissionConstants.DECOMPRESS_ERROR:
                statusText = "下载完成  解压失败  ";
                break;
        }
        return statusText;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_downloading;
    }

    /**
     * Receives the captured adapter position when a row's checkbox is tapped in mode 1.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }
}
