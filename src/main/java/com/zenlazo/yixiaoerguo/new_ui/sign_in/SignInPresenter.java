/*
 * Connects the sign-in screen to the SignApi endpoints. Each method takes the activity, starts one
 * request and hands the parsed result to the attached view in its callback. The three load methods
 * pass data on only when both the response and its parsed payload are non-null; otherwise the view
 * hears nothing. signIn reports success on any callback, and the view then triggers the reloads.
 */
package com.zenlazo.yixiaoerguo.new_ui.sign_in;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.course.api.SignApi;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;

import java.util.List;

public class SignInPresenter extends MvpPresenter<SignInView> {

    public void loadSignDates(BaseActivity activity) {
        SignApi.getSignDates(activity, new SignApi.SignDatesCallback() {
            @Override
            public void onResult(BaseEntity<SignDatesEntity> ent) {
                // Parses the array payload twice, once for the null check and again for use.
                if (ent != null && ent.getArrayData(SignDatesEntity.class) != null) {
                    List<SignDatesEntity> signDates =
                            ent.getArrayData(SignDatesEntity.class);
                    getView().showSignDates(signDates);
                }
            }
        });
    }

    public void loadSignInfo(BaseActivity activity) {
        SignApi.getSignInfo(activity, new SignApi.SignInfoCallback() {
            @Override
            public void onResult(BaseEntity<SignInfoEntity> ent) {
                // A null response or a missing object payload is ignored, so the screen keeps its
                // previous summary.
                if (ent != null && ent.getObjectData(SignInfoEntity.class) != null) {
                    SignInfoEntity signInfo = ent.getObjectData(SignInfoEntity.class);
                    getView().showSignInfo(signInfo);
                }
            }
        });
    }

    public void loadShareInfo(BaseActivity activity) {
        SignApi.getShareList(activity, new SignApi.ShareCallback() {
            @Override
            public void onResult(BaseEntity<ShareEntity> ent) {
                // Only a parsed share entity reaches showShare, so no popup opens when the payload
                // is missing.
                if (ent != null && ent.getObjectData(ShareEntity.class) != null) {
                    ShareEntity shareInfo = ent.getObjectData(ShareEntity.class);
                    getView().showShare(shareInfo);
                }
            }
        });
    }

    public void signIn(BaseActivity activity) {
        SignApi.signIn(activity, new SignApi.ObjectCallback() {
            @Override
            public void onResult(BaseEntity<Object> ent) {
                // The response is not inspected; any callback counts as success and makes the view
                // reload all data.
                getView().onSignSuccess();
            }
        });
    }
}
