package com.zenlazo.yixiaoerguo.new_ui.video.cc.data;

/**
 * One playback line of a live room, as the line list shows it: the SDK's line number and whether
 * it is the line in use.
 */
public class Line2 {
    private final int line;
    private boolean selected;

    public Line2(int line, boolean selected) {
        this.line = line;
        this.selected = selected;
    }

    public int getLine() {
        return line;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
