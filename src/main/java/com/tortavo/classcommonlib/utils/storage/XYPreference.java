/*
 * Wraps the app's default SharedPreferences in static getters and setters for session headers, a
 * profile string, login mobile and area, media lines, boolean flags and per-user chat id sets.
 * init must run before any other method, because every read and write goes through the PREFERENCES
 * field that only init assigns. Writes use apply, so in-memory values change at once while the
 * disk write happens later.
 */
package com.tortavo.classcommonlib.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class XYPreference {
    private static final String APP_PREFERENCES_KEY = "xy_profile";
    private static SharedPreferences PREFERENCES;

    //对话管理
    public static void addChatId(String uuid,String id){
        // This is a read-modify-write, and the map acts as a set with each id mapped to itself.
        // For example, adding "c9" for uuid "u1" with nothing stored writes {"c9":"c9"} under
        // "u1_forchat". An id that is already present causes no write.
        Map<String,String> forchat = getChatIds(uuid);
        if(forchat==null){
            forchat = new HashMap<>();
        }
        if(!forchat.containsKey(id)){
            forchat.put(id,id);
            String data = JSON.toJSONString(forchat);
            addCustomAppProfile(uuid+"_forchat",data);
        }
    }

    /**
     * Returns null, not an empty map, when nothing is stored for the user, since the custom read
     * defaults to an empty string.
     */
    public static Map<String,String> getChatIds(String uuid){
        String chatid = getCustomAppProfile(uuid+"_forchat");
        Map<String,String> forchat = null;
        if(TextUtils.isEmpty(chatid)==false){
            forchat = (Map)JSON.parseObject(chatid);
        }
        return forchat;
    }

    public static void addCustomAppProfile(String key, String app_profile) {
        getAppPreference().edit().putString(key, app_profile).apply();
    }

    /**
     * Stores empty strings instead of removing the keys, so the header getters then return ""
     * rather than their null default.
     */
    public static void cleanHeader(){
        getAppPreference().edit().putString("session","").putString("xyid","").apply();
    }

    public static void saveHeaders(String session,String xyid){
        getAppPreference().edit().putString("session",session).putString("xyid",xyid).apply();
    }

    /**
     * Clears every key in the default preferences file, not only the keys this class writes.
     */
    public static void clearAppPreferences() {
        getAppPreference().edit().clear().apply();
    }

    /**
     * Shares keys with getAppFlag but defaults to true when the key is unset, where getAppFlag
     * defaults to false.
     */
    public static boolean getAppChatting(String key){
        return getAppPreference().getBoolean(key, true);
    }

    public static boolean getAppFlag(String key){
        return getAppPreference().getBoolean(key, false);
    }

    private static SharedPreferences getAppPreference() {
        return PREFERENCES;
    }

    public static void removeAppProfile(String key) {
        getAppPreference().edit().remove(key).apply();
    }

    public static String getHeaderXYID(){
        return getAppPreference().getString("xyid", null);
    }

    public static String getHeaderSession(){
        return getAppPreference().getString("session", null);
    }


    public static String getAppProfile() {
        return getAppPreference().getString(APP_PREFERENCES_KEY, null);
    }

    /**
     * An unset key reads as an empty string, unlike the header and profile getters, which return
     * null.
     */
    public static String getCustomAppProfile(String key) {
        return getAppPreference().getString(key, "");
    }

    public static void init(Context context) {
        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void removeAppProfile() {
        getAppPreference().edit().remove(APP_PREFERENCES_KEY).apply();
    }

    public static void setAppFlag(String key,boolean app_profile) {
        getAppPreference().edit().putBoolean(key, app_profile).apply();
    }

    public static void setAppProfile(String app_profile) {
        getAppPreference().edit().putString(APP_PREFERENCES_KEY, app_profile).apply();
    }

    public static String getMobile() {
        return getCustomAppProfile("mobile");
    }

    public static String getArea() {
        return getCustomAppProfile("area");
    }

    public static void setArea(String app_profile){

        addCustomAppProfile("area", app_profile);

    }

    public static void setLastLoginMobile(String mobile){
        addCustomAppProfile("LastLoginMobile", mobile);
    }

    public static String getLastLoginMobile() {
        return getCustomAppProfile("LastLoginMobile");
    }

    /**
     * Also records the value as the last login mobile, so both keys match after each call.
     */
    public static void setMobile(String app_profile) {
        addCustomAppProfile("mobile", app_profile);
        setLastLoginMobile(app_profile);
    }

    public static JSONObject getAppProfileJson() {
        return JSON.parseObject(getAppProfile());
    }

    public static void setSelectMediaLine(String media) {
        getAppPreference().edit().putString("medialine", media).apply();
    }

    public static String getSelectMediaLine() {
        return getAppPreference().getString("medialine",null);
    }

    public static void savePlayBackLine(String media) {
        getAppPreference().edit().putString("qxc_playback", media).apply();
    }

    public static String getPlayBackLine() {
        return getAppPreference().getString("qxc_playback", null);
    }



}
