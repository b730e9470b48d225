/*
 * Models a course outline as chapters, each holding a name and an ordered list of sections. A
 * section carries its schedule, teacher, assistants and a set of wrapper fields. Every class here
 * implements Serializable, so the whole tree can be passed as one serialized value. Any field type
 * added later must also be Serializable, or serializing fails at run time with
 * NotSerializableException.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.io.Serializable;
import java.util.List;

public class ChaptersEntity implements Serializable {
    private List<ChaptersBean> chapters;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public static class ChaptersBean implements Serializable {
        private String name;
        /**
         * sections keeps its list order. The list may be null when unset, so check it before
         * iterating.
         */
        private List<SectionsBean> sections;

        public String getName() {
            return name;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        /**
         * One section of a chapter. The fields above chapterName have only getters. From
         * chapterName down, each field also has a setter, so callers can write those values after
         * the object is filled.
         */
        public static class SectionsBean implements Serializable {
            private String id;
            private String name;
            private String type;
            /**
             * state is a raw int and this class defines no constants for it. An unset value reads
             * as 0, which cannot be told apart from a real 0.
             */
            private int state;
            /**
             * startTime and endTime are longs whose unit this class does not fix. Both read 0 when
             * unset.
             */
            private long startTime;
            private long endTime;
            private TeacherBean teacher;
            private List<AssistantsBean> assistants;
            /**
             * chapterName and showChapter let a section carry its chapter's name and a display
             * flag of its own, so a flat list of sections can still show chapter headings. Nothing
             * here keeps chapterName in step with the parent ChaptersBean name.
             */
            private String chapterName;
            private boolean showChapter;
            private boolean review;
            private String wrapperFileName;
            /**
             * wrapperStatus and wrapperType are ints with no constants defined here, and both read
             * 0 when unset.
             */
            private int wrapperStatus;
            private int wrapperType;
            private String wrapperVideoId;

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

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public List<AssistantsBean> getAssistants() {
                return assistants;
            }

            public String getChapterName() {
                return chapterName;
            }

            public boolean isShowChapter() {
                return showChapter;
            }

            public boolean isReview() {
                return review;
            }

            public String getWrapperFileName() {
                return wrapperFileName;
            }

            public int getWrapperStatus() {
                return wrapperStatus;
            }

            public int getWrapperType() {
                return wrapperType;
            }

            public String getWrapperVideoId() {
                return wrapperVideoId;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setShowChapter(boolean showChapter) {
                this.showChapter = showChapter;
            }

            public void setReview(boolean review) {
                this.review = review;
            }

            public void setWrapperFileName(String wrapperFileName) {
                this.wrapperFileName = wrapperFileName;
            }

            public void setWrapperStatus(int wrapperStatus) {
                this.wrapperStatus = wrapperStatus;
            }

            public void setWrapperType(int wrapperType) {
                this.wrapperType = wrapperType;
            }

            public void setWrapperVideoId(String wrapperVideoId) {
                this.wrapperVideoId = wrapperVideoId;
            }

            /**
             * TeacherBean and AssistantsBean each hold only a name. Both must stay Serializable
             * because SectionsBean holds them.
             */
            public static class TeacherBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class AssistantsBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
