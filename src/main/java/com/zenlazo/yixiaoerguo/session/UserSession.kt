/*
 * Keeps the login session in SpUtils storage under the keys "isLogin", "userId" and "token".
 * isLoggedIn and requireLogin read the flag, saveUser writes the keys and then notifies listeners,
 * and logout blanks the keys and clears user info, cookies and the Sobot chat user.
 */
package com.zenlazo.yixiaoerguo.session

import com.sobot.chat.ZCSobotApi
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.UserInfoStore
import com.zenlazo.yixiaoerguo.web.util.CookieUtils
import org.greenrobot.eventbus.EventBus

object UserSession {

    // "isLogin" holds 2 while logged in and 1 after logout
    @JvmStatic
    fun isLoggedIn(): Boolean =
        (SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) as Int) == 2

    /**
     * When logged out, this opens the login screen with "HomeFragment" as the source tag whatever
     * the caller is, then returns false so the caller stops its action.
     */
    fun requireLogin(activity: BaseActivity): Boolean {
        if (isLoggedIn()) return true
        ActivityRouter.getInstance().toLogin(activity, "HomeFragment")
        return false
    }

    @JvmStatic
    fun saveUser(userEntity: UserEntity) {
        // Flag, id and token are stored before the saveUserInfo event is posted and
        // DownloadManager.onLogin runs.
        SpUtils.put(ScApplication.getAppContext(), "isLogin", 2)
        SpUtils.put(ScApplication.getAppContext(), "userId", userEntity.userId)
        SpUtils.put(ScApplication.getAppContext(), "token", userEntity.accessToken)
        EventBus.getDefault().post(MessageEvent("saveUserInfo"))
        DownloadManager.onLogin()
    }

    @JvmStatic
    fun logout() {
        // The keys are overwritten with blanks rather than removed, and "isLogin" becomes 1, which
        // isLoggedIn reads as logged out just like 0. Unlike saveUser, no event is posted.
        SpUtils.put(ScApplication.getAppContext(), "token", "")
        SpUtils.put(ScApplication.getAppContext(), "isLogin", 1)
        SpUtils.put(ScApplication.getAppContext(), "userId", "")
        SpUtils.put(ScApplication.getAppContext(), "findYouId", "")
        UserInfoStore.clearUserInfo()
        CookieUtils.clearAllCookies()
        ZCSobotApi.outCurrentUserZCLibInfo(ScApplication.getInstance(), "退出登陆")
    }
}
