/*
 * Shows a paged list of downloadable files and lets the user download, pause, open, share or
 * delete them. The show type and ids read from the intent extras in onToolbarReady decide which
 * loader runs. Folder, gift-pack and single-file lists load in initData, while course files load
 * only through the search button and load-more, via loadData. Every loader appends into the shared
 * fileList and pageIndex, then hands the list to the adapter. Progress is not pushed in: a
 * RefreshHandler polls the adapter every 500 ms, and item taps dispatch on each row's status code
 * to DownloadManager and FileDownloader.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.FileApi;
import com.zenlazo.yixiaoerguo.download2.DownloadManager;
import com.zenlazo.yixiaoerguo.download2.DownloadTask;
import com.zenlazo.yixiaoerguo.event.FileDeletedEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_enum.FileExtType;
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType;
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils;
import com.zenlazo.yixiaoerguo.utils.FileOpener;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.FilesDetailsAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.FileDetailsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.MessageFileDetailsEntity;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 文件详情页面
 * TYPE_COURSE 按课程获取文件，可搜索
 * TYPE_GIFT_PACK 按礼包获取文件
 */
public class FilesDetailsActivity extends BaseActivity implements FilesDetailsAdapter.ItemClickListener, CancelAdapt {
    /**
     * Show types chosen by the extra under SHOW_TYPE_KEY. Any value other than 2, 3 or 4 gets the
     * search bar in onViewsBound and no initial load in initData.
     */
    public static int TYPE_COURSE = 1;
    public static int TYPE_FOLDER = 2;
    public static int TYPE_SINGLE_FILE = 3;
    public static int TYPE_GIFT_PACK = 4;
    public static String SHOW_TYPE_KEY = "showType";
    /**
     * The what value of the polling message; RefreshHandler reacts only to this one.
     */
    private static final int MSG_REFRESH = 1;

