package com.zenlazo.yixiaoerguo.data.paper.model;

/**
 * When a paper opens and closes for answering, and whether it has not started yet or is over.
 */
public class PaperTimeInfo {
    private Long startTime;
    private Long endTime;
    private int durationStatus;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getDurationStatus() {
        return durationStatus;
    }

    public void setDurationStatus(int durationStatus) {
        this.durationStatus = durationStatus;
    }
}
