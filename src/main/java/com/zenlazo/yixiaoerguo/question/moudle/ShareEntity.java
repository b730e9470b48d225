/*
 * Holds share content as plain fields: a certificate object, a content string alongside
 * wechatContent and microBlogContent strings, an image URL, two day counters, a score and a long
 * value named now. Each accessor stores or returns its value unchanged.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity;

public class ShareEntity {
    /**
     * setCertificate stores the given object itself, so later changes to that object are visible
     * through getCertificate.
     */
    private CertificateEntity certificate;

    public CertificateEntity getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificateEntity certificate) {
        this.certificate = certificate;
    }

    public String getContent() {
        return content;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMicroBlogContent() {
        return microBlogContent;
    }

    public long getNow() {
        return now;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getWechatContent() {
        return wechatContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMicroBlogContent(String microBlogContent) {
        this.microBlogContent = microBlogContent;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setWechatContent(String wechatContent) {
        this.wechatContent = wechatContent;
    }
    /**
     * The fields are declared after the accessors, which Java resolves regardless of order. Unset
     * strings read as null and unset numbers as 0.
     */
    private String content;
    private int continueDays;
    private String imageUrl;
    private String microBlogContent;
    /**
     * Declared long, unlike the int counters, so it can hold values outside int's range.
     */
    private long now;
    private int totalDays;
    private int totalScore;
    private String wechatContent;
}
