/*
 * Lists one course's files in pages of 20, loading more when the user scrolls to the end. It opens
 * FilesDetailsActivity either for a tapped file (folder mode) or for search (course mode). Course
 * id, name and playback expiry are read from intent extras in onToolbarReady and passed on to each
 * detail screen. loadFiles advances page before each request, appends results to files, and rolls
 * page back when a request brings no list.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.FileApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.CourseFilesAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.FilesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class CourseFilesActivity extends BaseActivity implements CourseFilesAdapter.OnItemClickListener, CancelAdapt {
    @BindView(R.id.rc_files)
    RecyclerView rcFiles;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String courseName;
    private String courseId;
    private String playbackExpired;
    /**
     * Holds every loaded page; the adapter is given this same list, so item positions map straight
     * into it.
     */
    private List<FilesEntity.ListBean> files = new ArrayList<>();
    private CourseFilesAdapter adapter;
    /**
     * The last requested page; 0 means none yet, so the first request asks for page 1.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_files;
    }

    @Override
    protected void initData() {
        // Resets paging, so a run of initData starts again from page 1 with an empty list.
        page = 0;
        files.clear();
        loadFiles();
    }

    private void loadFiles() {
        HashMap<String, Object> params = new HashMap<>();
        // "current" is sent as "1" on every request, while the page number travels in "page".
        params.put("current", "1");
        params.put("length", 20);
        // The counter moves before the reply arrives, so a second load-more fired before the first
        // reply asks for the page after it.
        params.put("page", ++page);
        FileApi.getGiftPackFiles(this, courseId, params, new FileApi.GiftFilesCallback() {
            @Override
            public void onResult(BaseEntity<FilesEntity> result) {
                if (result != null && result.getObjectData(FilesEntity.class) != null) {
                    List<FilesEntity.ListBean> listBeans = result.getObjectData(FilesEntity.class).getList();
                    if (listBeans != null) {
                        // A short page ends paging. For example, with 40 files the second reply
                        // has 20 items and calls finishLoadMore(true); the third has 0, which is
                        // below 20, so the footer shows no more data.
                        if (listBeans.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        files.addAll(listBeans);
                        adapter.refreshData(files);
                    } else {
                        // A reply without a list counts as a failure and rolls page back, as in
                        // the outer branch.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    // page is rolled back, so the next load asks for the page that failed again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Only load-more is wired to the footer; the first page comes from initData.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFiles();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcFiles.setLayoutManager(manager);
        rcFiles.addItemDecoration(new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.line_1dp), getResources().getColor(R.color.color_line), true));

        adapter = new CourseFilesAdapter(this);
        adapter.setItemClickListener(this);
        rcFiles.setAdapter(adapter);
    }

    /**
     * 打开搜索
     */
    private void openSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("courseName", courseName);
        // The extra key keeps the spelling "playbackExpird" used when reading it in
        // onToolbarReady.
        bundle.putString("playbackExpird", playbackExpired);
        bundle.putInt(FilesDetailsActivity.SHOW_TYPE_KEY, FilesDetailsActivity.TYPE_COURSE);
        navigateToWithBundle(FilesDetailsActivity.class, bundle);
    }



    @Override
    protected void onViewsBound() {
        // String concatenation turns a missing name into the text "null".
        setTitleText("" + courseName);
        setSubtitleImage(R.drawable.sobot_search);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // The fields are set only here, so they stay null when the activity starts without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
            playbackExpired = bundle.getString("playbackExpird");
        }
    }

    @Override
    protected void onSubtitleClick() {
        // Search opens only when ViewUtils.isFastClick() returns false.
        if (!ViewUtils.isFastClick()) {
            openSearch();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            // The tapped file's name replaces the course name and its id goes in as fileId;
            // TYPE_FOLDER selects the folder mode instead of the course-wide search mode.
            bundle.putString("courseName", files.get(position).getName());
            bundle.putString("playbackExpird", playbackExpired);
            bundle.putString("fileId", files.get(position).getId());
            bundle.putInt(FilesDetailsActivity.SHOW_TYPE_KEY, FilesDetailsActivity.TYPE_FOLDER);
            navigateToWithBundle(FilesDetailsActivity.class, bundle);
        }
    }
}
