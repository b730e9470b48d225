/*
 * Shows a pageable list of course-material entries fetched through FileApi, 20 per request, and
 * uses SmartRefreshLayout's load-more gesture to ask for the next page. loadFiles advances the
 * shared page counter, appends each returned page to files, and hands the whole list to the
 * adapter. Tapping an entry opens CourseFilesActivity with that entry's id, name and formatted
 * expiry time. DownloadCleaner.deleteExpiredFiles runs once the toolbar is ready.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.FileApi;
import com.zenlazo.yixiaoerguo.download2.DownloadCleaner;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.adapter.CourseFilesAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.FilesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

public class FilesCourseActivity extends BaseActivity implements CourseFilesAdapter.OnItemClickListener,
        CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_files)
    RecyclerView rcFiles;

    private CourseFilesAdapter adapter;
    private List<FilesEntity.ListBean> files = new ArrayList<>();
    /**
     * The last page requested with success; it is 0 before any load, so the first request sends
     * page 1.
     */
    private int page = 0;

    @Override
    protected void onViewsBound() {
        setTitleText("\u5b66\u4e60\u8d44\u6599");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        DownloadCleaner.deleteExpiredFiles();
    }

    @Override
    protected void initData() {
        // Resets paging and clears the list before the first request, so the list starts again
        // from page 1.
        page = 0;
        files.clear();
        loadFiles();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more gesture requests the next page, and the finishLoadMore calls in
                // loadFiles end the loading footer.
                loadFiles();
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcFiles.setLayoutManager(layoutManager);
        LinearDividerDecoration decoration =new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.line_1dp), getResources().getColor(R.color.color_line), true);
        rcFiles.addItemDecoration(decoration);
        adapter = new CourseFilesAdapter(this);
        adapter.setItemClickListener(FilesCourseActivity.this);
        rcFiles.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // ViewUtils.isFastClick drops clicks that come too quickly after the previous one, so the
        // detail screen is not opened twice from repeated taps.
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            // position indexes files directly, which works because the adapter is refreshed with
            // this same list in the same order.
            bundle.putString("courseId", files.get(position).getId());
            bundle.putString("courseName", files.get(position).getName());
            // The expiry timestamp is passed as text in the yyyy-MM-dd HH:mm:ss pattern under the
            // key playbackExpird.
            bundle.putString("playbackExpird", DateUtils2.formatTimestamp(files.get(position).getExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
            navigateToWithBundle(CourseFilesActivity.class, bundle);
        }
    }

    private void loadFiles() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", "1");
        // The page size of 20 must match the < 20 check in the callback, which detects the last
        // page.
        params.put("length", 20);
        // The page number is advanced here and stepped back if the request then fails.
        params.put("page", ++page);
        FileApi.getGiftVirtualFiles(this, params, new FileApi.GiftVirtualFilesCallback() {
            @Override
            public void onResult(BaseEntity<FilesEntity> entity) {
                // A null response, null data or a null list takes the finishLoadMore(false) path.
                if (entity == null || entity.getObjectData(FilesEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    // getObjectData is called a second time here, after the null check above has
                    // passed.
                    List<FilesEntity.ListBean> list = entity.getObjectData(FilesEntity.class).getList();
                    // A page of 12 entries ends paging with no more data. A full page of 20 keeps
                    // load-more on; if the data ends exactly there, the next request returns 0
                    // entries, which ends paging the same way.
                    if (list != null) {
                        // 不足一页时不再加载更多
                        if(list.size() < 20)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            refreshLayout.finishLoadMore(true);

                        // New entries are appended to the existing ones and the whole list goes to
                        // the adapter, which keeps onItemClick positions in line with files.
                        files.addAll(list);
                        adapter.refreshData(files);
                    } else {
                        // A null list also rolls the counter back, so the next load-more asks for
                        // the same page number again.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_course;
    }
}
