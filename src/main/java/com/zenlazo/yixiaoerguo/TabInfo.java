/*
 * Holds one tab's configuration: the fragment class it shows, its id, its type and its sort order,
 * each read and written through plain getters and setters. The constructor does not set the sort
 * order, so it stays 0 until setSortOrder is called. fragmentClass is a raw Class, so nothing here
 * checks what kind of class it holds.
 */
package com.zenlazo.yixiaoerguo;

import com.zenlazo.yixiaoerguo.new_beans.TabImageUrlVo;

/*
* tab的配置：对应的页面类、id、类型和排序
* */
public class TabInfo {
    private int sortOrder;
    private int tabId;
    private int tabType;
    private TabImageUrlVo imageUrlVo;
    private Class fragmentClass;

    public TabInfo(Class fragmentClass, int tabId, int tabType) {
        this.tabId = tabId;
        this.tabType = tabType;
        this.fragmentClass = fragmentClass;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public int getTabType() {
        return tabType;
    }

    public int getTabId() {
        return tabId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
