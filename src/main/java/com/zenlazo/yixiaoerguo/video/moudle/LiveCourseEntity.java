/*
 * Holds a page of live course items: a total count beside the list, with no check that they agree.
 * Each item nests a teacher and a course, and the course nests its categories, so reading a
 * category walks item, course, then category list, any of which may be null when unset.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class LiveCourseEntity {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One item: ids and names as strings, state and plateType as ints, start and end times as
     * longs, and a canTry flag read through isCanTry.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String type;
        private int state;
        private int plateType;
        private long startTime;
        private long endTime;
        private boolean canTry;
        private String assistantsStr;
        private TeacherBean teacher;
        private CourseBean course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getPlateType() {
            return plateType;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isCanTry() {
            return canTry;
        }

        public String getAssistantsStr() {
            return assistantsStr;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public CourseBean getCourse() {
            return course;
        }

        /**
         * Only a name and an avatar image URL.
         */
        public static class TeacherBean {
            private String name;
            private String avatarImageUrl;

            public String getName() {
                return name;
            }

            public String getAvatarImageUrl() {
                return avatarImageUrl;
            }
        }

        /**
         * Course data nested in an item, separate from the item's own id and name.
         */
        public static class CourseBean {
            private String id;
            private String name;
            private String image;
            private List<categoryBean> categories;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<categoryBean> getCategories() {
                return categories;
            }

            /**
             * Named with a lower-case first letter; callers refer to it as
             * CourseBean.categoryBean.
             */
            public static class categoryBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
