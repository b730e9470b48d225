/*
 * Handles a tap on the new-user gift image: it sends the gift entity's id to GiftLoader.submitData
 * and passes a NewUserGiftSubmitCallback that holds this listener, through which the callback
 * later reaches the activity and the entity.
 */
package com.zenlazo.yixiaoerguo.global;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;

import java.util.HashMap;
import java.util.Map;

class NewUserGiftClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final NewUserGiftEntity entity;

    NewUserGiftClickListener(BaseActivity activity, NewUserGiftEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        HashMap param = new HashMap();
        // The id is wrapped in a one-element String array under "registerGiftIds", so the request
        // always names exactly one gift.
        param.put("registerGiftIds", new String[]{this.entity.getId()});
        GiftLoader.submitData(this.activity, param, new NewUserGiftSubmitCallback(this));
    }
}
