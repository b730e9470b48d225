/*
 * Holds one selectable entry with a line value, a type, a title, a selection flag and a size, set
 * through the constructor and plain accessors; isMp4 is the only method with logic.
 */
package com.tortavo.androiddownloadsdk.bean;

public class LineBean {
    private String line;
    private boolean isSelected;
    private String type;
    private String title;
    //大小，无数据时是0
    private int size;

    public LineBean(String line, String type, boolean isSelected, String title) {
        this.line = line;
        this.type = type;
        this.isSelected = isSelected;
        this.title = title;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares the type in any letter case and accepts both "mp4" and "mp3"; a null or empty type
     * returns false, so callers need no null check first.
     */
    public boolean isMp4(){
        if(type==null||"".equals(type)){
            return false;
        }
        return type.toLowerCase().equals("mp4")||type.toLowerCase().equals("mp3");
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
