/*
 * Shows a paged list of chapters and their practice papers, and starts a paper when one is tapped.
 * Each resume clears the list and reloads from page 1; pulling up loads 20 more per page. A tap is
 * checked against the paper's time window. It then opens the report directly, or calls startDo and
 * then loadQuestions, which numbers every answer and opens the question or explain screen. An
 * unsupported question type shows a hint popup instead, whose download button builds the progress
 * dialog and then runs the update check, dialog and download. The requesting flag, page and
 * chapters list are shared across these callbacks.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.data.paper.model.PaperTimeInfo;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.api.request.PracticeRequests;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.new_enum.DurationStatus;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_ui.popup.QuestionTimePop;
import com.zenlazo.yixiaoerguo.question.adapter.ChaptersAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.update.DownloadCallback;
import com.zenlazo.yixiaoerguo.update.FileCallback;
import com.zenlazo.yixiaoerguo.update.UpdateManager;
import com.zenlazo.yixiaoerguo.update.config.UpdateConfig;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 章节试卷列表页面
 */
public class ChaptersActivity extends BaseActivity implements ChaptersAdapter.OnExaminationClickListener, CancelAdapt {

    /**
     * Assigned by ChaptersActivity_ViewBinding from R.id.refreshLayout before use.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_chapters)
    RecyclerView rcChapters;

    /**
     * Created in initView and fed the whole accumulated chapters list after every successful page
     * load.
     */
    private ChaptersAdapter chaptersAdapter;
    /**
     * Read from the "exerciseId" intent extra and sent to the server as majorExerciseId.
     */
    private String exerciseId;
    /**
     * The part of the stored subjectInfo before "_&_", sent with both startDo and loadQuestions
     * requests.
     */
    private String disciplineId;
    private String subjectName;
    private String title;
    /**
     * Accumulates the chapters of every loaded page in order, so adapter positions index straight
     * into it; onResume empties it.
     */
    private List<ChaptersEntity.ListBean> chapters = new ArrayList<>();

    /**
     * Number of the last page requested: loadChapters pre-increments it, so the first request
     * after onResume asks for page 1, and a failed load steps it back.
     */
    private int page = 0;
    // 为 true 时才允许再次点击开始做题
    private boolean requesting = true;

    private PopupWindow popupWindow;

    /**
     * Null until showDownloadProgress runs; dismissProgress and the download callbacks dereference
     * it, so they rely on that having happened first.
     */
    private ProgressDialog progressDialog;
    private UpdateManager updateManager;
    /**
     * Set from the update check result; when true, a declined, failed or cancelled download
     * releases DownloadManager, finishes the activity and ends the process.
     */
    private boolean forceUpdate;

