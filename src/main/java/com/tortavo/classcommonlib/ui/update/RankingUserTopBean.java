/*
 * Carries one student's ranking figures for RankingLiveDialog: rank, percentage beaten, total and
 * four per-source values, with plain getters and setters.
 */
package com.tortavo.classcommonlib.ui.update;

public class RankingUserTopBean {
    /**
     * The dialog reads 0 as unranked, and likewise any value over 100 or over the configured show
     * count.
     */
    private int sort;             //当前学生排名
    /**
     * Text holding a fraction such as "0.8567"; the dialog parses it with Float.parseFloat and
     * shows it multiplied by 100.
     */
    private String defeat;        //超越百分比
    /**
     * Its digit count decides the dialog's font size for the score.
     */
    private int total;            //当前学生学力指数的总值
    private int livevalue;        //在线听课
    private int chatvalue;        //关键词库
    private int answervalue;      //加餐动画
    private int mediavalue;       //手机日签
    public int getAnswervalue() {
        return answervalue;
    }

    public int getChatvalue() {
        return chatvalue;
    }

    public String getDefeat() {
        return defeat;
    }

    public int getLivevalue() {
        return livevalue;
    }

    public int getMediavalue() {
        return mediavalue;
    }

    public int getSort() {
        return sort;
    }

    public int getTotal() {
        return total;
    }

    public void setAnswervalue(int answervalue) {
        this.answervalue = answervalue;
    }

    public void setChatvalue(int chatvalue) {
        this.chatvalue = chatvalue;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public void setLivevalue(int livevalue) {
        this.livevalue = livevalue;
    }

    public void setMediavalue(int mediavalue) {
        this.mediavalue = mediavalue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
