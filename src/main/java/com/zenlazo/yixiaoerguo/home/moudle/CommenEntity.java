/*
 * Gathers the many optional parameters that a jump or a message can carry into one Serializable
 * object. These include ids for a course, paper, homework, gift pack and more, plus a link, a url,
 * a title and several flags. Every field has a getter. Only changeTab, courseId, jumpType,
 * messageType, playbackExpird, url, jumpMarkRead and unSupportedPromptUpdate also have setters, so
 * code can adjust just those eight after the object is built.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class CommenEntity implements java.io.Serializable {
    private String callback;
    /**
     * changeTab and messageType are ints, so an absent value reads as 0, not null. Callers cannot
     * tell a missing value from a real 0.
     */
    private int changeTab;
    private String courseId;
    private String disciplineId;
    /**
     * documentIds is null when absent, not an empty list, so check it before iterating.
     */
    private List<String> documentIds;
    private String fromId;
    private String giftPackId;
    private String giftPackName;
    private String goodsId;
    private String homeworkId;
    private String key;
    private String jumpType;
    private String link;
    private String majorExerciseId;
    private String masterId;
    private String messageId;
    private int messageType;
    private String mockId;
    private String paperId;
    /**
     * playbackExpird is kept as a String rather than a number or a date, so any parsing is left to
     * the reader.
     */
    private String playbackExpird;
    private String title;
    private String url;
    /**
     * The three boolean flags read false when unset.
     */
    private boolean hasActiveBtn;
    private boolean jumpMarkRead;
    private boolean unSupportedPromptUpdate;

    public String getCallback() {
        return callback;
    }

    public int getChangeTab() {
        return changeTab;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDisciplineId() {
        return disciplineId;
    }

    public List<String> getDocumentIds() {
        return documentIds;
    }

    public String getFromId() {
        return fromId;
    }

    public String getGiftPackId() {
        return giftPackId;
    }

    public String getGiftPackName() {
        return giftPackName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public String getKey() {
        return key;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLink() {
        return link;
    }

    public String getMajorExerciseId() {
        return majorExerciseId;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMockId() {
        return mockId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPlaybackExpird() {
        return playbackExpird;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasActiveBtn() {
        return hasActiveBtn;
    }

    public boolean isJumpMarkRead() {
        return jumpMarkRead;
    }

    public boolean isUnSupportedPromptUpdate() {
        return unSupportedPromptUpdate;
    }

    public void setChangeTab(int changeTab) {
        this.changeTab = changeTab;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPlaybackExpird(String playbackExpird) {
        this.playbackExpird = playbackExpird;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setJumpMarkRead(boolean jumpMarkRead) {
        this.jumpMarkRead = jumpMarkRead;
    }

    public void setUnSupportedPromptUpdate(boolean unSupportedPromptUpdate) {
        this.unSupportedPromptUpdate = unSupportedPromptUpdate;
    }
}
