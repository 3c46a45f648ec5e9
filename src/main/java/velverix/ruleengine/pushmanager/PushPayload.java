/*
 * A Parcelable holder for push notification fields that can travel in Intents or Bundles; its nine
 * strings all default to empty and are written and read back in a fixed order.
 */
package velverix.ruleengine.pushmanager;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushPayload implements Parcelable {
    /**
     * Fields are package-private with no getters, so classes in this package read them directly.
     */
    String campaignId = "";
    String deepLink = "";
    String imageUrl = "";
    String title = "";
    String message = "";
    String actionType = "";
    String category = "";
    String sound = "";
    String channel = "";

    public PushPayload() {
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCampaigns(JSONArray campaigns) {
    }

    public void setEvents(JSONArray events) {
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setSilent(boolean silent) {
    }

    public void setTransactional(boolean transactional) {
    }

    public void setExtras(JSONObject extras) {
    }

    public void setRead(boolean is_read) {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the Parcel constructor exactly: nine strings, then three bytes
        // written as 0; a new field has to go in at the same position in both.
        parcel.writeString(this.campaignId);
        parcel.writeString(this.deepLink);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.actionType);
        parcel.writeString(this.category);
        parcel.writeString(this.sound);
        parcel.writeString(this.channel);
        parcel.writeByte((byte) 0);
        parcel.writeByte((byte) 0);
        parcel.writeByte((byte) 0);
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field, which must be
     * named CREATOR.
     */
    public static final Creator<PushPayload> CREATOR = new Creator<PushPayload>() {
        @Override
        public PushPayload createFromParcel(Parcel parcel) {
            return new PushPayload(parcel);
        }

        @Override
        public PushPayload[] newArray(int i) {
            return new PushPayload[i];
        }
    };


    /**
     * The three trailing bytes are read and discarded so the parcel position stays in step with
     * writeToParcel; a string set to null comes back as null.
     */
    protected PushPayload(Parcel in) {
        campaignId = in.readString();
        deepLink = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        message = in.readString();
        actionType = in.readString();
        category = in.readString();
        sound = in.readString();
        channel = in.readString();
        in.readByte();
        in.readByte();
        in.readByte();
    }
}
