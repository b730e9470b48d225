package com.tortavo.classcommonlib.navtab;

/**
 * One level of the folder path shown by HierarchyNavigatioinLayout.
 */
public class HierarchyBean {
    private final String id;
    private final String name;

    public HierarchyBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
