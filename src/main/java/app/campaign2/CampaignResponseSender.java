/*
 * Builds a campaign response report and posts it to the bulk-response endpoint, or stores it
 * locally when it is not delivered. Each constructor takes the campaign ids and response type,
 * plus either one value or a ready-made responses array. sendBulkResponse reads credentials,
 * builds an args object, and wraps it as JSON or as a form-encoded string depending on the
 * analytics flag. It sends only when the device is registered, and passes the exact payload to
 * cacheApiCall when the device is unregistered or the status is not 200.
 */
package app.campaign2;

import io.fenranex.sdk.ApiType;
import io.fenranex.sdk.CampaignType;
import io.fenranex.sdk.HttpMethod;
import io.fenranex.sdk.ServerUrls;

import android.content.Context;

import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.DeviceMetrics;
import velverix.context.utility.Utility;
import velverix.util.commlayer.CommLayerConfig;

public class CampaignResponseSender {

	/**
	 * Only the JSONArray constructor sets this, and it is read only when the response code is
	 * 1001.
	 */
	JSONArray responses = null;
	Context context;
	ArrayList<String> campaignIds;
	CampaignType responseCode;
	String value;

	public CampaignResponseSender(Context context, ArrayList<String> campaignIds, CampaignType responseCode, String value) {
		this.context = context;
		this.campaignIds = campaignIds;
		this.responseCode = responseCode;
		this.value = value;
	}

	public CampaignResponseSender(Context context, ArrayList<String> campaignIds, CampaignType responseCode, JSONArray responses) {
		this.context = context;
		this.campaignIds = campaignIds;
		this.responseCode = responseCode;
		// Value is empty here, so any per-campaign entry built from this instance carries ""
		// rather than null.
		this.value ="";
		this.responses = responses;
	}

