/*
 * Lists courses, each with an id, a name and its sections. A section holds its id, name, type,
 * state, start time, teacher and a text of assistants. Sections also carry courseId and courseName
 * with setters, so a caller can copy the parent course's values onto each section and then handle
 * sections on their own.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class ListenEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private List<SectionsBean> sections;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public static class SectionsBean {
            private String id;
            private String name;
            /**
             * type is a String while state is an int, so each needs its own kind of comparison:
             * equals for type and == for state.
             */
            private String type;
            private int state;
            private String courseId;
            private String courseName;
            private String assistantsStr;
            /**
             * startTime is a long whose unit is not fixed here; it reads 0 when unset.
             */
            private long startTime;
            /**
             * teacher reads null when absent, so check it before calling getName.
             */
            private TeacherBean teacher;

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

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getAssistantsStr() {
                return assistantsStr;
            }

            public long getStartTime() {
                return startTime;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
