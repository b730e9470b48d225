/*
 * Describes sign-in status: continuous and total day counts, a total score, a flag for today's
 * sign-in, and two strings, description and dictum. Each member only stores or returns its field,
 * so the counts start at 0 and todaySigned starts false. Because the class is Serializable, the
 * whole object can go through Java serialization, and any field added later must be serializable
 * as well.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.io.Serializable;

public class SignInfoEntity implements Serializable {

    private int continuousDays;
    private String description;
    private String dictum;
    private boolean todaySigned;
    private int totalDays;
    private int totalScore;

    public int getContinuousDays() {
        return continuousDays;
    }

    public String getDescription() {
        return description;
    }

    public String getDictum() {
        return dictum;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isTodaySigned() {
        return todaySigned;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDictum(String dictum) {
        this.dictum = dictum;
    }

    public void setTodaySigned(boolean todaySigned) {
        this.todaySigned = todaySigned;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
