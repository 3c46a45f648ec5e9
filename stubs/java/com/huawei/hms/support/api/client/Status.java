// Stand-in for Huawei HMS Core base (com.huawei.hms:base): result status of an HMS call.
package com.huawei.hms.support.api.client;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status SUCCESS = new Status(0);
    public static final Status FAILURE = new Status(1);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) { this(statusCode, null); }
    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
    public int getStatusCode() { return statusCode; }
    public String getStatusMessage() { return statusMessage; }
    public boolean isSuccess() { return statusCode <= 0; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }
        @Override public Status[] newArray(int size) { return new Status[size]; }
    };
    @Override public String toString() { return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}"; }
}
