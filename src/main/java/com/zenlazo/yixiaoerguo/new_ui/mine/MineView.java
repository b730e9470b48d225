/*
 * Callbacks the mine tab's presenter uses to push data to the screen: the user's profile, the
 * banner list or its empty state, whether unread messages exist, and the end of loading.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;

import java.util.List;

/**
 * What MinePresenter hands back to the mine tab.
 */
public interface MineView extends ContextView {

    void showUserInfo(UserEntity userEntity);

    void showBanners(List<BannerAdEntity> bannerAdEntities);

    void showBannersEmpty();

    void setHasUnreadMsg(boolean hasUnread);

    void hideLoading();
}
