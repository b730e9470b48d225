/*
 * Wraps a list of ContentBean items, each carrying a sequence, a type, content text, a link, a
 * color string, integer attributes, a width and a height. It has getters only, so unset values
 * read as null, 0 or 0.0.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class ContentEntity {
    private List<ContentBean> content;

    /**
     * Returns the list in stored order; nothing here sorts it by sequence.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int sequence;
        private int type;
        private String content;
        private String link;
        private String color;
        private List<Integer> attributes;
        /**
         * Doubles, so fractional sizes survive.
         */
        private double width;
        private double height;

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getColor() {
            return color;
        }

        public List<Integer> getAttributes() {
            return attributes;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
