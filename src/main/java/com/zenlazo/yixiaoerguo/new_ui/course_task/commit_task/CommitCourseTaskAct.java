/*
 * Screen where a student reads a course task (name, description, reference pictures and one PDF or
 * Word attachment) and submits a text answer with pictures. initPresenterData reads the task type
 * from the intent, fills one of three request maps and asks the presenter for details; the
 * presenter answers through showCourseTask, showAnswerCorrect or onLoadError. Picked images come
 * back compressed through onImageCompressed, are kept in selectedFiles in pick order, and are
 * shown in a grid that ends in an "add" cell. On submit they are uploaded and submitAnswer sends
 * the matching map. The attachment's status field is written by the download callbacks and
 * refreshDownloadState, and onAttachmentClicked reads it to choose pause, download, open or wait.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.download2.DownloadManager;
import com.zenlazo.yixiaoerguo.download2.DownloadTask;
import com.zenlazo.yixiaoerguo.event.CommitSuccessEvent;
import com.zenlazo.yixiaoerguo.event.FileDeletedEvent;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.SelectPicMultiTypeDelegate;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.new_enum.AttachmentEnum;
import com.zenlazo.yixiaoerguo.new_enum.CommitTaskType;
import com.zenlazo.yixiaoerguo.new_enum.CourseTaskStatus;
import com.zenlazo.yixiaoerguo.new_enum.FileExtType;
import com.zenlazo.yixiaoerguo.new_pop.PictureGalleryPopup;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.ItemDragColorListener;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.SelectedQuesPicAdapter;
import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;
import com.zenlazo.yixiaoerguo.upload.model.UploadResult;
import com.zenlazo.yixiaoerguo.utils.FileOpener;
import com.zenlazo.yixiaoerguo.utils.FileUtils;
import com.zenlazo.yixiaoerguo.utils.KeyboardUtils;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.PhotoPicker;
import com.zenlazo.yixiaoerguo.utils.ToastUtils;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.PdfPlayerActivity;
import com.zenlazo.yixiaoerguo.widget.dialog.CustomAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

@AndroidEntryPoint
public class CommitCourseTaskAct extends CommitCourseTaskActBase implements CommitCourseTaskView {

  /**
   * Intent extra keys read in initPresenterData. KEY_TYPE selects the branch, and the branch
   * decides which id keys are read: course and task ids for common tasks, homework and task ids
   * for upscale tasks.
   */
  public static final String KEY_TYPE = "type";
  public static final String KEY_COURSE_ID = "courseId";
  public static final String KEY_TASK_ID = "taskId";
  public static final String KEY_HOMEWORK_ID = "homeworkId";
  
  @BindView(R.id.tvCommitQuestion)
  TextView tvCommitQuestion;
  
  @BindView(R.id.rvSelectedPicCommitTask)
  RecyclerView rvSelectedPicCommitTask;
  
  
  @BindView(R.id.tvInputNumCommitTask)
  TextView tvInputNumCommitTask;
  
  @BindView(R.id.etCommitTask)
  EditText etCommitTask;
  
  /**
   * Injected by Hilt and returned from getExecutor, which onClick uses to upload the selected
   * files before submitting.
   */
  @Inject
  ImageUploadManager uploadManager;
  private CommitCourseTaskPresenter presenter;
  private SelectedQuesPicAdapter picAdapter;
  
  /**
   * Backing list of the selected-picture grid. It starts with a single add cell (type 1002) in
   * setupViews, and image cells (type 1001) are inserted in front of that cell.
   */
  private final List<SelectPicMultiTypeDelegate> picDelegates = new ArrayList<>();
  /**
   * One request body per task type. initPresenterData puts the fixed keys, and submitAnswer
   * overwrites the content and image keys before sending. All three hold the same imageUrls list
   * object, so clearing or filling that list changes what each map sends.
   */
  private final HashMap<String, Object> commonParams = new HashMap<>();
  private final HashMap<String, Object> upscaleParams = new HashMap<>();
  private final HashMap<String, Object> upscaleWaitParams = new HashMap<>();
  /**
   * URLs of the images uploaded for the current submission. The submit tap clears it and
   * submitAnswer refills it.
   */
  private final List<String> imageUrls = new ArrayList<>();
  /**
   * Ids from the launch intent. They stay empty strings when the intent has no extras or lacks the
   * key.
   */
  private String courseId = "", taskId = "", homeworkId = "";
  
  //控件数据
  @BindView(R.id.tvTaskName)
  TextView tvTaskName;
  @BindView(R.id.tvTaskDescription)
  TextView tvTaskDescription;
  @BindView(R.id.rvTaskPic)
  RecyclerView rvTaskPic;
  @BindView(R.id.rlTaskPdfContainer)
  RelativeLayout rlTaskPdfContainer;
  @BindView(R.id.ivTaskFileThumb)
  ImageView ivTaskFileThumb;
  @BindView(R.id.tvTaskFileName)
  TextView tvTaskFileName;
  @BindView(R.id.tvTaskFileSize)
  TextView tvTaskFileSize;
  @BindView(R.id.tvTaskDownloadProgress)
  TextView tvTaskDownloadProgress;
  @BindView(R.id.ivTaskDownload)
  ImageView ivTaskDownload;
  
  @BindView(R.id.llAnswerFileContainer)
  LinearLayout llAnswerFileContainer;
  @BindView(R.id.ivAnswerFileThumb)
  ImageView ivAnswerFileThumb;
  @BindView(R.id.tvAnswerFileName)
  TextView tvAnswerFileName;
  
  /**
   * Attachment shown in the task row, set by bindAttachmentView. The click handler, the
   * file-deleted subscriber and onEmptyHook all pass it on, and the receiving methods return at
   * once while it is null.
   */
  private CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean taskAttachment;
  
  @BindView(R.id.scrollViewCommitCourseTask)
  NestedScrollView scrollViewCommitCourseTask;
  @BindView(R.id.viewBottomCommitTask)
  View viewBottomCommitTask;
  @BindView(R.id.vTaskPlaceHolder1)
  View vTaskPlaceHolder1;
  /**
   * Share/delete popup for a downloaded Word file. showFileActionPopup creates it and its own
   * click handlers dismiss it.
   */
  private PopupWindow filePopup;
  
  /**
   * The base class handles the click first. Then the input field opens the keyboard, a tap on the
   * surrounding layout hides it, the attachment row goes to the download dispatcher, and the
   * submit button uploads and submits.
   */
  @OnClick({R.id.etCommitTask, R.id.constraintLayoutCourseTask, R.id.rlTaskPdfContainer, R.id.tvCommitQuestion})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.etCommitTask: //弹起软键盘
        showInputKeyboard();
        break;
      case R.id.constraintLayoutCourseTask: //隐藏
        hideInputKeyboard();
        break;
      case R.id.rlTaskPdfContainer: //打开PDF | DOC文件
        onAttachmentClicked(taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
        break;
      case R.id.tvCommitQuestion: //提交作业
        hideInputKeyboard();
        // The trimmed text must not be empty. Pictures alone cannot be submitted, and an empty
        // answer returns before any upload starts.
        final String answer = etCommitTask.getText().toString().trim();
        if (answer.isEmpty()) {
          ToastUtils.showToast("文字输入不能为空");
          return;
        }
        // Cleared before each upload so that a second tap does not append another set of URLs to
        // the list shared by the request maps.
        imageUrls.clear();
        // Copy of the picked files in insertion order. The upload callback receives the results
        // and hands them to submitAnswer together with the answer text.
        final List<File> imagesToUpload = new ArrayList<>(selectedFiles.values());
        getExecutor().uploadFiles(this, imagesToUpload, uploadResults -> {
          return submitAnswer(answer, uploadResults);
        });
        break;
      default:
        break;
    }
  }
  
  /**
   * Turns upload results into URLs in pick order, stores them in the shared list and sends the map
   * that matches taskType. Both common task types go through submitCourseTaskAnswer, an unanswered
   * upscale task goes through submitAnswer, and an upscale task waiting for correction goes
   * through updateAnswer. Any other taskType sends nothing. The method returns null as the Unit
   * value that the upload callback returns.
   */
  private Unit submitAnswer(String answer, List<UploadResult> imageResults) {
    final List<String> uploadedUrls = collectImageUrls(imageResults);
    imageUrls.addAll(uploadedUrls);

    if (taskType == CommitTaskType.COMMON_TASK_NO_ANSWER.getValue() ||
        taskType == CommitTaskType.COMMON_TASK_WAIT_CORRECT.getValue()) {
      commonParams.put("answerContent", answer);
      commonParams.put("answerImageUrls", imageUrls);
      presenter.submitCourseTaskAnswer(this, commonParams);
    } else if (taskType == CommitTaskType.UPSCALE_TASK_NO_ANSWER.getValue()) {
      upscaleParams.put("content", answer);
      upscaleParams.put("imageUrls", imageUrls);
      presenter.submitAnswer(this, upscaleParams);
    } else if (taskType == CommitTaskType.UPSCALE_TASK_WAIT_CORRECT.getValue()) {
      upscaleWaitParams.put("content", answer);
      upscaleWaitParams.put("imageUrls", imageUrls);
      presenter.updateAnswer(this, upscaleWaitParams);
    }
    return null;
  }

  // 按已选图片顺序排列上传后的地址，未上传成功的为空串
  private List<String> collectImageUrls(List<UploadResult> imageResults) {
    // Each selected path is seeded first, which fixes the order and the length, and results only
    // overwrite values. For example, with picked paths A, B, C and results for A and C only, the
    // list is [urlA, "", urlC]. A result whose local path was never picked is added at the end.
    final Map<String, String> imageUrlByPath = new LinkedHashMap<>();
    for (String imagePath : selectedFiles.keySet()) {
      imageUrlByPath.put(imagePath, "");
    }
    for (UploadResult item : imageResults) {
      imageUrlByPath.put(item.getLocalPath(), item.getNetworkUrl());
    }
    return new ArrayList<>(imageUrlByPath.values());
  }
  
  @Override
  protected void onViewsBound() {
    setTitleText("提交作业");
  }
  
  /**
   * Builds the picture grid with drag reordering and delete/add handling, the 5000-character
   * counter and the scroll handling for the input field. initView calls it before any data
   * arrives.
   */
  private void setupViews() {
    
    tvCommitQuestion.setText("提交");

    // Three columns. Nested scrolling is off so that the grid moves with the surrounding
    // NestedScrollView instead of scrolling by itself.
    rvSelectedPicCommitTask.setLayoutManager(new GridLayoutManager(getContext2(), 3));
    rvSelectedPicCommitTask.setNestedScrollingEnabled(false);
    
    // 1002: “添加”项
    picDelegates.add(new SelectPicMultiTypeDelegate(1002));
    picAdapter = new SelectedQuesPicAdapter(picDelegates);//set MultiType By Delegate
    rvSelectedPicCommitTask.setAdapter(picAdapter);
    
    //滑动处理+拖拽处理
    ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(picAdapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
    itemTouchHelper.attachToRecyclerView(rvSelectedPicCommitTask);
    picAdapter.enableDragItem(itemTouchHelper);
    picAdapter.setOnItemDragListener(new ItemDragColorListener());
    picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //避免在RecyclerView中快速双击
        if (ViewUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
          case R.id.ivDelete:  //删除已选择的图片
            // The type of the last cell shows whether the grid is full. If the add cell (1002) is
            // last, there is still room, so the picture is simply removed. If an image cell (1001)
            // is last, the limit was reached and the add cell had been dropped, so it is added
            // back after the removal.
            final int lastIndex = picAdapter.getItemCount() - 1;
            final int lastItemViewType = picAdapter.getItemViewType(lastIndex);
            SelectPicMultiTypeDelegate item = picAdapter.getItem(position);
            if (item != null && item.getImgUrl() != null) {
              // selectedFiles is keyed by the compressed file's absolute path, and the cell holds
              // the imgUrl given to onImageCompressed. An entry is removed only when those two
              // strings are equal. Cells restored by showAnswerCorrect match no key.
              selectedFiles.remove(item.getImgUrl());
            }
            if (1002 == lastItemViewType) {
              //最后一项是 “添加” 按钮时
              picAdapter.remove(position);
            } else if (1001 == lastItemViewType) {
              picAdapter.remove(position);
              //补上删除的位置，重新添加 “添加” 按钮
              picAdapter.addData(new SelectPicMultiTypeDelegate(1002));
            }
            break;
          case R.id.ivAddPic://打开选择图片面板
            hideInputKeyboard();
            // The keyboard is hidden before the presenter starts picking a picture.
            presenter.selectPicture();
            break;
          default:
        }
      }
    });
  
    //设置输入限制数字 0/5000
    tvInputNumCommitTask.setText("0/" + maxTextLength);
    etCommitTask.setHint("请输入作业内容");
    etCommitTask.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text over the limit is cut back in place. For example, pasting 30 characters at length
        // 4990 leaves 5000 and shows the toast. The delete calls afterTextChanged again, which
        // then finds 5000 and only updates the counter.
        if (s.length() > maxTextLength) {
          s.delete(maxTextLength, s.length());
          ToastUtils.showToast("已超出最大字数限制");
        }
        final String numText = s.length() + "/" + maxTextLength;
        tvInputNumCommitTask.setText(numText);
      }
    });
  
    //优化EditText 滑动处理
    etCommitTask.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // While the field can scroll its own text, the parent is told not to intercept, so a drag
        // scrolls the text and not the page. On ACTION_UP interception is allowed again. Returning
        // false leaves focus, cursor and clicks to the EditText.
        if (v.getId() == R.id.etCommitTask) {
          if (ViewUtils.canScrollEditText(etCommitTask)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
              v.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
        }
        return false;
      }
    });
  }
  
  private void showInputKeyboard() {
    etCommitTask.requestFocus();
    KeyboardUtils.showKeyboard(getContext2(), etCommitTask);
  }
  
  private void hideInputKeyboard() {
    etCommitTask.clearFocus();
    KeyboardUtils.hideKeyboard(getHostActivity(), etCommitTask);
  }
  
  //----------------------------------------提交作业接口实现---------------------------------------//
  @Override
  public void onSubmitSuccess() {
    // Called by the presenter after the submit request succeeds. The event is posted before the
    // screen closes.
    ToastUtils.showToast("提交成功");
    //刷新作业列表
    new CommitSuccessEvent().post();
    finish();
  }

  //------------------------------------显示答疑详情   类型是作业--------------------------------------//
  @Override
  public void showCourseTask(CourseTaskEntity courseTaskEntity) {
    // Only a common task waiting for correction loads its earlier answer here; the answer arrives
    // in showAnswerCorrect.
    if (taskType == CommitTaskType.COMMON_TASK_WAIT_CORRECT.getValue()) {
      presenter.loadCorrectAnswer(this, courseId, taskId);
    }
 
    //已选图片限制
    this.maxImageCount = courseTaskEntity.getImageLimit();
    //标题
    final String title = "作业名称：" + courseTaskEntity.getName();
    tvTaskName.setText(title);
    //问题内容
    tvTaskDescription.setText(courseTaskEntity.getDescribe());
    //图片
    List<String> imageUrls = courseTaskEntity.getImageUrls();
    if (!ListUtils.isEmpty(imageUrls)) {
      // Tapping a reference picture opens a full gallery popup at that position.
      final BaseQuickAdapter adapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, imageUrls);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            new PictureGalleryPopup(getContext2(), imageUrls, position).showPopupWindow();
          }
      });
      rvTaskPic.setNestedScrollingEnabled(false);
      rvTaskPic.setLayoutManager(new GridLayoutManager(getContext2(), 3));
      rvTaskPic.setAdapter(adapter);
    }

    //附件: word|pdf信息
    rlTaskPdfContainer.setVisibility(View.GONE);
    
    List<CourseTaskEntity.Attachment> attachments = courseTaskEntity.getAttachments();
    if (!ListUtils.isEmpty(attachments)) {
      final CourseTaskEntity.Attachment attachment = attachments.get(0);
      final CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean correctAttachmentsBean = presenter.toCorrectAttachment(attachment);
      // bind data
      bindAttachmentView(rlTaskPdfContainer, ivTaskFileThumb, tvTaskFileName, tvTaskFileSize, correctAttachmentsBean, AttachmentEnum.TASK);
    }
  }

  /**
   * Rebuilds the status text, icon and stored status from the download manager's record. It runs
   * when the row is bound, after a file-deleted event and when the service connection changes.
   * Order matters: pending, started and connected tasks are shown as in progress before any file
   * check, because their file may not exist yet. Otherwise, when neither the file nor its temp
   * file exists, the row shows not downloaded even though the manager still has a task.
   */
  private void refreshDownloadState(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, TextView tvDownloadStatus, ImageView ivDownload) {

    if (entity == null) {
      return;
    }

    // Until the download service connects, the attachment is marked 10, and a tap only shows the
    // "loading" toast. onEmptyHook runs this again once the state changes.
    if (DownloadManager.getInstance().isServiceConnected()) {
      // service connected, connect ok
      DownloadTask task = DownloadManager.getInstance().getTaskById(entity.getId());

      // No task was ever created for this attachment, so a tap (status 0) starts a new download.
      if (task == null) {
        LogUtils.log("pdf下载 not add");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.black));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_not_downloaded);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
        entity.setStatus(0);
        return;
      }

      // The returned status code chooses the branch below.
      final int status = DownloadManager.getInstance().updatePath(task.getRowId(), task.getPath());
      // 1: pending, 6: started, 2: connected
      if (status == 1 || status == 6 || status == 2) {
        // start task, but file not created yet
        LogUtils.log("pdf下载 start task, but file not created yet");
        onDownloadProgress(entity, status, DownloadManager.getInstance().getSoFarBytes(task.getRowId()), DownloadManager.getInstance().getTotalBytes(task.getRowId()), tvDownloadStatus, ivDownload);
      } else if (!new File(task.getPath()).exists() && !new File(FileDownloadUtils.getTempPath(task.getPath())).exists()) {
        LogUtils.log("pdf下载 not exist file");
        onDownloadStopped(entity, status, 0, 0, tvDownloadStatus, ivDownload);
      } else if (DownloadManager.getInstance().isErrorStatus(status)) {
        LogUtils.log("pdf下载 already downloaded and exist");
        onDownloadCompleted(entity, tvDownloadStatus, ivDownload);
      } else if (status == 3) {
        // 3: progress
        LogUtils.log("pdf下载 downloading");
        onDownloadProgress(entity, status, DownloadManager.getInstance().getSoFarBytes(task.getRowId()), DownloadManager.getInstance().getTotalBytes(task.getRowId()), tvDownloadStatus, ivDownload);
      } else {
        LogUtils.log("pdf下载 not start");
        onDownloadStopped(entity, status, DownloadManager.getInstance().getSoFarBytes(task.getRowId()), DownloadManager.getInstance().getTotalBytes(task.getRowId()), tvDownloadStatus, ivDownload);
      }
    } else {
      // service not ok, all view disable, wait service connected.
      LogUtils.log("pdf下载 服务加载中");
      tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.black));
      tvDownloadStatus.setText(R.string.tasks_manager_demo_status_loading);
      ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
      entity.setStatus(10);
    }
  }

  /**
   * Hides the row, then returns on null, so no earlier attachment stays visible. Only TASK is
   * stored and has its download state refreshed; other types get the row filled but no state. The
   * icon changes only for "pdf" or "word", ignoring case, and otherwise keeps its current image.
   * The size is shown formatted and followed by " | ". A size that cannot be parsed is logged and
   * the text is left unchanged.
   */
  private void bindAttachmentView(RelativeLayout rlAttachmentContainer,
                                  ImageView ivFileThumb, TextView tvFileName,
                                  TextView tvFileSize, CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean candidate, AttachmentEnum attachmentType) {

    // hide first
    rlAttachmentContainer.setVisibility(View.GONE);
    if (candidate == null) return;
    
    switch (attachmentType) {
      case TASK:
        taskAttachment = candidate;
        break;
    }
    rlAttachmentContainer.setVisibility(View.VISIBLE);

    // fill with attachment data object
    String fileExtType = candidate.getExtType();
    
    if (!TextUtils.isEmpty(fileExtType)) {
      if ("pdf".equalsIgnoreCase(fileExtType)) {
        ivFileThumb.setImageResource(R.mipmap.icon_pdf);
      } else if ("word".equalsIgnoreCase(fileExtType)) {
        ivFileThumb.setImageResource(R.mipmap.icon_word);
      }
    }

    tvFileName.setText(candidate.getName());

    String fileSize = candidate.getFileSize();
    if (!TextUtils.isEmpty(fileSize)) {
      long fileSizeValue = 0L;
      try {
        fileSizeValue = Long.parseLong(fileSize);
        tvFileSize.setText(FileUtils.formatFileSize(fileSizeValue) + " | ");
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    switch (attachmentType) {
      case TASK:
        refreshDownloadState(candidate, tvTaskDownloadProgress, ivTaskDownload);
        break;
    }
  }

  /**
   * Acts on the status that the download UI last stored. Because onDownloadProgress stores 2 for
   * started, connected and progress alike, a tap during a download pauses it. Status 3 here means
   * paused, as set by onDownloadStopped, and not the library's progress code 3.
   */
  private void onAttachmentClicked(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, TextView tvDownloadStatus, ImageView ivDownload) {
    if (entity == null) {
      return;
    }

    switch (entity.getStatus()) {
      case 1:  // pending
      case 2:  // connected
        pauseAttachmentDownload(entity);
        break;
      case 3:  // pause
      case 4:  // error
      case 0:  // not download
        // new download here
        int networkType = NetworkUtils.getNetworkType(this);
        if (networkType == 0) {
          // 0: 无网络
          ToastUtils.showToast("网络异常，请检查网络");
        } else if (networkType == 2) {
          // 2: 移动网络, check download prefs
          if (UserPrefs.isMobileNetDownload()) {
            // A file over 5 * 1024 * 1024 = 5,242,880 bytes asks for confirmation before
            // downloading on mobile data, and a smaller one starts directly. A missing or
            // unparsable size counts as not too large.
            boolean tooLarge = false;
            String fileSizeStr = entity.getFileSize();
            if (!TextUtils.isEmpty(fileSizeStr)) {
              try {
                long fileSizeValue = Long.parseLong(fileSizeStr);
                tooLarge = fileSizeValue > 5 * 1024 * 1024;
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
            if (tooLarge) {
              Dialog dialog = new CustomAlertDialogBuilder(CommitCourseTaskAct.this)
                  .setMessage("正在使用非wifi网络下载，继续下载将消耗手机流量")
                  .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      startAttachmentDownload(entity, tvDownloadStatus, ivDownload);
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
              startAttachmentDownload(entity, tvDownloadStatus, ivDownload);
            }
          } else {
            // With downloads allowed only on wifi, the dialog offers to open the settings screen.
            // The download does not start from here, so the user has to tap again after changing
            // the setting.
            Dialog dialog = new CustomAlertDialogBuilder(CommitCourseTaskAct.this)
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
            dialog.show();
          }
        } else {
          startAttachmentDownload(entity, tvDownloadStatus, ivDownload);
        }
        break;
      case 5:  // completed
        openDownloadedAttachment(entity);
        break;
      case 10:  //loading
        ToastUtils.showToast("加载中，请稍等");
        break;
      default:
        break;
    }
  }

  private void pauseAttachmentDownload(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean bean) {
    // The id is turned into a string for the lookup. Nothing happens if no task exists. Pausing
    // goes through FileDownloader by the task's row id, and the listener's paused callback then
    // updates the row.
    final DownloadTask task = DownloadManager.getInstance().getTaskById(bean.getId() + "");
    if (task != null) {
      FileDownloader.getImpl().pause(task.getRowId());
    }
  }

  /**
   * Registers the task with DownloadManager, then starts a FileDownloader job at the task's URL
   * and path. The listener maps each callback to the shared UI methods with the codes they expect:
   * pending 1, connected 2, progress 3, paused -2, error -1. The job reports up to 100 progress
   * callbacks and retries twice on its own. String concatenation turns a null id, name or URL into
   * "null" instead of failing. If no task can be found after createTask, only a toast is shown.
   */
  private void startAttachmentDownload(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, TextView tvDownloadStatus, ImageView ivDownload) {
    // task id
    String taskId = entity.getId() + "";
    String taskGroup = "4095974885000";
    // task name
    String taskName = entity.getName() + "";
    // task url 
    String taskUrl = entity.getUrl() + "";

    DownloadManager.getInstance().createTask(taskId, taskName, taskGroup, taskUrl);
    DownloadTask listenerTask = DownloadManager.getInstance().getTaskById(taskId);
    if (listenerTask != null) {
      FileDownloader.getImpl()
          .create(listenerTask.getUrl())
          .setPath(listenerTask.getPath())
          .setCallbackProgressTimes(100)
          .setAutoRetryTimes(2)
          .setListener(new FileDownloadSampleListener() {
            @Override
            protected void started(BaseDownloadTask task) {
              super.started(task);
              tvDownloadStatus.setText(R.string.tasks_manager_demo_status_started);
              ivDownload.setBackgroundResource(R.mipmap.icon_download_wait);
              // Started stores 2 directly, like connected, so a tap from now on pauses.
              entity.setStatus(2);
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.pending(task, soFarBytes, totalBytes);
              onDownloadProgress(entity, 1, soFarBytes, totalBytes, tvDownloadStatus, ivDownload);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.progress(task, soFarBytes, totalBytes);
              onDownloadProgress(entity, 3, soFarBytes, totalBytes, tvDownloadStatus, ivDownload);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
              super.connected(task, etag, isContinue, soFarBytes, totalBytes);
              onDownloadProgress(entity, 2, soFarBytes, totalBytes, tvDownloadStatus, ivDownload);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.paused(task, soFarBytes, totalBytes);
              onDownloadStopped(entity, -2, soFarBytes, totalBytes, tvDownloadStatus, ivDownload);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
              super.error(task, e);
              // The small-file byte counts are passed on, but onDownloadStopped does not use them.
              onDownloadStopped(entity, -1, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), tvDownloadStatus, ivDownload);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
              super.completed(task);
              onDownloadCompleted(entity, tvDownloadStatus, ivDownload);
            }
          })
          .start();
    } else {
      ToastUtils.showToast("加入下载队列出错，请重试");
    }
  }

  /**
   * Opens a finished download from the path the manager stored. A PDF goes to the in-app viewer
   * with name, path and formatted size in a bundle. A Word file shows the share/delete popup.
   * Other types, or a missing task, do nothing. Matching here is case-sensitive against the
   * FileExtType values, unlike the icon choice in bindAttachmentView. The size is an empty string
   * when it is missing or unparsable.
   */
  private void openDownloadedAttachment(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity) {
    entity.getType();
    String fileExtType = entity.getExtType();

    long fileSizeValue = 0L;
    String size = "";
    String fileSize = entity.getFileSize();
    if (!TextUtils.isEmpty(fileSize)) {
      try {
        fileSizeValue = Long.parseLong(fileSize);
        size = FileUtils.formatFileSize(fileSizeValue);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    DownloadTask task = DownloadManager.getInstance().getTaskById(entity.getId());
    if (task != null) {
      Bundle bundle = new Bundle();
      bundle.putString("name", entity.getName());
      bundle.putString("path", task.getPath());
      bundle.putString("size", size);
      if (TextUtils.equals(FileExtType.PDF.getType(), fileExtType)) { //pdf
        navigateToWithBundle(PdfPlayerActivity.class, bundle);
      } else if (TextUtils.equals(FileExtType.WORD.getType(), fileExtType)) { //word
        showFileActionPopup(R.layout.view_hint_file_delet, entity.getName(), size, task.getPath());
      }
    }
  }

  /**
   * Maps -2 (paused) to stored status 3 and -1 (error) to 4, both shown in orange, so the next tap
   * downloads again. Any other code stores 0, not downloaded. The byte counts are not used.
   */
  public void onDownloadStopped(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, int byteStatus, long soFarBytes, long totalBytes, TextView tvDownloadStatus, ImageView ivDownload) {
    switch (byteStatus) {
      case -2: // paused
        LogUtils.log("下载 暂停中");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.orange_text));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_paused);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
        entity.setStatus(3);
        break;
      case -1: // error
        LogUtils.log("下载 出错");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.orange_text));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_error);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
        entity.setStatus(4);
        break;
      default:
        LogUtils.log("下载 未下载");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.black));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_not_downloaded);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
        entity.setStatus(0);
        break;
    }
  }

  /**
   * The percentage is computed only when both counts are positive. For example, 1,572,864 of
   * 3,145,728 bytes gives 157,286,400 / 3,145,728 = 50, shown as "已下载50%". The 100L factor keeps
   * the product in long arithmetic. Pending stores 1 and every other branch stores 2, and a tap
   * pauses in either case.
   */
  public void onDownloadProgress(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, int byteStatus, long soFarBytes, long totalBytes, TextView tvDownloadStatus, ImageView ivDownload) {
    int progress = 0;
    if (soFarBytes > 0 && totalBytes > 0) {
      progress = (int) (soFarBytes * 100l / totalBytes);
    }

    switch (byteStatus) {
      case 1: // pending
        LogUtils.log("下载 pending");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.gray));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_pending);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_wait);
        entity.setStatus(1);
        break;
      case 2: // connected
        LogUtils.log("下载 connected");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.gray));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_connected);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_wait);
        entity.setStatus(2);
        break;
      case 6: // started
        LogUtils.log("下载 started");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.gray));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_started);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_wait);
        entity.setStatus(2);
        break;
      case 3: // progress
        LogUtils.log("下载 progress");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.green));
        tvDownloadStatus.setText("已下载" + progress + "%");
        ivDownload.setBackgroundResource(R.mipmap.icon_download_stop);
        entity.setStatus(2);
        break;
      default:
        LogUtils.log("下载 下载中");
        tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.green));
        tvDownloadStatus.setText(R.string.tasks_manager_demo_status_progress);
        ivDownload.setBackgroundResource(R.mipmap.icon_download_stop);
        entity.setStatus(2);
        break;
    }
  }

  public void onDownloadCompleted(CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean entity, TextView tvDownloadStatus, ImageView ivDownload) {
    // 下载完成
    LogUtils.log("下载 完成");
    tvDownloadStatus.setTextColor(getContext2().getResources().getColor(R.color.black));
    tvDownloadStatus.setText(R.string.tasks_manager_demo_status_completed);
    ivDownload.setBackgroundResource(R.mipmap.icon_go_gray);
    // Stored status 5 makes the next tap open the file instead of downloading.
    entity.setStatus(5);
  }

   //------------------------------------显示答疑详情：类型是作业 end-------------------------------//

   //--------------------------------查询已批改 start-----------------------------------------------//
  @Override
  public void showAnswerCorrect(CourseTaskAnswerCorrectEntity answerCorrectEntity) {
    //答案
    final String answerContent = answerCorrectEntity.getAnswerContent();
    if (!ListUtils.isEmpty(answerContent)) {
      etCommitTask.setText(answerContent);
      etCommitTask.setSelection(etCommitTask.getText().length());
    }
    //答案图片
    final List<String> imgUrls = answerCorrectEntity.getAnswerImageUrls();
    if (!ListUtils.isEmpty(imgUrls)) {
      final int imgCount = Math.min(imgUrls.size(), maxImageCount);
      List<SelectPicMultiTypeDelegate> wrapper = new ArrayList<>();
      for (int i = 0; i < imgCount; i++) {
        // 1001: 图片项
        final SelectPicMultiTypeDelegate delegate = new SelectPicMultiTypeDelegate(1001);
        delegate.setImgUrl(imgUrls.get(i));
        wrapper.add(delegate);
      }
      if (imgCount < maxImageCount) {
        wrapper.add(new SelectPicMultiTypeDelegate(1002));
      }
      picAdapter.setNewData(wrapper);
    }

    //显示提交过的文件
    final List<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean> attachments = answerCorrectEntity.getAnswerAttachments();
    if (!ListUtils.isEmpty(attachments)) {
      final CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean bean = attachments.get(0);
      llAnswerFileContainer.setVisibility(View.VISIBLE);
      //文件类型图标 pdf doc
      String fileExtType = bean.getExtType();
      if (!TextUtils.isEmpty(fileExtType)) {
        if ("pdf".equalsIgnoreCase(fileExtType)) {
          ivAnswerFileThumb.setImageResource(R.mipmap.icon_pdf);
        } else if ("word".equalsIgnoreCase(fileExtType)) {
          ivAnswerFileThumb.setImageResource(R.mipmap.icon_word);
        }
      }
      //名称
      tvAnswerFileName.setText(bean.getName());
    }
  }
  //---------------------------------查询已批改 end-------------------------------------------------//

  @Override
  protected void initView() {
    // The views are set up here, before any presenter callback fills them.
    setupViews();
  }
  
  /**
   * Connects the download service first, so its state is known when the attachment is later bound.
   * The activity is passed in a WeakReference, which does not keep it from being collected. With
   * no extras, nothing is loaded and taskType stays 0.
   */
  @Override
  protected void initPresenterData() {
    
    //连接下载服务
    DownloadManager.getInstance().connectService(new WeakReference<>(this));

    Bundle arguments = getIntent().getExtras();
    if (arguments != null) {
      // A type value that matches none of the branches makes no detail request, and submit then
      // sends nothing.
      taskType = arguments.getInt(KEY_TYPE, CourseTaskStatus.NO_ANSWER.getValue());

      if (taskType == CommitTaskType.COMMON_TASK_NO_ANSWER.getValue() ||
          taskType == CommitTaskType.COMMON_TASK_WAIT_CORRECT.getValue()) {
        courseId = arguments.getString(KEY_COURSE_ID, "");
        taskId = arguments.getString(KEY_TASK_ID, "");
        presenter.loadCourseTaskDetail(this, taskId);
        //commonPost (作业)
        commonParams.put("courseId", courseId);
        commonParams.put("homeworkId", taskId);
        commonParams.put("answerContent", "");
        commonParams.put("answerImageUrls", imageUrls);

      } else if (taskType == CommitTaskType.UPSCALE_TASK_NO_ANSWER.getValue()) {
        homeworkId = arguments.getString(KEY_HOMEWORK_ID, "");
        taskId = arguments.getString(KEY_TASK_ID, "");
        presenter.loadHomeworkInfo(this, homeworkId);
        upscaleParams.put("homeworkId", homeworkId);
        upscaleParams.put("taskId", taskId);
        upscaleParams.put("content", "");
        upscaleParams.put("imageUrls", imageUrls);

      } else if (taskType == CommitTaskType.UPSCALE_TASK_WAIT_CORRECT.getValue()) {
        homeworkId = arguments.getString(KEY_HOMEWORK_ID, "");
        taskId = arguments.getString(KEY_TASK_ID, "");
        presenter.loadHomeworkInfo(this, homeworkId);
        upscaleWaitParams.put("homeworkId", homeworkId);
        upscaleWaitParams.put("taskId", taskId);
        upscaleWaitParams.put("content", "");
        upscaleWaitParams.put("imageUrls", imageUrls);
      }
    }
  }
  
  /**
   * The default picture limit, until showCourseTask replaces it with the task's own limit.
   */
  private int maxImageCount = 9;
  private final int maxTextLength = 5000;
  /**
   * Picked images keyed by the absolute path of the compressed file. Insertion order sets the
   * upload and URL order. A repeated path replaces its file without moving it.
   */
  private final Map<String, File> selectedFiles = new LinkedHashMap<>();
  /**
   * Zero until initPresenterData reads the intent.
   */
  private int taskType;

  @Override
  public ImageUploadManager getExecutor() {
    return uploadManager;
  }

  @Override
  public void onImageCompressed(String imgUrl, File safePath) {
    //存入已选图片
    selectedFiles.put(safePath.getAbsolutePath(), safePath);
    //刷新图片列表
    final SelectPicMultiTypeDelegate delegate = new SelectPicMultiTypeDelegate(1001);
    delegate.setImgUrl(imgUrl);
    picAdapter.addData(picAdapter.getItemCount() - 1, delegate);
    //超过限制后删除最后一项 (为添加项)
    if (picAdapter.getItemCount() > maxImageCount) {
      picAdapter.remove(picAdapter.getItemCount() - 1);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed picks are ignored. From the gallery, the Uri is resolved to a file path
    // and passed with 1001. From the camera, 1002 is passed with an empty path.
    if (resultCode != RESULT_OK) return;
    if (requestCode == PhotoPicker.REQUEST_PICK) {
      // 相册
      LogUtils.logTag(tag, "从相册获取图片");
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          String imageSafePath = FileUtils.getFilePath(getContext2(), uri);
          presenter.compressAndUpload(this, 1001, imageSafePath);
        }
      }
    } else if (requestCode == PhotoPicker.REQUEST_CAPTURE) {
      // 相机
      LogUtils.logTag(tag, "从相机获取图片");
      presenter.compressAndUpload(this, 1002, "");
    }
  }

  @Override
  public void showSelectPictureDialog() {
    QuickPopupBuilder.with(getContext2())
        .contentView(R.layout.view_hint_go)
        .config(new QuickPopupConfig()
            .gravity(Gravity.CENTER)
            .maxWidth(ViewUtils.dp2px(302.0F))
            .withClick(R.id.tv_camera, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                presenter.openCamera(getHostActivity());
              }
            }, true)
            .withClick(R.id.tv_album, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                presenter.openGallery(getHostActivity());
              }
            }, true)
            .withClick(R.id.tv_cancel, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
              }
            }, true))
        .show();
  }
  
  @Nullable
  @Override
  protected CommitCourseTaskPresenter createPresenter() {
    // The presenter is kept in the field as well as returned, since this class calls it directly.
    return presenter = new CommitCourseTaskPresenter();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveRefreshPdfStateEvent(FileDeletedEvent event) {
    if(event != null) {
      LogUtils.log("下载  刷新pdf文件状态");
      refreshDownloadState(taskAttachment, tvTaskDownloadProgress, ivTaskDownload);
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_commit_course_task;
  }

  @Override
  public void onLoadError() {
    //隐藏scrollview 和 底部占位view

    scrollViewCommitCourseTask.setVisibility(View.GONE);
    viewBottomCommitTask.setVisibility(View.GONE);

    ToastUtils.showToast("获取任务详情失败、请重新进入");
  }

  @Override
  protected void onDestroy() {
    // Pairs with connectService in initPresenterData.
    super.onDestroy();
    //断开下载服务
    DownloadManager.getInstance().disconnect();
  }

  @Override
  public void onEmptyHook() {
    //下载服务连接状态变化后刷新附件状态
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        LogUtils.log("下载  服务链接状态变动 更新UI");
        refreshDownloadState(taskAttachment, CommitCourseTaskAct.this.tvTaskDownloadProgress, ivTaskDownload);
      }
    });
  }

  /**
   * Dims the window to 0.2 alpha and shows a full-width popup at the bottom. Share passes the path
   * to FileOpener. Delete removes the file and posts FileDeletedEvent so that the attachment row
   * resets, and the popup stays open if the delete fails. Tapping the viewHolder view closes it.
   * Each dismissal restores the alpha to 1.0.
   */
  public void showFileActionPopup(int layoutId, final String name, String size, final String path) {
    ViewUtils.setWindowAlpha(this, 0.2f);
    View dialogView = LayoutInflater.from(this).inflate(layoutId, null, false);
    ImageView ivFile = dialogView.findViewById(R.id.iv_file);
    TextView tvFileName = dialogView.findViewById(R.id.tv_file_name);
    TextView tvFileSize = dialogView.findViewById(R.id.tv_file_size);
    LinearLayout llShare = dialogView.findViewById(R.id.ll_share);
    LinearLayout llDelet = dialogView.findViewById(R.id.ll_delet);

    ivFile.setImageResource(R.mipmap.icon_pdf);
    tvFileName.setText(name);
    tvFileSize.setText(size);

    llShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FileOpener.getInstance().openFile(CommitCourseTaskAct.this, path);
        filePopup.dismiss();
      }
    });

    llDelet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (new File(path).delete()) {
          new FileDeletedEvent().post();
          ToastUtils.showToast("已删除文件");
          filePopup.dismiss();
        } else {
          ToastUtils.showToast("删除失败，请重试");
        }
      }
    });

    dialogView.findViewById(R.id.viewHolder).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        filePopup.dismiss();
      }
    });

    // Kept in the field so that the click handlers above can dismiss it. They only run after this
    // assignment.
    filePopup = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    filePopup.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
    filePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        ViewUtils.setWindowAlpha(CommitCourseTaskAct.this, 1.0f);
      }
    });
  }
}
