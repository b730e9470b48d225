// Stand-in for TransformersLayout's options, written from the app's calls: the grid's rows and
// columns and the look of its scroll bar.
package com.zaaach.transformerslayout;

public class TransformersOptions {
    int lines;
    int spanCount;
    boolean pagingMode;
    int scrollBarWidth;
    int scrollBarHeight;
    float scrollBarRadius;
    int scrollBarTopMargin;
    int scrollBarBottomMargin;
    int scrollBarTrackColor;
    int scrollBarThumbColor;
    boolean scrollBarThumbFixedMode;
    int scrollBarThumbWidth;

    public static class Builder {
        private final TransformersOptions options = new TransformersOptions();

        public Builder lines(int lines) {
            options.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            options.spanCount = spanCount;
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            options.pagingMode = pagingMode;
            return this;
        }

        public Builder scrollBarWidth(int width) {
            options.scrollBarWidth = width;
            return this;
        }

        public Builder scrollBarHeight(int height) {
            options.scrollBarHeight = height;
            return this;
        }

        public Builder scrollBarRadius(float radius) {
            options.scrollBarRadius = radius;
            return this;
        }

        public Builder scrollBarTopMargin(int margin) {
            options.scrollBarTopMargin = margin;
            return this;
        }

        public Builder scrollBarBottomMargin(int margin) {
            options.scrollBarBottomMargin = margin;
            return this;
        }

        public Builder scrollBarTrackColor(int color) {
            options.scrollBarTrackColor = color;
            return this;
        }

        public Builder scrollBarThumbColor(int color) {
            options.scrollBarThumbColor = color;
            return this;
        }

        public Builder scrollBarThumbFixedMode(boolean fixed) {
            options.scrollBarThumbFixedMode = fixed;
            return this;
        }

        public Builder scrollBarThumbWidth(int width) {
            options.scrollBarThumbWidth = width;
            return this;
        }

        public TransformersOptions build() {
            return options;
        }
    }
}
