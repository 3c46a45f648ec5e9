/*
 * Campaign event kinds, each carrying a short text, a numeric code and a label. toString returns
 * the text, so concatenating CmpTypeViewed gives "viewed" rather than the constant name, while
 * getLabel gives "Campaign_Viewed". valueOf still expects the constant name, not the text.
 */
package io.fenranex.sdk;

public enum CampaignType {
    CmpTypeReceived("received", 100, "Campaign_Received"),
    CmpTypeViewed("viewed", 200, "Campaign_Viewed"),
    CmpTypeClicked("clicked", 300, "Campaign_Clicked"),
    CmpTypeDeleted("deleted", 400, "Campaign_Deleted"),
    /**
     * Codes here jump from the 100-step series to 1000 and 1001, and the push-button kinds follow
     * at 2001 to 2003.
     */
    CmpTypeRating("rating", 1000, "Campaign_Rating"),
    CmpTypeSurvey("survey", 1001, "Campaign_Survey"),
    CmpPushTypeBtn1("PushBtn1", 2001, "Campaign_PushBtn1"),
    CmpPushTypeBtn2("PushBtn2", 2002, "Campaign_PushBtn2"),
    CmpPushTypeBtn3("PushBtn3", 2003, "Campaign_PushBtn3");

    private final String text;
    private final int code;
    private final String label;
    CampaignType(String value, int code, String label) {
        this.text = value;
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
