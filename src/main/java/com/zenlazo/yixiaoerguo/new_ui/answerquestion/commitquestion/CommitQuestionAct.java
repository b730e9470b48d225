/*
 * Runs the screen for posting a question: the user types up to 500 characters, attaches pictures
 * in a draggable three-column grid, and picks a course and, for top-level questions, a question
 * tag before submitting. initView reads the intent extras to set entryType and seed requestParams.
 * initPresenterData relies on entryType, so it must run after initView; it asks the presenter to
 * load courses or to check the fixed course and its labels. The presenter answers through the view
 * callbacks below (showCourseList, setLabelLoading, showLabels, onImageCompressed,
 * onQuestionCommitted). On submit, picFiles are uploaded through the injected ImageUploadManager,
 * and submitQuestion merges the returned URLs into the shared requestParams before committing.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.AnswerQuesRefreshEvent;
import com.zenlazo.yixiaoerguo.mine.activity.ManualActivity;
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.SelectPicMultiTypeDelegate;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmListener;
import com.zenlazo.yixiaoerguo.new_pop.confirm.ConfirmPop;
import com.zenlazo.yixiaoerguo.new_pop.question_label.AnsQuesLabelPopup;
import com.zenlazo.yixiaoerguo.new_pop.question_label.QuestionLabelFilterAdapter;
import com.zenlazo.yixiaoerguo.new_pop.question_label.QuestionLabelListener;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.AnsQuesCoursePopup;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterAdapter;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterListener;
import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;
import com.zenlazo.yixiaoerguo.upload.model.UploadResult;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.KeyboardUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.PhotoPicker;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import razerdp.basepopup.QuickPopupBuilder;

/**
 * 提问界面
 */
@AndroidEntryPoint
public class CommitQuestionAct extends GeneratedActivityBase<CommitQuestionPresenter> implements CommitQuestionView {

    //提问类型：1指定课程
    public static final int TYPE_COURSE = 1;
    //提问类型：2可选择课程
    public static final int TYPE_ANSWER_LIST = 2;

    /**
     * Intent extra keys read in initView; EXTRA_TYPE picks TYPE_COURSE or TYPE_ANSWER_LIST, and
     * the remaining keys are only read for TYPE_COURSE.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MASTER_QUES = "masterQues";
    public static final String EXTRA_COURSE_ID = "courseId";
    public static final String EXTRA_COURSE_NAME = "courseName";
    public static final String EXTRA_MASTER_ID = "masterId";

    /**
     * Course the question is posted to: fixed by extras in TYPE_COURSE, or set by onItemSwitched
     * from the course popup. It stays empty until then, which the submit check detects through the
     * course name text.
     */
    private String courseId = "";
    private String courseName = "";
    //条目层级：1主题问、2二级问
    private boolean masterQues = true;
    /**
     * Only filled for second-level questions, where it is sent as masterId.
     */
    private String masterId = "";

    //当前界面类型：1指定课程、2可选择课程
    private int entryType;

    /**
     * Grid items use type 1001 for a chosen picture and 1002 for the add tile, which is kept as
     * the last item while the grid has room.
     */
    private SelectedQuesPicAdapter picAdapter;
    private final List<SelectPicMultiTypeDelegate> picItems = new ArrayList<>();

    /**
     * Only initCoursePopup creates this, and only in TYPE_ANSWER_LIST, so it stays null on
     * fixed-course screens, where the filter icon is hidden.
     */
    private AnsQuesCoursePopup coursePopup;
    private CommitQuestionPresenter commitPresenter;
    /**
     * Cache of courses so the filter icon can reopen the popup without reloading; refreshed by
     * showCourseList and when the popup is dismissed.
     */
    private final List<CourseFilterEntity> courseFilterList = new ArrayList<>();

    /**
     * Request body seeded in initView and updated in submitQuestion; the same map is reused if the
     * user submits again.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * This same list object is stored under "attachments", so clearing it and adding to it changes
     * what requestParams sends.
     */
    private final List<String> attachmentUrls = new ArrayList<>();

