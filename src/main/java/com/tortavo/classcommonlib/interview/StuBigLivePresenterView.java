package com.tortavo.classcommonlib.interview;

import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;
import com.tortavo.classcommonlib.ui.update.RulesDialogBean;

//视图接口，包含数据请求失败和数据请求成功
public interface StuBigLivePresenterView {
    //数据请求失败
    void UserTopUrlError(int errorCode, String msg);
    //数据请求成功
    void UserTopUrlSuccess(RankingUserTopBean data);

    //数据请求失败
    void RankingSortConfigError(int errorCode, String msg);
    //数据请求成功
    void RankingSortConfigSuccess(RulesDialogBean data);

}
