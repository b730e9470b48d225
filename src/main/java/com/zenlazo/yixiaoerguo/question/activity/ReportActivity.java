/*
 * Shows the result report for one answered paper record: a list of its segments, questions and
 * answers, plus buttons to review every answer, review only the wrong ones, start a fresh attempt
 * and share the result as an image. The record id and mode flags come from the launch extras, and
 * initData then sends the analysis and report requests in parallel. Their callbacks fill the
 * questions, wrongQuestions and reports fields that every later click reads. Before a question
 * screen is opened, the answers are numbered by countAnswerOrder so that positions line up across
 * screens. Sharing builds a score card popup, captures it as a bitmap and hands it to the share
 * SDK, and a one-shot GIF hint can play over the report when the report response carries a scheme.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.api.request.AnalysisRequests;
import com.zenlazo.yixiaoerguo.api.request.ShareRequest;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionBankType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.new_ui.notes.NoteManager;
import com.zenlazo.yixiaoerguo.question.adapter.ReportAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ReportsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class ReportActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.rc_analysis)
    RecyclerView rcAnalysis;
    private String title; //顶部的title
    private String mockId;
    private String paperRecordId;
    private String examinationId;
    private ReportAdapter adapter;
    /**
     * Full analysis of the paper, set by the analysis callback; stays null until that response
     * arrives, and both review buttons check it before navigating.
     */
    private QuestionsEntity questions;
    /**
     * Filled by a second getObjectData call on the same analysis response. The wrong-answer button
     * prunes its lists in place down to wrong answers only, so after that click it no longer holds
     * the full paper.
     */
    private QuestionsEntity wrongQuestions;
    private PopupWindow cardPopup;
    /**
     * Set for the length of a navigation handler and cleared before the handler returns, including
     * on its early exits, so one handler does not run again while it is still building its bundle.
     */
    private boolean navigating = false;
    @BindView(R.id.ll_go_answer)
    LinearLayout llGoAnswer;
    @BindView(R.id.ll_go_answer_error)
    LinearLayout llGoAnswerError;
    @BindView(R.id.ll_go_share)
    LinearLayout llGoShare;
    /**
     * Score card popup; shareClickListener captures its content view as the image that gets
     * shared.
     */
    PopupWindow sharePopup;
    /**
     * Holds either the GIF hint popup or the share panel popup, whichever was shown last. The
     * share panel's cancel button and share buttons dismiss it through this field.
     */
    PopupWindow gifPopup;
    /**
     * Created with the activity on the main thread, so its posts run on the UI thread. It
     * schedules the GIF text reveal and the popup dismissal, and onDestroy removes every pending
     * post.
     */
    private final Handler gifHandler = new Handler();
    private boolean showGif; //是否展示gif
    /**
     * Report summary from loadReports; null until that response arrives, and the share card only
     * fills its text when it is set.
     */
    private ReportsEntity reports;
    /**
     * Share texts and card background URL; while this is null the share button shows an error
     * toast instead of opening the card.
     */
    private ShareEntity share;
    private String paperId; //练习的paperId
    private int jumpFromType;//跳转回答案解析的页面类型

    /**
     * 查看解析
     */
    private void loadExplanation(String paperRecordId) {
        // Mode 1 is sent here, while loadReportData sends mode 2 for the same kind of record.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("mode", 1);
        maps.put("paperRecordId", paperRecordId);//试卷记录
        QuestionsRequest.loadQuestions(ReportActivity.this, maps, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> response) {
                // getObjectData is called once for the check and again for the value; the request
                // only proceeds when the response parses into an entity.
                if (response != null && response.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity questionsEntity = response.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segments = questionsEntity.getSegments();
                    // Same numbering as countAnswerOrder, done inline on this freshly loaded
                    // entity; null segments, questions or answers are skipped and do not advance
                    // the counters.
                    if (segments != null) {
                        int counts = 0;
                        int counts1 = 0;
                        for (int i = 0; i < segments.size(); i++) {
                            QuestionsEntity.SegmentsBean segmentsBean = segments.get(i);
                            if (segmentsBean != null) {
                                List<QuestionsEntity.SegmentsBean.QuestionsBean> questions = segmentsBean.getQuestions();
                                if (questions != null) {
                                    for (int j = 0; j < questions.size(); j++) {
                                        QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questions.get(j);
                                        if (questionsBean != null) {
                                            counts1++;
                                            List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = questionsBean.getAnswers();
                                            if (answers != null) {
                                                for (int k = 0; k < answers.size(); k++) {
                                                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(k);
                                                    if (answersBean != null) {
                                                        counts = counts + 1;
                                                        answersBean.setOrderAnswer(counts);
                                                        answersBean.setOrderQuestion(counts1);
                                                        answersBean.setOrderAnswerInQuestion(k + 1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        questionsEntity.setCounts(counts);
                    }

                    // ExplainActivity receives the entity's own id as paperId, not the paperId
                    // field of this activity, and the record id passed in rather than the field.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putSerializable("questions", questionsEntity);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("paperId", questionsEntity.getId());
                    navigateToWithBundle(ExplainActivity.class, bundle);
                }
            }
        });


    }

    //载入分享的数据
    private void loadShareData() {
        // Type 3 is a fixed share type sent with every request. disciplineId is added only once
        // the analysis has arrived, and examinationId only when the report callback has already
        // set it. Because the two responses can arrive in either order, it may be left out.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("paperRecordId", paperRecordId);
        if (questions != null) {
            params.put("disciplineId", questions.getDiscipline().getId());
        }
        if (examinationId != null) {
            params.put("examinationId", examinationId);
        }
        // The callback only stores the entity; the UI reads share later, when the share button is
        // pressed.
        ShareRequest.loadShare(this, params, new ShareRequest.ShareCallback() {
            @Override
            public void onLoaded(BaseEntity<ShareEntity> response) {
                if (response != null && response.getObjectData(ShareEntity.class) != null) {
                    share = response.getObjectData(ShareEntity.class);
                }
            }
        });
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the value of the first
     * declared field with this name, made accessible first. Any lookup or access exception is
     * swallowed and the search moves on to the superclass. The result is null for a null object,
     * an empty name, or when no class below Object declares the field.
     */
    public static Object getPrivateField(Object obj, String fieldName) throws Exception {
        if (obj == null) {
            return null;
        }
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class<?> objClass = obj.getClass();
        while (objClass != Object.class) {
            try {
                Field field = objClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (Exception e) {
            }
            objClass = objClass.getSuperclass();
        }
        return null;
    }

    private void loadReportData() {
        //获取报告
        //加载解析
        HashMap<String, Object> maps = new HashMap<>();
        // Wrong-question mode sends the paper id as examinationId. Every other mode sends mode 2
        // with an empty disciplineId. The same map is reused for both requests below.
        if (jumpFromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
            maps.put("examinationId", paperId);//试卷id
            maps.put("paperRecordId", paperRecordId);//试卷记录
        } else {
            maps.put("mode", 2);//顺序
            maps.put("paperRecordId", paperRecordId);//试卷记录
            maps.put("disciplineId", "");
        }
        // The analysis and report requests are fired together and their callbacks are independent,
        // so neither may assume the other has completed.
        AnalysisRequests.loadAnalysis(this, maps, jumpFromType, new AnalysisRequests.AnalysisCallback() {
            @Override
            public void onResult(BaseEntity<QuestionsEntity> response) {
                if (response != null && response.getObjectData(QuestionsEntity.class) != null) {
                    // Both fields are replaced on every load, so a reload after onNewIntent
                    // discards any pruning the wrong-answer button did earlier.
                    questions = response.getObjectData(QuestionsEntity.class);
                    wrongQuestions = response.getObjectData(QuestionsEntity.class);
                    // The title is taken from the discipline name, replacing the title read from
                    // the extras.
                    title = questions.getDiscipline().getName();
                    ReportActivity.this.setTitleText("" + title);
                    // Numbering has to happen before the adapter gets the segments, because the
                    // adapter's click handler passes the answer's order fields on to the question
                    // screen.
                    countAnswerOrder(questions);
                    adapter.refreshData(questions.getSegments());
                }
                // Runs whether or not the analysis parsed, so share data is still requested when
                // the analysis fails; disciplineId is then simply left out.
                loadShareData();
            }
        });

        AnalysisRequests.loadReports(this, maps, new AnalysisRequests.ReportCallback() {
            @Override
            public void onResult(BaseEntity<ReportsEntity> response) {
                if (response != null && response.getObjectData(ReportsEntity.class) != null) {
                    reports = response.getObjectData(ReportsEntity.class);
                    adapter.setReport(reports);
                    // Stored so that a later loadShareData can send it.
                    examinationId = reports.getExaminationId();
                    // The hint is shown only when the launch asked for it and the report carries a
                    // scheme, because showGifPopup reads its text and GIF URL from that scheme.
                    if (showGif && reports.getScheme() != null) {
                        showGifPopup(R.layout.view_hint_report_gif);
                    }
                }
            }
        });
    }

    //统计解析的序号
    private void countAnswerOrder(QuestionsEntity questions) {
        // Numbers answers across the whole paper in place. Example: segment one holds Q1 with two
        // answers and Q2 with one, and segment two holds Q3 with one. The answers then get
        // orderAnswer 1, 2, 3, 4, orderQuestion 1, 1, 2, 3 and orderAnswerInQuestion 1, 2, 1, 1,
        // and counts becomes 4. Null entries are skipped without advancing a counter. Running it
        // again on the same data gives the same numbers, and when segments is null, counts is left
        // unchanged.
        List<QuestionsEntity.SegmentsBean> segments = questions.getSegments();
        if (segments != null) {
            int counts = 0;
            int counts1 = 0;
            for (int i = 0; i < segments.size(); i++) {
                QuestionsEntity.SegmentsBean segmentsBean = segments.get(i);
                if (segmentsBean != null) {
                    List<QuestionsEntity.SegmentsBean.QuestionsBean> questions1 = segmentsBean.getQuestions();
                    if (questions1 != null) {
                        for (int j = 0; j < questions1.size(); j++) {
                            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questions1.get(j);
                            if (questionsBean != null) {
                                counts1++;
                                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = questionsBean.getAnswers();
                                if (answers != null) {
                                    for (int k = 0; k < answers.size(); k++) {
                                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(k);
                                        if (answersBean != null) {
                                            counts = counts + 1;
                                            answersBean.setOrderAnswer(counts);
                                            answersBean.setOrderQuestion(counts1);
                                            answersBean.setOrderAnswerInQuestion(k + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            questions.setCounts(counts);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar title is fixed text in wrong-question mode; otherwise it is the title from
        // the extras, which the analysis callback later replaces with the discipline name.
        applyDarkStyle("#FF7046");
        if (jumpFromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
            setTitleText("错题本");
        } else {
            setTitleText("" + title);
        }
        setSubtitleImage(R.drawable.question_report_share);//把图标设置上
        setSubtitleImage2(R.drawable.question_report_explain);//把图标设置上
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // These fields drive later steps: the title shown in onViewsBound, the jumpFromType given
        // to the adapter in initView, and the parameters built in loadReportData. Missing extras
        // leave them null or, for the int and boolean, at their defaults of 0 and false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            paperRecordId = bundle.getString("paperRecordId"); //试卷记录
            showGif = bundle.getBoolean("isShowGif");
            mockId = bundle.getString("mockId");
            paperId = bundle.getString("paperId");
            jumpFromType = bundle.getInt("jumpQuestionFromType");
        }
    }

    @Override
    protected void onSubtitleImage2Click() {
        super.onSubtitleImage2Click();
        // Quick repeated taps are ignored so that only one card popup opens.
        if (ViewUtils.isFastClick()) {
            return;
        }
        showCardPopup(R.layout.view_hint_question_card);
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        // Opens the score card in the centre and the share panel at the bottom together; the
        // panel's buttons then act on that card.
        if (share != null) {
            showSharePopup(R.layout.view_hint_share_report, share);
            showSharePanel(R.layout.view_hint_share);
        } else {
            ToastUtils2.show("获取分享数据错误");
        }

    }

    /**
     * 将要分享到朋友圈、qq、微博的图片的view保存
     */
    public Bitmap captureView(View view) {
        // Draws the view at its current laid-out size into an ARGB_8888 bitmap, so the view must
        // already have a non-zero width and height; an unmeasured view cannot be captured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initData() {
        // Only this request chain starts here; share data follows from the analysis callback.
        loadReportData();
    }

    @Override
    protected void initView() {
        llGoAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigating) {
                    return;
                }
                navigating = true;
                // Before the analysis arrives the click does nothing, and the flag is reset so a
                // later tap can work.
                if (questions == null) {
                    navigating = false;
                    return;
                }
                // Renumbering here makes the order fields match the current contents of questions
                // before it is serialized.
                countAnswerOrder(questions);
                Bundle bundle = new Bundle();
                bundle.putInt("type", QuestionShowType.ANALYSIS.getType());
                bundle.putString("title", title);
                bundle.putSerializable("questions", questions);
                bundle.putString("paperRecordId", paperRecordId);
                bundle.putString("mockId", mockId);
                bundle.putString("paperId", paperId);
                CreateNoteParamModel paramModel = new CreateNoteParamModel();
                paramModel.setPaperId(questions.getId());
                paramModel.setPaperName(questions.getName());
                // The note parameters go under the enum constant's name as the key and carry the
                // paper's own id and name.
                bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), paramModel);
                bundle.putInt("jumpQuestionFromType", jumpFromType);
                navigateToWithBundle(QuestionActivity.class, bundle);
                navigating = false;
            }
        });

        llGoAnswerError.setOnClickListener(new View.OnClickListener() { //查看错题
            @Override
            public void onClick(View v) {
                if (navigating) {
                    return;
                }
                navigating = true;
                //筛选展示的answer
                if (wrongQuestions == null) {
                    ToastUtils2.show("当前无错题记录");
                    navigating = false;
                    return;
                }
                // Prunes wrongQuestions in place. Every answer whose status is not WRONG is
                // removed, and k is stepped back after each removal so the element that slides
                // into slot k is not skipped. A question left with no wrong answer, or with a null
                // answer list, is removed the same way using j. Null answers stay and do not count
                // as wrong. Example: answers with statuses WRONG, right, WRONG leave two answers,
                // so the question is kept.
                List<QuestionsEntity.SegmentsBean> segments = wrongQuestions.getSegments();
                if (segments != null) {
                    for (int i = 0; i < segments.size(); i++) {
                        QuestionsEntity.SegmentsBean segmentsBean = wrongQuestions.getSegments().get(i);
                        if (segmentsBean != null) {
                            List<QuestionsEntity.SegmentsBean.QuestionsBean> questions = segmentsBean.getQuestions();
                            if (questions != null) {
                                for (int j = 0; j < questions.size(); j++) {
                                    QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = segmentsBean.getQuestions().get(j);
                                    if (questionsBean != null) {
                                        boolean tag = false;
                                        List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = questionsBean.getAnswers();
                                        if (answers != null) {
                                            for (int k = 0; k < answers.size(); k++) {
                                                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(k);
                                                if (answersBean != null) {
                                                    if (answersBean.getStatus() == QuestionBankType.WRONG.getType()) { //表示错的
                                                        tag = true;
                                                    } else {
                                                        answers.remove(k);
                                                        k--;
                                                    }
                                                }
                                            }
                                        }
                                        if (!tag) {
                                            //如果都不是错的，就从questions中删除
                                            questions.remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Counts the questions left after pruning; zero means nothing was answered wrong,
                // and a toast is shown instead of opening an empty question screen.
                int counts = 0;
                List<QuestionsEntity.SegmentsBean> segmentsList = wrongQuestions.getSegments();
                if (segmentsList != null) {
                    for (QuestionsEntity.SegmentsBean bean : segmentsList) {
                        if (bean != null) {
                            List<QuestionsEntity.SegmentsBean.QuestionsBean> questions = bean.getQuestions();
                            if (questions != null) {
                                counts += questions.size(); //记录保留的题目的数量
                            }
                        }
                    }
                }
                // Renumbers the pruned set so the question screen sees positions 1..n over the
                // wrong answers only, not their positions in the full paper.
                countAnswerOrder(wrongQuestions);
                if (counts > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", QuestionShowType.ANALYSIS.getType());
                    bundle.putString("title", title);
                    bundle.putSerializable("questions", wrongQuestions);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("mockId", mockId);
                    bundle.putString("paperId", paperId);
                    CreateNoteParamModel paramModel = new CreateNoteParamModel();
                    paramModel.setPaperId(wrongQuestions.getId());
                    paramModel.setPaperName(wrongQuestions.getName());
                    bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), paramModel);
                    bundle.putInt("jumpQuestionFromType", jumpFromType);
                    navigateToWithBundle(QuestionActivity.class, bundle);
                } else {
                    ToastUtils2.show("当前无错题记录");

                }
                navigating = false;
            }
        });
        llGoShare.setOnClickListener(new View.OnClickListener() { //查看解析
            @Override
            public void onClick(View v) {
                // Starts a new normal attempt on the same paper, then loads the explanation for
                // the record id that the server returns, not for this report's record.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("paperId", paperId);//对应的paperID
                params.put("type", PaperDoType.NORMAL_DO.getType());
                StartDoRequest.startDo(ReportActivity.this, params, (entity) -> {
                    if (entity != null && entity.getObjectData(StartDoEntity.class) != null) {
                        StartDoEntity startDoEntity = entity.getObjectData(StartDoEntity.class);
                        String paperRecordId = startDoEntity.getId();//记录id
                        loadExplanation(paperRecordId);
                    }
                });
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcAnalysis.setLayoutManager(layoutManager);

        // jumpFromType must already be read from the extras here, because the adapter receives its
        // value once, at construction.
        adapter = new ReportAdapter(ReportActivity.this, jumpFromType);

        adapter.setAnswerClickListener(new ReportAdapter.OnAnswerClickListener() {

            @Override
            public void onAnswerClick(QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer) {
                if (navigating) {
                    return;
                }
                navigating = true;
                Bundle bundle = new Bundle();
                bundle.putInt("type", QuestionShowType.ANALYSIS.getType());
                bundle.putString("title", title);
                bundle.putSerializable("questions", questions);
                bundle.putString("paperRecordId", paperRecordId);
                bundle.putString("mockId", mockId);
                bundle.putString("paperId", paperId);
                CreateNoteParamModel paramModel = new CreateNoteParamModel();
                paramModel.setPaperId(questions.getId());
                paramModel.setPaperName(questions.getName());
                bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name(), paramModel);
                bundle.putInt("jumpQuestionFromType", jumpFromType);
                navigateToWithBundle(QuestionActivity.class, bundle);
                int orderQuestion = answer.getOrderQuestion();
                int orderAnswerInQuestion = answer.getOrderAnswerInQuestion();
                Log.e("question_skip", "ReportActivity: ");
                EventBus.getDefault().postSticky(new MessageEvent("question_skip", orderQuestion, orderAnswerInQuestion));
                navigating = false;
            }
        });
        rcAnalysis.setAdapter(adapter);
    }

    /***
     * gif图展示gif
     */
    public void showGifPopup(int view) {
        // Dims the window behind the popup; the dismiss listener restores full alpha.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(view, null, false);
        ImageView ivGif = contentView.findViewById(R.id.iv_gif);
        TextView tvDes = contentView.findViewById(R.id.tv_des);
        tvDes.setText("" + reports.getScheme().getContent());
        // The description stays hidden while the GIF plays and is revealed once the animation has
        // run one time.
        tvDes.setVisibility(View.INVISIBLE);

        Glide.with(this).load("" + reports.getScheme().getGifUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Posted rather than run at once, so that it runs after this method has created
                // and shown gifPopup; the failure just closes the popup. Returning false lets
                // Glide carry on with its normal failure handling.
                gifHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gifPopup != null && gifPopup.isShowing()) {
                            gifPopup.dismiss();
                        }
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // Duration of one pass of the animation, in milliseconds. It stays 0 when the
                // resource is not a GifDrawable or any lookup fails, and the text then appears at
                // once.
                int duration = 0;
                try {
                    if (resource instanceof GifDrawable) {
                        final GifDrawable gifDrawable = (GifDrawable) resource;
                        // Playing the GIF only once is what makes one pass's duration the right
                        // delay before revealing the text.
                        gifDrawable.setLoopCount(1);//设置播放次数
                        Drawable.ConstantState state = gifDrawable.getConstantState();
                        if (state != null) {
                            // Glide keeps the decoder in private fields, so the frame delays are read via reflection
                            Object gifState = getPrivateField(state, "frameLoader");
                            if (gifState != null) {
                                Object gifLoader = getPrivateField(gifState, "gifDecoder");
                                if (gifLoader instanceof GifDecoder) {
                                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                        duration += ((GifDecoder) gifLoader).getDelay(i);
                                    }
                                }
                            }
                            LogUtils.log("Glide4.0", "gif播放一次动画时长duration:" + duration);
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The timeline is one pass of the GIF, then the description appears, then 2000 ms
                // later the popup closes; onDestroy removes both posts if the activity ends first.
                gifHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvDes.setVisibility(View.VISIBLE);
                        gifHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gifPopup.dismiss();
                            }
                        }, 2000);

                    }
                }, duration);

                // Returning false lets Glide still put the drawable into ivGif.
                return false;
            }
        }).format(DecodeFormat.PREFER_ARGB_8888).into(ivGif);


        // Full-screen and not focusable, so it overlays the report and closes only through the
        // timed posts or a load failure.
        gifPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        gifPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        gifPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ReportActivity.this, 1f);
            }
        });
    }

    public void showCardPopup(int view) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(view, null, false);
        contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardPopup.dismiss();
            }
        });

        // Fixed at 302 dp wide and shown 100 dp above centre; it is focusable, and the close icon
        // dismisses it, which restores the background alpha.
        cardPopup = new PopupWindow(contentView, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cardPopup.showAtLocation(contentView, Gravity.CENTER, 0, -ViewUtils.dp2px(100));

        cardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ReportActivity.this, 1f);
            }
        });
    }

    /***
     * 成绩分享到朋友圈
     */
    public void showSharePopup(int view, ShareEntity entity) {
        // The card is shown before its content arrives: the background image and the user name and
        // title come in asynchronously and fill in the already visible views.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View popupView = LayoutInflater.from(this).inflate(view, null, false);

        /**
         * 接口请求图片data
         */
        ImageLoader.loadBitmap(entity.getImageUrl(), new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                popupView.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

        });

        ImageView ivPhoto = popupView.findViewById(R.id.iv_user_photo);
        TextView tvName = popupView.findViewById(R.id.tv_user_name);
        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        TextView tvTime = popupView.findViewById(R.id.tv_time);
        TextView tvScore = popupView.findViewById(R.id.tv_score);
        TextView tvDes1 = popupView.findViewById(R.id.tv_des1);
        TextView tvKill = popupView.findViewById(R.id.tv_kill);
        TextView tvKillDes = popupView.findViewById(R.id.tv_kill_des);
        TextView tvDes = popupView.findViewById(R.id.tv_des);

        // Without a report only the background is loaded, and the text views keep their layout
        // defaults.
        if (reports != null) {
            UserLoader.loadUser(this, new UserLoader.UserCallback() {
                @Override
                public void onResult(BaseEntity<UserEntity> data) {
                    if (data != null && data.getObjectData(UserEntity.class) != null) {
                        UserEntity user = data.getObjectData(UserEntity.class);
                        ImageLoader.loadImage(user.getAvatar() != null ? user.getAvatar().getUrl() : "", ivPhoto, new CircleTransform(ReportActivity.this));
                        tvName.setText("" + user.getNickname());
                        if (jumpFromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
                            // Wrong-question mode shows the correct rate as a percentage, so a
                            // rate of 0.85 becomes 85.0 before formatting; other modes
                            // congratulate the user with the score.
                            tvTitle.setText("错题正确率" + PriceUtils.formatDecimal(reports.getCorrectRate() * 100.0) + "%");
                        } else {
                            tvTitle.setText("鼓掌！" + user.getNickname() + "喜提" + PriceUtils.formatScore(reports.getScore()) + "分");
                        }
                    }
                }
            });
            // The timer value is shown as seconds by appending "s".
            tvTime.setText(reports.getTimer() + "s");
            if (jumpFromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
                tvDes1.setText("答题正确率");
                tvScore.setText(PriceUtils.formatDecimal(reports.getCorrectRate() * 100.0) + "%");

                // Counts answers marked CORRECT across every question type in the report; null
                // answers are skipped.
                int count = 0;
                List<ReportsEntity.QuestionTypeBean> questionTypes = reports.getQuestionTypes();
                if (questionTypes != null) {
                    for (int i = 0; i < questionTypes.size(); i++) {
                        ReportsEntity.QuestionTypeBean questionTypeBean = questionTypes.get(i);
                        if (questionTypeBean.getAnswerBeans() != null) {
                            for (int j = 0; j < questionTypeBean.getAnswerBeans().size(); j++) {
                                ReportsEntity.QuestionTypeBean.AnswerBean answerBean = questionTypeBean.getAnswerBeans().get(j);
                                if (answerBean != null && answerBean.getStatus() == QuestionBankType.CORRECT.getType()) {
                                    count++;
                                }
                            }
                        }
                    }
                }
                tvKill.setText("" + count);
                tvKillDes.setText("正确题目");
            } else {
                tvDes1.setText("答题得分");
                tvScore.setText("" + PriceUtils.formatScore(reports.getScore()));
                // The excess-user rate is a fraction scaled by 100, so 0.6 is shown as a 60
                // percent beat rate.
                tvKill.setText(PriceUtils.formatDecimal(reports.getExcessUserRate() * 100.0) + "%");
                tvKillDes.setText("实时击败");
            }
            tvDes.setText("" + entity.getContent());
        }

        // Fixed at 293 by 350 dp and shown 60 dp above centre, leaving room for the share panel
        // that opens at the bottom.
        sharePopup = new PopupWindow(popupView, ViewUtils.dp2px(293), ViewUtils.dp2px(350), true);
        sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));

        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ReportActivity.this, 1f);
            }
        });
    }

    /**
     * 分享到其他平台
     */
    public void showSharePanel(int view) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        // The four share targets all use shareClickListener, while the qzone icon and the
        // right-hand element are hidden.
        View contentView = LayoutInflater.from(this).inflate(view, null, true);
        contentView.findViewById(R.id.tv_wx).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_friend).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_weibo).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.tv_qq).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_qzone).setVisibility(View.GONE);
        contentView.findViewById(R.id.right).setVisibility(View.GONE);
        // Cancel closes the panel and the score card together.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gifPopup != null && gifPopup.isShowing()) {
                    gifPopup.dismiss();
                }
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });

        // The panel is stored in gifPopup, replacing any GIF popup reference. When it is dismissed
        // it also closes the score card, so the two popups never stay open apart from each other.
        gifPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gifPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        gifPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(ReportActivity.this, 1f);
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
    }


    View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The score card, with its loaded background and text, is captured at tap time and
            // sent as both the image and its thumbnail.
            Bitmap bitmap = captureView(sharePopup.getContentView());
            UMImage image = new UMImage(ReportActivity.this, bitmap);
            image.setThumb(image);
            SHARE_MEDIA media = null;
            // The tapped view's id selects the SHARE_MEDIA target; an id not listed here leaves
            // media null.
            switch (v.getId()) {
                case R.id.iv_qzone:
                    media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.tv_qq:
                    media = SHARE_MEDIA.QQ;
                    break;
                case R.id.tv_wx:
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.tv_friend:
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;

                    break;
                case R.id.tv_weibo:
                    media = SHARE_MEDIA.SINA;
                    break;
            }
            String content;
            // The micro-blog text is used only for SINA, and every other target, including a null
            // media, gets the WeChat text; share was checked as non-null before the panel opened.
            if (media == SHARE_MEDIA.SINA) {
                content = share.getMicroBlogContent();
            } else {
                content = share.getWechatContent();//微信是文本内容
            }
            ShareUtils.shareImage(ReportActivity.this, content, image, media);

            // Both popups are closed once the share has been handed to ShareUtils.
            if (gifPopup != null && gifPopup.isShowing()) {
                gifPopup.dismiss();
            }
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK, which needs them to finish share flows that
        // return through an activity result.
        UMShareAPI.get(ReportActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes pending GIF posts before teardown, so a delayed dismiss or text reveal never
        // runs after the activity is gone.
        gifHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The note caches in NoteManager are shared static maps, and they are emptied when this
        // report closes.
        NoteManager.getNoteInfoMaps().clear();
        NoteManager.getNoteInfoNewMaps().clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new extras instead of the launch
        // extras.
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        String newPaperRecordId = bundle.getString("paperRecordId"); //试卷记录
        try {
            // showGif is refreshed so a reload for a new record can show its own GIF hint.
            showGif = bundle.getBoolean("isShowGif");
        }catch (Exception e){

        }
        // The report reloads only when both ids are known and differ. For example, the same record
        // arriving again keeps the current data, while a new record id replaces paperRecordId and
        // requests both responses again.
        if (paperRecordId != null && newPaperRecordId != null && !paperRecordId.equals(newPaperRecordId)) {
            paperRecordId = newPaperRecordId;
            loadReportData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
