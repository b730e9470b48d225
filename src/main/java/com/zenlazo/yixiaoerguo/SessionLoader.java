package com.zenlazo.yixiaoerguo;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData;

/**
 * Loads the red packet session the main screen shows (its pop-up, its hover icon) for the
 * signed-in user.
 */
public class SessionLoader {

    public interface SessionCallback {
        /** data is null when there is no session or the request failed; showed is passed through. */
        void onResult(RedPacketData data, boolean showed);
    }

    public static class SessionRequester {
        public static void request(BaseActivity activity, boolean showed, SessionCallback callback) {
            activity.addSubscription(ApiClient.getInstance().createService(ApiService.class).getRedPacket()
                    .compose(ResultCheckTransformer.<RedPacketData>create())
                    .subscribe(new ApiSubscriber<BaseEntity<RedPacketData>>(activity, false) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callback.onResult(null, showed);
                        }

                        @Override
                        public void onNext(BaseEntity<RedPacketData> entity) {
                            super.onNext(entity);
                            callback.onResult(entity.getObjectData(RedPacketData.class), showed);
                        }
                    }));
        }
    }
}