    @BindView(R.id.containerCommitQues)
    ConstraintLayout containerCommitQues;
    @BindView(R.id.tvInputNumCommitQues)
    TextView tvInputNumCommitQues;
    @BindView(R.id.edtCommitQues)
    EditText edtCommitQues;
    //选择的图片
    @BindView(R.id.rvSelectedPic)
    RecyclerView rvSelectedPic;
    @BindView(R.id.viewBottomCommitQues)
    View viewBottomCommitQues;
    @BindView(R.id.tvCourseNameCommitQues)
    TextView tvCourseNameCommitQues;
    @BindView(R.id.tvCommitQuestion)
    TextView tvCommitQuestion;
    @BindView(R.id.ivFilterCommitQues)
    ImageView ivFilterCommitQues;

    // ====== 问题标签相关 ======
    @BindView(R.id.clQuesLabelContainer)
    ConstraintLayout clQuesLabelContainer;
    @BindView(R.id.tvQuesLabel)
    TextView tvQuesLabel;

    /**
     * Created lazily by initLabelPopup, from setLabelLoading(true) or showLabels, whichever runs
     * first.
     */
    private AnsQuesLabelPopup labelPopup;

    /**
     * Compressed picture files keyed by absolute path; insertion order is kept, and
     * collectAttachments uses it to order the uploaded URLs.
     */
    private final Map<String, File> picFiles = new LinkedHashMap<>();
    /**
     * Upper bound on grid items, checked after each picture is inserted in onImageCompressed.
     */
    private final int maxPicCount = 9;
    /**
     * Enforced in afterTextChanged and shown in the "n/500" counter.
     */
    private final int maxTextLength = 500;

