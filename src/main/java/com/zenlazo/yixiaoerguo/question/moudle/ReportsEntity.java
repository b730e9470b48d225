/*
 * Holds the result of one examination: three rates, three scores, the time used, per-type answer
 * statuses, a scheme of text and images, recommended courses and gifts. Gifts reuse the coupon
 * type from MyCouponsEntity and the course type from NewCourseDetailEntity, so this report's shape
 * depends on those two. Every field only has a getter, and lists come back by reference.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import java.util.List;

public class ReportsEntity {
    private double correctRate;
    private List<CourseRecommendsBean> courseRecommends;
    private String examinationId;
    private double excessUserRate;
    private List<Presented> gifts;
    /**
     * objectiveAnswerCount is an int count, while score, objectiveScore and totalScore are
     * doubles, so fractional totals such as 87.5 keep their fraction.
     */
    private int objectiveAnswerCount;
    private double objectiveScore;
    private List<QuestionTypeBean> questionTypes;
    private SchemeBean scheme;
    private double score;
    private int timer;
    private double timerRate;
    private double totalScore;

    public double getCorrectRate() {
        return correctRate;
    }

    public List<CourseRecommendsBean> getCourseRecommends() {
        return courseRecommends;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public double getExcessUserRate() {
        return excessUserRate;
    }

    public List<Presented> getGifts() {
        return gifts;
    }

    public int getObjectiveAnswerCount() {
        return objectiveAnswerCount;
    }

    public double getObjectiveScore() {
        return objectiveScore;
    }

    public List<QuestionTypeBean> getQuestionTypes() {
        return questionTypes;
    }

    public SchemeBean getScheme() {
        return scheme;
    }

    public double getScore() {
        return score;
    }

    public int getTimer() {
        return timer;
    }

    public double getTimerRate() {
        return timerRate;
    }

    public double getTotalScore() {
        return totalScore;
    }

    /**
     * sellingPrice is a double, so a price such as 9.9 is held as a binary fraction rather than an
     * exact decimal; startTime and expiredTime are longs.
     */
    public static class CourseRecommendsBean {
        private String id;
        private String name;
        private double sellingPrice;
        private long startTime;
        private long expiredTime;
        private DetailImageBean detailImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public DetailImageBean getDetailImage() {
            return detailImage;
        }

        public static class DetailImageBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * A gift has an int type plus both a coupon slot and a course slot; nothing here ties the type
     * to which slot is filled, so either may be null.
     */
    public static class Presented {
        private int type;
        private MyCouponsEntity.ListBean.CouponBean coupon;
        private NewCourseDetailEntity course;

        public int getType() {
            return type;
        }

        public MyCouponsEntity.ListBean.CouponBean getCoupon() {
            return coupon;
        }

        public NewCourseDetailEntity getCourse() {
            return course;
        }
    }

    /**
     * Each question type carries only the int statuses of its answers, in list order.
     */
    public static class QuestionTypeBean {
        private List<AnswerBean> answerBeans;

        public List<AnswerBean> getAnswerBeans() {
            return answerBeans;
        }

        public static class AnswerBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }

    /**
     * Four strings: plain content, rich content, a gif URL and an image URL; any may be null when
     * not filled.
     */
    public static class SchemeBean {
        private String content;
        private String gifUrl;
        private String imageUrl;
        private String richContent;

        public String getContent() {
            return content;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRichContent() {
            return richContent;
        }
    }
}
