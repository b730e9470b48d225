/*
 * Plain data holder for one course record, with a private field and a matching getter and setter
 * for each property, plus a nested ImageBean carrying the image URL. Nothing is validated or
 * derived; fields keep Java defaults (null, 0, 0L) until set, so a missing number and a real zero
 * look the same.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

public class CourseEntity {

    private String courseId;
    private String courseName;
    /**
     * May be null when no image was set, so check it before calling getUrl.
     */
    private ImageBean image;
    /**
     * limitNumber and purchaseNumber are independent ints; nothing here keeps purchaseNumber at or
     * below limitNumber.
     */
    private int limitNumber;
    private int purchaseNumber;
    /**
     * Held as an int, so a price with a fractional part can only be stored already scaled to whole
     * units.
     */
    private int sellingPrice;
    /**
     * startTime and endTime are set separately; nothing checks that the start comes before the
     * end.
     */
    private long startTime;
    private long endTime;
    /**
     * A separate string from courseId; the two are never compared or copied into each other here.
     */
    private String id;
    private int sort;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(int purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public int getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(int sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static nested, so an ImageBean can be built without an enclosing CourseEntity.
     */
    public static class ImageBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
