/*
 * Shows a course's detail images in a vertical list. createWithEntity stores the course detail
 * response in the arguments under courseDetailEntity, and afterViewCreated reads it back. initView
 * creates the list and adapter, and initData hands the response's detail image list to the
 * adapter.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.adapter.ImagesAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ImagesFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ImagesAdapter adapter;
    /**
     * Null when no response was stored in the arguments, and initData then does nothing.
     */
    private BaseEntity<NewCourseDetailEntity> entity;

    public static ImagesFragment createWithEntity(BaseEntity<NewCourseDetailEntity> entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetailEntity", entity);

        ImagesFragment fragment = new ImagesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        entity = (BaseEntity<NewCourseDetailEntity>) getArguments().getSerializable("courseDetailEntity");
    }

    @Override
    protected void initData() {
        // A missing response, course detail or image list leaves the adapter as it was rather than
        // emptying it.
        if (entity == null) {
            return;
        }

        NewCourseDetailEntity courseDetailEntity = entity.getObjectData(NewCourseDetailEntity.class);

        if (courseDetailEntity != null) {
            List<NewCourseDetailEntity.DetailImagesBean> detailImagesList = courseDetailEntity.getDetailImages();
            if (detailImagesList != null) {
                // adapter comes from initView, which must have run before this point.
                adapter.refreshData(detailImagesList);
            }
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ImagesAdapter(getFragmentContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail;
    }
}
