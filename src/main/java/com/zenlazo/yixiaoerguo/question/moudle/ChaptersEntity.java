/*
 * Nests three levels: a list of ListBean, each with a name and a list of PapersBean. Each
 * PapersBean holds two ids, two status ints, start and end times and two answer counts. Every
 * level offers getters only and returns lists as stored; fields never filled read as null, 0 or
 * 0L.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class ChaptersEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * Null, not an empty list, while unset.
         */
        private List<PapersBean> examinations;

        public String getName() {
            return name;
        }

        public List<PapersBean> getExaminations() {
            return examinations;
        }

        public static class PapersBean {
            private String name;
            private String paperId;
            private String paperRecordId;
            private int status;
            private int durationStatus;
            /**
             * Kept as longs, so they are not limited to int range.
             */
            private long startTime;
            private long endTime;
            private int answerCount;
            private int userAnswerCount;

            public String getName() {
                return name;
            }

            public String getPaperId() {
                return paperId;
            }

            public String getPaperRecordId() {
                return paperRecordId;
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

            public int getAnswerCount() {
                return answerCount;
            }

            public int getUserAnswerCount() {
                return userAnswerCount;
            }
        }
    }
}
