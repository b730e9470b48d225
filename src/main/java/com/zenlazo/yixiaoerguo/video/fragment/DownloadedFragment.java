/*
 * Shows finished downloads from DownloadManager, grouped by title in an expandable list, and lets
 * the user check items and delete them. refreshData rebuilds courseGroups. updateViewState then
 * passes it to the adapter and sets the empty view, the bottom bar and the host DownloadActivity's
 * editable flag. initData, the delete confirmation and the EventBus handler each run these two in
 * that order. The finished flag on each DownloaderWrapper serves as the selection state: the
 * adapter's check callback, the select-all button and onEditModeChanged write it, and the delete
 * path reads it.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.adapter.DownloadedExpandableAdapter;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt opts this page out of AutoSize's screen-size adaptation.
 */
public class DownloadedFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.expend_list)
    ExpandableListView expendList;
    @BindView(R.id.view_empty)
    View llEmpty;
    @BindView(R.id.fl_bottom)
    View flBottom;
    @BindView(R.id.ib_checkbox_all)
    ImageButton ibCheckboxAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Each inner list holds items that share one title. The finished flag on each DownloaderWrapper
     * doubles as its checkbox state here.
     */
    private List<List<DownloaderWrapper>> courseGroups = new ArrayList<>();
    private DownloadedExpandableAdapter adapter;       //自定义的核心适配器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initView() {
        adapter = new DownloadedExpandableAdapter(getActivity());
        // The adapter reports type 0 for a tap on a group's checkbox and type 1 for a single
        // child. Both change finished flags in courseGroups and then recompute the select-all
        // button.
        adapter.setListener(new DownloadedExpandableAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int type, int groupPosition, int childPosition) {
                // A group tap sets every child to the opposite of "all checked". For example, a
                // group with 2 of 3 checked becomes fully checked, and a fully checked group
                // becomes fully unchecked.
                if (type == 0) {
                    boolean isAllChecked = true;
                    for (DownloaderWrapper bean : courseGroups.get(groupPosition)) {
                        if (!bean.getFinished()) {
                            isAllChecked = false;
                            break;
                        }
                    }
                    if (isAllChecked) {
                        for (DownloaderWrapper bean : courseGroups.get(groupPosition)) {
                            bean.setFinished(false);
                        }
                    } else {
                        for (DownloaderWrapper bean : courseGroups.get(groupPosition)) {
                            bean.setFinished(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {
                    boolean isChecked = courseGroups.get(groupPosition).get(childPosition).getFinished();
                    courseGroups.get(groupPosition).get(childPosition).setFinished(!isChecked);
                    adapter.notifyDataSetChanged();
                }

                // The break exits only the inner loop, but once the flag is false it stays false,
                // so the result holds. With no groups at all, the button ends up selected.
                boolean isAllGroupChecked = true;
                for (int i = 0; i < courseGroups.size(); i++) {
                    List<DownloaderWrapper> child = courseGroups.get(i);
                    for (int j = 0; j < child.size(); j++) {
                        if (!courseGroups.get(i).get(j).getFinished()) {
                            isAllGroupChecked = false;
                            break;
                        }
                    }
                }
                ibCheckboxAll.setSelected(isAllGroupChecked);
            }
        });
        // With the default indicator removed, the row's own iv_arrow is the only expand cue.
        expendList.setGroupIndicator(null);
        expendList.setAdapter(adapter);


        // Both animations are loaded once and shared by every group row.
        final Animation open = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.rotate_open);
        final Animation close = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.rotate_close);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The first child's url value is parsed as a time in milliseconds. Groups built by
                // refreshData are never empty, so get(0) has an item. If that time is already
                // past, a toast is shown and returning true consumes the click, so the group does
                // not expand.
                long time = TimeUtils.parseMillis(courseGroups.get(groupPosition).get(0).getUrl());
                long nowTime = TimeUtils.currentMillis();
                if (nowTime > time) {
                    ToastUtils2.show("课程已过期");
                    return true;
                }
                ImageView ivArrow = v.findViewById(R.id.iv_arrow);
                View vLine = v.findViewById(R.id.v_line);
                // The arrow's Boolean tag records whether it was last turned open; a missing or
                // non-Boolean tag counts as closed.
                Object tag = ivArrow.getTag();
                if (tag == null || !(tag instanceof Boolean) || ((Boolean) tag) != true) {
                    vLine.setVisibility(View.VISIBLE);
                    ivArrow.startAnimation(open);
                    ivArrow.setTag(true);
                } else {
                    vLine.setVisibility(View.GONE);
                    ivArrow.startAnimation(close);
                    ivArrow.setTag(false);
                }
                // Returning false lets ExpandableListView run its default expand or collapse.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy, so events are received for the
        // fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // refreshData must run before updateViewState, which reads courseGroups.
        refreshData();
        if (courseGroups != null && courseGroups.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setGroups(courseGroups);
        }
        updateViewState();
    }

    //更新课程状态
    private void updateViewState() {
        if (courseGroups != null && courseGroups.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        adapter.setGroups(courseGroups);

        if (courseGroups != null && courseGroups.size() > 0) {
            // This fragment must live inside a DownloadActivity because of the cast. Edit state 0
            // hides the bottom bar and state 1 shows it; any other value leaves the bar as it is.
            int state = ((DownloadActivity) getHostActivity()).getDownloadedEditState();
            if (state == 0) {
                flBottom.setVisibility(View.GONE);
            } else if (state == 1) {
                flBottom.setVisibility(View.VISIBLE);
            }
            ((DownloadActivity) getHostActivity()).setEditable(1, true);
        } else {
            flBottom.setVisibility(View.GONE);
            ((DownloadActivity) getHostActivity()).setEditable(1, false);
        }
    }

    //刷新数据
    private void refreshData() {
        // Rebuilds courseGroups from every downloader in DownloadManager. It keeps CC_PLAYBACK
        // items at status 12 and CC_RECORD, QX_PLAYBACK and QX_RECORD items at status 400, and
        // drops every other file type.
        courseGroups.clear();
        // The values are copied into a new ArrayList, so this pass iterates a fixed snapshot
        // rather than the manager's live collection.
        List<DownloaderWrapper> downloadCourseList = new ArrayList<>(DownloadManager.getDownloaders().values());
        List<DownloaderWrapper> downloadedCourseList = new ArrayList<>();
        for (DownloaderWrapper item : downloadCourseList) {
            if (item.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                if (item.getStatus() == 12) {
                    downloadedCourseList.add(item);
                }
            }
            else if (item.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                if (item.getStatus() == 400) {
                    downloadedCourseList.add(item);
                }
            }
            else if (item.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || item.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                if (item.getStatus() == 400) {
                    downloadedCourseList.add(item);
                }
            }
        }

        // The HashSet yields each distinct title once, so group order follows hash order, not
        // download order. For example, titles A, B, A give two groups: A with two items and B with
        // one.
        Set<String> classes = new HashSet<>();
        for (DownloaderWrapper item : downloadedCourseList) {
            classes.add(item.getTitle());
        }

        for (String classLiving : classes) {
            List<DownloaderWrapper> lessons = new ArrayList<>();
            for (DownloaderWrapper item : downloadedCourseList) {
                // An item with a null or empty title joins no group, and no empty group is added
                // for that title.
                if (!TextUtils.isEmpty(classLiving) && classLiving.equals(item.getTitle())) {
                    lessons.add(item);
                }
            }
            if (!lessons.isEmpty()) {
                courseGroups.add(lessons);
            }
        }
    }

    @OnClick({R.id.ib_checkbox_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_checkbox_all:
                // The button's state before the click decides the direction: if it was selected,
                // everything is unchecked; otherwise everything is checked. The button then flips
                // to match.
                boolean isAllSelect = ibCheckboxAll.isSelected();
                for (int i = 0; i < courseGroups.size(); i++) {
                    List<DownloaderWrapper> child = courseGroups.get(i);
                    for (int j = 0; j < child.size(); j++) {
                        courseGroups.get(i).get(j).setFinished(!isAllSelect);
                    }
                }
                ibCheckboxAll.setSelected(!isAllSelect);
                refreshAdapter();
                break;
            case R.id.btn_delete:
                // If nothing is checked, the click does nothing and no dialog opens.
                int selectCount = 0;
                for (int i = 0; i < courseGroups.size(); i++) {
                    List<DownloaderWrapper> child = courseGroups.get(i);
                    for (int j = 0; j < child.size(); j++) {
                        if (courseGroups.get(i).get(j).getFinished()) {
                            selectCount++;
                        }
                    }
                }
                if (selectCount > 0) {
                    showDeleteConfirm(R.layout.view_hint_course_delet);
                }
                break;
        }
    }

    /**
     * Mode 0 leaves edit mode: it hides the bar, clears every check and deselects the select-all
     * button. Mode 1 shows the bar. The views are null-checked because they are set only while the
     * binding is in place.
     */
    public void onEditModeChanged(int currentMode) {
        if (adapter != null) {
            adapter.setEditMode(currentMode);
        }

        if (currentMode == 0) {
            if (flBottom != null) {
                flBottom.setVisibility(View.GONE);
            }

            //退出编辑时清除所有选中状态
            for (int i = 0; i < courseGroups.size(); i++) {
                for (int j = 0; j < courseGroups.get(i).size(); j++) {
                    courseGroups.get(i).get(j).setFinished(false);
                }
            }

            if (ibCheckboxAll != null) {
                ibCheckboxAll.setSelected(false);
            }
        } else if (currentMode == 1) {
            if (flBottom != null) {
                flBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Kept in a field so the button listeners, built before the popup exists, can dismiss it.
     * Those listeners can only fire after showAtLocation, by which time the field is set.
     */
    private PopupWindow deletePopup;

    public void showDeleteConfirm(int layoutId) {
        // Dims the host window to 0.2 alpha; the dismiss listener restores 1.0 however the popup
        // closes.
        ViewUtils.setBackgroundAlpha(getHostActivity(), 0.2f);
        final View contentView = LayoutInflater.from(getHostActivity()).inflate(layoutId, null, false);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        // The hint text changes when every item across all groups is checked.
        boolean isAllSelect = true;
        for (int i = 0; i < courseGroups.size(); i++) {
            List<DownloaderWrapper> child = courseGroups.get(i);
            for (int j = 0; j < child.size(); j++) {
                if (!courseGroups.get(i).get(j).getFinished()) {
                    isAllSelect = false;
                    break;
                }
            }
        }
        if (isAllSelect) {
            tv_hint.setText("确定删除全部的离线课程吗？");
        } else {
            tv_hint.setText("确定删除选中的离线课程吗？");
        }
        contentView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked item is deleted from DownloadManager by file name. The list is then
                // rebuilt from the manager, so deleted items disappear and emptied groups vanish.
                for (int i = 0; i < courseGroups.size(); i++) {
                    for (int j = 0; j < courseGroups.get(i).size(); j++) {
                        if (courseGroups.get(i).get(j).getFinished()) {
                            DownloadManager.deleteTask(courseGroups.get(i).get(j).getFileName());
                        }
                    }
                }

                //删除完后重新加载并刷新数据
                refreshData();
                updateViewState();

                // dismiss also fires the dismiss listener, which restores the alpha a second time.
                deletePopup.dismiss();
                ViewUtils.setBackgroundAlpha(getHostActivity(), 1.0f);
                ToastUtils2.show("删除成功");
                // This fragment reacts only to download_data_changed, so posting
                // download_data_refreshed does not trigger another rebuild here.
                EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
            }
        });
        contentView.findViewById(R.id.btn_deleteCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
            }
        });
        // The popup is 302 dp wide and wraps its content in height. Being focusable, it takes
        // touch and back-key input, so back closes it.
        deletePopup = new PopupWindow(contentView, ViewUtils.dp2px(302.0f), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Centered in the window of the list's view and raised by 60 dp.
        deletePopup.showAtLocation(expendList, Gravity.CENTER, 0, -ViewUtils.dp2px(60.0f));
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(getHostActivity(), 1.0f);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //实时刷新dl界面的lv数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // The rebuild is posted to expendList's message queue, so it runs on the UI thread after
        // work already queued for the list.
        if ("download_data_changed".equals(event.getMessage())) {
            expendList.post(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                    if (courseGroups != null && courseGroups.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        adapter.setGroups(courseGroups);
                    }
                    updateViewState();
                }
            });
        }
    }
}
