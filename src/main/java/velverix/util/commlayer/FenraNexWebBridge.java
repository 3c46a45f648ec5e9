/*
 * Exposes a method to JavaScript in a WebView that parses an event name and a JSON string of
 * actions into a map and records the event through the SDK.
 */
package velverix.util.commlayer;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;

import velverix.activitysdk.ContextSdk;
import velverix.context.utility.Utility;
import velverix.geofencing.EventParamsConverter;

/*
Bridge that lets web content record events through a JavaScript interface.
 */

public class FenraNexWebBridge {

    @JavascriptInterface
    public void recordEvent(String eventName, String eventActions) {

        if (eventName != null && eventName.length() > 0) {
            // A non-empty actions string is parsed as a JSON object and converted; any error,
            // caught as Throwable, is only logged and nothing is recorded.
            if (eventActions != null && eventActions.length() > 0) {

                JSONObject eventObject;
                try {
                    eventObject = new JSONObject(eventActions);
                    HashMap<String, Object> actions = EventParamsConverter.convert(eventObject);
                    ContextSdk.tagEventObj(eventName, actions);
                }
                catch (Throwable e) {
                    Utility.loginfo("Unable to parse eventActions from WebView "+e.getLocalizedMessage());
                }
            }
            else if (eventActions == null) {
                ContextSdk.tagEventObj(eventName,null);
                Utility.loginfo("eventAction passed to WebInterface is null");
            }
            else
                Utility.loginfo("eventName passed to WebInterface is null");
        }
        else
            Utility.loginfo("eventName passed to WebInterface is null");

    }
}
