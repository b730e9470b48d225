/*
 * Holds groups of papers: each group has a name and a list of papers, and each paper has three ids
 * (its own, paperId and paperRecordId), a few texts, two int statuses, start and end times, two
 * answer counts and two flags. Every field only has a getter, and both lists come back by
 * reference, so edits through them change this object.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class SimulationEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<PapersBean> papers;

        public String getName() {
            return name;
        }

        public List<PapersBean> getPapers() {
            return papers;
        }

        public static class PapersBean {
            private String id;
            private String name;
            private String paperId;
            private String paperRecordId;
            private String remark;
            private String url;
            private int status;
            private int durationStatus;
            /**
             * startTime and endTime are longs, wide enough for millisecond timestamps; nothing
             * here checks that the start comes before the end.
             */
            private long startTime;
            private long endTime;
            /**
             * answerNumber and userAnswerNumber are separate ints with no link between them, so a
             * figure such as 3 of 10 answered needs both read together.
             */
            private int answerNumber;
            private int userAnswerNumber;
            private String timeDescription;
            /**
             * asUnlock and hasTimeLimit default to false when not filled.
             */
            private boolean asUnlock;
            private boolean hasTimeLimit;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPaperId() {
                return paperId;
            }

            public String getPaperRecordId() {
                return paperRecordId;
            }

            public String getRemark() {
                return remark;
            }

            public String getUrl() {
                return url;
            }

            public int getStatus() {
                return status;
            }

            public int getDurationStatus() {
                return durationStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getAnswerNumber() {
                return answerNumber;
            }

            public int getUserAnswerNumber() {
                return userAnswerNumber;
            }

            public String getTimeDescription() {
                return timeDescription;
            }

            public boolean isAsUnlock() {
                return asUnlock;
            }

            public boolean isHasTimeLimit() {
                return hasTimeLimit;
            }
        }
    }
}
