/*
 * Holds a list of record entries, each naming a paper by paperId and one of its records by
 * paperRecordId, with a long answer time, an int type and a manyRecord flag. Only type has a
 * setter, so it is the one field callers can change once the entry is filled.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class RecordEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String paperId;
        private String paperRecordId;
        private long answerTime;
        private int type;
        private boolean manyRecord;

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

        public long getAnswerTime() {
            return answerTime;
        }

        public int getType() {
            return type;
        }

        public boolean isManyRecord() {
            return manyRecord;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
