/*
 * Holds one dot tag's type, display name and color, plus a count and a list of integer ts values.
 * compareTo orders beans by count from highest to lowest, so sorting a list puts the most counted
 * tag first.
 */
package com.tortavo.classcommonlib.ui.dots;

import java.util.ArrayList;
import java.util.List;

public class DotTagBean  implements Comparable<DotTagBean>{
    private String type;
    private String name;
    private String color;

    public DotTagBean(String type, String name, String color) {
        this.type = type;
        this.name = name;
        this.color = color;
        this.count = 0;
    }

    /**
     * The copy keeps type, name and color but starts with count 0 and its own empty tsList.
     * Changes to a copy's count or ts values leave the source untouched.
     */
    public DotTagBean copy() {
        DotTagBean dotTagBean = new DotTagBean(this.type, this.name, this.color);
        return dotTagBean;
    }

    private int count = 0;

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public List getTsList() {
        return tsList;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTs(int ts) {
        this.tsList.add(ts);
    }

    public void setTsList(List tsList) {
        this.tsList = tsList;
    }

    public List<Integer> tsList = new ArrayList<>();


    @Override
    public int compareTo(DotTagBean o) {
        // Subtracting this count from the other's gives descending order: counts 5 and 2 compare
        // to -3, which puts the 5 first.
        return o.getCount()-getCount();
    }
}
