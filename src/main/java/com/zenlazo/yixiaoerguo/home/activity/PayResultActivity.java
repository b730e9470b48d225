/*
 * Shows the screen after a payment or free claim, choosing its layout and close-icon behaviour
 * from an integer type in the launching intent's extras. onToolbarReady copies type, courseId and
 * orderEntity into fields, and initView and both click handlers read only those fields. For type 2
 * it offers a share page built from the order's id and assembleEventId. For any other type it
 * shows a group-join panel, either fetched for the course or a fixed QR image, and closing just
 * finishes the activity.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.GroupDetailRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.widget.GroupSelectLayout;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * <p>
 * 支付结果显示页
 */
public class PayResultActivity extends BaseActivity implements CancelAdapt {


    /**
     * The view fields below are assigned by PayResultActivity_ViewBinding and set back to null by
     * its unbind, so they are usable only between the two.
     */
    @BindView(R.id.tv_pay_ok)
    TextView tvPayOk;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.gsl)
    GroupSelectLayout gsl;
    /**
     * Looked up with an id from com.bokecc.livemodule's R class rather than this app's R; binding
     * fails if the layout has no view with that id.
     */
    @BindView(com.bokecc.livemodule.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_share)
    Button btnShare;
    /**
     * Launch mode from the extras: 1 relabels the heading, 2 switches to the share flow, and any
     * other value, including the default 0 when there are no extras, keeps the group panel and a
     * plain close.
     */
    private int type;
    /**
     * Course whose group info is fetched; if it is null or empty the request is skipped, the fixed
     * QR image is shown, and the share button does nothing.
     */
    private String courseId;
    /**
     * Order read from a Serializable extra; its id and assembleEventId form the share URL, and if
     * it is null, type 2's close icon and share button only show a toast.
     */
    private WebOrderEntity orderEntity;

    @Override
    protected void onViewsBound() {
        // The base toolbar is hidden because this page has its own close icon; each VdsAgent call
        // reports the visibility change to GrowingIO tracking.
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // If there are no extras, all three fields keep their defaults (0, null, null).
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type");
            courseId = bundle.getString("courseId");
            // The cast throws ClassCastException if the orderEntity extra holds some other
            // Serializable type.
            orderEntity = (WebOrderEntity) bundle.getSerializable("orderEntity");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {

        // Type 1 only changes the heading text; type 2 hides the divider and shows the share
        // button.
        if (type == 1) {
            tvPayOk.setText("领取成功");
        } else if (type == 2) {
            viewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewLine, View.GONE);
            btnShare.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btnShare, View.VISIBLE);
        }
        // 类型2不显示群组布局
        if (type == 2) {
            gsl.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gsl, View.GONE);
        } else {
            // When there is a course id, the group panel is filled later in onResult; without one,
            // the fallback image is set straight away.
            if(!TextUtils.isEmpty(courseId)){
                GroupDetailRequests.fetchGroupDetail(this, courseId, new GroupDetailRequests.GroupDetailCallback() {
                    @Override
                    public void onResult(BaseEntity<GroupEntity.ListBean> entity) {
                        // A group is shown only when the response, its ListBean payload and that
                        // payload's id are all present; if any is missing, the fixed QR image is
                        // used instead.
                        if (entity != null && entity.getObjectData(GroupEntity.ListBean.class) != null
                                && !TextUtils.isEmpty(entity.getObjectData(GroupEntity.ListBean.class).getId())) {
                            //显示扫码加群
                            GroupEntity.ListBean groupEntity = entity.getObjectData(GroupEntity.ListBean.class);
                            gsl.showQqGroup(courseId, groupEntity);
                        } else {

                            // 没有群组信息时显示固定的二维码图片
                            gsl.showWechatGroup("https://cdn.example/sc/images/20190509/5cd38536a7bc55323b1e5b5f.jpeg","示例书院");

                        }
                    }
                });
            }else {
                // 没有课程id时显示固定的二维码图片
                gsl.showWechatGroup("https://cdn.example/sc/images/20190509/5cd38536a7bc55323b1e5b5f.jpeg","示例书院");
            }
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // For type 2 the close icon does not finish the activity; it opens the share page,
                // so this screen stays open underneath.
                if (type == 2) {
                    if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getId())
                            && !TextUtils.isEmpty(orderEntity.getAssembleEventId())) {

                        Bundle bundle = new Bundle();
                        // Example: id 42 and assembleEventId 7 give the base address followed by
                        // #/sharedetails/42?assembleEventId=7.
                        String url = "https://h.example".concat("#/sharedetails/").concat(orderEntity.getId()).concat("?assembleEventId=").concat(orderEntity.getAssembleEventId());

                        bundle.putString("url", url);
                        // The same URL is passed twice, once in the bundle under "url" and once as
                        // a direct argument.
                        WebLauncher.open(true, bundle, PayResultActivity.this, url, WebReFreshType.NONE.getType(), false, "", null);
                    } else {
                        ToastUtils2.show("courseId或assembleId为空");
                    }
                } else {
                    finish();
                }
            }
        });
    }



    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        // Unlike the close icon, which checks only the order, the share button does nothing at all
        // when courseId is empty.
        if(!TextUtils.isEmpty(courseId)){
            if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getId())
                    && !TextUtils.isEmpty(orderEntity.getAssembleEventId())) {

                Bundle bundle = new Bundle();
                String url = "https://h.example".concat("#/sharedetails/").concat(orderEntity.getId()).concat("?assembleEventId=").concat(orderEntity.getAssembleEventId());

                bundle.putString("url", url);
                WebLauncher.open(true, bundle, PayResultActivity.this, url, WebReFreshType.NONE.getType(), false, "", null);
            } else {
                ToastUtils2.show("courseId或assembleId为空");
            }
        }
    }
}
