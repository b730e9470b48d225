/*
 * Shows five purchase-notice paragraphs, each led by a small flag icon drawn in place of its first
 * two characters. All the work happens in initView; initData has nothing to load.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CenterImageSpan;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @Description 购课须知
 */
public class NoticeActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tv_part1)
    TextView tvPart1;
    @BindView(R.id.tv_part2)
    TextView tvPart2;
    @BindView(R.id.tv_part3)
    TextView tvPart3;
    @BindView(R.id.tv_part4)
    TextView tvPart4;
    @BindView(R.id.tv_part5)
    TextView tvPart5;

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewsBound() {
        setTitleText("购课须知");
    }

    @Override
    protected void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_flag);
        // Bounds must be set before the drawable goes into a span, because the span sizes itself
        // from them and would otherwise draw nothing; both sides are 12dp converted to pixels.
        drawable.setBounds(0, 0, ViewUtils.dp2px(12.0F), ViewUtils.dp2px(12.0F));//左、上偏移为0，宽高均为12
        CenterImageSpan imgSpan = new CenterImageSpan(drawable);
        SpannableString ss1 = new SpannableString("图标  听课说明：建议课程开始前半小时进入课堂，等待上课。");
        // The range 0 to 2 covers the placeholder "图标", so the icon replaces those two characters
        // and the two spaces after it separate the icon from the text.
        ss1.setSpan(imgSpan, 0, 2, 1);
        tvPart1.setText(ss1);
        SpannableString ss2 = new SpannableString("图标  优选网络：部分小运营商或校园网络不稳定，会造成课程卡顿，建议优选网络。");
        // The same span object and range are reused for each paragraph, and each string begins
        // with the same placeholder and two spaces.
        ss2.setSpan(imgSpan, 0, 2, 1);
        tvPart2.setText(ss2);
        SpannableString ss3 = new SpannableString("图标  课堂纪律：已报名同学请严格遵守课堂秩序，保证老师正常授课，如对老师授课、学生听课造成影响，助教有权禁言或取消听课资格，不予退费。");
        ss3.setSpan(imgSpan, 0, 2, 1);
        tvPart3.setText(ss3);
        SpannableString ss4 = new SpannableString("图标  版权申明： 示例学堂平台产品仅供注册学员学习使用，未经本平台许可，以拷贝、录屏、反向工程、技术下载等手段获取课程的行为构成侵权，示例学堂平台立即封号处理，并保留追究侵权者法律责任，包括但不限于刑事责任、民事责任及行政责任。");
        ss4.setSpan(imgSpan, 0, 2, 1);
        tvPart4.setText(ss4);
        SpannableString ss5 = new SpannableString("图标  退课说明：示例学堂平台为定制学习产品，请合理安排学习时间，一经购买，不予退换，请您理解。");
        ss5.setSpan(imgSpan, 0, 2, 1);
        tvPart5.setText(ss5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
