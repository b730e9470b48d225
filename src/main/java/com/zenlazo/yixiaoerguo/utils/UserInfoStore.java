/*
 * Keeps the logged-in user's profile fields in the userInfo SharedPreferences file through
 * SharedPrefUtil, always using the application context. saveUserInfo writes each field from a
 * UserEntity, storing an empty string for any null value, and each getter reads one key back.
 * clearUserInfo overwrites every saved key with an empty string or false instead of removing it.
 * The key strings are repeated in the save, get and clear methods, so renaming a key means
 * changing all three.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;

/**
 * 描述: 用户信息储存
 */

public class UserInfoStore {

    private static final String PREF_NAME = "userInfo";

    /**
     * 保存用户的登录信息
     *
     * @param user 用户信息
     */
    public static void saveUserInfo(UserEntity user) {
        // A null user writes nothing, so all previously stored values stay.
        if (user == null) {
            return;
        }
        Context context = ScApplication.getAppContext();
        SharedPrefUtil.putString(context, PREF_NAME, "userId", user.getId() != null ? user.getId() : "");
        SharedPrefUtil.putString(context, PREF_NAME, "accessToken", user.getAccessToken() != null ? user.getAccessToken() : "");
        SharedPrefUtil.putString(context, PREF_NAME, "nickname", user.getNickname() != null ? user.getNickname() : "");

        // avatarUrl is written only when the avatar object exists; a null avatar leaves the
        // previously stored URL in place.
        UserEntity.AvatarBean avatar = user.getAvatar();
        if (avatar != null)
            SharedPrefUtil.putString(context, PREF_NAME, "avatarUrl", avatar.getUrl() != null ? avatar.getUrl() : "");

        SharedPrefUtil.putString(context, PREF_NAME, "privilegeImageUrl", user.getPrivilegeImageUrl() != null ? user.getPrivilegeImageUrl() : "");
        SharedPrefUtil.putString(context, PREF_NAME, "privilegeTagImageUrl", user.getPrivilegeTagImageUrl() != null ? user.getPrivilegeTagImageUrl() : "");
        SharedPrefUtil.putString(context, PREF_NAME, "tel", user.getTel() != null ? user.getTel() : "");

        String waterMarkName = user.getWaterMarkName();
        // A non-empty name is prefixed with PriceUtils.padding(8 - length). For example, a
        // 3-character name passes 5, and an 8-character name passes 0.
        waterMarkName = TextUtils.isEmpty(waterMarkName) ? "" : PriceUtils.padding(8 - waterMarkName.length()) + waterMarkName;
        SharedPrefUtil.putString(context, PREF_NAME, "waterMarkName", waterMarkName);

        SharedPrefUtil.putBoolean(context, PREF_NAME, "haveValidMemberPrivilege", user.isHaveValidMemberPrivilege());

        SharedPrefUtil.putBoolean(context, PREF_NAME, "hasOpenCloudNotes", user.isHasOpenCloudNotes());
    }

    /**
     * 获取AccessToken
     *
     * @return String
     */
    public static String getAccessToken() {
        // After clearUserInfo, this and the other string getters read back an empty string.
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "accessToken");
    }

    /**
     * 获取AvatarUrl
     *
     * @return String
     */
    public static String getAvatarUrl() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "avatarUrl");
    }

    /**
     * 获取PrivilegeImageUrl
     *
     * @return String
     */
    public static String getPrivilegeImageUrl() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "privilegeImageUrl");
    }

    /**
     * 获取PrivilegeTagImageUrl
     *
     * @return String
     */
    public static String getPrivilegeTagImageUrl() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "privilegeTagImageUrl");
    }

    public static String getTel() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "tel");
    }

    /**
     * 获取用户id
     *
     * @return String
     */
    public static String getUserId() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "userId");
    }

    public static String getNickname() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "nickname");
    }

    public static String getWaterMarkName() {
        return SharedPrefUtil.getString(ScApplication.getAppContext(), PREF_NAME, "waterMarkName");
    }

    public static boolean isHaveValidMemberPrivilege() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), PREF_NAME, "haveValidMemberPrivilege");
    }

    public static boolean isHasOpenCloudNotes() {
        return SharedPrefUtil.getBoolean(ScApplication.getAppContext(), PREF_NAME, "hasOpenCloudNotes");
    }

    /**
     * 退出登录就清空数据
     */
    public static void clearUserInfo() {
        Context context = ScApplication.getAppContext();
        SharedPrefUtil.putString(context, PREF_NAME, "userId", "");
        SharedPrefUtil.putString(context, PREF_NAME, "accessToken", "");
        SharedPrefUtil.putString(context, PREF_NAME, "nickname", "");
        SharedPrefUtil.putString(context, PREF_NAME, "avatarUrl", "");
        SharedPrefUtil.putString(context, PREF_NAME, "privilegeImageUrl", "");
        SharedPrefUtil.putString(context, PREF_NAME, "privilegeTagImageUrl", "");
        SharedPrefUtil.putString(context, PREF_NAME, "tel", "");
        SharedPrefUtil.putString(context, PREF_NAME, "waterMarkName", "");
        SharedPrefUtil.putBoolean(context, PREF_NAME, "haveValidMemberPrivilege", false);
        SharedPrefUtil.putBoolean(context, PREF_NAME, "hasOpenCloudNotes", false);
    }

    /**
     * Delegates to saveUserInfo unchanged.
     */
    public static void saveUser(UserEntity user) {
        saveUserInfo(user);
    }
}
