/*
 * Parcelable container for a title, a list of VideoBean and a list of SourceBean, so these can be
 * sent between Android components. writeToParcel and the Parcel constructor must write and read in
 * the same order (title, videos, sources), or the values shift into the wrong fields.
 */
package com.tortavo.xyandroidplayskd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayerBean implements Parcelable {
    /**
     * Android looks up this CREATOR field by name to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PlayerBean> CREATOR = new Parcelable.Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel source) {
            return new PlayerBean(source);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };
    String title;
    ArrayList<VideoBean> mVideoBeans;
    ArrayList<SourceBean> mSourceBeans;

    public PlayerBean() {
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SourceBean> getmSourceBeans() {
        return mSourceBeans;
    }

    public ArrayList<VideoBean> getmVideoBeans() {
        return mVideoBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmSourceBeans(ArrayList<SourceBean> mSourceBeans) {
        this.mSourceBeans = mSourceBeans;
    }

    public void setmVideoBeans(ArrayList<VideoBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList records a null list as a -1 length, and createTypedArrayList reads that
        // back as null, so a missing list survives the round trip.
        dest.writeTypedList(this.mVideoBeans);
        dest.writeTypedList(this.mSourceBeans);
    }

    public PlayerBean(String title, ArrayList<VideoBean> mVideoBeans, ArrayList<SourceBean> mSourceBeans) {
        this.title = title;
        this.mVideoBeans = mVideoBeans;
        this.mSourceBeans = mSourceBeans;
    }

    protected PlayerBean(Parcel in) {
        this.title = in.readString();
        // The reads mirror the writes: title first, then videos, then sources.
        this.mVideoBeans = in.createTypedArrayList(VideoBean.CREATOR);
        this.mSourceBeans = in.createTypedArrayList(SourceBean.CREATOR);
    }
}
