/*
 * Callbacks the sign-in presenter uses to push the summary, the day list, sign-in success and
 * share data to the screen, extending ContextView.
 */
package com.zenlazo.yixiaoerguo.new_ui.sign_in;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;

import java.util.List;

public interface SignInView extends ContextView {
    void showSignInfo(SignInfoEntity signInfo);

    void onSignSuccess();

    void showSignDates(List<SignDatesEntity> signDates);

    void showShare(ShareEntity shareInfo);
}
