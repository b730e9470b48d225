/*
 * Fetches joint-group rules using a caller-built query map and passes the parsed
 * JointGroupRuleBean response to a callback. The subscription is registered on the activity.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.JointGroupRuleBean;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class JointGroupRulePresenter {

    public interface JointGroupRuleCallback {
        void onResult(BaseEntity<JointGroupRuleBean> body);
    }

    /**
     * The raw map goes to getJointGroupRules unchanged. The callback fires only from onNext, so a
     * failed request produces no callback call and callers must not depend on one.
     */
    public static void loadJointGroupRule(BaseActivity activity, HashMap hashMap, JointGroupRuleCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getJointGroupRules(hashMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<JointGroupRuleBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<JointGroupRuleBean> body) {
                        callback.onResult(body);
                    }
                }));
    }
}
