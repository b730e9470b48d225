/*
 * Shows one service record. It reads the record id from the launching intent, asks the presenter
 * to load it, and fills the name, the assistant-and-time line, the content and a three-column
 * picture grid from the result. The grid adapter and the gallery popup both read picUrls, which
 * showDetail refills in place before notifying the adapter. Tapping a picture opens the gallery at
 * that position. showDetail relies on picAdapter, which initPicList creates from initView.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceDetailEntity;
import com.zenlazo.yixiaoerguo.new_pop.PictureGalleryPopup;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordDetailAct extends MvpActivity<ServiceRecordDetailPresenter> implements ServiceRecordDetailView {
    /**
     * 服务记录id
     */
    public final static String EXTRA_SERVICE_RECORD_ID = "serviceRecordId";
    @BindView(R.id.ivAvatarServiceDetail)
    ImageView ivAvatarServiceDetail;
    @BindView(R.id.tvNameServiceDetail)
    TextView tvNameServiceDetail;
    @BindView(R.id.tvDateServiceDetail)
    TextView tvDateServiceDetail;
    @BindView(R.id.tvContentServiceDetail)
    TextView tvContentServiceDetail;
    @BindView(R.id.rvServiceDetail)
    RecyclerView rvServiceDetail;

    /**
     * Stays empty when the intent carries no extras or no id, and is still passed to loadDetail in
     * that case.
     */
    private String recordId = "";

    /**
     * Given to the adapter as its data and to the popup on each tap, so both see the same
     * contents; it is cleared and refilled rather than replaced.
     */
    private List<String> picUrls = new ArrayList<>();

    private ServiceRecordDetailPicAdapter picAdapter;

    private void initPicList() {
        rvServiceDetail.setLayoutManager(new GridLayoutManager(getContext2(), 3));
        picAdapter = new ServiceRecordDetailPicAdapter(R.layout.item_service_record_detail, picUrls);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The popup gets the whole URL list, with the tapped position as its starting
                // picture.
                new PictureGalleryPopup(getContext2(), picUrls, i).showPopupWindow();
            }
        });
        rvServiceDetail.setAdapter(picAdapter);
    }

    @Override
    protected void initPresenterData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString(EXTRA_SERVICE_RECORD_ID, "");
        }
        presenter.loadDetail(this, recordId);
    }

    @Override
    protected void onViewsBound() {
        setTitleText("记录详情");
    }

    /**
     * Assigned in createPresenter so initPresenterData can call loadDetail on the concrete type.
     */
    private ServiceRecordDetailPresenter presenter;

    @Nullable
    @Override
    protected ServiceRecordDetailPresenter createPresenter() {
        presenter = new ServiceRecordDetailPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        initPicList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_record_detail;
    }

    /**
     * Leaves the screen unchanged when the response has no record.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showDetail(CourseServiceDetailEntity detailEntity) {
        String name = detailEntity.getName();
        tvNameServiceDetail.setText(name);
        StringBuilder assistantAndTimesBuilder = new StringBuilder();
        CourseServiceDetailEntity.AssistantBean assistantBean = detailEntity.getAssistant();
        // The avatar and assistant name are set only when an assistant is present; without one,
        // the date line shows just the time.
        if (null != assistantBean) {
            ImageLoader.loadImage(assistantBean.getAvatarImageUrl(),
                    ivAvatarServiceDetail, new CircleTransform(getContext2()));
            // Produces a line such as "Name ｜ yyyy-MM-dd HH:mm" once the creation time is
            // appended.
            assistantAndTimesBuilder.append(assistantBean.getName()).append(" ｜ ");
        }
        assistantAndTimesBuilder.append(TimeUtils.formatTime(detailEntity.getCreated(), "yyyy-MM-dd HH:mm"));
        tvDateServiceDetail.setText(assistantAndTimesBuilder.toString());
        String content = detailEntity.getContent();
        tvContentServiceDetail.setText(content);
        List<CourseServiceDetailEntity.ImagesBean> pics = detailEntity.getImages();
        // With no images, the previous list and grid are left as they were.
        if (!ListUtils.isEmpty(pics)) {
            picUrls.clear();
            int size = pics.size();
            for (int i = 0; i < size; i++) {
                CourseServiceDetailEntity.ImagesBean pic = pics.get(i);
                if (null != pic) {
                    String picUrl = pic.getUrl();
                    // Null or empty URLs are skipped, so the grid positions match the URLs the
                    // popup receives.
                    if (!ListUtils.isEmpty(picUrl)) {
                        picUrls.add(picUrl);
                    }
                }
            }
            picAdapter.notifyDataSetChanged();
        }
    }
}
