/*
 * Mutable holder for a mark's text, count, timestamp, play id and color. getTextColor() renders
 * the int color as a six-digit hex string, and tsList collects timestamps appended through
 * setListTs.
 */
package com.tortavo.classcommonlib.bean;

import java.util.ArrayList;
import java.util.List;

public class MarksveLiveBean {
    private String data;
    /**
     * count starts at 0 unless set; DotMarkeBean sets it to 1 on its copies.
     */
    private int count = 0;
    private int ts;
    private String playid;
    private int color;
    private String colorContent;
    /**
     * Public and mutable; setListTs appends to it and getTsList returns this same list.
     */
    public List<Integer> tsList = new ArrayList<>();

    public int getColor() {
        return color;
    }

    public String getColorContent() {
        return colorContent;
    }

    public int getCount() {
        return count;
    }

    public String getData() {
        return data;
    }

    public String getPlayid() {
        return playid;
    }

    public String getTextColor() {
        // Splits color into 8-bit channels; 0x112233 gives 17, 34, 51 and "112233". Each channel
        // is padded to two hex digits, so the result has six characters.
        int R = (getColor() / 256 / 256) % 256;
        int G = (getColor() / 256) % 256;
        int B = getColor() % 256;

        // For a non-negative color, bits above the low 24 are dropped by the % 256 on R:
        // 0x7F112233 still gives "112233".
        return String.format("%02x%02x%02x", R, G, B);
    }

    public int getTs() {
        return ts;
    }

    public List getTsList() {
        // Raw List type; it is the live tsList, not a copy.
        return tsList;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorContent(String colorContent) {
        this.colorContent = colorContent;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(String sData) {
        data = sData;
    }

    public void setListTs(int sts) {
        // Appends rather than replaces, so repeated calls pile up and duplicates are kept.
        tsList.add(sts);
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
