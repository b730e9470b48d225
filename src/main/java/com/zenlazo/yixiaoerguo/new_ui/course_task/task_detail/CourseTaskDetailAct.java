/*
 * Shows one homework assignment together with the student's answer and an assistant's correction,
 * and lets the user download, pause, open or delete the single attachment in each of those three
 * sections. Loading starts in initPresenterData, and the presenter calls back showTaskDetail and
 * showAnswerCorrect, which fill the views and hand each section's first attachment to
 * bindAttachment. Each attachment bean carries a status code that the click handler reads and the
 * download callbacks and refreshDownloadState rewrite: 0, 3 and 4 mean it can be started, 1 and 2
 * mean it is running, 5 means done and 10 means the download service is not yet connected. The
 * shared DownloadManager is connected on entry and disconnected in onDestroy, and service-state
 * changes and file-deletion events both lead back to refreshDownloadState.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.download2.DownloadManager;
import com.zenlazo.yixiaoerguo.download2.DownloadTask;
import com.zenlazo.yixiaoerguo.event.FileDeletedEvent;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.new_enum.AttachmentEnum;
import com.zenlazo.yixiaoerguo.new_enum.FileExtType;
import com.zenlazo.yixiaoerguo.new_pop.PictureGalleryPopup;
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CourseTaskPicAdapter;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.FileOpener;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.PdfPlayerActivity;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业详情
 */
public class CourseTaskDetailAct extends MvpActivity<CourseTaskDetailPresenter> implements CourseTaskDetailView {
    /**
     * Intent extra keys read in initPresenterData; which ones are read depends on the value stored
     * under TYPE_KEY.
     */
    public static final String TYPE_KEY = "type";
    public static final String COURSE_ID_KEY = "courseId";
    public static final String TASK_ID_KEY = "taskId";
    public static final String HOMEWORK_ID_KEY = "homeworkId";

    /**
     * The two accepted values of the TYPE_KEY extra; any other value, or a missing one, leads to
     * no data being loaded.
     */
    public static final String COMMON_COURSE_TYPE = "commonCourse";
    public static final String UPSCALE_COURSE_TYPE = "upscaleCourse";


    /**
     * All four ids default to the empty string, so they are never null even when an extra is
     * absent.
     */
    private String courseType = "";
    private String courseId = "";
    private String taskId = "";
    private String homeworkId = "";

    private CourseTaskDetailPresenter presenter;


