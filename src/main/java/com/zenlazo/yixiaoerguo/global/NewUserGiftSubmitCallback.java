/*
 * Handles the gift submission result. A non-null result toasts, opens the entity's link through
 * WebLauncher, dismisses the activity's current popup and posts a "refresh"/"home" MessageEvent on
 * the default EventBus. A null result does nothing, so the popup stays open. The activity and
 * entity are reached through the stored click listener's fields.
 */
package com.zenlazo.yixiaoerguo.global;

import android.os.Bundle;

import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

class NewUserGiftSubmitCallback implements GiftLoader.SubmitCallback {
    final NewUserGiftClickListener clickListener;

    NewUserGiftSubmitCallback(NewUserGiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(BaseEntity<Object> entity) {
        if (entity != null) {
            ToastUtils2.show("新人礼包领取成功快去查看吧~");
            Bundle b = new Bundle();
            // The bundle repeats the link under "url", and the same link is also passed to
            // WebLauncher.open directly.
            b.putString("url", this.clickListener.entity.getLink());
            WebLauncher.open(false, b, this.clickListener.activity, this.clickListener.entity.getLink(), WebReFreshType.NONE.getType(), false, "", null);
            // This closes whatever popup the activity currently holds in popupWindow.
            this.clickListener.activity.popupWindow.dismiss();
            // Posted last, after the popup is closed, on EventBus's default instance, so any
            // subscriber registered for MessageEvent receives it.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("refresh", "home"));
        }

    }
}
