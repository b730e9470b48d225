/*
 * Submits a password change. updatePassword converts the params map to a JSON body, PUTs it to the
 * password endpoint through ApiService.updatePassword, and forwards the successful BaseEntity to
 * PasswordCallback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class PasswordPresenter {



    public  static void updatePassword(BaseActivity activity , HashMap params, final PasswordCallback callback){
        // The keys in params are not checked here; whatever the map holds is serialized by
        // mapJsonBody and sent. The server's answer reaches the caller only through onNext; the
        // error path is ApiSubscriber's own.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .updatePassword(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {

                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));
    }


    /**
     * 密码修改回调接口
     */
    public interface PasswordCallback{
        /**
         * Called only with a response that reached onNext; this interface has no method for
         * failure.
         */
        void onSuccess(BaseEntity<Object> baseEntity);
    }
}
