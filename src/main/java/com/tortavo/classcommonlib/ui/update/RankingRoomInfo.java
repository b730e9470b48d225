/*
 * Holds one live room's data for RankingLiveDialog as plain fields with getters and setters and no
 * checks. The dialog shows title inside 【】, reformats beginTime, and passes teacherinfo to
 * RankingRoomTeacherinfo.parseTeacherInfo to get the teacher name.
 */
package com.tortavo.classcommonlib.ui.update;

public class RankingRoomInfo {
    /**
     * Must use the yyyy-MM-dd HH:mm:ss form, the only pattern RankingLiveDialog parses; null skips
     * the date.
     */
    private String beginTime; //直播间开始时间
    private String endTime;   //直播间结束时间
    private String introduce; //直播间介绍
    private String liveid;    //直播间id
    /**
     * A JSON array of teacher objects kept as a string; null or empty leaves the dialog without a
     * teacher name.
     */
    private String teacherinfo; //老师信息
    private String title;
    private int scale;
    private int state;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLiveid() {
        return liveid;
    }

    public int getScale() {
        return scale;
    }

    public int getState() {
        return state;
    }

    public String getTeacherinfo() {
        return teacherinfo;
    }

    public String getTitle() {
        return title;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeacherinfo(String teacherinfo) {
        this.teacherinfo = teacherinfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
