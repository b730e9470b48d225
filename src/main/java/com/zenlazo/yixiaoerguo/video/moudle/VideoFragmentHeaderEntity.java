/*
 * Holds header figures: allCourseCount as text, liveCount, totalHours and a
 * TotalHoursEntity.RuleBean. allCourseCount starts as "0", so it reads as a count before any set.
 * setAllCourseCount accepts null or any text.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class VideoFragmentHeaderEntity {

    private String allCourseCount = "0";

    public String getAllCourseCount() {
        return allCourseCount;
    }

    private int liveCount;

    private TotalHoursEntity.RuleBean rule;
    private double totalHours;

    public int getLiveCount() {
        return liveCount;
    }

    public TotalHoursEntity.RuleBean getRule() {
        return rule;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public void setAllCourseCount(String allCourseCount) {
        this.allCourseCount = allCourseCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setRule(TotalHoursEntity.RuleBean rule) {
        this.rule = rule;
    }

    public void setTotalHours(double totalHours) {
        this.totalHours = totalHours;
    }
}
