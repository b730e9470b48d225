/*
 * Collects lines of text in the order they are added, with size and color stored as strings.
 * getTextList returns the live list, so callers can change it directly.
 */
package com.tortavo.classwhiteboardview.doodle.module;

import java.util.ArrayList;
import java.util.List;

public class TextAttribute {
    private List<String> textList = new ArrayList<>();
    private String textSize;
    private String textColor;

    public void addTextList(String string) {
        textList.add(string);
    }

    public String getTextColor() {
        return textColor;
    }

    public List<String> getTextList() {
        return textList;
    }

    public String getTextSize() {
        return textSize;
    }

    public TextAttribute setTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextAttribute setTextSize(String textSize) {
        this.textSize = textSize;
        return this;
    }
}
