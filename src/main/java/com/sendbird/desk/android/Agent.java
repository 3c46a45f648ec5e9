/*
 * Turns an agent's JSON object into a record with three string fields, of which the display name
 * and profile thumbnail URL are readable through getters.
 */
package com.sendbird.desk.android;

import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

public class Agent {
    private String mSendBirdId;
    private String mName;
    private String mProfileUrl;

    /**
     * Each field falls back to an empty string when its key is absent or JSON null, so the getters
     * never return null; a json value that is not an object makes getAsJsonObject throw.
     */
    Agent(JsonElement json) {
        JsonObject agent = json.getAsJsonObject();

        mSendBirdId = agent.has("sendbirdId") && !agent.get("sendbirdId").isJsonNull() ? agent.get("sendbirdId").getAsString() : "";
        mName = agent.has("displayName") && !agent.get("displayName").isJsonNull() ? agent.get("displayName").getAsString() : "";
        mProfileUrl = agent.has("photoThumbnailUrl") && !agent.get("photoThumbnailUrl").isJsonNull() ? agent.get("photoThumbnailUrl").getAsString() : "";
    }

    public String getName() {
        return mName;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

}
