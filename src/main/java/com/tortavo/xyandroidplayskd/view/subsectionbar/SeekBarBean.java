package com.tortavo.xyandroidplayskd.view.subsectionbar;

/** A stretch of a seek bar drawn in its own colour: start and end in thousandths of the bar. */
public class SeekBarBean {
    private final int color;
    private final int start;
    private final int end;

    public SeekBarBean(int color, int start, int end) {
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public int getColor() {
        return color;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
