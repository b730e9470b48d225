/*
 * Gathers a sectionId, a type and a long duration, all settable; only sectionId can be read back
 * through a getter.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class RecordInfoEntity {
    private String sectionId;
    private String type;
    private long duration;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }
}
