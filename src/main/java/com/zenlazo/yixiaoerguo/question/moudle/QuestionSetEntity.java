/*
 * Holds a list of question entries, each pairing a question and its discipline with a paper and
 * two long timestamps, created and modified. The outer holder is not Serializable, but each entry
 * is, and so is every type it holds, so a single entry can be serialized on its own.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.io.Serializable;
import java.util.List;

public class QuestionSetEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private long created;
        private long modified;
        private QuestionsEntity.DisciplineBean discipline;
        private PaperBean paper;
        private QuestionsEntity.SegmentsBean.QuestionsBean question;

        public long getCreated() {
            return created;
        }

        public long getModified() {
            return modified;
        }

        public QuestionsEntity.DisciplineBean getDiscipline() {
            return discipline;
        }

        public PaperBean getPaper() {
            return paper;
        }

        /**
         * Stores the reference as given, not a copy; passing null clears the paper.
         */
        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public QuestionsEntity.SegmentsBean.QuestionsBean getQuestion() {
            return question;
        }

        /**
         * Stores the caller's question object itself, so later changes to that object show through
         * getQuestion.
         */
        public void setQuestion(QuestionsEntity.SegmentsBean.QuestionsBean question) {
            this.question = question;
        }

        /**
         * Every field has a setter, so a caller can build a paper by hand from just an id and a
         * name.
         */
        public static class PaperBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
