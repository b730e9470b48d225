/*
 * Lists mock exam papers grouped under headings and opens a paper, its report, an unlock web page
 * or an app update flow. onToolbarReady reads type, title and mockId from the extras. onResume
 * resets paging and reloads, and the load-more footer fetches further pages of 20 groups,
 * flattened into one list of heading strings and paper beans for SimulationAdapter. A paper click
 * asks StartDoRequest for a record id, then startPaperActivity loads the questions, numbers their
 * answers and opens QuestionActivity or ExplainActivity, or shows an update hint for an
 * unsupported question type. canClick is shared by these paths, so taps are ignored while a start
 * request is pending.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.api.request.PracticeRequests;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.data.paper.model.PaperTimeInfo;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_enum.DurationStatus;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.popup.QuestionTimePop;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.question.adapter.SimulationAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.SimulationEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.update.DownloadCallback;
import com.zenlazo.yixiaoerguo.update.FileCallback;
import com.zenlazo.yixiaoerguo.update.UpdateManager;
import com.zenlazo.yixiaoerguo.update.cache.CacheKeys;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @discription: 模拟试卷
 */
public class SimulationActivity extends BaseActivity implements SimulationAdapter.PaperClickListener, CancelAdapt {
    /**
     * Compared with paper.getStatus(): FINISHED sends the ll_go_1 button to ReportActivity, and in
     * startPaperActivity only DOING resumes in QuestionActivity, while every other status opens
     * ExplainActivity.
     */
    public static final int PAPER_STATUS_FINISHED = 3;
    public static final int PAPER_STATUS_NEW = 1;
    public static final int PAPER_STATUS_DOING = 2;

    /**
     * 界面元素
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_simulation)
    RecyclerView rcSimulation;
    /**
     * 数据
     */
    private int paperType;
    private String title;
    private String mockId;

    /**
     * Flattened rows for the adapter: each group's name as a String followed by its PapersBean
     * entries; it grows across pages and is emptied only in onResume.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Last page requested; loadSimulationList pre-increments it, so the first request after
     * onResume asks for page 1, and a failed request steps it back.
     */
    private int page = 0;
    /**
     * Kept in a field because the popup's button lambdas are created before it is assigned and
     * read it only when clicked.
     */
    private PopupWindow hintPopup;
    /**
     * Cleared while a start request is in flight and restored in its callback, so repeated taps
     * don't start several records.
     */
    private boolean canClick = true;

