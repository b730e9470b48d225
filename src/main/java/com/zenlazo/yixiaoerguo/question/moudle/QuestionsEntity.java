/*
 * Models one question paper as a tree: the paper holds its discipline, share details and an
 * ordered list of segments; each segment holds a type explanation and its questions; each question
 * holds an attachment, its choices and its answers; each answer holds its own choices, knowledge
 * points and video. Every type here implements Serializable, so the whole tree can be serialized
 * in one piece. Most fields only have getters; the few setters let callers write into answers,
 * mark favourites and change the count.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.io.Serializable;
import java.util.List;

public class QuestionsEntity implements Serializable {
    private String id;
    private String name;
    private int answerTimer;
    /**
     * counts is the only paper-level field with a setter, so it is the one paper value callers can
     * change after the object is filled; answerTimer and timer stay as filled.
     */
    private int counts;
    private int timer;
    private String warnContent;
    private DisciplineBean discipline;
    private ShareBean share;
    private List<SegmentsBean> segments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAnswerTimer() {
        return answerTimer;
    }

    public int getCounts() {
        return counts;
    }

    public int getTimer() {
        return timer;
    }

    public String getWarnContent() {
        return warnContent;
    }

    public DisciplineBean getDiscipline() {
        return discipline;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes segments
     * changes this paper; it is null if nothing filled the field.
     */
    public List<SegmentsBean> getSegments() {
        return segments;
    }

    /**
     * Stores the value as given, with no range check, so zero or a negative count is kept.
     */
    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * QuestionSetEntity entries reuse this type for their discipline, so a field added here
     * appears in both holders.
     */
    public static class DisciplineBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ShareBean implements Serializable {
        private String url;
        private String imageUrl;
        private String mainTitle;
        private String wechatContent;
        private String microBlogContent;

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getWechatContent() {
            return wechatContent;
        }

        public String getMicroBlogContent() {
            return microBlogContent;
        }
    }

    /**
     * A named group of questions with its own explanation text; questionTypeExplanation gives the
     * group's scores and answer-number span.
     */
    public static class SegmentsBean implements Serializable {
        private String name;
        private String explanation;
        private QuestionTypeExplanationBean questionTypeExplanation;
        private List<QuestionsBean> questions;

        public String getName() {
            return name;
        }

        public String getExplanation() {
            return explanation;
        }

        public QuestionTypeExplanationBean getQuestionTypeExplanation() {
            return questionTypeExplanation;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        /**
         * score and totalScore are doubles, so a mark such as 0.5 or 2.5 keeps its fraction;
         * startAnswerNumber and endAnswerNumber are plain ints that nothing here checks against
         * each other.
         */
        public static class QuestionTypeExplanationBean implements Serializable {
            private String name;
            private double score;
            private double totalScore;
            private int startAnswerNumber;
            private int endAnswerNumber;

            public String getName() {
                return name;
            }

            public double getScore() {
                return score;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public int getStartAnswerNumber() {
                return startAnswerNumber;
            }

            public int getEndAnswerNumber() {
                return endAnswerNumber;
            }
        }

        /**
         * QuestionSetEntity entries hold this same type as their question, so setAsFavorites, or
         * any answer setter below, changes the question seen through either holder when both share
         * the object.
         */
        public static class QuestionsBean implements Serializable {
            private String id;
            private int type;
            private String content;
            /**
             * asAnswer here has no setter and is a separate field from AnswersBean.asAnswer;
             * setting the answer's flag leaves this one unchanged.
             */
            private boolean asAnswer;
            private boolean asFavorites;
            private AttachmentBean attachment;
            /**
             * These choices are QuestionsBean.ChoicesBean, which holds only an id and content; the
             * correct and selected flags live on the different AnswersBean.ChoicesBean.
             */
            private List<ChoicesBean> choices;
            private List<AnswersBean> answers;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public boolean isAsAnswer() {
                return asAnswer;
            }

            public boolean isAsFavorites() {
                return asFavorites;
            }

            public AttachmentBean getAttachment() {
                return attachment;
            }

            public List<ChoicesBean> getChoices() {
                return choices;
            }

            public List<AnswersBean> getAnswers() {
                return answers;
            }

            public void setAsFavorites(boolean asFavorites) {
                this.asFavorites = asFavorites;
            }

            /**
             * Holds one URL; getAttachment returns null when the question has no attachment filled
             * in.
             */
            public static class AttachmentBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class ChoicesBean implements Serializable {
                private String id;
                private String content;

                public String getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }
            }

            /**
             * One answer slot of a question. Fields such as choiceId, text, analysis, judgment and
             * studentJudgment only have getters, while studentText, studentChoiceId,
             * gapFillingIsRespond, asAnswer, choices and the three order numbers have setters that
             * callers use to write into the answer.
             */
            public static class AnswersBean implements Serializable {
                private String id;
                private String title;
                private String text;
                private String analysis;
                private int status;
                private String choiceId;
                private String studentText;
                private String studentJudgment;
                private String judgment;
                private boolean gapFillingIsRespond;
                private boolean asAnswer;
                /**
                 * The three order numbers default to 0 and are set without checks, so a 0 cannot
                 * be told apart from a number that was never set.
                 */
                private int orderAnswer;
                private int orderAnswerInQuestion;
                private int orderQuestion;
                /**
                 * studentChoiceId is a list, so several picked choice ids can be held at once,
                 * whereas choiceId is a single string.
                 */
                private List<String> studentChoiceId;
                /**
                 * This ChoicesBean resolves to the member class declared inside AnswersBean, which
                 * shadows QuestionsBean.ChoicesBean of the same simple name, so these choices
                 * carry correct and selected flags.
                 */
                private List<ChoicesBean> choices;
                private List<KnowledgesBean> knowledges;
                private VideoBean video;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getText() {
                    return text;
                }

                public String getAnalysis() {
                    return analysis;
                }

                public int getStatus() {
                    return status;
                }

                public String getChoiceId() {
                    return choiceId;
                }

                public String getStudentText() {
                    return studentText;
                }

                /**
                 * Stores the text as given; null or empty text is kept, and gapFillingIsRespond is
                 * not touched, so callers update the two separately.
                 */
                public void setStudentText(String studentText) {
                    this.studentText = studentText;
                }

                public String getStudentJudgment() {
                    return studentJudgment;
                }

                public String getJudgment() {
                    return judgment;
                }

                public boolean isGapFillingIsRespond() {
                    return gapFillingIsRespond;
                }

                public void setGapFillingIsRespond(boolean gapFillingIsRespond) {
                    this.gapFillingIsRespond = gapFillingIsRespond;
                }

                public boolean isAsAnswer() {
                    return asAnswer;
                }

                public int getOrderAnswer() {
                    return orderAnswer;
                }

                public int getOrderAnswerInQuestion() {
                    return orderAnswerInQuestion;
                }

                public int getOrderQuestion() {
                    return orderQuestion;
                }

                public List<String> getStudentChoiceId() {
                    return studentChoiceId;
                }

                public List<ChoicesBean> getChoices() {
                    return choices;
                }

                public List<KnowledgesBean> getKnowledges() {
                    return knowledges;
                }

                public VideoBean getVideo() {
                    return video;
                }

                /**
                 * Changes only this answer's flag; the question's own asAnswer field is not
                 * updated by it.
                 */
                public void setAsAnswer(boolean asAnswer) {
                    this.asAnswer = asAnswer;
                }

                public void setOrderAnswer(int orderAnswer) {
                    this.orderAnswer = orderAnswer;
                }

                public void setOrderAnswerInQuestion(int orderAnswerInQuestion) {
                    this.orderAnswerInQuestion = orderAnswerInQuestion;
                }

                public void setOrderQuestion(int orderQuestion) {
                    this.orderQuestion = orderQuestion;
                }

                /**
                 * Keeps the caller's list reference, so later edits to that list show through
                 * getStudentChoiceId; passing null clears the ids.
                 */
                public void setStudentChoiceId(List<String> studentChoiceId) {
                    this.studentChoiceId = studentChoiceId;
                }

                /**
                 * Replaces the answer's choice list with the caller's list reference, not a copy;
                 * null is accepted.
                 */
                public void setChoices(List<ChoicesBean> choices) {
                    this.choices = choices;
                }

                /**
                 * Unlike the question-level ChoicesBean, every field here has a setter, so a
                 * caller can build a choice by hand or flip its correct and selected flags, both
                 * false by default.
                 */
                public static class ChoicesBean implements Serializable {
                    private String id;
                    private String content;
                    private boolean correct;
                    private boolean selected;

                    public String getId() {
                        return id;
                    }

                    public String getContent() {
                        return content;
                    }

                    public boolean isCorrect() {
                        return correct;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setCorrect(boolean correct) {
                        this.correct = correct;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }

                /**
                 * Holds only a name; an answer may list several of these.
                 */
                public static class KnowledgesBean implements Serializable {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * Two URLs, the video and its cover image; either is null when not filled.
                 */
                public static class VideoBean implements Serializable {
                    private String videoUrl;
                    private String videoCoverUrl;

                    public String getVideoUrl() {
                        return videoUrl;
                    }

                    public String getVideoCoverUrl() {
                        return videoCoverUrl;
                    }
                }
            }
        }
    }
}
