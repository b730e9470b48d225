/*
 * Plain data holder keeping one parent name string, read and written through a getter and setter.
 */
package com.zenlazo.yixiaoerguo.home.moudle.second_base;

public class ChildItem {
    protected String parentName;  // 父类名

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
