/*
 * Turns one JSON entry of the dot list into a timestamp plus the tags it recognizes. The
 * constructor reads "ts" and the "data" object and keeps only the keys that DotsTagCreater maps to
 * a tag. It stamps each kept tag with its count and the ts, then sorts the tags. The first tag
 * after sorting supplies the color and count used for drawing.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.DotsTagCreater;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DotMarkBean {
    private int ts;
    private List<DotTagBean> dotTagBeanList = new ArrayList<>();

    public DotMarkBean(JSONObject source) {
        ts = source.getInteger("ts");

        JSONObject data = source.getJSONObject("data");
        for (String key : data.keySet()) {
            DotTagBean dotTagBean = DotsTagCreater.getDotTag(key);
            // Keys with no matching tag are dropped, so data that holds only unknown keys yields
            // an empty list.
            if (dotTagBean == null) {
                continue;
            }
            dotTagBean.setCount(data.getInteger(key));
            dotTagBean.setTs(ts);
            dotTagBeanList.add(dotTagBean);
        }

        // The order comes from DotTagBean's own comparison, and getFirstTag relies on it.
        Collections.sort(dotTagBeanList);
    }

    public DotTagBean getFirstTag() {
        if (dotTagBeanList != null && dotTagBeanList.size() > 0) {
            return dotTagBeanList.get(0);
        }
        return null;
    }

    public int getTs() {
        return ts;
    }

    public String getColor() {
        DotTagBean dotTagBean = getFirstTag();
        if (dotTagBean != null) {
            return dotTagBean.getColor();
        } else {
            // With no tags, the dot is drawn in this fallback color and counts as 0.
            return "#ff00ff";
        }
    }

    public int getCount() {
        DotTagBean dotTagBean = getFirstTag();
        if (dotTagBean != null) {
            return dotTagBean.getCount();
        } else {
            return 0;
        }
    }

    public void addDotTagBean(String tag) {

    }

    public List<DotTagBean> getDotTagBeanList() {
        return dotTagBeanList;
    }
}
