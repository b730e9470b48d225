/*
 * Persists the last known cloud-note version per user, room, document and page in app preferences,
 * under a key made from a fixed prefix plus the four ids joined in that order.
 */
package com.tortavo.classboardsdk.cloudnote;

import com.tortavo.classcommonlib.utils.storage.XYPreference;

public class VersionManager {
    private static String keyType = "cache_verion_note_";

    public static void saveVersion(String userId, String roomId, String docId, String pageId, String version) {
        XYPreference.addCustomAppProfile(keyType + userId + roomId + docId + pageId, version);
    }


    public static String getVersion(String userId, String roomId, String docId, String pageId) {
        String version = XYPreference.getCustomAppProfile(keyType + userId + roomId + docId + pageId);
        // An empty stored value is read as "0", the lowest version, so any server version greater
        // than zero counts as newer.
        if ("".equals(version)) {
            version = "0";
        }
        return version;
    }

    public static void delVersion(String userId, String roomId, String docId, String pageId) {
        XYPreference.removeAppProfile(keyType + userId + roomId + docId + pageId);
    }

}
