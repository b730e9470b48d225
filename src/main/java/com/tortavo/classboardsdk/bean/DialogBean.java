package com.tortavo.classboardsdk.bean;

/**
 * A board window and the document (tag: its doc id) it shows.
 */
public class DialogBean {
    private final String tag;
    private final Object object;

    public DialogBean(String tag, Object object) {
        this.tag = tag;
        this.object = object;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }
}
