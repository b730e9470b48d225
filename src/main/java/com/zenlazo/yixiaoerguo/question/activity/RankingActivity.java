/*
 * Shows the signed-in user's standing on four ranking boards in a tabbed pager, and lets the user
 * share a ranking card as an image. Two asynchronous requests start in initData. The leaderboard
 * result fills leaderBoard, which showRankingData reads whenever a page is selected. The share
 * result fills shareInfo, which the share button needs. showRankingData records the current board
 * in rankingType and the user's place in myRank, and tapping the user's own row posts those two
 * values as an event; sharing opens a card popup and a platform picker together, and the picker
 * snapshots the card into a bitmap for the share helper.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.LeaderBoardRequests;
import com.zenlazo.yixiaoerguo.api.request.ShareRequest;
import com.zenlazo.yixiaoerguo.event.RankingSelectEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.adapter.FragmentTitlePagerAdapter;
import com.zenlazo.yixiaoerguo.new_enum.RankingType;
import com.zenlazo.yixiaoerguo.question.fragment.RankingFragment;
import com.zenlazo.yixiaoerguo.question.moudle.RankingEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.widget.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class RankingActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.mine_ranking)
    RelativeLayout mine_ranking;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_photo_vip)
    ImageView ivPhotoVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    /**
     * titles and fragments are parallel lists: index i of each describes the same pager page, so
     * both must be filled in the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private String subjectId;
    private String subjectName;
    /**
     * The user's place on the board shown last; 0 means not ranked, which the own-row click treats
     * as nothing to jump to.
     */
    private int myRank;
    private RankingEntity.LeaderBoardsBean leaderBoard;
    /**
     * Board shown in the bottom user row; it starts as the total board to match the first page and
     * the first display after loadLeaderBoard.
     */
    private int rankingType = RankingType.TOTAL_LEADER_BOARD.getType();
    private ShareEntity shareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // The saved value joins subject id and name with "_&_", e.g. "12_&_Math" gives subjectId
        // "12" and subjectName "Math". A non-empty value must contain the separator, since indexOf
        // would return -1 and substring(0, -1) would throw.
        String subjectInfo = (String) SpUtils.get(this, "subjectInfo", "");
        if (!TextUtils.isEmpty(subjectInfo)) {
            subjectId = subjectInfo.substring(0, subjectInfo.indexOf("_&_"));
            // The +3 skips the three separator characters; only the first occurrence splits, so
            // the name part may itself contain "_&_".
            subjectName = subjectInfo.substring((subjectInfo.indexOf("_&_") + 3));
        }
    }

    @Override
    protected void initData() {
        // Both requests are independent and may finish in either order; until each returns,
        // leaderBoard or shareInfo stays null, which the page listener and the share button check.
        loadLeaderBoard();
        loadShareInfo();
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The fast-click guard stops a double tap from opening two pairs of popups.
                if (ViewUtils.isFastClick())
                    return;
                // shareInfo is set only in loadShareInfo's callback, so a tap before it returns,
                // or after a failed request, shows the error toast instead.
                if (shareInfo!=null){
                    //显示分享模板
                    showSharePopup(R.layout.view_hint_share_ranking,shareInfo);
                    //显示分享方式
                    showBottomSharePopup(R.layout.view_hint_share);
                }else {
                    ToastUtils2.showToast("获取分享数据错误");
                }



            }
        });

        mine_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Ranks are 1-based and 0 means not ranked; the event carries a 0-based position,
                // e.g. rank 5 posts index 4 together with the board type.
                if (myRank!=0){
                    new RankingSelectEvent(rankingType,myRank-1).post();
                }
            }
        });
    }

    private void loadLeaderBoard() {
        LeaderBoardRequests.loadUserLeaderBoard(this, new LeaderBoardRequests.UserLeaderBoardCallback() {
            @Override
            public void onResult(BaseEntity<RankingEntity.LeaderBoardsBean> entity) {
                // Only a non-null payload replaces leaderBoard, so a failed or empty response
                // leaves the row untouched. The first display uses the total board because the
                // pager opens on its first page.
                if (entity != null && entity.getObjectData(RankingEntity.LeaderBoardsBean.class) != null) {
                    leaderBoard = entity.getObjectData(RankingEntity.LeaderBoardsBean.class);
                    if (leaderBoard != null) {
                        showRankingData(RankingType.TOTAL_LEADER_BOARD.getType());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish a share that launched another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes the adapter and fragments are rebuilt, but the page the user was on is
        // restored.
        if (viewPager!=null){
            setupViewPager(viewPager.getCurrentItem());
        }else {
            setupViewPager(0);
        }
    }

    /**
     * Rebuilds titles and fragments from scratch on every call, each fragment created for one
     * board type.
     */
    private void setupViewPager(int currenItem) {
        //item标题
        titles.clear();
        titles.add("总答题数排行");
        titles.add("答题正确率");
        titles.add("坚持天数");
        titles.add("笔记热度");

        //fragment数据填充
        fragments.clear();
        // Fragment order must match the title order above and the position + 2 mapping in
        // onPageSelected.
        fragments.add(RankingFragment.newInstance(RankingType.TOTAL_LEADER_BOARD.getType()));
        fragments.add(RankingFragment.newInstance(RankingType.ACCURACY_LEADER_BOARD.getType()));
        fragments.add(RankingFragment.newInstance(RankingType.LEARN_DAY_LEADER_BOARD.getType()));
        fragments.add(RankingFragment.newInstance(RankingType.NOTE_HOT_LEADER_BOARD.getType()));

        if (viewPager != null && !fragments.isEmpty() && !titles.isEmpty()) {
            FragmentTitlePagerAdapter orderPagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                    fragments,
                    titles);
            viewPager.setAdapter(orderPagerAdapter);
            // Keeping all four pages alive stops the pager from destroying and recreating
            // fragments while swiping.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(currenItem+1);
            viewPager.setCurrentItem(currenItem);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //页面位置换算成排行类型
                if (leaderBoard != null) {
                    // Adds 2 to turn a page index into a board type: page 0 gives 2 and page 3
                    // gives 5. The result matches only while the four board types behind the
                    // fragments are consecutive in page order starting at 2. Before the first
                    // response, leaderBoard is null and swipes change nothing.
                    showRankingData(position + 2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Updates the bottom row for one board. Avatar and name are common to all boards. The branch
     * for select sets rankingType and myRank and fills the rank badge, the count, the description
     * and the flame icon. A value matching no branch leaves those unchanged. Callers must ensure
     * leaderBoard is non-null.
     */
    private void showRankingData(int select) {

        if (!TextUtils.isEmpty(leaderBoard.getAvatarImageUrl())) {
            ImageLoader.loadImage(leaderBoard.getAvatarImageUrl(),
                    ivPhoto, new CircleTransform(this));
        }
        tvUserName.setText("" + leaderBoard.getNickname());
        if (select == RankingType.EVERYDAY_LEADER_BOARD.getType()) {
            rankingType = RankingType.EVERYDAY_LEADER_BOARD.getType();
            myRank = leaderBoard.getRank();
            showOrderIcon(leaderBoard.getRank());
            tvCounts.setText(leaderBoard.getNumber() + "题");
            tvDes.setText("" + leaderBoard.getContent());
            tvImg.setVisibility(View.GONE);
        } else if (select == RankingType.TOTAL_LEADER_BOARD.getType()) {
            rankingType = RankingType.TOTAL_LEADER_BOARD.getType();
            myRank = leaderBoard.getTotalRank();
            showOrderIcon(leaderBoard.getTotalRank());
            tvCounts.setText(leaderBoard.getTotalNumber() + "题");
            tvDes.setText("" + leaderBoard.getTotalContent());
            tvImg.setVisibility(View.GONE);
        } else if (select == RankingType.ACCURACY_LEADER_BOARD.getType()) {
            rankingType = RankingType.ACCURACY_LEADER_BOARD.getType();
            myRank = leaderBoard.getAccuracyRank();
            showOrderIcon(leaderBoard.getAccuracyRank());
            // An accuracy of 0 is treated as not yet qualified, so the threshold message replaces
            // a "0%" reading.
            if (leaderBoard.getAccuracy()==0){
                tvCounts.setText("200题才可以上榜哦");
            }else {
                tvCounts.setText(leaderBoard.getAccuracy() + "%");
            }
            tvDes.setText("" + leaderBoard.getAccuracyContent());
            tvImg.setVisibility(View.GONE);
        } else if (select == RankingType.LEARN_DAY_LEADER_BOARD.getType()) {
            rankingType = RankingType.LEARN_DAY_LEADER_BOARD.getType();
            myRank = leaderBoard.getLearnDayRank();
            showOrderIcon(leaderBoard.getLearnDayRank());
            tvCounts.setText(leaderBoard.getLearnDay() + "天");
            tvDes.setText("" + leaderBoard.getLearnDayContent());
            tvImg.setVisibility(View.GONE);
        } else if (select == RankingType.NOTE_HOT_LEADER_BOARD.getType()) {
            rankingType = RankingType.NOTE_HOT_LEADER_BOARD.getType();
            myRank = leaderBoard.getNoteHotRank();
            showOrderIcon(leaderBoard.getNoteHotRank());
            tvCounts.setText("" + leaderBoard.getNoteHot());
            tvDes.setText("" + leaderBoard.getNoteHotContent());
            // Only the note-heat board shows the flame icon; each other branch hides it again so
            // it does not linger after switching pages.
            tvImg.setVisibility(View.VISIBLE);
            tvImg.setImageResource(R.drawable.icon_huo);
        }
    }

    /**
     * Rank 0 shows the not-ranked text; ranks 1 to 3 show a medal image with the text hidden; any
     * other value, e.g. 27, shows the number as text. INVISIBLE rather than GONE keeps the badge
     * area's size fixed.
     */
    private void showOrderIcon(int order) {
        if (order == 0) {
            ivOrder.setVisibility(View.INVISIBLE);
            tvOrder.setVisibility(View.VISIBLE);
            // Each visibility change on tvOrder is also passed to the GrowingIO agent with the
            // same view and value.
            VdsAgent.onSetViewVisibility(tvOrder, View.VISIBLE);
            tvOrder.setText("未上榜");
        } else if (order == 1) {
            ivOrder.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tvOrder, View.INVISIBLE);
            ivOrder.setImageResource(R.mipmap.icon_first);
        } else if (order == 2) {
            ivOrder.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tvOrder, View.INVISIBLE);
            ivOrder.setImageResource(R.mipmap.icon_second);
        } else if (order == 3) {
            ivOrder.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tvOrder, View.INVISIBLE);
            ivOrder.setImageResource(R.mipmap.icon_third);
        } else {
            ivOrder.setVisibility(View.INVISIBLE);
            tvOrder.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvOrder, View.VISIBLE);
            tvOrder.setText(order + "");
        }
    }

    /***************************************************************分享模块********************************************************************/
    PopupWindow sharePopup;
    /**
     * Both popups are held in fields so the share and cancel handlers can dismiss them; each show
     * call replaces the previous instance.
     */
    PopupWindow bottomPopup;

    public Bitmap captureView(View view) {

        // The view must already be laid out, because a width or height of 0 makes
        // Bitmap.createBitmap throw. draw() renders the current state, so only what has loaded so
        // far (background, avatar) appears in the image.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * 显示分享模板
     */
    public void showSharePopup(int layout, ShareEntity shareInfo) {
        // Dims the activity to 0.2 alpha while the card shows; the dismiss listener restores full
        // alpha.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(layout, null, false);

        /**
         * 设置背景
         */

        ImageLoader.loadBitmap(shareInfo.getImageUrl(), new CustomTarget<Bitmap>() {
            // The background arrives asynchronously, so a share made before it loads captures a
            // card without it. onLoadCleared does nothing, so the last background set stays.
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {  //加载成功回调
                BitmapDrawable drawable = new BitmapDrawable(resource);//转换成drawable
                contentView.setBackground(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        ImageView ivUserPhoto = contentView.findViewById(R.id.iv_user_photo);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        TextView tvCountTotal = contentView.findViewById(R.id.tv_count_total);
        TextView tvCountToday = contentView.findViewById(R.id.tv_count_today);
        TextView tvDes = contentView.findViewById(R.id.tv_des);
        // Without leaderBoard the card keeps its layout defaults, and the description from
        // shareInfo is skipped too.
        if (leaderBoard != null) {
            /**
             * 头像
             */
            if (!TextUtils.isEmpty(leaderBoard.getAvatarImageUrl())) {
                ImageLoader.loadImage(leaderBoard.getAvatarImageUrl(),
                        ivUserPhoto, new CircleTransform(this));
            }

            /**
             * 昵称
             */
            tvUserName.setText("" + leaderBoard.getNickname());

            /**
             * 总答题数
             */
            tvCountTotal.setText(leaderBoard.getTotalNumber() + "");

            /**
             * 今日做题数
             */
            tvCountToday.setText(leaderBoard.getNumber() + "");

            /**
             * 描述
             */
            tvDes.setText(shareInfo.getContent() + "");
        }

        /**
         * 模板尺寸
         */
        sharePopup = new PopupWindow(contentView, ViewUtils.dp2px(293), ViewUtils.dp2px(350), false);

        /**
         * 设置显示位置
         */
        int offsetY = -ViewUtils.dp2px(100);
        // The card is a fixed 293 by 350 dp, so captureView yields a bitmap of exactly those pixel
        // dimensions. It is centered, then lifted 100 dp so the bottom picker does not cover it.
        sharePopup.showAtLocation(contentView, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(sharePopup, contentView, Gravity.CENTER, 0, offsetY);

        /**
         * 分享模板 退出监听
         */
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Both popups set and restore the same window alpha, so dismissing either one
                // restores full brightness.
                ViewUtils.setBackgroundAlpha(RankingActivity.this, 1f);
            }
        });
    }

    /**************************************************************选择分享方式*********************************************************************/

    final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The picker is opened together with the card popup, so sharePopup is already set
            // here; the capture reflects the card exactly as shown at tap time.
            Bitmap bitmap = captureView(sharePopup.getContentView());
            UMImage image = new UMImage(RankingActivity.this, bitmap);//分享的图片
            // The same image serves as its own thumbnail.
            image.setThumb(image);
            // An id matching no case leaves the platform null, and that null is passed on to the
            // share helper.
            SHARE_MEDIA platfromType = null;
            switch (v.getId()) {
                case R.id.iv_to_wechat_circle: {//朋友圈
                    platfromType = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                }
                case R.id.iv_to_weixin: {//微信
                    platfromType = SHARE_MEDIA.WEIXIN;
                    break;
                }
                case R.id.iv_to_qq: {//QQ
                    platfromType = SHARE_MEDIA.QQ;
                    break;
                }
                case R.id.iv_to_qq_zone: {//QQ空间
                    platfromType = SHARE_MEDIA.QZONE;
                    break;
                }
                case R.id.iv_to_sina: {//新浪
                    platfromType = SHARE_MEDIA.SINA;
                    break;
                }
            }

            String des = null;
            // Sina gets the microblog text; every other platform, including a null one, gets the
            // WeChat text.
            if (platfromType == SHARE_MEDIA.SINA){
               des = shareInfo.getMicroBlogContent();
            }else {
                des = shareInfo.getWechatContent();
            }
            ShareUtils.shareImage(RankingActivity.this, des, image, platfromType);
            // Both popups close once the share is handed off.
            if (bottomPopup != null && bottomPopup.isShowing()) {
                bottomPopup.dismiss();
            }
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    };

    /**
     * 显示分享方式选择
     */
    public void showBottomSharePopup(int layout) {
        // Opened right after the card popup by the share button, at the same 0.2 dim level.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(layout, null, false);
        contentView.findViewById(R.id.iv_to_weixin).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_to_wechat_circle).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_to_sina).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.iv_to_qq).setOnClickListener(shareClickListener);
        View qqZoneView = contentView.findViewById(R.id.iv_to_qq_zone);
        // The QQ zone and WeChat yard buttons are hidden, leaving four platforms on offer.
        qqZoneView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(qqZoneView, View.GONE);
        View wechatYardView = contentView.findViewById(R.id.iv_to_wechat_yard);
        wechatYardView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(wechatYardView, View.GONE);
        // Cancel closes the picker and the card together.
        contentView.findViewById(R.id.tv_to_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (bottomPopup != null && bottomPopup.isShowing()) {
                    bottomPopup.dismiss();
                }
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
        // A full-width picker sized to its content and anchored to the bottom of the screen.
        bottomPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        bottomPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(bottomPopup, contentView, Gravity.BOTTOM, 0, 0);
        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(RankingActivity.this, 1f);
            }
        });
    }

    private void loadShareInfo() {
        HashMap<String,Object> parames = new HashMap<>();
        parames.put("type",2);
        ShareRequest.loadShare(this, parames, new ShareRequest.ShareCallback() {
            @Override
            public void onLoaded(BaseEntity<ShareEntity> result) {
                // A failed or empty response leaves shareInfo null, so the share button shows its
                // error toast instead of the popups.
                if (result != null && result.getObjectData(ShareEntity.class) != null) {
                    shareInfo = result.getObjectData(ShareEntity.class);
                }
            }
        });
    }

    @Override
    protected void onViewsBound() {
        // The page draws its own header, so the base toolbar is hidden after the dark style is
        // applied.
        applyDarkStyle("#FF7044");
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }
}
