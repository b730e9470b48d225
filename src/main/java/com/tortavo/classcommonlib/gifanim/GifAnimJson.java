package com.tortavo.classcommonlib.gifanim;

import android.content.Context;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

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
    private List<List<Point>> pathsList;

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

    /**
     * If the parser returns a null root, the result has duration 0 and maxPoints 0, and every
     * other field is null.
     */
    public static GifAnimJson parse(String text,
                                                              Context context) {
        GifAnimJson json = new GifAnimJson();

        e_2 root = a.K(text);

        if (root != null) {
            json.setScale(createScale(root));
            json.setItemName(root.y1("itemName"));
            json.setAnimationEndName(root.y1("animationEndName"));
            // Unboxing into setDuration's float parameter throws NullPointerException if this
            // value is null.
            Float duration = root.j1("duration");
            json.setDuration(duration);
            json.setMaxPoints(root.n1("maxPoints"));
            json.setItemSize(createItemSize(root));

            json.setPathsList(createPaths(root));
        }

        return json;
    }

    /**
     * Requires an "itemSize" object holding numeric "w" and "h". Both Floats are unboxed into
     * createPoint's float parameters.
     */
    private static Point createItemSize(e_2 root) {
        e_2 jo = root.p1("itemSize");
        Float w = jo.j1("w");
        Float h = jo.j1("h");

        return createPoint(w, h);
    }

    private static Point createScale(e_2 root) {
        e_2 jo = root.p1("scale");

        Float w = jo.j1("w");
        Float h = jo.j1("h");

        return createPoint(w, h);
    }

    public static Point createPoint(float x, float y) {
        return new Point(x, y);
    }

    /**
     * Builds one point list per entry of "paths", keeping array order. Each entry is itself an
     * array of objects with "x" and "y". An empty "paths" array gives an empty outer list.
     */
    public static List<List<Point>> createPaths(e_2 jsonObject) {
        b jsonArray = jsonObject.o1("paths");

        List<List<Point>> pathlist = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            List<Point> list = new ArrayList<>();

            b jsonArrayItem = jsonArray.t1(i);

            for (int j = 0; j < jsonArrayItem.size(); j++) {
                e_2 jsonObjectItem = jsonArrayItem.u1(j);
                Float x = jsonObjectItem.j1("x");
                Float y = jsonObjectItem.j1("y");
                Point point = createPoint(x, y);

                list.add(point);
            }

            pathlist.add(list);

        }

        return pathlist;
    }
}
