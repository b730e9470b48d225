/*
 * The outer class only nests ListBean. ListBean's fields have getters but no setters, so nothing
 * here assigns them, and unset ones read as 0 or null.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

public class BannerAdEntity {
    public static class ListBean {
        private int type;
        private String link;
        /**
         * Image and course may each be null, so read url or id only after a check.
         */
        private ImageBean image;
        private CourseBean course;

        public int getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public ImageBean getImage() {
            return image;
        }

        public CourseBean getCourse() {
            return course;
        }

        public static class ImageBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class CourseBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
