/*
 * Asks the server whether an invitation code exists by placing the code in the request path. The
 * parsed CodeEntity response goes to a callback.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class InvitationCodePresenter {

    public interface InvitationCodeCallback {
        void onResult(BaseEntity<CodeEntity> body);
    }

    public static void checkInvitationCode(BaseActivity activity, String code, InvitationCodeCallback callback) {
        // For code "AB12" the path is /api/school/invitations/hasInvitationCode/AB12. The code is
        // inserted as is, without encoding.
        String url = "/api/school/invitations/hasInvitationCode/" + code;
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCode(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CodeEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CodeEntity> body) {
                        // Called only on success; an error leaves the callback uncalled.
                        callback.onResult(body);
                    }
                }));
    }
}