    // 作业文件
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.tvTaskDescription)
    TextView tvTaskDescription;

    @BindView(R.id.rvTaskPic)
    RecyclerView rvTaskPic;
    @BindView(R.id.vTaskPlaceHolder1)
    View vTaskPlaceHolder1;
    @BindView(R.id.ivTaskFileThumb)
    ImageView ivTaskFileThumb;
    @BindView(R.id.tvTaskFileName)
    TextView tvTaskFileName;
    @BindView(R.id.tvTaskFileSize)
    TextView tvTaskFileSize;
    @BindView(R.id.ivTaskDownload)
    ImageView ivTaskDownload;
    @BindView(R.id.tvTaskDownloadProgress)
    TextView tvTaskDownloadProgress;
    @BindView(R.id.rlTaskPdfContainer)
    RelativeLayout rlTaskPdfContainer;

    // 问题内容
    @BindView(R.id.ivAvatarDetailQues)
    ImageView ivAvatarDetailQues;
    @BindView(R.id.tvNameDetailQues)
    TextView tvNameDetailQues;
    @BindView(R.id.tvDateDetailQues)
    TextView tvDateDetailQues;
    @BindView(R.id.tvContentDetailQues)
    TextView tvContentDetailQues;
    @BindView(R.id.rvIvDetailQues)
    RecyclerView rvIvDetailQues;
    @BindView(R.id.vAnswerPlaceHolder1)
    View vAnswerPlaceHolder1;
    @BindView(R.id.ivAnswerFileThumb)
    ImageView ivAnswerFileThumb;
    @BindView(R.id.tvAnswerFileName)
    TextView tvAnswerFileName;
    @BindView(R.id.tvAnswerFileSize)
    TextView tvAnswerFileSize;
    @BindView(R.id.ivAnswerDownload)
    ImageView ivAnswerDownload;
    @BindView(R.id.tvAnswerDownloadProgress)
    TextView tvAnswerDownloadProgress;
    @BindView(R.id.rlAnswerPdfContainer)
    RelativeLayout rlAnswerPdfContainer;

    // 批改
    @BindView(R.id.clReplyContainer)
    ConstraintLayout clReplyContainer;
    @BindView(R.id.ivAvatarDetailReply)
    ImageView ivAvatarDetailReply;
    @BindView(R.id.tvNameDetailReply)
    TextView tvNameDetailReply;
    @BindView(R.id.tvDutiesDetailReply)
    TextView tvDutiesDetailReply;
    @BindView(R.id.tvDateDetailReply)
    TextView tvDateDetailReply;
    @BindView(R.id.flexibleRichTvDetailReply)
    FlexibleRichTextView flexibleRichTvDetailReply;
    @BindView(R.id.rvIvDetailReply)
    RecyclerView rvIvDetailReply;
    @BindView(R.id.ivFileThumb)
    ImageView ivFileThumb;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.ivDownload)
    ImageView ivDownload;
    @BindView(R.id.tvDownloadProgress)
    TextView tvDownloadProgress;
    @BindView(R.id.rlPdfContainer)
    RelativeLayout rlPdfContainer;

    /**
     * 标识当前处理的是哪一个文件
     */
    private AttachmentEnum currentAttachmentType;

    /**
     * The attachment currently bound to each section, kept so that clicks, service callbacks and
     * deletion events can find it again; each stays null while its section has no attachment, and
     * the methods that receive them return early on null.
     */
    private CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean taskAttachment;
    private CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean answerAttachment;
    private CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean assistantAttachment;

    /**
     * Set to true once the mobile-data warning has been shown, whatever the user chose, so later
     * large downloads during this screen's life start without asking again.
     */
    private boolean mobileDownloadConfirmed = false;
    /**
     * Holds the latest file-options popup so its own click listeners can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Registration is needed for receiveRefreshPdfStateEvent to receive the FileDeletedEvent
     * posted after a file is deleted.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_task_detail;
    }

    @Override
    protected void onViewsBound() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenterData() {
        // Connecting here, before any attachment is bound, lets the connection complete in the
        // background; until then refreshDownloadState marks attachments as status 10 and
        // onEmptyHook redraws them once the connection state changes.
        DownloadManager.getInstance().connectService(new WeakReference<>(this));
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // The course type picks the loading path: a common course needs both the task detail
            // and the answer/correction, while an upscale course loads everything from one
            // homework id.
            courseType = bundle.getString(TYPE_KEY, "");

            if (COMMON_COURSE_TYPE.equals(courseType)) {
                courseId = bundle.getString(COURSE_ID_KEY, "");
                taskId = bundle.getString(TASK_ID_KEY, "");
                presenter.loadTaskDetail(this, taskId);
                presenter.loadAnswerCorrect(this, courseId, taskId);
            } else if (UPSCALE_COURSE_TYPE.equals(courseType)) {
                // Only the homework id is read on this path, so courseId and taskId stay empty.
                homeworkId = bundle.getString(HOMEWORK_ID_KEY, "");
                presenter.loadHomeworkInfo(this, homeworkId);
            }

        }

    }

    @Override
    @Nullable
    protected CourseTaskDetailPresenter createPresenter() {
        // The new presenter is also kept in a field, because the loading calls and
        // toCorrectAttachment go through it directly.
        return presenter = new CourseTaskDetailPresenter();
    }

    @Override
    public void showTaskDetail(CourseTaskEntity taskDetailEntity) {
        // The task name serves both as the screen title and, with a label in front, as the first
        // text line.
        setTitleText(taskDetailEntity.getName());

        // 作业文件
        String name = "作业名称：" + taskDetailEntity.getName();
        tvTaskName.setText(name);

        String description = taskDetailEntity.getDescribe();
        tvTaskDescription.setText(description);

        List<String> picUrlList = taskDetailEntity.getImageUrls();
        // At most three task images are shown; for example, five URLs become the sublist of
        // indexes 0 to 2, and the gallery popup gets that same sublist so the clicked position
        // matches the image opened.
        if (!ListUtils.isEmpty(picUrlList)) {
            // 最多取3张图片
            List<String> subStrings = picUrlList.subList(0, Math.min(picUrlList.size(), 3));
            BaseQuickAdapter<String, BaseViewHolder> picAdapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, subStrings);
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    new PictureGalleryPopup(getContext2(), subStrings, position).showPopupWindow();
                }
            });

            // 取消嵌套滑动
            rvTaskPic.setNestedScrollingEnabled(false);
            // A three-column grid, so up to three task images fit in a single row.
            rvTaskPic.setLayoutManager(new GridLayoutManager(getContext2(), 3));
            rvTaskPic.setAdapter(picAdapter);
        }

        // The container starts hidden and stays hidden when the task has no attachments.
        rlTaskPdfContainer.setVisibility(View.GONE);
        List<CourseTaskEntity.Attachment> attachments = taskDetailEntity.getAttachments();
        if (!ListUtils.isEmpty(attachments)) {
            CourseTaskEntity.Attachment attachment = attachments.get(0);
            // The task's attachment is converted to the same bean type used for answer and
            // correction attachments, so bindAttachment and all download code handle the three
            // sections alike; only the first attachment is shown.
            CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean correctAttachment = presenter.toCorrectAttachment(attachment);
            bindAttachment(rlTaskPdfContainer, ivTaskFileThumb, tvTaskFileName, tvTaskFileSize, correctAttachment, AttachmentEnum.TASK);
        }
    }

    @Override
    public void showAnswerCorrect(CourseTaskAnswerCorrectEntity taskAnswerEntity) {
        // 问题内容
        CourseTaskAnswerCorrectEntity.UserBean user = taskAnswerEntity.getUser();
        // A null user leaves the asker's avatar and name as they were; a null avatar skips only
        // the image.
        if (null != user) {
            CourseTaskAnswerCorrectEntity.UserBean.AvatarBean avatar = user.getAvatar();
            if (null != avatar) {
                String avatarUrl = avatar.getUrl();
                CircleTransform circleTransform = new CircleTransform(getContext2());
                ImageLoader.display(avatarUrl, ivAvatarDetailQues, circleTransform);
            }
            String nickname = user.getNickname();
            tvNameDetailQues.setText(nickname);
        }

        // Both the answer and correction times are formatted with the same full date-and-time
        // pattern.
        long answerTime = taskAnswerEntity.getAnswerTime();
        String answerTimeFormat = DateUtils2.formatTimestamp(answerTime, "yyyy-MM-dd HH:mm:ss");
        tvDateDetailQues.setText(answerTimeFormat);

        String answerContent = taskAnswerEntity.getAnswerContent();
        tvContentDetailQues.setText(answerContent);

        List<String> answerImageUrls = taskAnswerEntity.getAnswerImageUrls();
        if (!ListUtils.isEmpty(answerImageUrls)) {

            // Answer images are capped at nine, filling up to three rows of the three-column grid;
            // the same sublist goes to the gallery popup so positions match.
            List<String> subStrings = answerImageUrls.subList(0, Math.min(answerImageUrls.size(), 9));
            BaseQuickAdapter<String, BaseViewHolder> picAdapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, subStrings);

            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    new PictureGalleryPopup(getContext2(), subStrings, position).showPopupWindow();
                }
            });

            rvIvDetailQues.setLayoutManager(new GridLayoutManager(getContext2(), 3));
            rvIvDetailQues.setAdapter(picAdapter);
        }

        // Hidden first so that an answer without attachments shows no file row.
        rlAnswerPdfContainer.setVisibility(View.GONE);
        List<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean> answerAttachments = taskAnswerEntity.getAnswerAttachments();
        if (!ListUtils.isEmpty(answerAttachments)) {
            // 只取第一个附件
            CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean answerAttachmentBean = answerAttachments.get(0);
            bindAttachment(rlAnswerPdfContainer, ivAnswerFileThumb, tvAnswerFileName, tvAnswerFileSize, answerAttachmentBean, AttachmentEnum.ANSWER);
        }

        // 批改区域
        CourseTaskAnswerCorrectEntity.AssistantBean assistant = taskAnswerEntity.getAssistant();
        // Without assistant data the reply header views keep their layout defaults, while the
        // correction time, content and images below are still filled in.
        if (null != assistant) {
            String avatarImageUrl = assistant.getAvatarImageUrl();
            CircleTransform circleTransform = new CircleTransform(getContext2());
            ImageLoader.display(avatarImageUrl, ivAvatarDetailReply, circleTransform);

            tvNameDetailReply.setText(assistant.getNickName());

            String position = assistant.getPosition();
            // The duty label is shown only when the position text is non-empty; otherwise it is
            // made INVISIBLE rather than GONE, so it still takes up its space in the layout.
            if (!ListUtils.isEmpty(position)) {
                tvDutiesDetailReply.setText(position);
                ViewUtils.setRoundedBackground(tvDutiesDetailReply, "#FF8C50", 0, "#FF8C50", 7.0F);
                tvDutiesDetailReply.setVisibility(View.VISIBLE);
            } else {
                tvDutiesDetailReply.setVisibility(View.INVISIBLE);
            }

        }

        long correctTime = taskAnswerEntity.getCorrectTime();
        String correctTimeFormat = DateUtils2.formatTimestamp(correctTime, "yyyy-MM-dd HH:mm:ss");
        tvDateDetailReply.setText(correctTimeFormat);

        String correctContent = taskAnswerEntity.getCorrectContent();

        // The correction content goes through the rich-text renderer instead of a plain setText,
        // unlike the answer content above.
        RichTextUtils.render(getContext2(), correctContent, 0, null, flexibleRichTvDetailReply);

        List<String> correctImageUrls = taskAnswerEntity.getCorrectImageUrls();
        if (!ListUtils.isEmpty(correctImageUrls)) {
            List<String> subStrings = correctImageUrls.subList(0, Math.min(correctImageUrls.size(), 9));
            BaseQuickAdapter<String, BaseViewHolder> picAdapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, subStrings);

            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    new PictureGalleryPopup(getContext2(), subStrings, position).showPopupWindow();
                }
            });

            rvIvDetailReply.setLayoutManager(new GridLayoutManager(getContext2(), 3));
            rvIvDetailReply.setAdapter(picAdapter);
        }

        // Same pattern as the answer section: hidden by default, bound to the first correction
        // attachment if there is one.
        rlPdfContainer.setVisibility(View.GONE);
        List<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean> correctAttachments = taskAnswerEntity.getCorrectAttachments();
        if (!ListUtils.isEmpty(correctAttachments)) {
            // 只取第一个附件
            CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean correctAttachmentBean = correctAttachments.get(0);
            bindAttachment(rlPdfContainer, ivFileThumb, tvFileName, tvFileSize, correctAttachmentBean, AttachmentEnum.ASSISTANT);
        }
    }

    /**
     * 绑定附件
     */
    private void bindAttachment(RelativeLayout rlAttachment,
                                ImageView ivFileThumb,
                                TextView tvFileName,
                                TextView tvFileSize,
                                CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment,
                                AttachmentEnum type) {

        // Hiding before the null check means that a null attachment leaves the row hidden.
        rlAttachment.setVisibility(View.GONE);

        if (null == attachment) return;

        // The bean is stored in the field for its section, so that later clicks and refreshes work
        // on the same object whose status is updated here.
        switch (type) {
            case TASK:
                this.taskAttachment = attachment;
                break;
            case ANSWER:
                this.answerAttachment = attachment;
                break;
            case ASSISTANT:
                this.assistantAttachment = attachment;
                break;
            default:
                break;
        }

        rlAttachment.setVisibility(View.VISIBLE);

        // Only pdf and word, compared without case, change the thumbnail; any other type keeps the
        // layout's default icon.
        String extType = attachment.getExtType();
        if (!TextUtils.isEmpty(extType)) {
            if ("pdf".equalsIgnoreCase(extType)) {
                ivFileThumb.setImageResource(R.mipmap.icon_pdf);
            } else if ("word".equalsIgnoreCase(extType)) {
                ivFileThumb.setImageResource(R.mipmap.icon_word);
            }
        }

        String name = attachment.getName();
        tvFileName.setText(name);

        // The size arrives as a string of bytes; a non-numeric value is caught and leaves the size
        // text unchanged rather than crashing, and the separator is added only after a valid size.
        String fileSize = attachment.getFileSize();
        if (!TextUtils.isEmpty(fileSize)) {
            try {
                String fileSizeFormat = FileUtils2.formatFileSize(Long.parseLong(fileSize));
                tvFileSize.setText(fileSizeFormat + " | ");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // 刷新附件下载状态
        switch (type) {
            // Each section is refreshed with its own fixed progress views instead of views passed
            // in, so the status label and icon always belong to the section that was just bound.
            case TASK:
                refreshDownloadState(this.taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
                break;
            case ANSWER:
                refreshDownloadState(this.answerAttachment, tvAnswerDownloadProgress, ivAnswerDownload);
                break;
            case ASSISTANT:
                refreshDownloadState(this.assistantAttachment, tvDownloadProgress, ivDownload);
                break;
            default:
                break;
        }


    }

    /**
     * Chooses the action from the attachment's current status code, so one tap can start, pause or
     * open the file; a status not listed in the switch does nothing.
     */
    private void handleAttachmentClick(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, TextView downloadProgressTv, ImageView downloadIv) {
        if (attachment == null) return;

        // Status 10 is set by refreshDownloadState while the download service is not yet
        // connected, so no download can begin.
        switch (attachment.getStatus()) {
            case 10:// 下载服务加载中

                ToastUtils2.showToast("加载中，请稍等");
                break;

            case 0:// 未下载
            // Not downloaded (0), paused (3) and failed (4) all lead to a fresh start through the
            // network checks below.
            case 4:
            case 3:
                // 检测网络状态
                int networkType = NetworkUtils.getNetworkType(this);
                // Network type 0 only shows a toast; 2 is mobile data and goes through the
                // settings and size checks; any other type starts at once.
                if (networkType == 0) {
                    ToastUtils2.showToast("网络异常，请检查网络");
                } else if (networkType == 2)/*网络状态为移动网络*/ {
                    // On mobile data the user setting decides: when it allows mobile downloads the
                    // size check follows, otherwise the user is only offered a way to the settings
                    // screen.
                    if (UserPrefs.isMobileNetDownload()) {

                        boolean needConfirm = false;// 是否需要显示确认框，文件超过5M时需要
                        // A missing or unparsable size counts as small, so the download starts
                        // without a prompt.
                        String fileSize = attachment.getFileSize();
                        if (!TextUtils.isEmpty(fileSize)) {
                            try {
                                long size = Long.parseLong(fileSize);
                                // The limit is 5 * 1024 * 1024 = 5242880 bytes; for example, a
                                // file size of "6000000" asks for confirmation, while "4000000"
                                // starts directly.
                                if (size > 5 * 1024 * 1024) {
                                    needConfirm = true;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // The confirmation is skipped when the file is small or the warning has
                        // already been shown during this screen's life.
                        if (!needConfirm || mobileDownloadConfirmed)/*无需提醒流量，直接开始下载*/ {
                            startDownload(attachment, downloadProgressTv, downloadIv);
                        } else {
                            // Only the positive button starts the download; the negative button
                            // just closes the dialog.
                            Dialog alertDialog = new CustomAlertDialog.Builder(this)
                                    .setMessage("正在使用非wifi网络下载，继续下载将消耗手机流量")
                                    .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startDownload(attachment, downloadProgressTv, downloadIv);
                                        }
                                    })
                                    .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .create();
                            // The flag is set as soon as the dialog is shown, before the user
                            // answers, so even choosing not to download suppresses the warning
                            // next time.
                            alertDialog.show();
                            // 流量提醒只显示一次
                            mobileDownloadConfirmed = true;
                        }

                    } else {
                        // Downloads over mobile data are off in the settings, so instead of
                        // downloading, the dialog offers to open SettingActivity.
                        Dialog alertDialog = new CustomAlertDialog.Builder(this)
                                .setMessage("当前设置为仅wifi下允许下载")
                                .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        navigateTo(SettingActivity.class);
                                    }
                                })
                                .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        alertDialog.show();
                    }
                } else {
                    startDownload(attachment, downloadProgressTv, downloadIv);
                }


                break;

            // Waiting (1) and downloading (2) both pause the task on tap.
            case 1:// 等待中
            case 2:// 下载中
                pauseDownload(attachment);
                break;

            // Status 5 is set only by onDownloadCompleted, either from the download listener or
            // from refreshDownloadState.
            case 5:// 下载完成
                // 打开已下载的文件
                openDownloadedFile(attachment);
                break;
        }
    }

    /**
     * Opens a downloaded attachment based on its extension type: pdf goes to the pdf viewer and
     * word to the file-options popup; any other type, or a missing download record, does nothing.
     */
    private void openDownloadedFile(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment) {
        attachment.getType();

        String extType = attachment.getExtType();

        // 格式化后的文件大小
        String fileSizeFormat = "";
        String fileSize = attachment.getFileSize();
        if (!TextUtils.isEmpty(fileSize)) {
            try {
                long size = Long.parseLong(fileSize);
                fileSizeFormat = FileUtils2.formatFileSize(size);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The saved file path comes from the download record, not from the attachment, so nothing
        // can be opened without a record.
        DownloadTask downloadTask = DownloadManager.getInstance().getTaskById(attachment.getId());

        if (null != downloadTask) {

            Bundle bundle = new Bundle();
            bundle.putString("name", attachment.getName());
            bundle.putString("path", downloadTask.getPath());// 下载的文件路径
            bundle.putString("size", fileSizeFormat);

            // Unlike the thumbnail check in bindAttachment, these checks use exact string equality
            // with the enum's type value, without ignoring case.
            if (TextUtils.equals(FileExtType.PDF.getType(), extType)) {
                navigateToWithBundle(PdfPlayerActivity.class, bundle);
            } else if (TextUtils.equals(FileExtType.WORD.getType(), extType)) {
                // word文件显示文件选项
                showFileOptionsPopup(R.layout.view_hint_file_delet, attachment.getName(), fileSizeFormat, downloadTask.getPath());
            }

        }
    }

    /**
     * Pauses by the download row id; when no record exists for the attachment id, nothing happens.
     */
    private void pauseDownload(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment) {
        DownloadTask task = DownloadManager.getInstance().getTaskById(attachment.getId() + "");
        if (null != task) {
            FileDownloader.getImpl().pause(task.getRowId());
        }
    }

    /**
     * Starts a download whose listener keeps the attachment's status code and the given text and
     * icon views up to date, so the caller must pass the views of the same section as the
     * attachment.
     */
    private void startDownload(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, TextView downloadProgressTxt, ImageView downloadPdfIv) {

        // A download record keyed by the attachment id as a string is created first; reading it
        // back below supplies the URL and target path for the actual download.
        DownloadManager.getInstance().createTask(attachment.getId() + "", attachment.getName() + "", "4095974885000", attachment.getUrl() + "");

        DownloadTask task = DownloadManager.getInstance().getTaskById(attachment.getId() + "");

        if (null != task) {

            // Progress is reported up to 100 times and a failing download is retried automatically
            // twice before the error callback fires.
            FileDownloader.getImpl()
                    .create(task.getUrl())
                    .setPath(task.getPath())
                    .setCallbackProgressTimes(100)
                    .setAutoRetryTimes(2)
                    .setListener(new FileDownloadSampleListener() {
                        @Override
                        protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                            super.pending(baseDownloadTask, soFarBytes, totalBytes);
                            onDownloadProgress(attachment, 1, soFarBytes, totalBytes, downloadProgressTxt, downloadPdfIv);
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                            onDownloadProgress(attachment, 2, soFarBytes, totalBytes, downloadProgressTxt, downloadPdfIv);
                        }

                        @Override
                        protected void started(BaseDownloadTask task) {
                            super.started(task);
                            // The started callback sets its text and icon directly instead of
                            // going through onDownloadProgress, and marks the attachment as
                            // downloading (2).
                            downloadProgressTxt.setText(R.string.tasks_manager_demo_status_started);
                            downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_wait);

                            attachment.setStatus(2);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.progress(task, soFarBytes, totalBytes);
                            onDownloadProgress(attachment, 3, soFarBytes, totalBytes, downloadProgressTxt, downloadPdfIv);
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            super.completed(task);
                            // Completion sets status 5, so the next tap opens the file instead of
                            // downloading again.
                            onDownloadCompleted(attachment, downloadProgressTxt, downloadPdfIv);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.paused(task, soFarBytes, totalBytes);
                            // 传入-2 表示暂停
                            onDownloadStopped(attachment, -2, soFarBytes, totalBytes, downloadProgressTxt, downloadPdfIv);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // Error and pause both end in onDownloadStopped, leaving status 4 or
                            // 3, and a later tap on either restarts the download.
                            super.error(task, e);
                            // -1 标识出现错误，界面标识为【下载失败】
                            onDownloadStopped(attachment, -1, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), downloadProgressTxt, downloadPdfIv);
                        }
                    }).start();

        } else {
            ToastUtils2.showToast("加入下载队列出错，请重试");
        }
    }

    @Override
    @OnClick({R.id.rlAnswerPdfContainer, R.id.rlPdfContainer, R.id.rlTaskPdfContainer})
    public void onClick(View v) {
        // Each container records its section in currentAttachmentType before handling the tap, so
        // a FileDeletedEvent posted from the popup refreshes that same section.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlAnswerPdfContainer:
                currentAttachmentType = AttachmentEnum.ANSWER;
                handleAttachmentClick(this.answerAttachment, tvAnswerDownloadProgress, ivAnswerDownload);
                break;
            case R.id.rlPdfContainer:
                currentAttachmentType = AttachmentEnum.ASSISTANT;
                handleAttachmentClick(this.assistantAttachment, tvDownloadProgress, ivDownload);
                break;
            case R.id.rlTaskPdfContainer:
                currentAttachmentType = AttachmentEnum.TASK;
                handleAttachmentClick(this.taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
                break;
        }
    }

    /**
     * Disconnecting here pairs with the connectService call in initPresenterData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除Service的链接
        DownloadManager.getInstance().disconnect();
    }

    /**
     * Marks the attachment done (status 5) and switches the icon to the open arrow;
     * handleAttachmentClick then routes the next tap to openDownloadedFile.
     */
    public void onDownloadCompleted(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, TextView downloadProgressTxt, ImageView downloadPdfIv) {
        LogUtils.log("下载 完成");
        downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.black));
        downloadProgressTxt.setText(R.string.tasks_manager_demo_status_completed);
        downloadPdfIv.setBackgroundResource(R.mipmap.icon_go_gray);

        attachment.setStatus(5);
    }

    /**
     * Maps a running state to the label, colour and icon, and sets the attachment's status to 1
     * for pending or 2 for all other running states, which handleAttachmentClick treats as
     * pausable.
     */
    public void onDownloadProgress(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, int status, long soFarBytes, long totalBytes, TextView downloadProgressTxt, ImageView downloadPdfIv) {

        int progress = 0;

        // The percentage needs both counts above zero, so an unknown total gives 0 instead of
        // dividing by zero; for example, 250 of 1000 bytes gives 250 * 100 / 1000 = 25 and the
        // label "已下载25%".
        if (soFarBytes > 0 && totalBytes > 0) {
            progress = (int) (soFarBytes * 100 / totalBytes);
        }

        // Codes 1, 2 and 3 come from the listener's pending, connected and progress callbacks, and
        // 6 also arrives from refreshDownloadState; only code 3 shows the percentage.
        switch (status) {
            // 等待中
            case 1:
                LogUtils.log("下载 pending");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.gray));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_pending);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_wait);

                attachment.setStatus(1);
                break;

            // 连接中
            case 2:
                LogUtils.log("下载 connected");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.gray));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_connected);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_wait);

                attachment.setStatus(2);
                break;

            // 下载中
            case 3:
                LogUtils.log("下载 progress");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.green));
                downloadProgressTxt.setText("已下载" + progress + "%");
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_stop);

                attachment.setStatus(2);
                break;

            // 已开始下载
            case 6:
                LogUtils.log("下载 started");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.gray));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_started);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_wait);

                attachment.setStatus(2);
                break;

            default:
                LogUtils.log("下载 下载中");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.green));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_progress);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_stop);

                attachment.setStatus(2);
                break;
        }
    }

    /**
     * Maps a stopped state to the label and icon: -2 marks the download paused (status 3), -1
     * failed (status 4), and any other code not downloaded (status 0); all three leave the start
     * icon showing.
     */
    public void onDownloadStopped(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, int status, long soFarBytes, long totalBytes, TextView downloadProgressTxt, ImageView downloadPdfIv) {

        int progress = 0;

        if (soFarBytes > 0 && totalBytes > 0) {
            progress = (int) (soFarBytes * 100 / totalBytes);
        }

        // refreshDownloadState also passes the status from DownloadManager here, so its -2 and -1
        // land on the paused and failed cases, while any other code falls to the not-downloaded
        // case.
        switch (status) {
            // 已暂停
            case -2:
                LogUtils.log("下载 暂停中");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.orange_text));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_paused);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_start);

                attachment.setStatus(3);
                break;

            // 错误
            case -1:
                LogUtils.log("下载 出错");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.orange_text));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_error);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_start);

                attachment.setStatus(4);
                break;

            // 未下载
            default:
                LogUtils.log("下载 未下载");
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.black));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_not_downloaded);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_start);

                attachment.setStatus(0);
                break;
        }
    }


    /**
     * 根据下载任务状态和本地文件是否存在刷新界面
     */
    private void refreshDownloadState(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean attachment, TextView downloadProgressTxt, ImageView downloadPdfIv) {
        // Rebuilds an attachment's status and its two views from the download service rather than
        // from the attachment's stored status, so it can be called at any time to resync the view.
        if (null == attachment) return;
        // Until the service is connected no record can be read, so the attachment gets status 10
        // and taps only show a wait message.
        if (DownloadManager.getInstance().isServiceConnected()) {
            // 当前服务已经连接
            DownloadTask downloadTask = DownloadManager.getInstance().getTaskById(attachment.getId());
            if (null != downloadTask) {
                // The status returned while the record's path is set decides which view branch
                // follows.
                int downloadStatus = DownloadManager.getInstance().updatePath(downloadTask.getRowId(), downloadTask.getPath());
                // Codes 6, 1 and 2 are handled before the file check because the file may not
                // exist yet in these states.
                if (downloadStatus == 6 || downloadStatus == 1 || downloadStatus == 2) {// 下载中
                    // 状态为 started，pending，connected 时文件可能还没生成，直接刷新进度
                    LogUtils.log("pdf下载 start task, but file not created yet");
                    onDownloadProgress(attachment, downloadStatus, DownloadManager.getInstance().getSoFarBytes(downloadTask.getRowId()), DownloadManager.getInstance().getTotalBytes(downloadTask.getRowId()), downloadProgressTxt, downloadPdfIv);
                } else if (new File(downloadTask.getPath()).exists() || new File(FileDownloadUtils.getTempPath(downloadTask.getPath())).exists()) {// 本地存在文件或临时文件

                    // The check also accepts the temporary file, so a partly downloaded file still
                    // counts as present and can show progress or a paused state.
                    if (DownloadManager.getInstance().isErrorStatus(downloadStatus)) {// 已下载
                        LogUtils.log("pdf下载 already downloaded and exist");
                        onDownloadCompleted(attachment, downloadProgressTxt, downloadPdfIv);

                    } else if (downloadStatus == 3) {// 下载中
                        LogUtils.log("pdf下载 downloading");
                        onDownloadProgress(attachment, downloadStatus, DownloadManager.getInstance().getSoFarBytes(downloadTask.getRowId()), DownloadManager.getInstance().getTotalBytes(downloadTask.getRowId()), downloadProgressTxt, downloadPdfIv);
                    } else {// 未下载
                        LogUtils.log("pdf下载 not start");
                        onDownloadStopped(attachment, downloadStatus, DownloadManager.getInstance().getSoFarBytes(downloadTask.getRowId()), DownloadManager.getInstance().getTotalBytes(downloadTask.getRowId()), downloadProgressTxt, downloadPdfIv);
                    }
                } else {
                    // 本地不存在文件
                    LogUtils.log("pdf下载 not exist file");
                    // Without a local file, progress is passed as 0 of 0 bytes, and the label
                    // follows the service status through onDownloadStopped.
                    onDownloadStopped(attachment, downloadStatus, 0, 0, downloadProgressTxt, downloadPdfIv);
                }
            } else {
                // 不存在下载任务
                LogUtils.log("pdf下载 not add");
                // No record exists for this attachment, so it shows as not downloaded with status
                // 0, the same as the default case of onDownloadStopped.
                downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.black));
                downloadProgressTxt.setText(R.string.tasks_manager_demo_status_not_downloaded);
                downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_start);

                attachment.setStatus(0);
            }
        } else {
            // 服务连接未完成
            LogUtils.log("pdf下载 服务加载中");
            downloadProgressTxt.setTextColor(getContext2().getResources().getColor(R.color.black));
            downloadProgressTxt.setText(R.string.tasks_manager_demo_status_loading);
            downloadPdfIv.setBackgroundResource(R.mipmap.icon_download_start);

            attachment.setStatus(10);// 10 表示还没和服务建立连接
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshPdfStateEvent(FileDeletedEvent event) {
        // Only the section last tapped, taken from currentAttachmentType, is refreshed, since the
        // popup that deletes a file is opened from a tap on that section.
        if (null == event) return;

        LogUtils.log("下载  刷新pdf文件状态");

        if (currentAttachmentType == AttachmentEnum.TASK) {
            refreshDownloadState(this.taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
        } else if (currentAttachmentType == AttachmentEnum.ANSWER) {
            refreshDownloadState(this.answerAttachment, tvAnswerDownloadProgress, ivAnswerDownload);
        } else if (currentAttachmentType == AttachmentEnum.ASSISTANT) {
            refreshDownloadState(this.assistantAttachment, tvDownloadProgress, ivDownload);
        }

    }

    /**
     * The download manager calls this hook when the service connection changes; all three sections
     * are refreshed because the earlier binds may have left them at status 10.
     */
    @Override
    public void onEmptyHook() {
        // 下载服务连接状态变动时刷新界面

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("下载  服务链接状态变动 更新UI");
                // runOnUiThread moves the refresh onto the UI thread whichever thread calls the
                // hook, and a section whose attachment is still null is skipped by the null check
                // in refreshDownloadState.
                refreshDownloadState(taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
                refreshDownloadState(assistantAttachment, tvDownloadProgress, ivDownload);
                refreshDownloadState(answerAttachment, tvAnswerDownloadProgress, ivAnswerDownload);
            }
        });
    }

    /**
     * 展示文件选项弹窗
     */
    public void showFileOptionsPopup(int layoutResID, String title, String subTitle, String filePath) {
        // The window is dimmed to 0.2 alpha while the popup shows; the dismiss listener set below
        // restores it to 1.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View content = LayoutInflater.from(this).inflate(layoutResID, null, false);
        ImageView ivFile = content.findViewById(R.id.iv_file);
        TextView tv_file_name = content.findViewById(R.id.tv_file_name);
        TextView tv_file_size = content.findViewById(R.id.tv_file_size);
        LinearLayout llShare = content.findViewById(R.id.ll_share);
        LinearLayout llDelete = content.findViewById(R.id.ll_delet);

        ivFile.setImageResource(R.mipmap.icon_pdf);
        tv_file_name.setText(title);
        tv_file_size.setText(subTitle);

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share option hands the local path to FileOpener and then closes the popup.
                FileOpener.getInstance().openFile(CourseTaskDetailAct.this, filePath);
                popupWindow.dismiss();
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File f = new File(filePath);

                // Only a successful delete posts FileDeletedEvent, which makes this activity
                // refresh the last tapped section so it shows as not downloaded; on failure the
                // popup stays open.
                if (f.delete()) {
                    new FileDeletedEvent().post();
                    ToastUtils2.showToast("已删除文件");
                    popupWindow.dismiss();
                } else {
                    ToastUtils2.showToast("删除失败，请重试");
                }
            }
        });

        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup is created after its listeners are attached, but they read the popupWindow
        // field only when tapped, by which time it holds this instance.
        popupWindow = new PopupWindow(content, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // The popup spans the full width at the bottom of the window, and the true focusable flag
        // lets a touch outside close it.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(CourseTaskDetailAct.this, 1f);
            }
        });

    }
}
