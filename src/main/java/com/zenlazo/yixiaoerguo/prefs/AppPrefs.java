/*
 * Static helpers for app settings, built on SharedPrefsManager. Nearly all of them read or write
 * the "main" store; putLastLearnString writes the "lastlearn" store, and the video-first flag and
 * user id go through SpUtils instead. Several public string setters are interchangeable writes of
 * one string to the main store. Tab image getters fall back to a JSON default built from two
 * drawable ids, and history lists are kept as Gson JSON arrays capped at ten entries.
 */
package com.zenlazo.yixiaoerguo.prefs;

import static com.zenlazo.yixiaoerguo.prefs.SharedPrefsManager.MODE_LAST_LEARN;
import static com.zenlazo.yixiaoerguo.prefs.SharedPrefsManager.MODE_MAIN;

import android.content.Context;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.json.JsonUtils2;
import com.zenlazo.yixiaoerguo.new_beans.TabImageUrlVo;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AppPrefs {

    /**
     * Key names used inside the main store for the settings this class reads and writes itself.
     */
    private static String CHOICE_ACT_KEY = "choiceAct";
    private static String CHOICE_JSON_KEY = "choiceJson";
    private static String STAGE_GUIDE_KEY = "stageguide";
    private static String TEMP_STAGE_KEY = "tempStage";
    private static String PRE_SPLASH_ID_KEY = "preSplashId";
    private static String PRE_POP_AD_ID_KEY = "prePopAdId";
    private static String PRE_POP_AD_TIME_KEY = "prePopAdTime";
    private static String PRE_POP_AD_NUM_KEY = "prePopAdNum";
    //PUSH开关
    private static String SWITCH_PUSH_KEY = "switchPush";


    /**
     * Public key names for tab and selection data; the five keys ending in TAB_KEY are the ones
     * clearTabs removes.
     */
    public static String UNIVERSITY_KEY = "university";
    public static String MAJOR_KEY = "major";
    public static String ADJUST_MAJOR_KEY = "adjustMajor";
    public static String SELECT_COURSE_TAB_KEY = "selectCourseTab";
    public static String LISTEN_COURSE_TAB_KEY = "listenCourseTab";
    public static String QUESTION_BANK_TAB_KEY = "questionBankTab";
    public static String UNIVERSITY_LIBRARY_TAB_KEY = "universityLibraryTab";
    public static String MINE_TAB_KEY = "mineTab";


    /**
     * One shared Gson instance serializes and parses the history lists.
     */
    private static Gson GSON = new Gson();


    public static void putMainString(String key, String value) {
        SharedPrefsManager.getInstance().putString2(key, value, MODE_MAIN);
    }

    public static void setPrePopAdId(String prePopAdIdKey) {
        SharedPrefsManager.getInstance().putString2(PRE_POP_AD_ID_KEY, prePopAdIdKey, MODE_MAIN);
    }

    public static void setPrePopAdNum(Integer prePopAdNumKey) {
        // A null is ignored because putInt2 takes a primitive int and unboxing null would throw
        // NullPointerException; setPrePopAdTime does the same for its Long.
        if(null == prePopAdNumKey){
            return;
        }
        SharedPrefsManager.getInstance().putInt2(PRE_POP_AD_NUM_KEY, prePopAdNumKey, MODE_MAIN);
    }

    public static void setPrePopAdTime(Long prePopAdTimeKey) {
        if(null == prePopAdTimeKey){
            return;
        }
        SharedPrefsManager.getInstance().putLong2(PRE_POP_AD_TIME_KEY, prePopAdTimeKey, MODE_MAIN);
    }

    public static void setPreSplashId(String prePopSplashIdKey) {
        SharedPrefsManager.getInstance().putString2(PRE_SPLASH_ID_KEY, prePopSplashIdKey, MODE_MAIN);
    }

    public static void putGenericString(String key, String value) {
        SharedPrefsManager.getInstance().putString2(key, value, MODE_MAIN);
    }

    public static void addHistoryItem(String key, String item) {
        // Keeps at most ten items. With ten already stored, index 0, the oldest, is dropped before
        // the new item is appended, so the list stays at ten. Duplicates are not filtered, and the
        // whole list is rewritten as a JSON array.
        ArrayList<String> list = getHistoryList(key);
        if (list.size() >= 10) {
            list.remove(0);
        }
        list.add(item);
        String json = GSON.toJson(list);
        SharedPrefsManager.getInstance().putString2(key, json, MODE_MAIN);
    }

    public static void putStringEntry(String key, String value) {
        SharedPrefsManager.getInstance().putString2(key, value, MODE_MAIN);
    }

    public static void setChoiceAct(boolean choiceAct) {
        SharedPrefsManager.getInstance().putBoolean2(CHOICE_ACT_KEY, choiceAct, MODE_MAIN);
    }

    public static void setStageGuide(boolean stageguide) {
        SharedPrefsManager.getInstance().putBoolean2(STAGE_GUIDE_KEY, stageguide, MODE_MAIN);
    }

    public static void setTempStage(String stage) {
        SharedPrefsManager.getInstance().putString2(TEMP_STAGE_KEY, stage, MODE_MAIN);
    }

    public static void putStringValue(String key, String value) {
        SharedPrefsManager.getInstance().putString2(key, value, MODE_MAIN);
    }

    public static void markVideoFirstShown(Context context) {
        // Stores 1 under "isVideoFirst" in the SpUtils storage, which makes isVideoFirst return
        // false from then on.
        SpUtils.put(ScApplication.getAppContext(), "isVideoFirst", 1);

    }

    public static void removeValue(String key) {
        // Passing null to SharedPreferences putString removes the key, so this deletes the value
        // rather than storing a null.
        SharedPrefsManager.getInstance().putString2(key, null, MODE_MAIN);
    }

    public static void clearTabs() {
        // Each tab key is cleared with a null write; the different setters used here all write
        // strings to the main store, so they behave alike.
        putStringEntry(SELECT_COURSE_TAB_KEY, null);
        putPrefString(LISTEN_COURSE_TAB_KEY, null);
        putGenericString(QUESTION_BANK_TAB_KEY, null);
        putStringValue(UNIVERSITY_LIBRARY_TAB_KEY, null);
        putMainString(MINE_TAB_KEY, null);
    }

    public static void initialize() {

    }

    public static String getChoiceJson() {
        // Returns an empty string, not null, when no choice JSON has been saved.
        return SharedPrefsManager.getInstance().getString2(CHOICE_JSON_KEY, "", MODE_MAIN);
    }

    public static String getTabImageJson(int normalProvider, int selectedProvider) {
        // Builds the fallback tab image JSON from drawable resource ids; the tab getters below
        // pass it as the default value.
        TabImageUrlVo tabImageUrl = new TabImageUrlVo();
        tabImageUrl.setDefaultSelectImageUrl(selectedProvider);
        tabImageUrl.setDefaultNormalImageUrl(normalProvider);
        return JsonUtils2.toJson(tabImageUrl);
    }

    public static boolean getBooleanDefaultTrue(String key) {
        return SharedPrefsManager.getInstance().getBoolean2(key, true, MODE_MAIN);
    }

    public static String getVideoTabImageJson(String key) {
        // The default JSON is built on every call, even when a stored value exists and is
        // returned.
        return SharedPrefsManager.getInstance().getString2(key, getTabImageJson(R.drawable.icon_video_unsel, R.drawable.icon_video_sel), MODE_MAIN);
    }

    public static String getMineTabImageJson(String key) {
        return SharedPrefsManager.getInstance().getString2(key, getTabImageJson(R.drawable.icon_mine_unsel, R.drawable.icon_mine_sel), MODE_MAIN);
    }

    public static String getPrePopAdId() {
        // Returns null when no pop-ad id is stored; getPreSplashId behaves the same way, while the
        // count and time getters default to 0.
        return SharedPrefsManager.getInstance().getString2(PRE_POP_AD_ID_KEY, null, MODE_MAIN);
    }

    public static Integer getPrePopAdNum() {
        return SharedPrefsManager.getInstance().getInt2(PRE_POP_AD_NUM_KEY, 0, MODE_MAIN);
    }

    public static Long getPrePopAdTime() {
        return SharedPrefsManager.getInstance().getLong2(PRE_POP_AD_TIME_KEY, 0l, MODE_MAIN);
    }

    public static String getPreSplashId() {
        return SharedPrefsManager.getInstance().getString2(PRE_SPLASH_ID_KEY, null, MODE_MAIN);
    }

    public static String getQuestionTabImageJson(String key) {
        return SharedPrefsManager.getInstance().getString2(key, getTabImageJson(R.drawable.icon_question_unsel, R.drawable.icon_question_sel), MODE_MAIN);
    }

    private static ArrayList<String> getHistoryList(String key) {
        String json = SharedPrefsManager.getInstance().getString2(key, null, MODE_MAIN);
        if (json != null) {
            // Gson is given the raw ArrayList type, so it yields a list of the stored JSON
            // elements; lists written by addHistoryItem hold strings. A key that was never written
            // gives a new empty list, which callers are free to modify.
            return GSON.fromJson(json, ArrayList.class);
        } else {
            return new ArrayList<>();
        }
    }

    public static String getHomeTabImageJson(String key) {
        return SharedPrefsManager.getInstance().getString2(key, getTabImageJson(R.drawable.icon_home_unsel, R.drawable.icon_home_sel), MODE_MAIN);
    }


    public static String getTempStage() {
        return SharedPrefsManager.getInstance().getString2(TEMP_STAGE_KEY, "", MODE_MAIN);
    }

    public static String getCollegeReposTabImageJson(String key) {
        return SharedPrefsManager.getInstance().getString2(key, getTabImageJson(R.drawable.icon_college_repos_unselected, R.drawable.icon_college_repos_selected), MODE_MAIN);
    }

    public static String getUserId() {
        // Read from SpUtils storage rather than SharedPrefsManager; the cast expects a String to
        // be stored, and an absent key yields an empty string.
        return (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
    }

    public static boolean isChoiceAct() {
        return SharedPrefsManager.getInstance().getBoolean2(CHOICE_ACT_KEY, false, MODE_MAIN);
    }

    public static boolean isStageGuide() {
        return SharedPrefsManager.getInstance().getBoolean2(STAGE_GUIDE_KEY, false, MODE_MAIN);
    }

    public static Boolean isVideoFirst(Context context) {
        // 0 is both the default and the never-shown value, so this returns true until
        // markVideoFirstShown has stored 1.
        if ((int) SpUtils.get(ScApplication.getAppContext(), "isVideoFirst", 0) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static ArrayList<String> getHistoryListReversed(String key) {
        ArrayList<String> list = getHistoryList(key);
        // Reversing the appended list puts the newest item first.
        Collections.reverse(list);
        return list;
    }

    public static void setChoiceJson(String json) {
        SharedPrefsManager.getInstance().putString2(CHOICE_JSON_KEY, json, MODE_MAIN);
    }

    public static void setBooleanValue(String key, boolean switchPush) {
        // A null key is silently ignored instead of being written.
        if (key == null) return;
        SharedPrefsManager.getInstance().putBoolean2(key, switchPush, MODE_MAIN);
    }

    public static void putLastLearnString(String key, String value) {
        // The only write in this class that targets the last-learn store instead of the main
        // store.
        SharedPrefsManager.getInstance().putString2(key, value, MODE_LAST_LEARN);
    }

    public static void putPrefString(String key, String value) {
        SharedPrefsManager.getInstance().putString2(key, value, MODE_MAIN);
    }

}
