/*
 * Holds a list of papers, each with identifiers, a name, a score, two int states, start and end
 * times and a nested teacher name. Only name, score and examState have setters, so these three can
 * be changed on a paper after it is filled; the rest are read-only.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class QuestionTestEntity {
    private List<PapersBean> papers;

    public List<PapersBean> getPapers() {
        return papers;
    }

    public static class PapersBean {
        private String id;
        private String sectionId;
        private String name;
        /**
         * Kept as a string rather than a number, so it may hold any text or be null.
         */
        private String score;
        /**
         * state has no setter while examState does; the two are separate values.
         */
        private int state;
        private int examState;
        private long startTime;
        private long endTime;
        private String sectionName;
        private TeacherBean teacher;

        public String getId() {
            return id;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getState() {
            return state;
        }

        public int getExamState() {
            return examState;
        }

        public void setExamState(int examState) {
            this.examState = examState;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getSectionName() {
            return sectionName;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * Distinct from the teacher type in LiveCourseEntity; holds only a name.
         */
        public static class TeacherBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
