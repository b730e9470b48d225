/*
 * Shows a fixed notice as a vertical list with one item per numbered paragraph. It takes no
 * arguments: initView sets up the list and adapter, and initData fills the adapter with eight
 * hard-coded strings.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.home.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class NoticeFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NoticeAdapter adapter;

    /**
     * No arguments are needed, since every item shown is written into initData.
     */
    public static NoticeFragment createInstance() {
        return new NoticeFragment();
    }

    @Override
    protected void initData() {
        // A fresh list is built on each call, so a repeated initData shows the same eight items
        // without duplicates. Each text begins with the same leading label before its number, and
        // some hold line breaks inside a single item.
        List<String> strings = new ArrayList<>();
        strings.add("图标  1.如何报名：选择意向课程-点击立即购买-手机号注册/登录-直接支付。");
        strings.add("图标  2.如何听课：手机下载“示例学堂”APP，点击听课-今日直播/全部课程，进行听课。");
        strings.add("图标  3.听课说明：i.建议课程开始前半小时进入课堂，等待上课。\nii.部分运营商网络不稳定，会造成课程卡顿，建议优选网络，\niii.已报名同学请严格遵守课程秩序，保证老师正常授课，如对老师授课、学生听课造成影响，助教有权禁言或取消听课资格，不予退费。");
        strings.add("图标  4.课程形式：课程全部为直播，直播结束后，自动生成回放，考前可无限次反复观看。");
        strings.add("图标  5.有效期限：考前可无限次反复观看，请同学们在课程有效期内紧跟老师步伐，认真听课，过期不支持延期的哦。");
        strings.add("图标  6.课程说明：“本课程购买后未开课的，经同学申请可做退费、转让处理，若本课程已开课的，则不支持退费、转让，敬请谅解”。\n开课的定义：已点播、更新课程视频内容或接收内部课程讲义的，视为开课");
        strings.add("图标  7.联系我们：在线客服：APP或官网右上角【客服】\n官方微博：@示例学堂官方号\n官方微信公众号：示例学堂官方号");
        strings.add("图标  8.版权声明：本课程知识产品归示例学堂所有，严禁录音录像，所有课程资料严禁外传。未经授权许可，任何人，任何单位不得对以上内容实施复制、改编、传播、交易、借用、或上传至其他平台供他人使用（无论商业还是非商业途径）。一经发现，示例学堂有权禁止该账户登录，取消其听课资格，且不予退费，并追究侵权人的相关法律责任。我司有权要求侵权人承担示例学堂的所有损失。");

        // adapter must already exist, so initView has to run before this.
        adapter.refreshData(strings);
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new NoticeAdapter(getFragmentContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }
}