    /**
     * Supplied by Hilt and handed out through getExecutor for uploading pictures.
     */
    @Inject
    ImageUploadManager repository;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_question;
    }

    @Nullable
    @Override
    protected CommitQuestionPresenter createPresenter() {
        // Keeps a typed reference so later calls reach CommitQuestionPresenter methods directly.
        commitPresenter = new CommitQuestionPresenter();
        return commitPresenter;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("提问");
        setSubtitleText("说明", getResources().getColor(R.color.color_111111));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenterData() {
        // With no extras, entryType stays 0 and neither branch runs, so nothing is loaded.
        if (entryType == TYPE_ANSWER_LIST) {
            commitPresenter.loadCourseList(this, false);
        } else if (entryType == TYPE_COURSE) {
            commitPresenter.checkCourseStatus(this, courseId);
            // Set to false for second-level questions, so labels are only requested for top-level
            // questions on a fixed course.
            if (refreshOnCourseChange) {
                commitPresenter.loadLabels(this, courseId, false);
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.containerCommitQues, R.id.edtCommitQues, R.id.ivFilterCommitQues, R.id.tvCommitQuestion, R.id.tvQuesLabel})
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps in quick succession are dropped.
        if (!ViewUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.containerCommitQues:
                    //点击空白处收起键盘
                    hideKeyboard();
                    break;
                case R.id.ivFilterCommitQues:
                    hideKeyboard();
                    // A non-empty cache reopens the popup at once; otherwise the presenter loads
                    // the courses, and showCourseList opens the popup when they arrive.
                    if (courseFilterList.size() > 0) {
                        coursePopup.setCourses(courseFilterList);
                        coursePopup.showPopupWindow();
                    } else {
                        commitPresenter.loadCourseList(this, false);
                    }
                    break;
                case R.id.tvQuesLabel:
                    hideKeyboard();
                    // Same pattern for labels; loadLabels is called with true here, and showLabels
                    // opens the popup when its forceOpen flag is true.
                    if (labelList.size() > 0) {
                        labelPopup.setLabels(labelList);
                        labelPopup.showPopupWindow();
                    } else {
                        commitPresenter.loadLabels(this, courseId, true);
                    }
                    break;
                case R.id.edtCommitQues:
                    showKeyboard();
                    break;
                case R.id.tvCommitQuestion:
                    // Checks run in a fixed order: course first, then the tag (only while the tag
                    // row is shown), then non-blank text.
                    if (tvCourseNameCommitQues.getText().toString().isEmpty()) {
                        ToastUtils2.show("请选择要提问的课程");
                    } else if (labelSelected && TextUtils.isEmpty(selectedLabelId)) {
                        ToastUtils2.show("请选择问题类型");
                    } else {
                        String text = edtCommitQues.getText().toString().trim();
                        if (text.isEmpty()) {
                            ToastUtils2.show("文字输入不能为空");
                        } else {
                            //上传图片后提交问题
                            attachmentUrls.clear();
                            // Uploads a copy of the file list; the callback passes the upload
                            // results and the trimmed text to submitQuestion.
                            getExecutor().uploadFiles(this, new ArrayList<>(picFiles.values()), list -> submitQuestion(text, list));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "说明");
            // Opens ManualActivity titled "说明" with the product description URL.
            bundle.putString("url", AppUrls.PRODUCT_DESC_URL);
            navigateToWithBundle(ManualActivity.class, bundle);
        }
    }

    @Override
    protected void initView() {
        // 问题标签容器初始隐藏
        clQuesLabelContainer.setVisibility(View.GONE);
        // Three pictures per row.
        rvSelectedPic.setLayoutManager(new GridLayoutManager(getContext2(), 3));
        rvSelectedPic.setNestedScrollingEnabled(false);
        // The grid starts with only the add tile.
        picItems.add(new SelectPicMultiTypeDelegate(1002));
        picAdapter = new SelectedQuesPicAdapter(picItems);
        rvSelectedPic.setAdapter(picAdapter);
        tvCommitQuestion.setText("提交");
        // Needs picAdapter, so it must come after the adapter is created.
        setupPicList();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the type extra is missing, TYPE_ANSWER_LIST is used. With no extras at all,
            // entryType stays 0, neither branch runs, and initPresenterData loads nothing.
            entryType = bundle.getInt(EXTRA_TYPE, TYPE_ANSWER_LIST);
            // On a fixed course, masterQues decides whether this is a top-level question (level 1)
            // or a reply under masterId (level 2).
            if (entryType == TYPE_COURSE) {
                courseId = bundle.getString(EXTRA_COURSE_ID, "");
                courseName = bundle.getString(EXTRA_COURSE_NAME, "");
                masterQues = bundle.getBoolean(EXTRA_MASTER_QUES, true);
                if (masterQues) {
                    //主问题
                    requestParams.put("masterId", null);
                    requestParams.put("orderLevel", "1");
                } else {
                    //二级问题
                    masterId = bundle.getString(EXTRA_MASTER_ID, "");
                    requestParams.put("masterId", masterId);
                    requestParams.put("orderLevel", "2");
                    // 提二问时不需要问题标签
                    refreshOnCourseChange = false;
                }
                tvCourseNameCommitQues.setText(courseName);
                // The course cannot be changed here, so the filter icon is hidden and no course
                // popup exists.
                ivFilterCommitQues.setVisibility(View.GONE);
            } else if (entryType == TYPE_ANSWER_LIST) {
                requestParams.put("masterId", null);
                requestParams.put("orderLevel", "1");
                ivFilterCommitQues.setVisibility(View.VISIBLE);
                // The only place coursePopup is created.
                initCoursePopup(); // 初始化课程popup
            }
        }
        // Fields common to both types. courseId may still be empty here in TYPE_ANSWER_LIST and is
        // rewritten in submitQuestion; userId comes from SpUtils and defaults to "".
        requestParams.put("orderType", "1");
        // Stores a reference to the shared list, not a copy.
        requestParams.put("attachments", attachmentUrls);
        requestParams.put("content", "");
        requestParams.put("courseId", courseId);
        String userId = (String) SpUtils.get(getContext2(), "userId", "");
        requestParams.put("userId", userId);
    }

    private void setupPicList() {
        // The BaseQuickAdapter drag callback lets grid items be reordered by dragging.
        ItemDragAndSwipeCallback itemTouchHelperCallback = new ItemDragAndSwipeCallback(picAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(rvSelectedPic);
        //开启拖拽
        picAdapter.enableDragItem(itemTouchHelper);
        //设置每个条目拖动颜色更改
        picAdapter.setOnItemDragListener(new ItemDragColorListener());
        //设置列表每个item的点击事件
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ViewUtils.isFastClick()) {
                    int id = view.getId();
                    if (id == R.id.ivAddPic) {
                        //选择照片
                        commitPresenter.reload();

                    } else if (id == R.id.ivDelete) {
                        // 删除选中的图片
                        int index = picAdapter.getItemCount() - 1;
                        int type = picAdapter.getItemViewType(index);
                        SelectPicMultiTypeDelegate delegate = picAdapter.getItem(position);
                        // The picture's key is dropped so it is not uploaded on submit.
                        if (delegate != null && null != delegate.getImgUrl()) {
                            picFiles.remove(delegate.getImgUrl());
                        }
                        if (1002 == type) {
                            picAdapter.remove(position);
                            LogUtils.log("ADD_PIC_TYPE：" + position);
                        } else if (1001 == type) {
                            LogUtils.log("NORMAL_PIC_TYPE：" + position);
                            picAdapter.remove(position);
                            picAdapter.addData(new SelectPicMultiTypeDelegate(1002));
                        }
                    }
                }
            }
        });

        tvInputNumCommitQues.setText("0/500");
        edtCommitQues.setHint("请输入问题，助教24h内回复！为确保准确和高效性，提问需与该课程相关，真题请标明年份和题号！");

        edtCommitQues.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims anything past 500 characters. Example: a paste brings the text to 520,
                // characters 500–520 are deleted, and the counter shows 500/500. The delete fires
                // this watcher again, but at length 500 nothing more is removed.
                if (editable.length() > maxTextLength) {
                    editable.delete(maxTextLength, editable.length());
                    ToastUtils2.show("已超出最大字数限制");
                }
                String text = editable.length() + "/" + maxTextLength;
                tvInputNumCommitQues.setText(text);
            }
        });
        // While the text can scroll, the parent is asked not to intercept touches so the EditText
        // scrolls itself, and the request is released on ACTION_UP. Returning false leaves normal
        // EditText handling in place.
        edtCommitQues.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtCommitQues) {
                    if (ViewUtils.canVerticalScroll(edtCommitQues)) {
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

    private void hideKeyboard() {
        // Clears focus before hiding so the cursor and keyboard do not come back on their own.
        edtCommitQues.clearFocus();
        KeyboardUtils.hideSoftInput(getHostActivity(), edtCommitQues);
    }

    private void showKeyboard() {
        edtCommitQues.requestFocus();
        KeyboardUtils.showSoftInput(getContext2(), edtCommitQues);
    }

    private void initCoursePopup() {
        coursePopup = new AnsQuesCoursePopup(getContext2(), true);
        coursePopup.setOnFilterListener(new CourseFilterListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onConfirm(List<String> selectedCourseIds) {
            }

            @Override
            public void onItemSelected(CourseFilterAdapter adapter, int pos) {
            }

            // Keeps the popup's last course list, with its selection state, so reopening it shows
            // the same choice.
            @Override
            public void onFilterDismissed(List<CourseFilterEntity> courses) {
                courseFilterList.clear();
                courseFilterList.addAll(courses);
            }

            @Override
            public void onItemSwitched(CourseFilterAdapter adapter, int pos) {
                CourseFilterEntity currentItem = adapter.getItem(pos);
                if (currentItem != null) {
                    String id = currentItem.getId();
                    // Selecting the current course again does nothing; a different course updates
                    // the name, the id, the presenter's selection, the status check and, for
                    // top-level questions, the labels.
                    if (!(null != id && id.equals(courseId))) {
                        tvCourseNameCommitQues.setText(currentItem.getName());
                        courseId = currentItem.getId();
                        LogUtils.log("选择课程后返回课程id=" + courseId);
                        // 先更新课程选中状态
                        commitPresenter.selectCourse(adapter, pos);
                        commitPresenter.checkCourseStatus(CommitQuestionAct.this, courseId);
                        // 切换课程时立刻刷新标签（仅非二级问）
                        if (refreshOnCourseChange) {
                            // Hides the tag row and clears the old tag id first, so a tag from the
                            // previous course is never submitted with the new one.
                            setLabelLoading(false);
                            commitPresenter.loadLabels(CommitQuestionAct.this, courseId, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs as the upload callback; the raw list is passed on to collectAttachments as UploadResult
     * items.
     */
    private Unit submitQuestion(String text, List list) {
        List<String> urls = collectAttachments(list);
        attachmentUrls.addAll(urls);
        // Written again because the user may have switched courses after initView.
        requestParams.put("courseId", courseId);
        requestParams.put("content", text);
        requestParams.put("attachments", attachmentUrls);
        // The tag id is sent only while the tag row is shown; otherwise the key is removed so a
        // stale id from an earlier attempt is not sent.
        if (labelSelected) {
            requestParams.put("questionTagId", selectedLabelId);
        } else {
            requestParams.remove("questionTagId");
        }
        LogUtils.log("提交问题参数=" + requestParams.toString());
        commitPresenter.commitQuestion(this, requestParams);
        return null;
    }

    private List<String> collectAttachments(List<UploadResult> results) {
        // One slot per picture in picFiles order, defaulting to "", and each upload result fills
        // the slot for its local path. Example: picFiles A and B with a result only for B gives
        // ["", urlB]. A result whose path is not a key is appended at the end.
        Map<String, String> urlMap = new LinkedHashMap<>();
        for (String key : picFiles.keySet()) {
            urlMap.put(key, "");
        }
        for (UploadResult result : results) {
            urlMap.put(result.getLocalPath(), result.getNetworkUrl());
        }
        return new ArrayList<>(urlMap.values());
    }

    @Override
    public void showCourseStatus(String message) {
        // Shows only the confirm button with back and outside dismissal turned off, so the user
        // must tap "知道了", which also leaves the screen.
        ConfirmPop confirmPop = new ConfirmPop(getContext2());
        confirmPop.setContentText(message)
                .setContentGravity(Gravity.CENTER)
                .setTitleVisibility(View.GONE)
                .setCancelVisibility(View.GONE)
                .setSureVisibility(View.VISIBLE)
                .setCloseVisibility(View.GONE)
                .setSureText("知道了")
                .setBackPressEnable(false)
                .setOutSideDismiss(false)
                .showPopupWindow();
        // The listener is attached after showPopupWindow; it only handles the confirm tap.
        confirmPop.setListener(new ConfirmListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onSureClick() {
                confirmPop.dismiss();
                onBackPressed();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void initLabelPopup() {
        labelPopup = new AnsQuesLabelPopup(getContext2());
        labelPopup.setOnLabelListener(new QuestionLabelListener() {
            @Override
            public void onLabelsChanged(@org.jetbrains.annotations.NotNull List<AnsQuestionLabel> list) {
                // Keeps the cached labels in step with changes made inside the popup.
                labelList.clear();
                labelList.addAll(list);
            }

            @Override
            public void onLabelSelected(@org.jetbrains.annotations.NotNull QuestionLabelFilterAdapter adapter, int pos) {
                AnsQuestionLabel item = adapter.getItem(pos);
                if (null != item) {
                    // Submit requires this id to be non-empty while labelSelected is true.
                    selectedLabelId = item.getId();
                    tvQuesLabel.setText(item.getName());
                    tvQuesLabel.setTextColor(ContextCompat.getColor(getContext2(), R.color.color_ff7f46));
                    LogUtils.log("选择问题标签--" + item.getName() + "返回id=" + selectedLabelId);
                    commitPresenter.selectLabel(adapter, pos);
                }
            }
        });
    }

    //是否显示问题标签控件
    private boolean labelSelected = false;
    //选中的问题标签id
    private String selectedLabelId = "";
    //问题标签数据
    private final List<AnsQuestionLabel> labelList = new ArrayList<>();

    //标记是否在课程切换时刷新标签
    private boolean refreshOnCourseChange = true;

    @Override
    public void setLabelLoading(boolean loading) {
        // true shows the tag row, marks a tag as required and resets the grey prompt; false hides
        // the row and clears both the flag and any chosen tag.
        if (loading) {
            clQuesLabelContainer.setVisibility(View.VISIBLE);
            labelSelected = true;
            tvQuesLabel.setText("点击选择问题类型");
            tvQuesLabel.setTextColor(ContextCompat.getColor(getContext2(), R.color.color_999999));
            if (labelPopup == null) {
                initLabelPopup();
            }
        } else {
            clQuesLabelContainer.setVisibility(View.GONE);
            labelSelected = false;
            selectedLabelId = "";
        }
    }

    @Override
    public void showLabels(List<AnsQuestionLabel> list, boolean forceOpen) {
        // Makes sure the popup exists even if setLabelLoading(true) never ran.
        if (labelPopup == null) {
            initLabelPopup();
        }
        labelList.clear();
        labelList.addAll(list);
        if (forceOpen) {
            labelPopup.setLabels(labelList);
            labelPopup.showPopupWindow();
        }
    }

    @Override
    public void onQuestionCommitted() {
        Bundle bundle = new Bundle();
        // A top-level question on a fixed course posts the refresh event and goes back; a
        // second-level question returns RESULT_OK to its caller and finishes; the course-picker
        // screen also posts the refresh event.
        if (entryType == TYPE_COURSE) {
            if (masterQues) {
                //提一问
                new AnswerQuesRefreshEvent().post();
                onBackPressed();
            } else {
                //提二问
                setResult(RESULT_OK);
                finish();
            }
        } else if (entryType == TYPE_ANSWER_LIST) {
            new AnswerQuesRefreshEvent().post();
            onBackPressed();
        }
        // Shown in every case, after the screen has started closing.
        ToastUtils2.show("提问成功");
    }

    @Override
    public void notifyLabelsChanged() {
        // Assumes labelPopup was already created by setLabelLoading or showLabels.
        labelPopup.dismiss();
    }

    @Override
    public void notifyLabelItemChanged(AnsQuestionLabel label, int pos) {
        labelPopup.updateLabel(label, pos);
    }

    /**
     * Replaces the cache and opens the popup; this relies on coursePopup, which only exists in
     * TYPE_ANSWER_LIST.
     */
    @Override
    public void showCourseList(List<CourseFilterEntity> courses) {
        courseFilterList.clear();
        courseFilterList.addAll(courses);
        coursePopup.setCourses(courseFilterList);
        coursePopup.showPopupWindow();
    }

    @Override
    public void notifyCourseChanged() {
        coursePopup.dismiss();
    }

    @Override
    public void notifyCourseItemChanged(CourseFilterEntity course, int pos) {
        coursePopup.updateItem(course, pos);
    }

    @Override
    public ImageUploadManager getExecutor() {
        return repository;
    }

    @Override
    public void onImageCompressed(String filePath, File file) {
        // The new picture goes just before the last item, the add tile. If that pushes the count
        // past nine, the last item (the add tile) is removed. Example: 8 pictures plus the add
        // tile is 9 items; the ninth picture makes 10, so the add tile is dropped, leaving 9
        // pictures.
        picFiles.put(file.getAbsolutePath(), file);
        SelectPicMultiTypeDelegate delegate = new SelectPicMultiTypeDelegate(1001);
        delegate.setImgUrl(filePath);
        picAdapter.addData(picAdapter.getItemCount() - 1, delegate);
        if (picAdapter.getItemCount() > maxPicCount) {
            picAdapter.remove(picAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is turned from its Uri into a path before compression; a capture passes
        // an empty path to compressAndUpload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_PICK) {
                if (null != data) {
                    Uri uri = data.getData();
                    if (null != uri) {
                        String imagePath = FileUtils2.getPathFromUri(getContext2(), uri);
                        commitPresenter.compressAndUpload(this, 1001, imagePath);
                    }
                }
            } else if (requestCode == PhotoPicker.REQUEST_CAPTURE) {
                commitPresenter.compressAndUpload(this, 1002, "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also forwarded to the PermissionHelper singleton.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 相机操作提示
     */
    @Override
    public void dismissLoading2() {
        // Popup with camera, album and cancel options: tv_camera calls prepareCameraFile and
        // tv_album calls openCamera. Each withClick passes true, which makes the popup dismiss
        // after the tap, so cancel only closes it.
        QuickPopupBuilder.with(getContext2())
                .contentView(R.layout.view_hint_go)
                .config(new razerdp.basepopup.QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .maxWidth(ViewUtils.dp2px(302.0F))
                        .withClick(R.id.tv_camera, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commitPresenter.prepareCameraFile(getHostActivity());
                            }
                        }, true)
                        .withClick(R.id.tv_album, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commitPresenter.openCamera(getHostActivity());
                            }
                        }, true)
                        .withClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true))
                .show();
    }
}
