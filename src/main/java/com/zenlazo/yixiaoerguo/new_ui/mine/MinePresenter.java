/*
 * Fetches the mine tab's data and hands it to MineView: the user, the banners and an unread flag.
 * Each method sends its own request, and each callback looks up the view with getView2 and skips
 * the update when it is gone. loadUnreadMsgCount and checkBooleanStatus both set the unread flag,
 * one from a message count and one from a boolean answer state, so whichever reply comes last
 * decides it. The two Rx requests are added to the activity with addSubscription.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine;

import com.zenlazo.yixiaoerguo.ad.repo.BannerApi;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.mine.message.UnreadMsgEntity;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi;
import com.zenlazo.yixiaoerguo.service.ApiService;

import java.util.List;
import java.util.Map;

/**
 * Loads the mine tab: the user, the "Mine" banners and whether unread messages are waiting.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public void loadUserInfo(BaseActivity activity) {
        UserLoader.loadUser(activity, new UserLoader.UserCallback() {
            @Override
            public void onResult(BaseEntity<UserEntity> entity) {
                MineView view = getView2();
                if (view == null) {
                    return;
                }
                // Loading is hidden on any reply. The user is shown only when the reply parses to
                // a non-null UserEntity, so a failed load leaves the earlier user on screen.
                view.hideLoading();
                UserEntity user = entity == null ? null : entity.getObjectData(UserEntity.class);
                if (user != null) {
                    view.showUserInfo(user);
                }
            }
        });
    }

    public void loadBannerAds(BaseActivity activity, Map<String, Object> params) {
        BannerApi.loadBannerQuietly(activity, params, false, new BannerApi.BannerCallback() {
            @Override
            public void onLoaded(BaseEntity<BannerAdEntity> response) {
                MineView view = getView2();
                if (view == null) {
                    return;
                }
                // A null response and an empty list both go to showBannersEmpty.
                List<BannerAdEntity> banners = response == null ? null : response.getArrayData(BannerAdEntity.class);
                if (banners == null || banners.isEmpty()) {
                    view.showBannersEmpty();
                } else {
                    view.showBanners(banners);
                }
            }
        });
    }

    public void loadUnreadMsgCount(BaseActivity activity) {
        activity.addSubscription(ApiClient.getInstance().createService(MessageApi.class)
                .observeUnreadCount()
                .compose(ResultCheckTransformer.<UnreadMsgEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UnreadMsgEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<UnreadMsgEntity> entity) {
                        UnreadMsgEntity unread = entity == null ? null : entity.getObjectData(UnreadMsgEntity.class);
                        if (getView2() != null && unread != null) {
                            // A count above zero sets the flag and zero clears it; missing data or
                            // a missing view leaves it unchanged.
                            getView2().setHasUnreadMsg(unread.getNumber() > 0);
                        }
                    }
                }));
    }

    /**
     * After a question is answered, asks again whether unread answers wait for the user.
     */
    public void checkBooleanStatus(BaseActivity activity) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getUnreadAnswerState()
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<Object> entity) {
                        if (getView2() != null && entity != null) {
                            // Only data equal to Boolean.TRUE sets the flag; false, null or any
                            // other value clears it.
                            getView2().setHasUnreadMsg(Boolean.TRUE.equals(entity.getData()));
                        }
                    }
                }));
    }
}
