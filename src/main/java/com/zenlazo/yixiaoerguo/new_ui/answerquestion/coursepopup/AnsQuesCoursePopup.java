/*
 * Shows a bottom sheet of courses to pick as a filter, backed by one list that CourseFilterAdapter
 * draws and the listener receives. Row taps do not change selection here; they go to
 * CourseFilterListener, and updateItem can then write a changed entity back and refresh the
 * confirm count. Reset clears every selection, confirm sends the selected ids, and each dismissal
 * reports the list. setCourses and updateItem use the adapter that initViews creates, so they need
 * the content view to exist first.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AnsQuesCoursePopup extends BasePopupWindow implements View.OnClickListener {
    private ImageView closeButton;
    private View bottomContainer;
    private TextView resetButton;
    private TextView sureButton;

    private RecyclerView recyclerView;
    private CourseFilterAdapter adapter;
    /**
     * One list instance for the popup's lifetime: the adapter is built on it, setCourses refills
     * it in place, and getSelectedIds, reset and onDismiss read it.
     */
    private List<CourseFilterEntity> courseList = new ArrayList<>();
    /**
     * May be null; reset, confirm and row taps then do nothing, and dismissal reports nothing.
     */
    private CourseFilterListener listener;
    /**
     * true表示隐藏底部的重置、确定按钮和关闭按钮
     */
    private boolean hideBottomBar;

    public AnsQuesCoursePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_ans_ques_course_filter);
    }

    /**
     * hideBottomBar is assigned before the content view is set; initViews reads it to hide the
     * close button and bottom bar and to pick which callback a row tap calls.
     */
    public AnsQuesCoursePopup(Context context, boolean hideBottomBar) {
        super(context);
        this.hideBottomBar = hideBottomBar;
        setContentView(R.layout.popup_ans_ques_course_filter);
    }


    private void initViews(View view) {
        float radius = ViewUtils.dp2px(10f);
        ViewUtils.setShapeBackground(view, "#F6F7FA", 1, "#F6F7FA",
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        closeButton = (ImageView) view.findViewById(R.id.ivCloseCourseFilterPopup);
        bottomContainer = view.findViewById(R.id.bottomContainerCourseFilterPopup);
        resetButton = (TextView) view.findViewById(R.id.tvResetCourseFilterPopup);
        ViewUtils.setRoundBackground(resetButton, "#CCCCCC", 1, "#ffffff", 20);
        sureButton = (TextView) view.findViewById(R.id.tvSureCourseFilterPopup);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvCourseFilterPopup);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds courseList itself, so refilling that list and notifying the adapter is
        // enough to redraw the rows.
        adapter = new CourseFilterAdapter(R.layout.item_ans_ques_course_filter, courseList);
        recyclerView.setAdapter(adapter);

        // A tap reaches the listener only if one is set and the row has an item; with the bottom
        // bar hidden it goes to onItemSwitched, otherwise to onItemSelected.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    CourseFilterAdapter filterAdapter = (CourseFilterAdapter) adapter;
                    CourseFilterEntity item = filterAdapter.getItem(position);
                    if (item != null) {
                        if (hideBottomBar) {
                            listener.onItemSwitched(filterAdapter, position);
                        } else {
                            listener.onItemSelected(filterAdapter, position);
                        }
                    }
                }
            }
        });
        closeButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        if (hideBottomBar) {
            //隐藏掉底部
            bottomContainer.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取选择了科目的id
     */
    private List<String> getSelectedIds() {
        // Walks courseList in order and keeps the ids of selected items, or returns an empty list
        // when none is selected; three courses with the first and third selected give two ids.
        List<String> ids = new ArrayList<>();
        int size = courseList.size();
        for (int i = 0; i < size; i++) {
            CourseFilterEntity item = courseList.get(i);
            boolean selected = item.isSelected();
            if (selected) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the sheet down by its own full height over 500 ms; the show animation does the
        // reverse, rising from one height below.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * position must be a valid adapter index. After replacing the item, the label is rebuilt from
     * courseList, so two selected items give 确定（2）; with the bottom bar hidden the label is left
     * alone.
     */
    public void updateItem(CourseFilterEntity entity, int position) {
        adapter.setData(position, entity);
        LogUtils.d("刷新位置=" + position + "修改为选中？=" + entity.isSelected());
        if (!hideBottomBar) {
            String sureStr = "确定（" + getSelectedIds().size() + "）";
            sureButton.setText(sureStr);
        }
    }

    /**
     * Refills the existing list instead of replacing it, since the adapter holds that same object;
     * list must not be null or addAll throws. The confirm label's count is not changed here.
     */
    public void setCourses(List<CourseFilterEntity> list) {
        courseList.clear();
        courseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnFilterListener(CourseFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        initViews(contentView);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        /**
         * 解决快速连续点击的问题
         */
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivCloseCourseFilterPopup:
                dismiss();
                break;
            case R.id.tvResetCourseFilterPopup:
                // Reset needs a listener. It clears every selection, drops the count from the
                // label, calls onReset, and then calls dismiss().
                if (listener != null) {
                    int size = courseList.size();
                    for (int i = 0; i < size; i++) {
                        CourseFilterEntity item = courseList.get(i);
                        item.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    sureButton.setText("确定");
                    listener.onReset();
                    dismiss();
                }
                break;
            case R.id.tvSureCourseFilterPopup:
                // Confirm needs at least one selected course: with none, a toast asks for a choice
                // and the popup stays open; otherwise the ids go to onConfirm before dismissing.
                if (listener != null) {
                    List<String> list = getSelectedIds();
                    if (list.size() == 0) {
                        ToastUtils2.show("请选择课程");
                    } else {
                        listener.onConfirm(list);
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener.onFilterDismissed(courseList);
        }
    }
}
