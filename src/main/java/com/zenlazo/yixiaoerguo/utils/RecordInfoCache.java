/*
 * Keeps a process-wide list of RecordInfoEntity objects in memory and mirrors it as JSON in
 * CacheManager2. The key is "record_" plus the userId read from SpUtils on each call, so the data
 * follows whoever is signed in. addRecord rewrites the whole stored list after each change.
 * loadRecords appends the stored list to memory without clearing it first, so calling it twice
 * duplicates every entry.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.video.moudle.RecordInfoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RecordInfoCache {

    private static ArrayList<RecordInfoEntity> records = new ArrayList<>();

    /**
     * For example, given records for sections A and B, adding a new B removes the old one and
     * appends the new one, giving A then the new B. A record with an empty section id is always
     * appended. Removing through the iterator avoids a ConcurrentModificationException.
     */
    public static void addRecord(RecordInfoEntity record) {
        final String sectionId = record.getSectionId();
        if (!TextUtils.isEmpty(sectionId)) {
            Iterator<RecordInfoEntity> iterator = records.iterator();
            while (iterator.hasNext()) {
                if (sectionId.equals(iterator.next().getSectionId())) {
                    iterator.remove();
                }
            }
        }

        records.add(record);
        Gson gson = new Gson();
        String s = gson.toJson(records);
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        CacheManager2.getInstance().put("record_" + userId, s);
    }

    public static void clearRecords() {
        records.clear();
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        // Stores an empty string, which loadRecords treats as having nothing to load.
        CacheManager2.getInstance().put("record_" + userId, "");
    }

    public static HashMap<String, Object> toMap() {
        HashMap<String, Object> params = new HashMap<>();
        // The map holds the live list itself, so later changes to the records show through it.
        params.put("infoList", records);
        return params;
    }

    public static void loadRecords() {
        // 加载缓存的记录
        String userId = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
        String content = CacheManager2.getInstance().getString("record_" + userId);
        if (!TextUtils.isEmpty(content)) {
            Gson mGson = new Gson();
            Type type = new TypeToken<List<RecordInfoEntity>>() {
            }.getType();
            // Gson rebuilds the list from the JSON written by addRecord. Entries are added only
            // when the result is non-null and non-empty.
            List<RecordInfoEntity> infos = mGson.fromJson(content, type);
            if (infos != null && infos.size() > 0) {
                records.addAll(infos);
            }
        }
    }

    public static boolean hasRecords() {
        return records.size() > 0;
    }

    /**
     * Returns the same answer as hasRecords.
     */
    public static boolean isDefaultLive() {
        return hasRecords();
    }
}
