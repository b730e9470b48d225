/*
 * Works like DotMarkManager but on MarksveLiveBean items instead of parsed JSON. formatNewDotMark
 * copies each incoming item into a fresh bean with count 1 and takes the timeline duration from
 * the last ts. createDotCircleMark turns each bean into a circle colored with its text color, and
 * createLocalDotCircleMark adds the user's mark at the end of the timeline.
 * getDotTagBeanListByIndex maps each index back to a single bean, with -1 meaning the local mark.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import android.content.Context;
import android.util.Log;

import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.utils.DensityUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class NewDotMarkManager {
    private List<MarksveLiveBean> dotMarkBeanList = new ArrayList<>();
    private int realDuration = 10;
    private int duration = 10;
    private int miniSize = 17;
    private int viewW = 0;
    private MarksveLiveBean localDotTagBean;

    public NewDotMarkManager() {

    }

    /**
     * Unlike in DotMarkManager, formatNewDotMark does not drop this local mark, so it stays until
     * it is replaced.
     */
    public void addLocalMark(Context context, String data, String colorContent) {
        localDotTagBean = new MarksveLiveBean();
        localDotTagBean.setData(data);
        localDotTagBean.setColorContent(colorContent);
        localDotTagBean.setCount(1);
    }

    /**
     * Sizes circles the same way as DotMarkManager. Every list bean has count 1, so the scale is 1
     * and each circle gets half of the 17dp width, for example 25 for a 51px base.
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
            MarksveLiveBean dotMarkBean = dotMarkBeanList.get(i);
            DotCircleView dotCircleView = new DotCircleView(context);
            // The color string is the bean's text color with "#" in front, and DotCircleView then
            // parses it.
            dotCircleView.setData(i, dotMarkBean.getTs(), "#" + dotMarkBean.getTextColor(), computerSize(context, minCount, dotMarkBean.getCount()));
            dotCircleViewList.add(dotCircleView);
        }
        return dotCircleViewList;
    }


    public DotCircleView createLocalDotCircleMark(Context context) {
        DotCircleView dotCircleView = null;
        if (localDotTagBean != null) {
            dotCircleView = new DotCircleView(context);
            // Here the ts equals the duration, which places the dot at the right end of the strip.
            dotCircleView.setData(-1, duration, "#" + localDotTagBean.getColorContent(), (int) (DensityUtil.dp2px(context, miniSize) * 0.5));
        }
        return dotCircleView;
    }


    public void formatNewDotMark(List<MarksveLiveBean> data) {
        dotMarkBeanList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Copies only data, color, playid and ts (stored both as listTs and ts) and sets a
                // count of 1; the caller's objects are not kept.
                MarksveLiveBean marksveLiveBean = new MarksveLiveBean();
                marksveLiveBean.setData(data.get(i).getData());
                marksveLiveBean.setColor(data.get(i).getColor());
                marksveLiveBean.setPlayid(data.get(i).getPlayid());
                marksveLiveBean.setCount(1);
                marksveLiveBean.setListTs(data.get(i).getTs());
                marksveLiveBean.setTs(data.get(i).getTs());

                dotMarkBeanList.add(marksveLiveBean);
                realDuration = marksveLiveBean.getTs();
                duration = realDuration;
            }
            // A last ts of 800 yields 900; null or empty input clears the list and keeps the
            // previous duration.
            duration += realDuration / 8;
        }
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Each list index holds one bean, so a list-index result has one element, and that bean is
     * logged as JSON before it is returned.
     */
    public List<MarksveLiveBean> getDotTagBeanListByIndex(int index, int maxSize) {
        if (index == -1) {
            if (localDotTagBean == null) {
                return null;
            }
            List<MarksveLiveBean> dotTagBeanList = new ArrayList<>();
            dotTagBeanList.add(localDotTagBean);
            return dotTagBeanList;
        } else {
            if (dotMarkBeanList == null || dotMarkBeanList.size() <= index) {
                return null;
            }

            MarksveLiveBean marksveLiveBean = dotMarkBeanList.get(index);
            Log.d("取出的数据为", JSON.toJSONString(dotMarkBeanList.get(index)));
            List<MarksveLiveBean> dotTagBeanList = new ArrayList<>();
            dotTagBeanList.add(marksveLiveBean);

            if (dotTagBeanList.size() > maxSize) {
                return dotTagBeanList.subList(0, maxSize - 1);
            } else {
                return dotTagBeanList;
            }
        }
    }

    /**
     * Returns 1 for any non-empty list, because every count is forced to 1, and 0 for an empty
     * one.
     */
    public int getMinCount() {
        if (dotMarkBeanList.size() == 0) {
            return 0;
        }

        int minCount = dotMarkBeanList.get(0).getCount();
        for (int i = 0; i < dotMarkBeanList.size(); i++) {
            MarksveLiveBean dotMarkBean = dotMarkBeanList.get(i);
            if (minCount > dotMarkBean.getCount()) {
                minCount = dotMarkBean.getCount();
            }
        }
        return minCount;
    }

    public List<MarksveLiveBean> getDotMarkBeanList() {
        return dotMarkBeanList;
    }
}
