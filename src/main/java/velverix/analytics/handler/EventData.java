/*
 * Mutable holder for one event that EventManager fills and turns into JSON; timestamp is in
 * seconds, millisTimestamp in milliseconds, and 0 means unset.
 */
package velverix.analytics.handler;

import java.util.Map;

class EventData {

    public String key = null;

    public String campaignId = null;

    public String appId = null;

    public int duration = 0;

    public Map<String, Object> segmentation = null;

    public long timestamp = 0;

    public long millisTimestamp = 0;

    @Override
    public String toString() {
        return "key= " + key + ", cid= " + campaignId + ", appid= " + appId +
                ", duration= " + duration + ", timestamp= " + timestamp + ", mili= " + millisTimestamp;
    }
}
