/*
 * Holds the parsed dot list for one timeline and builds the circle views drawn on it.
 * formatDotMark parses a JSON array into DotMarkBean items and takes the timeline duration from
 * the last item's ts. createDotCircleMark then sizes each circle against the smallest count in the
 * list, and createLocalDotCircleMark places the user's own mark at the end of the timeline.
 * getDotTagBeanListByIndex maps a circle's index back to its tags, with -1 meaning the local mark.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import android.content.Context;

import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.DotsTagCreater;
import com.tortavo.classcommonlib.utils.DensityUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DotMarkManager {
    private List<DotMarkBean> dotMarkBeanList = new ArrayList<>();
    private int realDuration = 10;
    private int duration = 10;
    private int miniSize = 17;
    private int viewW = 0;
    private DotTagBean localDotTagBean;

    public DotMarkManager() {

    }

    public void addLocalMark(Context context, String tag) {
        // The local mark gets count 1, and the next formatDotMark call with non-empty data drops
        // it again.
        localDotTagBean = DotsTagCreater.getDotTag(tag);
        localDotTagBean.setCount(1);
    }

    /**
     * Returns half of the 17dp width in pixels, scaled by count over minCount and capped at 1.5.
     * With a 51px base, count 2 over min 2 gives 25; count 6 over min 2 gives scale 3, which is
     * capped to give 38. A minCount of 0 is treated as 1 so the division cannot fail.
     */
    public int computerSize(Context context, int minCount, int count) {
        if (minCount == 0) {
            minCount = 1;
        }
        float scale = count * 1.0f / minCount;
        int miniWidth = DensityUtil.dp2px(context, miniSize);
        if (scale > 1.5) {
            return (int) (miniWidth * 1.5 * 0.5);
        } else {
            return (int) (miniWidth * scale * 0.5);
        }
    }

    public List<DotCircleView> createDotCircleMark(Context context) {
        int minCount = getMinCount();
        List<DotCircleView> dotCircleViewList = new ArrayList<>();
        for (int i = 0; i < dotMarkBeanList.size(); i++) {
            DotMarkBean dotMarkBean = dotMarkBeanList.get(i);
            DotCircleView dotCircleView = new DotCircleView(context);
            dotCircleView.setData(i, dotMarkBean.getTs(), dotMarkBean.getColor(), computerSize(context, minCount, dotMarkBean.getCount()));
            dotCircleViewList.add(dotCircleView);
        }
        return dotCircleViewList;
    }


    public DotCircleView createLocalDotCircleMark(Context context) {
        DotCircleView dotCircleView = null;
        if (localDotTagBean != null) {
            dotCircleView = new DotCircleView(context);
            // Passing duration as the ts puts this dot at the far right of the strip; the view
            // then pulls it left by its own size.
            dotCircleView.setData(-1, duration, localDotTagBean.getColor(), (int) (DensityUtil.dp2px(context, miniSize) * 0.5));
        }
        return dotCircleView;
    }


    public void formatDotMark(JSONArray data) {
        dotMarkBeanList.clear();

        if (data != null && data.size() > 0) {
            // Fresh server data replaces the local mark.
            localDotTagBean = null;

            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                DotMarkBean dotMarkBean = new DotMarkBean(item);
                dotMarkBeanList.add(dotMarkBean);
                realDuration = dotMarkBean.getTs();
                duration = realDuration;
            }
            // Leaves one eighth of headroom after the last ts: a last ts of 800 gives 900, and a
            // ts below 8 adds nothing because of integer division. Null or empty data leaves the
            // list empty but keeps the previous duration and local mark.
            duration += realDuration / 8;
        }
    }

    public int getDuration() {
        return duration;
    }

    public List<DotTagBean> getDotTagBeanListByIndex(int index, int maxSize) {
        if (index == -1) {
            if (localDotTagBean == null) {
                return null;
            }
            List<DotTagBean> dotTagBeanList = new ArrayList<>();
            dotTagBeanList.add(localDotTagBean);
            return dotTagBeanList;
        } else {
            if (dotMarkBeanList == null || dotMarkBeanList.size() <= index) {
                return null;
            }

            List<DotTagBean> dotTagBeanList = dotMarkBeanList.get(index).getDotTagBeanList();
            if (dotTagBeanList == null) {
                return null;
            }

            if (dotTagBeanList.size() > maxSize) {
                // subList returns a view backed by the bean's own list, not a copy.
                return dotTagBeanList.subList(0, maxSize);
            } else {
                return dotTagBeanList;
            }
        }
    }

    /**
     * Returns 0 for an empty list, and computerSize treats that as 1.
     */
    public int getMinCount() {
        if (dotMarkBeanList.size() == 0) {
            return 0;
        }

        int minCount = dotMarkBeanList.get(0).getCount();
        for (int i = 0; i < dotMarkBeanList.size(); i++) {
            DotMarkBean dotMarkBean = dotMarkBeanList.get(i);
            if (minCount > dotMarkBean.getCount()) {
                minCount = dotMarkBean.getCount();
            }
        }
        return minCount;
    }

    public List<DotMarkBean> getDotMarkBeanList() {
        return dotMarkBeanList;
    }
}
