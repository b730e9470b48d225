/*
 * Describes one video item: name, URL, duration, mark and skip flags, id, type, media type, frame
 * size, begin offset and ts. Only id, name, url, duration, isMark and isSkip go through the
 * parcel, so after unparceling the other fields hold their initial values (width 640, height 360,
 * beginTs 0, mediaType Constant.MEDIA_TYPE_SHAREDESK, the rest null or 0). writeToParcel and the
 * Parcel constructor depend on the same field order.
 */
package com.tortavo.xyandroidplayskd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortavo.xyandroidplayskd.constant.Constant;

public class VideoBean implements Parcelable {
    long duration;

    boolean isMark;

    boolean isSkip;

    String name;

    String url;

    String id;
    String fileName;
    String type;
    int beginTs = 0;
    /**
     * Stays at Constant.MEDIA_TYPE_SHAREDESK until setMediaType changes it, including after
     * unparceling.
     */
    int mediaType = Constant.MEDIA_TYPE_SHAREDESK;
    private String originalUrl;
    // Video size
    int width = 640;
    int height = 360;
    /**
     * Set only through setTs and left out of the parcel, so it is 0 on a rebuilt copy.
     */
    private long ts = 0;

    public VideoBean() {
    }
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public int getBeginTs() {
        return beginTs;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMark() {
        return isMark;
    }

    public boolean isSkip() {
        return isSkip;
    }

    public void setBeginTs(int beginTs) {
        this.beginTs = beginTs;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setMediaType(int type) {
        this.mediaType = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSkip(boolean skip) {
        isSkip = skip;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, url, duration, isMark, isSkip) must match the reads in the
        // Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeLong(this.duration);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isMark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSkip ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves id null and the size, media type and offset fields at their initial values.
     */
    public VideoBean(String name, String url, long duration, boolean isMark, boolean isSkip) {
        this.name = name;
        this.url = url;
        this.duration = duration;
        this.isMark = isMark;
        this.isSkip = isSkip;
    }

    /**
     * Same as the five-argument constructor but also sets id, which is the one extra field the
     * parcel carries.
     */
    public VideoBean(String id, String name, String url, long duration, boolean isMark, boolean isSkip) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.duration = duration;
        this.isMark = isMark;
        this.isSkip = isSkip;
    }

    /**
     * Reads exactly the six written fields in order; width, height, mediaType and the rest keep
     * their field initializer values, e.g. width 640.
     */
    protected VideoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.duration = in.readLong();
        this.isMark = in.readByte() != 0;
        this.isSkip = in.readByte() != 0;
    }
}
