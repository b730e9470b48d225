/*
 * An immutable pair of strings that can travel in a Parcel. writeToParcel and the Parcel
 * constructor use the same order, name then line, and CREATOR rebuilds each instance through that
 * constructor.
 */
package com.tortavo.xyandroidplayskd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A play line: its name and the address clips are fetched from. */
public class SourceBean implements Parcelable {
    private final String name;
    private final String line;

    public SourceBean(String name, String line) {
        this.name = name;
        this.line = line;
    }

    /**
     * Reads in the same order writeToParcel writes; swapping either side would swap name and line
     * on the receiving end.
     */
    protected SourceBean(Parcel in) {
        name = in.readString();
        line = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getLine() {
        return line;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(line);
    }

    public static final Creator<SourceBean> CREATOR = new Creator<SourceBean>() {
        @Override
        public SourceBean createFromParcel(Parcel in) {
            return new SourceBean(in);
        }

        @Override
        public SourceBean[] newArray(int size) {
            return new SourceBean[size];
        }
    };
}
