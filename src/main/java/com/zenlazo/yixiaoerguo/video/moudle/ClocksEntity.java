/*
 * Holds one item's id, recordType, a countdown in whole seconds as a long, an image URL, a link,
 * and content, image and title strings under the microBlog and qq prefixes. Every field is
 * read-only through getters; unset strings read as null and the countdown as 0.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class ClocksEntity {
    private String id;
    private String recordType;
    private long countDownSecond;
    private String imageURL;
    private String link;
    private String microBlogContent;
    private String microBlogImageUrl;
    private String qqTitle;
    private String qqContent;

    public String getId() {
        return id;
    }

    public String getRecordType() {
        return recordType;
    }

    public long getCountDownSecond() {
        return countDownSecond;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getLink() {
        return link;
    }

    public String getMicroBlogContent() {
        return microBlogContent;
    }

    public String getMicroBlogImageUrl() {
        return microBlogImageUrl;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public String getQqContent() {
        return qqContent;
    }
}
