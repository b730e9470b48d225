/*
 * Parses animation JSON text with fastjson into a data object holding the scale, item size,
 * duration, maximum point count and a list of point paths. parse reads each top-level key and
 * hands the nested objects and arrays to the static create helpers. Those helpers turn every {w,h}
 * or {x,y} pair into a Point. The getters then expose the parsed values.
 */
package com.tortavo.classcommonlib.gifanim;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画数据类
 */

public class GifAnimJson {
    private String itemName;
    private String animationEndName;
    private float duration;
    private int maxPoints;
    private Point itemSize;
    private Point scale;
    /**
     * One inner list per path, each holding that path's points in source order.
     */
    private List<List<Point>> pathsList;

    /**
     * maxPoints and duration start at 0 and stay 0 if parsing finds no root object.
     */
    public GifAnimJson() {
        this.maxPoints = 0;
        this.duration = 0;
    }

    public float getDuration() {
        return duration;
    }

    public Point getItemSize() {
        return itemSize;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public List<List<Point>> getPathsList() {
        return pathsList;
    }

    public Point getScale() {
        return scale;
    }

    public void setAnimationEndName(String animationEndName) {
        this.animationEndName = animationEndName;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemSize(Point itemSize) {
        this.itemSize = itemSize;
    }

    public void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    public void setPathsList(List<List<Point>> pathsList) {
        this.pathsList = pathsList;
    }

    public void setScale(Point scale) {
        this.scale = scale;
    }

    public static GifAnimJson parse(String text,
                                                              Context context) {
        GifAnimJson json = new GifAnimJson();

        JSONObject root = JSON.parseObject(text);

        // When parseObject returns null, the new object is returned with its defaults, and its
        // Points and paths stay null.
        if (root != null) {
            json.setScale(createScale(root));
            json.setItemName(root.getString("itemName"));
            json.setAnimationEndName(root.getString("animationEndName"));
            // The boxed Float is unboxed by setDuration, so a missing "duration" key throws a
            // NullPointerException; the same holds for "maxPoints".
            Float duration = root.getFloat("duration");
            json.setDuration(duration);
            json.setMaxPoints(root.getInteger("maxPoints"));
            json.setItemSize(createItemSize(root));

            json.setPathsList(createPaths(root));
        }

        return json;
    }

    /**
     * Reads the "itemSize" object; its w becomes the Point's x and its h becomes y. A missing
     * object or key throws while dereferencing or unboxing.
     */
    private static Point createItemSize(JSONObject root) {
        JSONObject jo = root.getJSONObject("itemSize");
        Float w = jo.getFloat("w");
        Float h = jo.getFloat("h");

        return createPoint(w, h);
    }

    private static Point createScale(JSONObject root) {
        JSONObject jo = root.getJSONObject("scale");

        Float w = jo.getFloat("w");
        Float h = jo.getFloat("h");

        return createPoint(w, h);
    }

    public static Point createPoint(float x, float y) {
        return new Point(x, y);
    }

    /**
     * Reads "paths" as an array of arrays of {x,y} objects, keeping order at both levels. For
     * example, [[{x:1,y:2},{x:3,y:4}],[]] yields two lists: one of two Points and one with none.
     */
    public static List<List<Point>> createPaths(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.getJSONArray("paths");

        List<List<Point>> pathlist = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            List<Point> list = new ArrayList<>();

            JSONArray jsonArrayItem = jsonArray.getJSONArray(i);

            for (int j = 0; j < jsonArrayItem.size(); j++) {
                JSONObject jsonObjectItem = jsonArrayItem.getJSONObject(j);
                Float x = jsonObjectItem.getFloat("x");
                Float y = jsonObjectItem.getFloat("y");
                Point point = createPoint(x, y);

                list.add(point);
            }

            pathlist.add(list);

        }

        return pathlist;
    }
}
