// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): a received push message.
package com.google.firebase.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage implements Parcelable {
    private final String from;
    private final String to;
    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    RemoteMessage(String from, String to, String messageId, Map<String, String> data, Notification notification) {
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() { return from; }
    public String getTo() { return to; }
    public String getMessageId() { return messageId; }
    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }

    public static class Notification {
        private final String title;
        private final String body;
        public Notification(String title, String body) { this.title = title; this.body = body; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();
        private String messageId;
        public Builder(String to) { this.to = to; }
        public Builder setData(Map<String, String> d) { data.clear(); if (d != null) data.putAll(d); return this; }
        public Builder addData(String key, String value) { data.put(key, value); return this; }
        public Builder clearData() { data.clear(); return this; }
        public Builder setMessageId(String id) { messageId = id; return this; }
        public RemoteMessage build() { return new RemoteMessage(null, to, messageId, new HashMap<>(data), null); }
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(messageId);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> e : data.entrySet()) { dest.writeString(e.getKey()); dest.writeString(e.getValue()); }
        dest.writeInt(notification == null ? 0 : 1);
        if (notification != null) { dest.writeString(notification.title); dest.writeString(notification.body); }
    }
    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override public RemoteMessage createFromParcel(Parcel in) {
            String from = in.readString(), to = in.readString(), id = in.readString();
            int n = in.readInt();
            Map<String, String> d = new HashMap<>();
            for (int i = 0; i < n; i++) d.put(in.readString(), in.readString());
            Notification notification = in.readInt() == 1 ? new Notification(in.readString(), in.readString()) : null;
            return new RemoteMessage(from, to, id, d, notification);
        }
        @Override public RemoteMessage[] newArray(int size) { return new RemoteMessage[size]; }
    };
}
