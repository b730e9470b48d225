/*
 * Sends the create and update requests for an admission ticket and passes each successful response
 * to a callback supplied by the caller. Both methods turn the params map into a JSON body with
 * RequestBodyFactory.mapJsonBody and pass the call through ResultCheckTransformer. Each then
 * registers the subscription on the activity through addSubscription. Only onNext is overridden,
 * so the callback is reached only from onNext, and errors are left to ApiSubscriber.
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

public class AdmissionTicketPresenter {

    /**
     * 添加准考证信息
     * @param activity
     * @param params
     * @param callback
     */
    public static void addAdmissionTicket(BaseActivity activity, HashMap params, final AdmissionTicketCallback callback){
        // The service is created from the ApiClient singleton on each call, and the body is POSTed
        // to /api/admissionTickets. The subscription is handed to the activity rather than kept
        // here.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .addAdmissionTicket(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));
    }
    /**
     * Updates one ticket by PUTting the JSON body to a URL built from its id, through the generic
     * putUrlWithPayload endpoint.
     */
    public static void updateAdmissionTicket(BaseActivity activity, String ad_id,HashMap params, final AdmissionTicketCallback callback){
        // The id is concatenated as it is, with no encoding, so for ad_id 12 the request goes to
        // /api/admissionTickets/12. A null id becomes the literal path segment null.
        String url = "/api/admissionTickets/"+ad_id;
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .putUrlWithPayload(url,RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));
    }

    /**
     * 回调接口
     */
    public interface AdmissionTicketCallback{
        /**
         * Receives the whole BaseEntity of the response, with its payload typed only as Object.
         */
        void onSuccess(BaseEntity<Object> entity);
    }

}
