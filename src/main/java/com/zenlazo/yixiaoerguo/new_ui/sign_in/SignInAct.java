/*
 * Shows the daily sign-in screen: today's date and greeting, a quote, the coin total, the
 * consecutive-day count, an explanation text, and a grid of day tiles. initPresenterData asks the
 * presenter for the sign-in summary and the day list. The presenter answers through showSignInfo
 * and showSignDates. The todaySigned flag, refreshed by each summary, decides whether the main
 * button signs in or opens sharing. A successful sign-in reloads the summary, the day list and the
 * share data; the share data then opens the share popup through showShare.
 */
package com.zenlazo.yixiaoerguo.new_ui.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareAPI;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_enum.SCShareType;
import com.zenlazo.yixiaoerguo.new_utils.ShareImageHelper;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.SignRecordActivity;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignInAct extends MvpActivity<SignInPresenter> implements SignInView {

    @BindView(R.id.tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.tvHello)
    TextView tvHello;
    @BindView(R.id.tvDictum)
    TextView tvDictum;
    @BindView(R.id.myCoinContainer)
    View myCoinContainer;
    @BindView(R.id.tvSignShare)
    TextView tvSignShare;
    @BindView(R.id.tvMyCoinCount)
    TextView tvMyCoinCount;
    @BindView(R.id.tvSignDetail)
    TextView tvSignDetail;
    @BindView(R.id.flexDay)
    FlexboxLayout flexDay;
    @BindView(R.id.tvContinueSign)
    TextView tvContinueSign;
    @BindView(R.id.llExplain)
    View llExplain;
    @BindView(R.id.tvExplain)
    TextView tvExplain;


    /**
     * Set in createPresenter and kept here so click handlers and callbacks can start requests
     * without going back through the base class.
     */
    private SignInPresenter presenter;
    /**
     * Defaults to false, so a tap on the button before the first summary arrives tries to sign in
     * rather than share.
     */
    private boolean todaySigned;
    /**
     * Stays null until the first summary arrives; the detail click does nothing while it is null.
     */
    private SignInfoEntity signInfo;

    @Override
    public void showShare(ShareEntity entity) {
        ShareImageHelper.showSharePopup(this, entity, SCShareType.SIGN_IN.getValue());
    }

    @Override
    protected void initPresenterData() {
        // The two requests are independent and asynchronous, so either callback may run first; no
        // view state depends on their order.
        presenter.loadSignInfo(this);
        presenter.loadSignDates(this);
    }

    @Override
    protected void onViewsBound() {
        applyDarkStyle("#FF7F46");
        setTitleText("签到中心");
    }

    @Nullable
    @Override
    protected SignInPresenter createPresenter() {
        // The base class receives the same instance that is stored in the field, so both refer to
        // one presenter.
        presenter = new SignInPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        long nowTimestamp = System.currentTimeMillis();
        // Joins the formatted date with the weekday name from DateUtils2, separated by a space,
        // all taken from one timestamp.
        String nowTime = DateUtils2.formatTimestamp(nowTimestamp,
                "yyyy年MM月dd日") + " " + DateUtils2.getChineseWeekday(nowTimestamp);
        tvCurrentDate.setText(nowTime);
        // The greeting is the day-period word from DateUtils2 with 好 appended, so it follows the
        // device clock at the moment the view is built.
        String hello = DateUtils2.getDayPeriod(nowTimestamp) + "好";
        tvHello.setText(hello);
        ViewUtils.setRoundBackground(myCoinContainer, "#ffffff", 10.0F);//我的金币
        ViewUtils.setRoundBackground(tvSignShare, "#FF7F46", 13.0F);//签到分享
        ViewUtils.setRoundBackground(tvMyCoinCount, "#f4f6fa", 15.0F);//金币数量
        ViewUtils.setRoundBackground(llExplain, "#ffffff", 10.0F);//说明
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sign_in;
    }

    @OnClick({R.id.tvSignDetail, R.id.tvSignShare})
    public void onViewClick(View view) {
        // 防抖动
        if (ViewUtils.isFastClick()) {
            return;
        }
        // For the share button, the action depends on the last summary: a signed day requests
        // share data, otherwise a sign-in request is sent.
        switch (view.getId()) {
            case R.id.tvSignDetail://签到详情
                // Passes the whole summary entity as a Serializable under the key signInfo, so the
                // record screen gets it without another request.
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signInfo", signInfo);
                    navigateToWithBundle(SignRecordActivity.class, bundle);
                }
                break;
            case R.id.tvSignShare://签到/分享
                // 今日已签到
                if (todaySigned) {
                    presenter.loadShareInfo(this);
                } else {
                    presenter.signIn(this);
                }
                break;
        }
    }

    @Override
    public void showSignInfo(SignInfoEntity signInfo) {
        // Both the button label and the click behaviour follow isTodaySigned, so after a sign-in
        // the button switches to sharing only once this refreshed summary arrives.
        this.signInfo = signInfo;
        tvDictum.setText(signInfo.getDictum());
        todaySigned = signInfo.isTodaySigned();
        String signShareStr = todaySigned ? "分享" : "签到";
        tvSignShare.setText(signShareStr);
        tvMyCoinCount.setText(String.valueOf(signInfo.getTotalScore()));
        // Only the day count is passed as the highlighted part, in #FF7F46, between the fixed
        // prefix and the suffix 天.
        String highlight = String.valueOf(signInfo.getContinuousDays());
        ViewUtils.setHighlightText(tvContinueSign, "已经连续签到",
                highlight, "#FF7F46", "天");
        String explain = signInfo.getDescription();
        tvExplain.setText(explain);
    }

    @Override
    public void onSignSuccess() {
        // The three reloads run in parallel; the share request here shows the share popup straight
        // after a successful sign-in.
        LogUtils.debug("签到成功 刷新数据");
        // 重新刷新签到数据
        presenter.loadSignInfo(this);
        presenter.loadSignDates(this);
        presenter.loadShareInfo(this);
    }

    @Override
    public void showSignDates(List<SignDatesEntity> signDatesInfoList) {
        // 一个item的宽度：屏幕宽度减去96dp后一行放4个
        int halfLayoutSize = (ViewUtils.getScreenWidth(this) - ViewUtils.dp2px(96.0F)) / 4;
        // 一个item的宽度计算出对应的高度
        int halfLayoutHeigth = (int) (halfLayoutSize * 1.0 / 69 * 84);
        // 特殊奖品item占两格宽，再加12dp间距
        int allLayoutSize = halfLayoutSize * 2 + ViewUtils.dp2px(12.0F);
        // Example: on a 1080px-wide screen where 96dp converts to 288px, a tile is (1080-288)/4 =
        // 198px wide and (int)(198/69*84) = 241px tall. A special tile is 396px plus 12dp wide,
        // the same height.
        LogUtils.debug("分享 宽=" + halfLayoutSize);
        // Clears the old tiles so that a reload after sign-in replaces the grid instead of adding
        // a second set.
        flexDay.removeAllViews();
        for (int i = 0; i < signDatesInfoList.size(); i++) {
            SignDatesEntity signDate = signDatesInfoList.get(i);
            View itemView;
            if (signDate.isSpecialGift()) { // 特殊item
                // Inflated without a parent, so the explicit layout params set next are what the
                // FlexboxLayout uses for sizing.
                itemView = LayoutInflater.from(getContext2()).inflate(R.layout.item_big_day, null);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(allLayoutSize, halfLayoutHeigth));
            } else {
                itemView = LayoutInflater.from(getContext2()).inflate(R.layout.item_small_day, null);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(halfLayoutSize, halfLayoutHeigth));
            }
            TextView tvDay = itemView.findViewById(R.id.tv_day);
            ImageView iv_flag = itemView.findViewById(R.id.iv_flag);
            TextView tv_des = itemView.findViewById(R.id.tv_des);
            TextView tvLabel = itemView.findViewById(R.id.tvLabel);
            // Signed days get white text and a gift background, chosen by whether the tile is
            // special; unsigned days change only their text colours and keep the layout's
            // background.
            if (signDate.isSigned()) { // 已签到
                tvDay.setTextColor(getResources().getColor(R.color.white));
                tv_des.setTextColor(getResources().getColor(R.color.white));
                if (signDate.isSpecialGift()) { // 特殊奖品
                    itemView.setBackgroundResource(R.drawable.bg_special_gift);
                } else { // 普通奖品
                    itemView.setBackgroundResource(R.drawable.bg_normal_gift);
                }
            } else { // 未签到
                tvDay.setTextColor(getResources().getColor(R.color.color_14161D));
                tv_des.setTextColor(getResources().getColor(R.color.color_898991));
            }
            tvDay.setText(signDate.getDayNumber());
            // Without a gift object, the image and the name keep whatever the item layout defines.
            if (signDate.getGift() != null) {
                ImageLoader.load(signDate.getGift().getImageUrl(), iv_flag);
                tv_des.setText(signDate.getGift().getName());
            }
            // 奖品标签，有描述时才显示
            tvLabel.setVisibility(View.INVISIBLE);
            // Each visibility change is also reported to VdsAgent. INVISIBLE keeps the label's
            // space, so tiles with and without a label line up.
            VdsAgent.onSetViewVisibility(tvLabel, View.INVISIBLE);
            String dayDesc = signDate.getGiftDesc();
            if (!ListUtils.isEmpty(dayDesc)) {
                tvLabel.setText(dayDesc);
                float radius = ViewUtils.dp2px(5.0F);
                // The eight radii are read as corner pairs. If they follow the GradientDrawable
                // order, only the top-right and bottom-left corners are rounded, by 5dp.
                ViewUtils.setCornersBackground(tvLabel, "#FF695E",
                        1, "#FF695E", new float[]{
                                0, 0, radius, radius, 0, 0, radius, radius
                        });
                tvLabel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvLabel, View.VISIBLE);
            }
            flexDay.addView(itemView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API, which needs it to finish shares that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a refresh event tagged video on the default EventBus when the screen closes, so
        // subscribers can reload after a sign-in.
        EventBus.getDefault().post(new MessageEvent("refresh", "video"));
    }
}