	public Void sendBulkResponse() {
		// Empty defaults mean a failed credential lookup still produces a payload, with blank
		// credential fields.
		String apiKey = "", appKey = "", appId = "";

		try {
			ContextSdk obj = new ContextSdk(context);
			appId = obj.getAppId();
			apiKey = obj.getApiKey();
			appKey = obj.getAppKey();

		} catch (Throwable exception) {
			Utility.handleSDKException("SDK", exception);
		}

		String callUrl = null;
		JSONObject argsObj = null;
		try {
			callUrl = ServerUrls.primaryUrl + "/i/V1/campaigns/bulkResponse?";
			argsObj = new JSONObject();
			try {

				// Timezone offset is sent in args
				argsObj.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);

				// Code 1001 sends the caller's responses array as it is and ignores campaignIds;
				// every other code builds one entry per campaign id.
				if(responseCode.getCode() == 1001) {
					argsObj.put("data", responses);
				} else {
					JSONArray arr = new JSONArray();
					for (String campaignId : campaignIds) {
						JSONObject obj = new JSONObject();
						obj.put("campid", campaignId);
						JSONArray arr1 = new JSONArray();
						JSONObject objx = new JSONObject();
						int mCampaignTypeCode = responseCode.getCode();
						String responseStr = "";
						// Codes 1000, 2001, 2002 and 2003 carry the caller's value; any other code
						// sends the enum's string form. Each entry has the shape {"campid": id,
						// "response": [{"value": v, "extra": "", "qid": code}]}.
						if(mCampaignTypeCode == 1000 || 2001 == mCampaignTypeCode || 2002 == mCampaignTypeCode || 2003 == mCampaignTypeCode) {
							responseStr = value;
						} else {
							responseStr = responseCode.toString();
						}
						objx.put("value", responseStr);
						objx.put("extra", "");
						objx.put("qid", mCampaignTypeCode);
						arr1.put(objx);
						obj.put("response", arr1);
						arr.put(obj);
					}
					argsObj.put("data", arr);
				}
			} catch (Throwable e) {
				// A failure while building args is logged, and the partly filled argsObj is still
				// sent below.
				Utility.handleSDKException("SDK", e);
			}

			String dataString;
			// The same flag chooses the body format here and the send method below, so the two
			// must change together.
			if (ServerUrls.analyticsEnabled) {
				JSONObject body = new JSONObject();

				body.put("app_key", appKey);
				body.put("app_id", appId);
				body.put("api_key", apiKey);
				body.put("timestamp", System.currentTimeMillis() / 1000L);
				body.put("device_id", Api.getDeviceId(context));
				body.put("appuserid", Api.getUserId(context));
				body.put("android_id", Api.getAndroidId(context));
				body.put("childAppId", ContextSdk.getChildId(context));
				body.put("app_version", DeviceMetrics.getAppVersion(context));
				body.put("app_package", DeviceMetrics.getAppPackage(context));
				body.put("metrics", DeviceMetrics.getContextWithTimezone(context));
				// passing sdk version details
				body.put("sdk_version", "SDK_v2.5.68");
				body.put("sdk_i_version", 2568);
				body.put("message_id", Utility.getUUIDv4MsgId());
				body.put("args", argsObj);
				dataString = body.toString();
			} else {
				// In the form-encoded branch only args is URL-encoded; every other value is
				// concatenated as it is.
				dataString = "" +
						"app_key=" + appKey +
						"&app_id=" + appId +
						"&api_key=" + apiKey +
						"&timestamp=" + (System.currentTimeMillis() / 1000L) +
						"&device_id=" + Api.getDeviceId(context) +
						"&appuserid=" + Api.getUserId(context) +
						"&android_id=" + Api.getAndroidId(context) +
						"&childAppId=" + ContextSdk.getChildId(context) +
						"&app_version=" + DeviceMetrics.getAppVersion(context) +
						"&app_package=" + DeviceMetrics.getAppPackage(context) +
						"&metrics=" + DeviceMetrics.buildContextString(context, true) +
						// sdk version details
						"&sdk_version=" + "SDK_v2.5.68" +
						"&sdk_i_version=" + 2568 +
						"&message_id=" + Utility.getUUIDv4MsgId() +
						// Timezone offset is sent in args
						"&args=" + URLEncoder.encode(argsObj.toString(), "UTF-8");
			}

			// Unregistered devices skip the network call, and the payload is cached directly.
			boolean isRegistered = Api.isDeviceRegistered(context);

			if (isRegistered) {

				CommLayerConfig commlayer = new CommLayerConfig(context);

				if(ServerUrls.analyticsEnabled){
					commlayer.sendJsonRequest(callUrl, dataString, new HashMap<String, String>());
				}else{
					commlayer.sendRequest(callUrl, dataString, null);
				}

				// Any status other than 200 caches the exact string that was sent, in whichever
				// format was chosen above.
				if (commlayer.getResponseCode() != 200) {
					cacheApiCall(dataString);
				}

			} else {
				cacheApiCall(dataString);
			}
		} catch (Throwable exception) {
			Utility.handleSDKException("SDK", exception);
		}
		// The Void return type only admits null, so callers learn nothing about delivery.
		return null;
	}

	/**
	 * Stores the payload in generic record fields: name marks the cached-calls table, firstInstall
	 * holds the HTTP method code, lastUpdate holds the API type code, and packageName holds the
	 * payload text.
	 */
	private void cacheApiCall(String apiCall) {
		try {
			UsageStore reader = UsageStore.getInstance(context);
			UsageRecord record = new UsageRecord();
			// Epoch seconds, matching the timestamp unit used in the payload.
			record.setTimestampEpoch(System.currentTimeMillis() / 1000);
			record.setName(UsageStore.UsageTable.ECachedApiCallsTbl.toString());
			record.setFirstInstall(HttpMethod.GET_UrlType.getCode());
			record.setLastUpdate(ApiType.CMP_REPORTAPI.getCode());
			record.setPackageName(apiCall);
			reader.insertRecord(record);
		} catch (Throwable exception) {
			Utility.handleSDKException("SDK", exception);
		}
	}

	public void collectGarbage() {
		// This only asks the runtime for a collection; it may not run one.
		Runtime.getRuntime().gc();
	}
}
