/*
 * Gathers the values for one course header: id, name, playbackExpird, a group, headerTime, qqId
 * and qqKey. Each member only stores or returns its field, with no checks or conversions. Null
 * strings pass through unchanged, and headerTime stays 0 until it is set. Callers fill the object
 * field by field, and no constructor requires any field to be present.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;

public class MyCourseDetailActivityHeaderEntity {
    private String courseId;
    private String courseName;
    private String playbackExpird;
    /**
     * This reuses the GroupEntity.ListBean type from the mine module, so changes to that type
     * affect this header too.
     */
    private GroupEntity.ListBean group;

    private int headerTime;
    private String qqId;
    private String qqKey;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public GroupEntity.ListBean getGroup() {
        return group;
    }

    public int getHeaderTime() {
        return headerTime;
    }

    public String getPlaybackExpird() {
        return playbackExpird;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGroup(GroupEntity.ListBean group) {
        this.group = group;
    }

    public void setHeaderTime(int headerTime) {
        this.headerTime = headerTime;
    }

    public void setPlaybackExpird(String playbackExpird) {
        this.playbackExpird = playbackExpird;
    }

    public String getQqId() {
        return qqId;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }
}
