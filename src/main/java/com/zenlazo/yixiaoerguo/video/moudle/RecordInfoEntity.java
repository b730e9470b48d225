package com.zenlazo.yixiaoerguo.video.moudle;

public class RecordInfoEntity {
    private String sectionId;
    private String type;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
