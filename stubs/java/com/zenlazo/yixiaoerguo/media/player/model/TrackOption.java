// Stand-in for the video player library's engine option, written from the app's calls: a category,
// a name and a number value.
package com.zenlazo.yixiaoerguo.media.player.model;

public class TrackOption {
    private final int category;
    private final String name;
    private final int value;

    public TrackOption(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
