/*
 * Keeps per-user playback state in the CacheManager2 cache, keyed by the "userId" value read from
 * SpUtils. saveReviewSection stores a courseId-to-sectionId pair in the JSON array under "review_"
 * plus the user id, and getReviewSectionId scans that array for it. The three boolean checks ask
 * whether the user id is listed in a cached string array. Any JSON error is printed and treated as
 * not found.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewSectionUtils {

    public static String getReviewSectionId(String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            // The id defaults to "", so without a stored id all reads and writes share the key
            // "review_".
            String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
            JSONArray jsonArray = CacheManager2.getInstance().getJsonArray("review_" + userId);
            if (jsonArray != null && jsonArray.length() > 0) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Only the first entry with a matching courseId counts. A malformed entry
                        // throws JSONException, which ends the whole scan and returns "".
                        if (courseId.equals(jsonObject.getString("courseId"))) {
                            return jsonObject.getString("sectionId");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static boolean isBlackPlayAllowed() {
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        JSONArray jsonArray = CacheManager2.getInstance().getJsonArray("isAllowBlackPlay");
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An empty or missing array, or no matching id, gives false; the next two
                    // methods repeat this check on their own keys.
                    if (userId.equals(jsonArray.getString(i))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isMobileNetworkAllowed() {
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        JSONArray jsonArray = CacheManager2.getInstance().getJsonArray("isAllowMobileNetwork");
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (userId.equals(jsonArray.getString(i))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isMobileNetworkAllowedAlt() {
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        // Runs the same check as isMobileNetworkAllowed, against the list under
        // "isAllowMobileNetwork2".
        JSONArray jsonArray = CacheManager2.getInstance().getJsonArray("isAllowMobileNetwork2");
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (userId.equals(jsonArray.getString(i))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void saveReviewSection(String courseId, String sectionId) {

        // Nothing is stored unless both ids are non-empty.
        if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(sectionId)) {
            String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
            JSONArray jsonArray = CacheManager2.getInstance().getJsonArray("review_" + userId);
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An existing entry is updated in place and the whole array is written back
                    // under the same key, so each course keeps one entry as long as writes come
                    // through here.
                    if (courseId.equals(jsonObject.getString("courseId"))) {
                        jsonObject.put("sectionId", sectionId);
                        CacheManager2.getInstance().put("review_" + userId, jsonArray);
                        return;
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("courseId", courseId);
                jsonObject.put("sectionId", sectionId);
                // A new course is appended at the end before the array is written back.
                jsonArray.put(jsonObject);
                CacheManager2.getInstance().put("review_" + userId, jsonArray);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
