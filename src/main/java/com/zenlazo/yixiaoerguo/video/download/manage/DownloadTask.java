/*
 * Mutable data holder for one video download. It holds the source URL and token, storage path and
 * file name, sizes, progress, a status code, and course details used for display. Fields are only
 * set and read; nothing here validates them or keeps them consistent with each other.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

public class DownloadTask {
    private String url;
    private String fileName;
    private String path;
    private long totalSize;
    private long downloadedSize;
    /**
     * Stored apart from the sizes. Setting totalSize or downloadedSize does not recompute it, so
     * callers must update it themselves.
     */
    private int progress;
    private String definition;
    private String description;
    private String remark;
    /**
     * Plain int code; the code that sets it decides what each value means.
     */
    private int status;
    private String token;
    private String key,courseName,videoId,author,teacher,title,imagePath;
    private String quality,resolution;

    /**
     * Returns this so calls can be chained, as the totalSize, progress, path and downloadedSize
     * setters do. The other setters return void and cannot be chained.
     */
    public DownloadTask setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * Together with downloadedSize this gives the fraction done; for example, 512 of 2048 is a
     * quarter. That fraction reaches progress only if a caller stores it there.
     */
    public DownloadTask setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public DownloadTask setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPath() {
        return path;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getTitle() {
        return title;
    }

    public String getResolution() {
        return resolution;
    }

    public String getAuthor() {
        return author;
    }

    public String getQuality() {
        return quality;
    }

    public String getToken() {
        return token;
    }

    public String getDefinition() {
        return definition;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public String getRemark() {
        return remark;
    }

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Starts at zero for a new task, and nothing here caps it at totalSize.
     */
    public DownloadTask setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
        return this;
    }
}