    /**
     * 工具类
     */
    private UpdateManager updateManager;
    private ProgressDialog progressDialog;
    /**
     * Set from the version check result; when true, the update dialog's cancel button and the
     * onStart, onPause and onSuccess download callbacks finish the activity and call
     * System.exit(0).
     */
    private boolean forceUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation;
    }

    @Override
    protected void onViewsBound() {
        // Prefixing "" makes the argument a String even when the title extra was absent.
        setTitleText("" + title);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras are optional; without them paperType stays 0 and title and mockId stay null, so
        // the list request is sent without a mockId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paperType = bundle.getInt("type");
            title = bundle.getString("title");
            mockId = bundle.getString("mockId");
        }
    }

    @Override
    public void onPaperClick(View v, SimulationEntity.ListBean.PapersBean paper) {
        // Drops taps while a start request from an earlier tap is still pending.
        if (!canClick) {
            return;
        }
        // Unlocked papers proceed; locked ones fall to the else branch, which opens the paper's
        // URL in a web page instead.
        if (paper.isAsUnlock()) {
            // The time window is copied into PaperTimeInfo only for QuestionTimePop; a paper whose
            // duration hasn't started or has finished shows that popup and opens nothing else.
            PaperTimeInfo pti = new PaperTimeInfo();
            pti.setStartTime(paper.getStartTime());
            pti.setEndTime(paper.getEndTime());
            pti.setDurationStatus(paper.getDurationStatus());

            if (paper.getDurationStatus() == DurationStatus.UNSTART.getStatus() || paper.getDurationStatus() == DurationStatus.FINISH.getStatus()) {
                QuestionTimePop pop = new QuestionTimePop(this, pti);
                pop.showPopupWindow();
                return;
            }

            // ll_go_2 always starts a new attempt, while ll_go_1 first sends a finished paper
            // straight to its report.
            switch (v.getId()) {
                case R.id.ll_go_1:
                    //去做题
                    if (canClick) {
                        // Locked before the branch; the finished path restores it at once since it
                        // only navigates, while the request path restores it inside the callback.
                        canClick = false;

                        int status = paper.getStatus();
                        String name = paper.getName();

                        String paperId = paper.getPaperId();
                        String paperRecordId = paper.getPaperRecordId();
                        if (status == PAPER_STATUS_FINISHED) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", name);
                            bundle.putString("paperRecordId", paperRecordId);
                            bundle.putString("mockId", paper.getId());
                            bundle.putString("paperId", paper.getPaperId());
                            navigateToWithBundle(ReportActivity.class, bundle);
                            canClick = true;
                        } else {
                            //我要做题
                            //请求paperRecordId
                            HashMap<String, Object> map = new HashMap<>();
                            // The request carries the paper id, an empty disciplineId and the
                            // NORMAL_DO type; the id of the returned StartDoEntity is used as the
                            // paperRecordId when loading questions.
                            map.put("paperId", paperId);
                            map.put("disciplineId", "");
                            map.put("type", PaperDoType.NORMAL_DO.getType());
                            StartDoRequest.startDo(this, map, new StartDoRequest.StartDoCallback() {
                                @Override
                                public void onLoaded(BaseEntity<StartDoEntity> result) {
                                    if (result != null && result.getObjectData(StartDoEntity.class) != null) {
                                        String id = result.getObjectData(StartDoEntity.class).getId();
                                        //请求题目
                                        startPaperActivity(status, paper, id);
                                    }
                                    // Reset whether or not the result held data, so a failed start
                                    // doesn't lock the list; on failure no screen opens.
                                    canClick = true;
                                }
                            });
                        }
                    }
                    break;
                case R.id.ll_go_2:
                    if (canClick) {
                        canClick = false;
                        // Same start request as ll_go_1 but without the finished-paper shortcut,
                        // so a finished paper also gets a new record id, and its status still
                        // picks the target screen in startPaperActivity.
                        int status = paper.getStatus();
                        String paperId = paper.getPaperId();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("paperId", paperId);
                        map.put("disciplineId", "");
                        map.put("type", PaperDoType.NORMAL_DO.getType());
                        //请求做题，得到paperRecordId
                        StartDoRequest.startDo(this, map, new StartDoRequest.StartDoCallback() {
                            @Override
                            public void onLoaded(BaseEntity<StartDoEntity> result) {
                                if (result != null && result.getObjectData(StartDoEntity.class) != null) {
                                    String id = result.getObjectData(StartDoEntity.class).getId();
                                    //再请求题目
                                    startPaperActivity(status, paper, id);
                                }
                                canClick = true;

                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Locked papers get a toast, then WebLauncher opens paper.getUrl() with no refresh
            // type.
            ToastUtils2.show("试卷暂未解锁，请解锁后答题");
            Bundle bundle = new Bundle();
            bundle.putString("url", paper.getUrl());

            WebLauncher.open(false, bundle, SimulationActivity.this, paper.getUrl() + "", WebReFreshType.NONE.getType(), false,"",null);
            canClick = true;

        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Requests one page of up to 20 groups, filtered by mockId only when one was passed.
     */
    private void loadSimulationList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 20);
        map.put("page", ++page);
        if (mockId != null) {
            map.put("mockId", mockId);
        }
        PracticeRequests.loadSimulations(this, map, new PracticeRequests.SimulationCallback() {
            @Override
            public void onResult(BaseEntity<SimulationEntity> result) {
                if (result != null && result.getObjectData(SimulationEntity.class) != null) {
                    List<SimulationEntity.ListBean> list = result.getObjectData(SimulationEntity.class).getList();
                    // The limit counts groups, not papers: a page of 19 groups ends paging however
                    // many papers they hold, while exactly 20 leaves load-more enabled.
                    if (list.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    // Each group adds its name row and then its papers, e.g. group A with 2 papers
                    // and B with 1 give [A, p1, p2, B, p3].
                    for (int i = 0; i < list.size(); i++) {
                        SimulationEntity.ListBean bean = list.get(i);
                        items.add(bean.getName());
                        if (bean.getPapers() != null) {
                            for (int j = 0; j < bean.getPapers().size(); j++) {
                                items.add(bean.getPapers().get(j));
                            }
                        }
                    }
                    // The whole accumulated list is handed over each time, not only the new page.
                    refreshAdapter(items);
                } else {
                    // Undoes the pre-increment so the next load-more asks for the same page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Loads the record's questions in mode 1, numbers every answer, then opens the question or
     * explanation screen by status; an unsupported question type stops it with a hint popup
     * instead.
     */
    private void startPaperActivity(int status, SimulationEntity.ListBean.PapersBean paper, String paperRecordId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mode", 1);
        map.put("paperRecordId", paperRecordId);

        QuestionsRequest.loadQuestions(this, map, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> result) {
                if (result != null && result.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity questions = result.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segments = questions.getSegments();
                    if (segments != null) {
                        // o counts answers across the whole paper and q counts questions; null
                        // segments, questions and answers are skipped without advancing either
                        // counter.
                        int o = 0;
                        int q = 0;
                        for (int i = 0; i < segments.size(); i++) {
                            QuestionsEntity.SegmentsBean segment = segments.get(i);
                            if (segment == null) {
                                continue;
                            }
                            List<QuestionsEntity.SegmentsBean.QuestionsBean> questionsBeanList = segment.getQuestions();
                            if (questionsBeanList != null) {
                                for (int j = 0; j < questionsBeanList.size(); j++) {
                                    QuestionsEntity.SegmentsBean.QuestionsBean question = questionsBeanList.get(j);
                                    if (question == null) {
                                        continue;
                                    }
                                    //题型不支持时弹出提示
                                    if (question.getType() > 16) {
                                        showHintPopup(R.layout.view_hint_question_no_support);
                                        return;
                                    }
                                    q++;
                                    //给每个答案编号：全卷序号、所属题号、题内序号
                                    List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = question.getAnswers();
                                    if (answers != null) {
                                        // Example: questions with 2 and 3 answers give orderAnswer
                                        // 1 to 5, orderQuestion 1,1,2,2,2 and in-question order
                                        // 1,2,1,2,3. In-question order comes from k, so a null
                                        // answer still takes a position: [a, null, b] numbers b as
                                        // 3 while o rises by one.
                                        for (int k = 0; k < answers.size(); k++) {
                                            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(k);
                                            if (answer != null) {
                                                o++;
                                                answer.setOrderAnswer(o);
                                                answer.setOrderQuestion(q);
                                                answer.setOrderAnswerInQuestion(k + 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The total of numbered answers, 5 in the example above; it stays unset
                        // when segments is null.
                        questions.setCounts(o);
                    }
                    // A resumed attempt gets toLast set true and this screen's
                    // jumpQuestionFromType, on top of the same fields the explanation path sends.
                    if (status == PAPER_STATUS_DOING) {
                        //继续上次做题记录
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("toLast", true);
                        bundle.putString("title", questions.getDiscipline().getName() + "");
                        bundle.putSerializable("questions", questions);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putString("mockId", paper.getId());
                        bundle.putString("paperId", paper.getPaperId());
                        bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.SIMULATION_ACTIVITY.getType());

                        navigateToWithBundle(QuestionActivity.class, bundle);

                    } else {
                        //查看解析
                        Bundle bundle = new Bundle();
                        bundle.putString("title", questions.getDiscipline().getName() + "");
                        bundle.putSerializable("questions", questions);
                        bundle.putString("paperRecordId", paperRecordId);
                        bundle.putString("mockId", paper.getId());
                        bundle.putString("paperId", paper.getPaperId());
                        navigateToWithBundle(ExplainActivity.class, bundle);
                    }
                }
            }
        });
    }

    public void showHintPopup(int layout) {
        // Dims the window to 0.2 alpha; the dismiss listener restores 1, so every close path,
        // including the check-update button, undoes it.
        ViewUtils.setBackgroundAlpha(SimulationActivity.this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layout, null, false);
        view.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(v -> hintPopup.dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> hintPopup.dismiss());
        // initProgressDialog must run before checkUpdate because the update callbacks and the
        // dialog's cancel button use progressDialog.
        view.findViewById(R.id.tv_check_update).setOnClickListener(v -> {
            hintPopup.dismiss();
            initProgressDialog();
            checkUpdate();
        });
        // 302 dp wide, focusable, centred and lifted 60 dp above centre.
        hintPopup = new PopupWindow(view, ViewUtils.dp2px(302.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hintPopup.showAtLocation(view, Gravity.CENTER, 0, -ViewUtils.dp2px(60.0f));
        hintPopup.setOnDismissListener(() -> ViewUtils.setBackgroundAlpha(SimulationActivity.this, 1f));
    }


    /**
     * Builds a fresh 0 to 100 horizontal dialog each time without showing it; the download
     * listener's onStop shows it. Back and outside taps can't close it, only its cancel button,
     * which stops the download through updateManager.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("示例学堂");
        progressDialog.setMessage("下载中, 请稍等...");
        progressDialog.setMax(100);
        progressDialog.setIcon(R.mipmap.icon_logo);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(DialogInterface.BUTTON2, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateManager.cancelDownload();
            }
        });

    }

    /**
     * Resets progress to 0 and dismisses only if the dialog is showing.
     */
    private void dismissProgressDialog() {
        progressDialog.setProgress(0);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void refreshAdapter(List<Object> datas) {
        // An empty list leaves the adapter's current rows in place.
        if (datas != null && datas.size() > 0) {
            adapter.refreshData(datas);
        }
    }

    private SimulationAdapter adapter;

    @Override
    protected void initView() {
        // Load-more is the only trigger for loadSimulationList besides onResume.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadSimulationList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcSimulation.setLayoutManager(manager);
        // Vertical list with dividers using the margin_middle dimension and color_line colour;
        // this activity receives the adapter's paper clicks.
        rcSimulation.addItemDecoration(new LinearDividerDecoration(this, 0, (int) SimulationActivity.this.getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), true));

        adapter = new SimulationAdapter(this);
        adapter.setOnItemClickListener(SimulationActivity.this);
        rcSimulation.setAdapter(adapter);


    }

    /**
     * onProgress feeds progressDialog, onStop shows it, and onSaved dismisses it with a toast;
     * onStart, onPause and onSuccess dismiss it with a toast and, under forceUpdate, release
     * DownloadManager, finish and exit the process.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onProgress(int progress) {
            progressDialog.setProgress(progress);
        }

        @Override
        public void onStart() {
            ToastUtils2.show("apk下载异常");
            dismissProgressDialog();
            if (forceUpdate) {
                DownloadManager.release();
                SimulationActivity.this.finish();
                System.exit(0);
            }
        }

        @Override
        public void onPause() {
            ToastUtils2.show("apk下载失败");
            dismissProgressDialog();
            if (forceUpdate) {
                DownloadManager.release();
                SimulationActivity.this.finish();
                System.exit(0);
            }
        }

        @Override
        public void onSaved(String savedPath) {
            ToastUtils2.show("apk下载完成");
            Log.e("tag", "newest apk download finish. apkPath: " + savedPath);
            dismissProgressDialog();
        }

        @Override
        public void onSuccess() {
            ToastUtils2.show("apk下载取消");
            dismissProgressDialog();
            if (forceUpdate) {
                DownloadManager.release();
                SimulationActivity.this.finish();
                System.exit(0);
            }
        }

        @Override
        public void onStop() {
            progressDialog.show();
        }
    };


    private void checkUpdate() {
        // Stored in a field for the progress dialog's cancel button and for starting the download
        // from the update dialog.
        updateManager = UpdateManager.getInstance();
        updateManager.checkVersion(SimulationActivity.this, new FileCallback() {
            @Override
            public void onResult(String version, String desc, boolean forceUpdate) {
                // Stored before the dialog shows because its cancel button and the download
                // listener read it.
                SimulationActivity.this.forceUpdate = forceUpdate;
                String info = "最新版: V" + version + "\n" + desc;
                showUpdateDialog(info);
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }
        });

    }

    private void showUpdateDialog(String info) {
        // Not cancelable, so the user must choose update or cancel; with forceUpdate, cancel exits
        // the app.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.UpdateDialogStyle).setTitle("发现新版本").setIcon(R.mipmap.icon_logo).setMessage(info).setCancelable(false).setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                updateManager.startDownload(CacheKeys.DOWNLOAD_URL, downloadListener);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (forceUpdate) {
                    DownloadManager.release();
                    SimulationActivity.this.finish();
                    System.exit(0);
                }
            }
        }).create();
        dialog.show();
        // The width is set after show(): 80% of the display width, e.g. 864 px on a 1080 px
        // display.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = (int) (size.x * 0.8);
        window.setAttributes(lp);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts over from page 1 with an empty list, so returning from a paper
        // reloads current statuses.
        page = 0;
        items.clear();
        loadSimulationList();
    }
}