    /**
     * Extra key for an optional list of document ids, reused as the request parameter name when
     * that list is sent to the server.
     */
    public static String DOCUMENT_IDS_KEY = "documentIds";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_files)
    RecyclerView rcFiles;
    @BindView(R.id.clSearch)
    ConstraintLayout clSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etPut)
    EditText etPut;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    private String fileId;
    /**
     * Starts as folder mode, but when extras exist onToolbarReady overwrites it with getInt, which
     * yields 0 if the key is missing.
     */
    private int showType = TYPE_FOLDER;
    private String courseId;
    private String playbackExpiredTime;
    /**
     * Accumulates every loaded page and is only cleared by initData and by a course refresh;
     * onItemClick indexes it with the tapped position.
     */
    private List<FileDetailsEntity.ListBean> fileList = new ArrayList<>();
    private FilesDetailsAdapter adapter;
    /**
     * Created with the activity so polling can start in initData; its queued messages are removed
     * in onDestroy.
     */
    private final RefreshHandler refHandler = new RefreshHandler(this);
    /**
     * Holds the popup last built by showFileActionPopup so its click handlers can dismiss it.
     */
    private PopupWindow actionPopup;
    private String courseName;
    private ArrayList<String> documentIds;

    /**
     * 刷新Adapter的Handler
     */
    private static class RefreshHandler extends Handler {

        /**
         * Weak so that queued delayed messages do not keep a destroyed activity reachable;
         * handleMessage drops the message once it is cleared.
         */
        WeakReference<FilesDetailsActivity> activityRef = null;

        public RefreshHandler(FilesDetailsActivity act) {
            activityRef = new WeakReference<FilesDetailsActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            FilesDetailsActivity theActivity = activityRef.get();
            if (theActivity != null) {
                // Each refresh message schedules the next one 500 ms later, so one message starts
                // an endless poll that stops only when the activity is gone or onDestroy clears
                // the queue.
                if (msg.what == MSG_REFRESH) {
                    theActivity.adapter.refreshIfNotTouching();
                    theActivity.refHandler.sendEmptyMessageDelayed(MSG_REFRESH, 500);
                }
            }
        }
    }

    @Override
    protected void onViewsBound() {
        // The three list modes with a known source show a title in the toolbar; course mode and
        // unrecognised types hide the toolbar and show the search bar instead.
        if (showType == TYPE_FOLDER || showType == TYPE_SINGLE_FILE || showType == TYPE_GIFT_PACK) {
            setTitleText(courseName + "");
            clSearch.setVisibility(View.GONE);
        } else {
            getToolbar().setVisibility(View.GONE);
            clSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras are optional; without them every field keeps its default, so showType stays
        // TYPE_FOLDER and the ids stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
            // The key spelling must match what the caller puts in the intent; the value goes to
            // DownloadManager with every task created here.
            playbackExpiredTime = bundle.getString("playbackExpird");
            fileId = bundle.getString("fileId");
            documentIds = bundle.getStringArrayList(DOCUMENT_IDS_KEY);
            showType = bundle.getInt(SHOW_TYPE_KEY);
        }

    }

    /**
     * Set once the large-file mobile-data warning has been shown, so later large downloads in this
     * activity start without asking.
     */
    private boolean hasShownMobileWarning;

    @Override
    protected void initData() {
        // Resetting to 0 lets the pre-incrementing folder and gift-pack loaders request page 1
        // first.
        pageIndex = 0;
        fileList.clear();

        if (showType == TYPE_FOLDER) {
            loadFolderFiles();
        } else if (showType == TYPE_GIFT_PACK) {
            loadGiftPackFiles(fileId);
        } else if (showType == TYPE_SINGLE_FILE) {
            loadSingleFile();
        }

        // Course mode has no branch above, so its list stays empty until a search or load-more.
        // The download service connection and the 500 ms poll start in every mode.
        DownloadManager.getInstance().connectService(new WeakReference<>(this));
        refHandler.sendEmptyMessageDelayed(MSG_REFRESH, 500);
    }

    @Override
    protected void initView() {
        ViewUtils.setRoundBackground(etPut, "#F4F6FA", 4.0F);
        // Pulling up calls loadData with LOAD; no refresh listener is set, so REFRESH only comes
        // from the search button.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(RefreshOrLoadType.LOAD);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcFiles.setLayoutManager(layoutManager);
        rcFiles.addItemDecoration(new LinearDividerDecoration(this, 0, (int) getResources().getDimension(R.dimen.line_1dp), getResources().getColor(R.color.color_line), true));
        adapter = new FilesDetailsAdapter(this);
        adapter.setItemClickListener(this);
        rcFiles.setAdapter(adapter);

        // The watcher only toggles the clear icon; a search waits for tvSearch to be tapped.
        etPut.addTextChangedListener(new SearchTextWatcher());
        tvSearch.setOnClickListener(view -> onSearchClicked(view));
        ivDelete.setOnClickListener(view -> onClearClicked(view));
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear icon whenever the field holds any text, spaces included.
            if (!"".equals(s.toString())) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending refresh messages so polling stops with the activity.
        if (refHandler != null) {
            refHandler.removeCallbacksAndMessages(null);
        }
    }

    private void onSearchClicked(View view) {
        // The typed text stays in the field and loadCourseFiles reads it as the search term; in
        // course mode a search restarts from page 1.
        etPut.clearFocus();
        loadData(RefreshOrLoadType.REFRESH);
    }

    private void onClearClicked(View view) {
        // Clearing hides the icon through the watcher but does not reload the list.
        etPut.setText(null);
    }

    /**
     * 列表点击下载/打开/暂停
     */
    @Override
    public void onItemClick(int pos) {
        // Ignores rapid repeat taps, then drops positions beyond the end of fileList and null
        // rows.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (fileList == null || fileList.size() <= pos) {
            return;
        }
        FileDetailsEntity.ListBean item = fileList.get(pos);
        if (item == null) {
            return;
        }
        int status = item.getStatus();
        int networkState = 0;
        // Statuses 0, 3 and 4 start a download, 5 opens the file, 1 and 2 pause, 10 is still
        // loading; any other code matches no case and does nothing.
        switch (status) {
            case 0:// 需要下载
            case 3:
            case 4:
                // Network type 0 shows a no-network toast, 2 is handled as mobile data per the
                // comments below, and any other value downloads at once.
                networkState = NetworkUtils.getNetworkType(this);
                if (networkState == 0) {
                    ToastUtils2.show("网络异常，请检查网络");
                } else if (networkState == 2) {
                    if (UserPrefs.isMobileDownloadAllowed()) {
                        // 使用移动网络，且大于5M文件需要提示
                        int fileSize = 1024 * 1024 * 5;
                        if (item.getFileSize() > fileSize && !hasShownMobileWarning) {
                            Dialog dialog = new CustomAlertDialog
                                    .Builder(this)
                                    .setMessage("正在使用非wifi网络下载，继续下载将消耗手机流量")
                                    .setPositiveButton("继续下载", (dialogInterface, which) -> {
                                        downloadFile(item);
                                    })
                                    .setNegativeButton("暂不下载", (dialogInterface, which) -> {

                                    })
                                    .create();
                            dialog.show();
                            // The flag is set when the dialog is shown, not when it is confirmed,
                            // so choosing 暂不下载 still skips the warning next time.
                            hasShownMobileWarning = true;
                        } else {
                            downloadFile(item);
                        }
                    } else {
                        // 弹框提示仅wifi下载
                        Dialog dialog = new CustomAlertDialog
                                .Builder(this)
                                .setMessage("当前设置为仅wifi下允许下载")
                                .setPositiveButton("更改设置", (dialogInterface, which) -> {
                                    // Only opens settings; the tapped file is not queued, so it
                                    // must be tapped again after the setting changes.
                                    navigateTo(com.zenlazo.yixiaoerguo.mine.activity.SettingActivity.class);
                                })
                                .setNegativeButton("暂不下载", (dialogInterface, which) -> {

                                })
                                .create();
                        dialog.show();
                    }
                } else {
                    downloadFile(item);
                }
                break;
            case 5:// 下载完毕
                openDownloadedFile(item);
                break;
            case 1:// 正在下载，点击暂停
            case 2:
                pauseDownload(item);
                break;
            case 10:// 在加载中
                ToastUtils2.show("加载中，请稍等");
                break;
        }
    }

    /**
     * 下载某个文件
     */
    private void downloadFile(FileDetailsEntity.ListBean item) {
        // createTask registers the task under the item id as a string, and getTaskById looks it up
        // with the same string to get the URL and local path.
        DownloadManager.getInstance().createTask(item.getId() + "", item.getName() + "", playbackExpiredTime + "", item.getUrl() + "");
        String fileId = item.getId() + "";
        DownloadTask task = DownloadManager.getInstance().getTaskById(fileId);
        if (task != null) {
            // Starts the transfer directly with FileDownloader: progress is reported at most 100
            // times, a failed transfer retries up to twice, and no per-task listener is attached
            // here.
            FileDownloader.getImpl()
                    .create(task.getUrl())
                    .setPath(task.getPath())
                    .setCallbackProgressTimes(100)
                    .setAutoRetryTimes(2)
                    .setListener(null)
                    .start();
        } else {
            ToastUtils2.show("加入下载队列出错，请重试");
        }
    }

    private void openDownloadedFile(FileDetailsEntity.ListBean bean) {
        bean.getType();
        String fileId = bean.getId();

        // Without a registered task there is no local path, so the tap does nothing.
        DownloadTask task = DownloadManager.getInstance().getTaskById(fileId);
        if (task != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", bean.getName());
            bundle.putString("path", task.getPath());
            bundle.putString("size", FileUtils2.formatFileSize(bean.getFileSize()));

            String extType = bean.getExtType();
            // PDF is matched case-sensitively while MP3 and WORD ignore case; an empty or any
            // other extension is not opened.
            if (!TextUtils.isEmpty(extType)) {
                if (FileExtType.PDF.getType().equals(extType)) {
                    navigateToWithBundle(PdfPlayerActivity.class, bundle);
                } else if (FileExtType.MP3.getType().equalsIgnoreCase(extType)) {
                    navigateToWithBundle(MusicPlayerActivity.class, bundle);
                } else if (FileExtType.WORD.getType().equalsIgnoreCase(extType)) {
                    // Word files are not opened in the app; the popup offers sharing or deleting
                    // the local copy at task.getPath().
                    showFileActionPopup(R.layout.view_hint_file_delet, bean.getName(), FileUtils2.formatFileSize(bean.getFileSize()), task.getPath());
                }
            }
        }
    }

    /**
     * 暂停下载
     */
    private void pauseDownload(FileDetailsEntity.ListBean item) {
        // Pauses by the row id stored in the task, not by the item id; with no task there is
        // nothing to pause.
        DownloadTask task = DownloadManager.getInstance().getTaskById(item.getId());
        if (task != null) {
            FileDownloader.getImpl().pause(task.getRowId());
        }
    }


    /**
     * Word文件操作弹窗（分享/删除）
     */
    public void showFileActionPopup(int layoutId, String fileName, String fileSize, String filePath) {
        // Dims the window to 0.2 alpha while the popup is up; the dismiss listener below restores
        // 1.0.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        ImageView iv_Icon = view.findViewById(R.id.iv_file);
        TextView tv_fileName = view.findViewById(R.id.tv_file_name);
        TextView tv_fileSize = view.findViewById(R.id.tv_file_size);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_delet = view.findViewById(R.id.ll_delet);

        iv_Icon.setImageResource(R.mipmap.icon_word);
        tv_fileName.setText(fileName);
        tv_fileSize.setText(fileSize);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpener.getInstance().shareFile(FilesDetailsActivity.this, filePath);
                actionPopup.dismiss();
            }
        });
        ll_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only the local file; the DownloadTask stays in DownloadManager, and the
                // deletion is announced with a FileDeletedEvent.
                File file = new File(filePath);
                boolean result = file.delete();
                if (result) {
                    FileDeletedEvent event = new FileDeletedEvent();
                    event.post();
                    ToastUtils2.show("已删除文件");
                    actionPopup.dismiss();
                } else {
                    // On failure the popup stays open so the user can try again.
                    ToastUtils2.show("删除失败，请重试");
                }
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionPopup.dismiss();
            }
        });
        // true makes the popup focusable.
        actionPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Anchored with the inflated view itself, shown at the bottom across the full width.
        actionPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(FilesDetailsActivity.this, 1f);
            }
        });
    }

    private void loadData(RefreshOrLoadType loadType) {
        // Only course mode honours the load type; the gift-pack and folder loaders always fetch
        // the next page, and single-file mode only ends the spinner.
        if(showType == TYPE_COURSE){
            loadCourseFiles(loadType);
        }else if(showType == TYPE_SINGLE_FILE){

            // A single file has no paging, so no request is made. The load type only selects
            // between refreshLayout.finishRefresh() and finishLoadMore().
            if(loadType == RefreshOrLoadType.REFRESH){
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadMore();
            }

        }else if(showType == TYPE_GIFT_PACK){
            loadGiftPackFiles(fileId);
        } else{
            loadFolderFiles();
        }
    }

    /**
     * Last page requested, shared by all loaders. A course refresh sets it to 1; the other loaders
     * pre-increment it and roll it back when the reply fails.
     */
    private int pageIndex = 0;

    private void loadCourseFiles(RefreshOrLoadType loadType) {
        HashMap<String, Object> params = new HashMap<>();
        // Page size is 20. A reply with fewer rows is treated as the last page: 20 rows leads to
        // finishLoadMore(true), 7 rows leads to finishLoadMoreWithNoMoreData().
        params.put("length", 20);
        // Example: with pageIndex 3, LOAD sends page 4; if the reply has no data or no list,
        // pageIndex returns to 3 so the next pull asks for page 4 again.
        if (loadType == RefreshOrLoadType.LOAD) {
            pageIndex++;
            params.put("page", pageIndex);
        } else {
            pageIndex = 1;
            params.put("page", pageIndex);
        }
        params.put("courseId", courseId);
        // The current search text is sent on every call, load-more included, so paging continues
        // the same search only while the field is unchanged.
        params.put("search", etPut.getText().toString());
        FileApi.searchFiles(this, params, new FileApi.FileListCallback() {
            @Override
            public void onResult(BaseEntity<FileDetailsEntity> fileDetailsBaseEntity) {
                if (fileDetailsBaseEntity != null && fileDetailsBaseEntity.getObjectData(FileDetailsEntity.class) != null) {
                    FileDetailsEntity entity = fileDetailsBaseEntity.getObjectData(FileDetailsEntity.class);
                    List<FileDetailsEntity.ListBean> list = entity.getList();
                    if(list != null){
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // A refresh replaces the list only once a reply with a list arrives, so a
                        // failed search keeps the old results.
                        if (loadType == RefreshOrLoadType.REFRESH){
                            fileList.clear();
                        }
                        fileList.addAll(list);
                        adapter.refreshData(fileList);
                    } else if (loadType == RefreshOrLoadType.LOAD) {
                        pageIndex--;
                    }
                } else {
                    if (loadType == RefreshOrLoadType.LOAD) {
                        pageIndex--;
                    }
                    // finishLoadMore(false) ends the footer's loading state as a failed load.
                    refreshLayout.finishLoadMore(false);
                }
            }

        });
    }

    private void loadFolderFiles() {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike course mode, this sends a fixed current of 1 alongside the incremented page, and
        // each call appends the next page.
        params.put("current", "1");
        params.put("length", 20);
        params.put("page", ++pageIndex);
        if(documentIds!=null) {
            // The id list is flattened by BaseBindingUtils.listToString and sent under the same
            // key as the intent extra.
            String documentsStr = BaseBindingUtils.listToString(documentIds);
            params.put(DOCUMENT_IDS_KEY, documentsStr);
        }
        // fileId from the extras is passed as the folder id, separately from the query parameters.
        FileApi.getCourseVirtualFiles(this, fileId, params,
                new FileApi.FileListCallback() {
                    @Override
                    public void onResult(BaseEntity<FileDetailsEntity> fileDetailsBaseEntity) {

                        if (fileDetailsBaseEntity != null && fileDetailsBaseEntity.getObjectData(FileDetailsEntity.class) != null) {
                            FileDetailsEntity entity = fileDetailsBaseEntity.getObjectData(FileDetailsEntity.class);
                            List<FileDetailsEntity.ListBean> list = entity.getList();
                            if (list != null) {
                                if (list.size() < 20) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                                fileList.addAll(list);
                                adapter.refreshData(fileList);
                            }
                        } else {
                            // Rolls back the page so the next load-more requests the same page
                            // again.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }
        );


    }

    private void loadSingleFile() {
        // One request with no paging; the reply is read as an array and every returned entry is
        // appended.
        FileApi.getSectionFile(this, fileId, new FileApi.SingleFileCallback() {
            @Override
            public void onResult(BaseEntity<FileDetailsEntity.ListBean> fileDetailsBaseEntity) {
                if (fileDetailsBaseEntity != null && fileDetailsBaseEntity.getArrayData(FileDetailsEntity.ListBean.class) != null) {
                    List<FileDetailsEntity.ListBean> list = fileDetailsBaseEntity.getArrayData(FileDetailsEntity.ListBean.class);
                    if (list != null) {
                        fileList.addAll(list);
                        adapter.refreshData(fileList);
                    }
                } else {
                    // Only the failure path touches the refresh layout here.
                    refreshLayout.finishLoadMore(false);
                }
            }

        });
    }



    private void loadGiftPackFiles(String fileId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", "1");
        params.put("length", 20);
        // fileId from the extras serves as the gift pack id in this mode.
        params.put("page", ++pageIndex);
        params.put("giftPackId", fileId);
        if(documentIds!=null){
            String documentsStr = BaseBindingUtils.listToString(documentIds);
            params.put(DOCUMENT_IDS_KEY, documentsStr);
        }
        FileApi.getGiftFileList(this, params, new FileApi.GiftFileListCallback() {
            @Override
            public void onResult(BaseEntity<MessageFileDetailsEntity> entity) {
                if (entity != null && entity.getObjectData(MessageFileDetailsEntity.class) != null) {
                    MessageFileDetailsEntity msgEntity = entity.getObjectData(MessageFileDetailsEntity.class);
                    String giftPackName = msgEntity.getName();
                    // The title comes from the gift pack name in each reply, replacing the one set
                    // in onViewsBound.
                    setTitleText(giftPackName);
                    List<FileDetailsEntity.ListBean> list = msgEntity.getList();
                    if (list != null) {
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // Rows are appended without clearing, so the list grows page by page;
                        // initData is its only reset in this mode.
                        fileList.addAll(list);
                        adapter.refreshData(fileList);
                    }
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Refreshes on every return to the screen so rows catch up with download state without
            // waiting for the next poll.
            adapter.refreshIfNotTouching();
        }
    }
    @Override
    public void onEmptyHook() {
        if (adapter != null) {
            // runOnUiThread runs at once on the main thread and posts otherwise, so this hook can
            // be called from any thread; adapter is checked again inside because a posted run
            // happens later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.refreshIfNotTouching();
                    }
                }
            });
        }
    }

}
