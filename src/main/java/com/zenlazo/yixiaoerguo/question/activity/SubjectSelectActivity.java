/*
 * Lets the user choose a subject from classification groups loaded through ClassificationRequest
 * and stores the choice in SpUtils under "subjectInfo" as id + "_&_" + name. The load callback
 * builds one inflated section per group, each with a flexbox of subject tiles two per row, and
 * highlights the tile whose id matches the stored choice. Tapping a tile saves its tag and
 * finishes the screen; skip only finishes it. Every pause posts a "refresh"/"question"
 * MessageEvent so that listeners reload using whatever subject is stored.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.ClassificationRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem;
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class SubjectSelectActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private LayoutInflater layoutInflater;
    private String selectedSubjectInfo;//选中的科目id  和科目名称

    @Override
    protected void onViewsBound() {
        // Hides the toolbar and reports the same visibility change to the VdsAgent tracker.
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_select;
    }



    @Override
    protected void initData() {
        // The callback inflates views with layoutInflater, which is set in initView, so initView
        // must have run before the results arrive.
        loadSubjects();

    }

    @Override
    protected void initView() {
        layoutInflater = LayoutInflater.from(SubjectSelectActivity.this);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();

            }
        });
        // Records the first entry into the question bank by changing the stored flag from 0 to 1;
        // nothing else in this class reads it.
        int isQuestionFirst = (int) SpUtils.get(this, "isQuestionFirst", 0);
        if (isQuestionFirst == 0) {
            SpUtils.put(this, "isQuestionFirst", 1);//第一次进入题库

        }

    }


    private void loadSubjects() {

        ClassificationRequest.loadClassifications(SubjectSelectActivity.this, new ClassificationRequest.ClassificationCallback() {
            @Override
            public void onResult(BaseEntity<ClassificationsEntity> entity) {
                List<ClassificationsEntity> disciplines = null;

                if (null != entity) {
                    disciplines = entity.getArrayData(ClassificationsEntity.class);
                    if (null != disciplines) {
                        List<ClassificationsEntity.DisciplinesBean> stages = null;
                        //默认是第一次  取第一次科目
                        String subejctId = "";//科目Id,科目名称（id_&_科目名称）
                        String subejctName = "";
                        // Read once per load. When it is empty, the first subject of the first
                        // group is saved as the default. The local copy stays empty, though, so
                        // every tile is drawn unselected on that load.
                        String subjectInfo = (String) SpUtils.get(SubjectSelectActivity.this, "subjectInfo", "");
                        if (TextUtils.isEmpty(subjectInfo)) {
                            if (null != disciplines && disciplines.size() > 0) {
                                subejctId = disciplines.get(0).getDisciplines().get(0).getId();
                                subejctName = disciplines.get(0).getDisciplines().get(0).getName();
                                SpUtils.put(SubjectSelectActivity.this, "subjectInfo", subejctId + "_&_" + subejctName);
                            }
                        }


                        View view;
                        if (disciplines != null && disciplines.size() > 0) {

                            for (int i = 0; i < disciplines.size(); i++) {
                                ClassificationsEntity gradeItem = disciplines.get(i);
                                String title = gradeItem.getName();

                                // Inflated without a parent, and added to llContainer only after
                                // its subject tiles are filled in.
                                view = layoutInflater.inflate(R.layout.view_classification, null);

                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                tvTitle.setText(title + "");

                                FlexboxLayout subjectContainer = (FlexboxLayout) view.findViewById(R.id.subject_container);

                                stages = gradeItem.getDisciplines();
                                if (stages != null && stages.size() > 0) {
                                    for (int j = 0; j < stages.size(); j++) {
                                        ClassifyItem stageBean = stages.get(j);
                                        String stageName = stageBean.getName();
                                        String stageId = stageBean.getId();

                                        View childview = layoutInflater.inflate(R.layout.view_subject, null);

                                        // Worked example: a screen 1080px wide at density 3 gives
                                        // 1080 - 90 = 990 usable pixels, minus 18 for the gap
                                        // leaves 972. Each tile is then 486px wide and 204px high.
                                        int screenWidth = ViewUtils.getScreenWidth(SubjectSelectActivity.this);
                                        int margeMaxWidth = ViewUtils.dp2px(30.0F);//左右边距最大宽
                                        int scrrenValidateWidth = screenWidth - margeMaxWidth;//屏幕可用宽
                                        int childViewMaxWidth = (scrrenValidateWidth - ViewUtils.dp2px(6.0F));

                                        // two subjects per row
                                        childview.setLayoutParams(new ViewGroup.LayoutParams(childViewMaxWidth / 2, ViewUtils.dp2px(68.0F)));

                                        LinearLayout llContent = (LinearLayout) childview.findViewById(R.id.ll_subject_content);
                                        TextView tvSubejct = (TextView) childview.findViewById(R.id.tv_subject);
                                        tvSubejct.setText("" + stageName);

                                        if (!TextUtils.isEmpty(subjectInfo)) {
                                            // Takes the id part before the separator; for example,
                                            // "12_&_Math" gives "12", which is compared with each
                                            // tile's id.
                                            String readyCheckedSubejctId = subjectInfo.substring(0, subjectInfo.indexOf("_&_"));
                                            if (readyCheckedSubejctId.equals(stageId)) {
                                                llContent.setBackgroundResource(R.drawable.bg_cir_bead_orange_22dp);
                                                tvSubejct.setTextColor(getResources().getColor(R.color.white));
                                            } else {
                                                llContent.setBackgroundResource(R.drawable.bg_cir_bead_white_22dp);
                                                tvSubejct.setTextColor(getResources().getColor(R.color.black));
                                            }
                                        } else {
                                            llContent.setBackgroundResource(R.drawable.bg_cir_bead_white_22dp);
                                            tvSubejct.setTextColor(getResources().getColor(R.color.black));
                                        }

                                        // The tag uses the same id + "_&_" + name format as the
                                        // stored value, so a click can save it unchanged.
                                        childview.setTag(stageId + "_&_" + stageName);
                                        if (j == 0) {
                                            selectedSubjectInfo = stageId + "_&_" + stageName;
                                        }
                                        childview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Saves the chosen subject and closes the screen.
                                                // The pause that follows posts the refresh event.
                                                String subjectInfo = v.getTag().toString();
                                                SpUtils.put(SubjectSelectActivity.this, "subjectInfo", subjectInfo);
                                                finish();

                                            }
                                        });


                                        subjectContainer.addView(childview);


                                    }
                                }


                                llContainer.addView(view);
                            }
                        }
                    }


                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fires on every pause, not only when a subject is chosen, so a skip or a trip to the
        // background also triggers a refresh.
        EventBus.getDefault().post(new MessageEvent("refresh", "question"));
    }
}
