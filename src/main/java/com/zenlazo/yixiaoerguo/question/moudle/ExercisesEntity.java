/*
 * Holds a list of entries, each with an id, a name, an image URL, an explanation and two int
 * counts, chapterCount and paperCount. Every field only has a getter. getList returns the stored
 * list itself, not a copy, so a caller that changes it changes this object.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class ExercisesEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String imageUrl;
        private int chapterCount;
        private int paperCount;
        private String explanation;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public int getPaperCount() {
            return paperCount;
        }

        public String getExplanation() {
            return explanation;
        }
    }
}