    /**
     * Receives download events from updateManager.download; all but onProgress and onStop end by
     * resetting and hiding the progress dialog.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onStart() {
            ToastUtils2.show("apk下载异常");
            dismissProgress();
            if (forceUpdate) {
                DownloadManager.release();
                finish();
                System.exit(0);
            }
        }

        @Override
        public void onProgress(int progress) {
            // Progress is set against the maximum of 100 given in showDownloadProgress.
            progressDialog.setProgress(progress);
        }

        @Override
        public void onStop() {
            // The progress dialog is built hidden in showDownloadProgress and is only shown from
            // this callback; VdsAgent is told about the same show.
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);
        }

        @Override
        public void onPause() {
            ToastUtils2.show("apk下载失败");
            dismissProgress();
            if (forceUpdate) {
                DownloadManager.release();
                finish();
                System.exit(0);
            }
        }

        @Override
        public void onSaved(String apkPath) {
            ToastUtils2.show("apk下载完成");
            Log.e("tag", "newest apk download finish. apkPath: " + apkPath);
            dismissProgress();
        }

        @Override
        public void onSuccess() {
            ToastUtils2.show("apk下载取消");
            dismissProgress();
            if (forceUpdate) {
                DownloadManager.release();
                finish();
                System.exit(0);
            }
        }
    };

    /**
     * Non-cancelable dialog, so the user must press one of the two buttons; the positive one
     * starts the download with downloadListener, the negative one exits the app if the update is
     * forced.
     */
    private void showUpdateDialog(String updateInfo) {
        Dialog dialog = new AlertDialog.Builder(this, R.style.UpdateDialogStyle)
                .setTitle("发现新版本")
                .setIcon(R.mipmap.icon_logo)
                .setMessage(updateInfo)
                .setCancelable(false)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        updateManager.download(UpdateConfig.DOWNLOAD_URL, downloadListener);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        if (forceUpdate) {
                            DownloadManager.release();
                            finish();
                            System.exit(0);
                        }
                    }
                })
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
        // The window is resized only after show, when dialog.getWindow() has its attributes in
        // place; gravity and width are then overridden.
        Window dialogWindow = dialog.getWindow();
        // 1. 设置Dialog的位置
        dialogWindow.setGravity(Gravity.CENTER);
        // 2. 设置Dialog的大小
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is 80% of the display width, e.g. a 1080 px wide screen gives an 864 px dialog.
        params.width = (int) (point.x * 0.8);
        dialogWindow.setAttributes(params);
    }

    /**
     * Resets the bar to 0 first, so the next download starts from an empty bar even if the dialog
     * was never shown.
     */
    private void dismissProgress() {
        progressDialog.setProgress(0);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requests one page of 20 chapters; on success the page is appended to chapters and the footer
     * is told whether more may exist, and on failure the page counter is rolled back so the next
     * pull retries it.
     */
    private void loadChapters() {
        HashMap<String, Object> chaptersParams = new HashMap<>();
        chaptersParams.put("majorExerciseId", exerciseId);
        chaptersParams.put("length", 20);
        chaptersParams.put("page", ++page);
        PracticeRequests.loadChapters(this, chaptersParams, new PracticeRequests.ChaptersCallback() {
            @Override
            public void onResult(BaseEntity<ChaptersEntity> entity) {
                if (entity != null && entity.getObjectData(ChaptersEntity.class) != null) {
                    final List<ChaptersEntity.ListBean> list = entity.getObjectData(ChaptersEntity.class).getList();
                    // A short page ends paging, e.g. 13 items disables load-more; exactly 20 keeps
                    // it enabled, so one more request may come back with fewer items.
                    if (list.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    chapters.addAll(list);
                    // The adapter always gets the full accumulated list, not just the new page.
                    refreshChapters(chapters);
                } else {
                    // Undoes the pre-increment in the request, so a retry asks for the same page
                    // number again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Fetches the paper's questions for a fresh paper record, numbers every answer, and navigates;
     * status comes from the tapped paper and picks the target screen.
     */
    private void loadQuestions(final int status, String paperRecordId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", 1);
        params.put("disciplineId", disciplineId);
        params.put("paperRecordId", paperRecordId);
        QuestionsRequest.loadQuestions(this, params, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> entity) {
                if (entity != null && entity.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity questions = entity.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segments = questions.getSegments();
                    if (segments != null) {
                        // Numbering runs across all segments: with one segment holding a question
                        // of 3 answers and one of 2, the answers get orderAnswer 1 to 5,
                        // orderQuestion 1,1,1,2,2 and orderAnswerInQuestion 1,2,3,1,2.
                        int orderAnswer = 0;//记录所有答案的总序号
                        int orderQuestion = 0; //记录每个问题的下标
                        for (int i = 0; i < segments.size(); i++) {
                            QuestionsEntity.SegmentsBean segment = segments.get(i);
                            if (segment != null) {
                                List<QuestionsEntity.SegmentsBean.QuestionsBean> questionslist = segment.getQuestions();
                                if (questionslist != null) {
                                    for (int j = 0; j < questionslist.size(); j++) {
                                        QuestionsEntity.SegmentsBean.QuestionsBean mQuestionsBean = questionslist.get(j);
                                        if (mQuestionsBean != null) {
                                            //出现不支持的题型时弹出提示框
                                            if (mQuestionsBean.getType() > 16) {
                                                showHintPopup(R.layout.view_hint_question_no_support);
                                                return;
                                            } else {
                                                // Counted only for non-null questions with supported
                                                // types, so nulls leave no gaps in the question
                                                // numbers.
                                                orderQuestion++;

                                                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers =
                                                        mQuestionsBean.getAnswers();
                                                if (answers != null) {
                                                    for (int k = 0; k < answers.size(); k++) {
                                                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean =
                                                                answers.get(k);
                                                        if (answersBean != null) {
                                                            orderAnswer++;
                                                            //记录答案下标的排序
                                                            answersBean.setOrderAnswer(orderAnswer);
                                                            //记录问题的下标
                                                            answersBean.setOrderQuestion(orderQuestion);
                                                            //记录当前答案在每个问题中的顺序
                                                            answersBean.setOrderAnswerInQuestion(k + 1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Counts becomes the total number of non-null answers numbered above, e.g.
                        // 5 in the example.
                        questions.setCounts(orderAnswer);

                    }
                    // Status 2 opens QuestionActivity with toLast set and the chapter-activity
                    // jump source; any other status opens ExplainActivity. Both run even when
                    // segments is null, with counts left unset.
                    if (status == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("toLast", true);
                        bundle.putString("title", subjectName);
                        bundle.putSerializable("questions", questions);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putString("paperId", questions.getId());
                        bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.CHAPTER_ACTIVITY.getType());
                        navigateToWithBundle(QuestionActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", subjectName);
                        bundle.putSerializable("questions", questions);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putString("paperId", questions.getId());
                        navigateToWithBundle(ExplainActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Builds the dialog without showing it; it must run before checkUpdate so the download
     * callbacks find a non-null progressDialog.
     */
    private void showDownloadProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("学习助手");
        progressDialog.setMessage("下载中, 请稍等...");
        progressDialog.setMax(100); // 设置进度条最大值
        progressDialog.setIcon(R.mipmap.icon_logo);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Cancelling asks updateManager to stop; the resulting callback is what
                        // hides the dialog.
                        updateManager.cancel();
                    }
                });
    }

    /**
     * A null or empty list is ignored, leaving whatever the adapter already shows.
     */
    private void refreshChapters(List<ChaptersEntity.ListBean> list) {
        if (list != null && list.size() > 0) {
            chaptersAdapter.refreshData(list);
        }
    }

    /**
     * Stores the UpdateManager singleton for later download and cancel calls, then shows the
     * update dialog when the check reports a version.
     */
    private void checkUpdate() {
        updateManager = UpdateManager.getInstance();
        // 调用方法检查新版本
        updateManager.checkUpdate(this, new FileCallback() {
            @Override
            public void onResult(String versionName, String desc, boolean forcedUpdate) {
                forceUpdate = forcedUpdate;
                // Message is "V" plus the version name, a line break, then the description.
                String updateInfo = "最新版: V" + versionName + "\n" + desc;
                showUpdateDialog(updateInfo);
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapters;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewsBound() {
        setTitleText("" + title);

    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras may be absent, in which case exerciseId and title stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            exerciseId = bundle.getString("exerciseId");
            title = bundle.getString("title");
        }
        // subjectInfo is stored as "<disciplineId>_&_<subjectName>", e.g. "12_&_Math" gives
        // disciplineId "12" and subjectName "Math"; the +3 skips the three separator characters.
        String subjectInfo = (String) SpUtils.get(this, "subjectInfo", "");
        if (!TextUtils.isEmpty(subjectInfo)) {
            disciplineId = subjectInfo.substring(0, subjectInfo.indexOf("_&_"));
            subjectName = subjectInfo.substring(subjectInfo.indexOf("_&_") + 3);
        }
    }

    /**
     * The layout passed in must contain iv_close, tv_cancel and tv_download; the background is
     * dimmed to 0.2 alpha while the popup shows and restored to 1.0 when it is dismissed by any
     * route.
     */
    public void showHintPopup(int layout) {
        //设置背景变暗
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(layout, null, false);
        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        // Dismissing first lets the dismiss listener restore the brightness; then the progress
        // dialog is built before the update check that will use it.
        contentView.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                showDownloadProgress();
                checkUpdate();

            }
        });
        // 302 dp wide, wrapping its height; the last argument makes it focusable so it takes
        // touches and the back key.
        popupWindow = new PopupWindow(contentView,
                ViewUtils.dp2px(302.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int margin = ViewUtils.dp2px(60.0F);
        // Centred, then moved up by 60 dp.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -margin);
        VdsAgent.showAtLocation(popupWindow, contentView, Gravity.CENTER, 0, -margin);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景恢复亮度
                ViewUtils.setBackgroundAlpha(ChaptersActivity.this, 1.0F);
            }
        });
    }

    @Override
    protected void initView() {
        // Pulling up past the end triggers the next page load; the first page itself is loaded by
        // onResume.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadChapters();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChapters.setLayoutManager(layoutManager);
        int color = getResources().getColor(R.color.color_line);
        int height = (int) getResources().getDimension(R.dimen.line_1dp);
        // Draws a one-line divider between rows in the color_line colour.
        rcChapters.addItemDecoration(new LinearDividerDecoration(this, 0,
                height, color, true));
        chaptersAdapter = new ChaptersAdapter(this);
        chaptersAdapter.setOnExaminationClickListener(this);
        rcChapters.setAdapter(chaptersAdapter);

    }

    /**
     * Handles taps on a paper row: fast repeat taps are dropped, papers outside their time window
     * only show their start and end times, and the two buttons open the report or start a new
     * attempt.
     */
    @Override
    public void onExaminationClick(View view, final int groupPosition, int childPosition, ChaptersEntity.ListBean.PapersBean papersBean) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        PaperTimeInfo paperTimeInfo = new PaperTimeInfo();
        paperTimeInfo.setStartTime(papersBean.getStartTime());
        paperTimeInfo.setEndTime(papersBean.getEndTime());
        paperTimeInfo.setDurationStatus(papersBean.getDurationStatus());
        // Not-started and finished papers stop here without touching the requesting flag.
        if (papersBean.getDurationStatus() == DurationStatus.UNSTART.getStatus() ||
                papersBean.getDurationStatus() == DurationStatus.FINISH.getStatus()) {
            new QuestionTimePop(this, paperTimeInfo).showPopupWindow();
            return;
        }
        switch (view.getId()) {
            // The paper is looked up in chapters by group and child position, not taken from
            // papersBean.
            case R.id.ll_go_1:
                // requesting is cleared while a start request is in flight so a second tap does
                // nothing. It is set back only when the request calls back, or at once on the
                // report path and when the tapped paper cannot be looked up.
                if (requesting) {
                    requesting = false;
                    // Only emptiness is checked here; an out-of-range group or child index throws
                    // and lands in the catch below.
                    if (chapters.size() > 0 && chapters.get(groupPosition).getExaminations().size() > 0) {
                        try {
                            final int status = chapters.get(groupPosition).getExaminations().get(childPosition).getStatus();
                            final String name = chapters.get(groupPosition).getExaminations().get(childPosition).getName();
                            String paperRecordId = chapters.get(groupPosition).getExaminations().get(childPosition).getPaperRecordId();
                            // Status 3 opens the report for the existing record without any
                            // request.
                            if (status == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", name);
                                bundle.putString("paperRecordId", paperRecordId);
                                bundle.putString("paperId", chapters.get(groupPosition).getExaminations().get(childPosition).getPaperId());
                                navigateToWithBundle(ReportActivity.class, bundle);
                                requesting = true;
                                return;
                            }
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("paperId", chapters.get(groupPosition).getExaminations().get(childPosition).getPaperId());
                            params.put("disciplineId", disciplineId);
                            params.put("type", PaperDoType.NORMAL_DO.getType());
                            // startDo returns a new paper record whose id replaces the listed one
                            // for the question load.
                            StartDoRequest.startDo(this, params, new StartDoRequest.StartDoCallback() {
                                @Override
                                public void onLoaded(BaseEntity<StartDoEntity> entity) {
                                    if (entity != null && entity.getObjectData(StartDoEntity.class) != null) {
                                        StartDoEntity startDoEntity = entity.getObjectData(StartDoEntity.class);
                                        String paperRecordId = startDoEntity.getId();
                                        loadQuestions(status, paperRecordId);
                                    }
                                    // Reset whether or not the response carried data, so a failed
                                    // start still allows another tap.
                                    requesting = true;
                                }
                            });
                        } catch (Exception e) {
                            ToastUtils2.show("请稍后重试");
                            requesting = true;
                        }
                    } else {
                        requesting = true;
                    }
                }

                break;
            // This button uses papersBean directly and has no try/catch around its request.
            case R.id.ll_go_2:
                if (requesting) {
                    requesting = false;
                    final int status = papersBean.getStatus();

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("paperId", papersBean.getPaperId());
                    params.put("disciplineId", disciplineId);
                    params.put("type", PaperDoType.NORMAL_DO.getType());
                    StartDoRequest.startDo(this, params, new StartDoRequest.StartDoCallback() {
                        @Override
                        public void onLoaded(BaseEntity<StartDoEntity> entity) {
                            if (entity != null && entity.getObjectData(StartDoEntity.class) != null) {
                                StartDoEntity startDoEntity = entity.getObjectData(StartDoEntity.class);
                                String paperRecordId = startDoEntity.getId();
                                loadQuestions(status, paperRecordId);
                            }
                            requesting = true;
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * Resetting here means the list is rebuilt from page 1 on the first show and on every return
     * to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 0;
        chapters.clear();
        loadChapters();
    }
}
