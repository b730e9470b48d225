/*
 * Turns the replay's raw mark array into one DotTagBean per known tag type, summing counts across
 * entries and sorting them highest first. DotMarkReplayView reads the list and hasDotTags after
 * each call, while formatTime is a standalone mm:ss helper.
 */
package com.tortavo.classcommonlib.ui.dots.replay;

import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.DotsTagCreater;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class DotMarkUtils {
    private List<DotTagBean> dotTagBeanList = new ArrayList<>();
    private int duration = 0;


    /**
     * Works in whole seconds by flooring the millisecond input, and never wraps minutes into
     * hours. For example, 125999 ms gives 125 s, "02:05", and 3725000 ms gives "62:05". Zero or
     * negative input returns "00:00".
     */
    public static String formatTime(long time){
        if(time<=0){
            return "00:00";
        }
        long total=(long)Math.floor(time/1000d);
        long second=total%60;
        long minute=total/60;
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        return formatter.format("%02d:%02d", minute, second).toString();

    }
    /**
     * Each entry needs an integer "ts" and a "data" object of integer counts, otherwise unboxing
     * or the key loop throws. For example, [{ts:10,data:{a:2}}, {ts:30,data:{a:1,b:5}}], with both
     * types known, yields b (count 5, ts 30), then a (count 3, ts 30), and duration 30.
     */
    public void formatDotMarkFotReplay(JSONArray dotMark) {
        dotTagBeanList.clear();
        if (dotMark != null) {
            for (int i = 0; i < dotMark.size(); i++) {
                JSONObject jsonObject = dotMark.getJSONObject(i);
                int ts = jsonObject.getInteger("ts");
                JSONObject data = jsonObject.getJSONObject("data");


                for (String s : data.keySet()) {
                    DotTagBean dotTagForChapterByKey = getDotTagBeanByType(s);
                    if (dotTagForChapterByKey == null) {
                        // Types for which DotsTagCreater returns no bean are skipped.
                        dotTagForChapterByKey = DotsTagCreater.getDotTag(s);
                        if (dotTagForChapterByKey != null) {
                            dotTagBeanList.add(dotTagForChapterByKey);
                        }
                    }
                    if (dotTagForChapterByKey == null) {
                        continue;
                    }
                    int count = data.getInteger(s);
                    dotTagForChapterByKey.setCount(dotTagForChapterByKey.getCount() + count);
                    // Each later entry overwrites this, so a bean keeps the ts of the last entry
                    // that contains its type.
                    dotTagForChapterByKey.setTs(ts);
                }
                // Ends as the ts of the last entry, not the largest one.
                duration = ts;
            }
            Collections.sort(dotTagBeanList, new Comparator<DotTagBean>() {
                @Override
                public int compare(DotTagBean dotTagBean, DotTagBean t1) {
                    return t1.getCount() - dotTagBean.getCount();
                }
            });
        } else {
            dotTagBeanList.clear();
        }

    }

    public DotTagBean getDotTagBeanByType(String typeName) {
        for (DotTagBean dotTagBean : dotTagBeanList) {
            if (dotTagBean.getType().equals(typeName)) {
                return dotTagBean;
            }
        }
        return null;
    }

    /**
     * Returns the live list, which the next format call clears and refills.
     */
    public List<DotTagBean> getDotTagBeanList() {
        return dotTagBeanList;
    }

    public int getDuration() {
        return duration;
    }

    public boolean hasDotTags() {
        if (dotTagBeanList == null) {
            return false;
        }
        return dotTagBeanList.size() > 0;
    }

}
