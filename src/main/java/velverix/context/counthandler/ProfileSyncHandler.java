/*
 * Applies a server profile-sync response to local storage and preferences, and later acts on the
 * attribution channels it saved. processSyncResponse walks a JSON array. The entry whose did
 * matches this device replaces the profile, gender, wifi, interest, location and geo tables in
 * UsageStore and updates timing preferences. Entries reached before that one can save attribution
 * channels or apply demographic and video-recording settings. Saving channels sets hasAttribution,
 * which processReferrerAttribution on the same instance checks before reading those channels back
 * from PrefsStore.
 */
package velverix.context.counthandler;

import app.sessionrecord.SessionRecorder;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;
import io.fenranex.sdk.ProfileAttribute;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextSdk;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class ProfileSyncHandler {

	private Context context;
	/**
	 * Set only by processSyncResponse when an entry carries a non-empty attribution object. It
	 * starts false on every new instance, so processReferrerAttribution on a fresh instance
	 * returns at once, even if channels were saved earlier.
	 */
	private boolean hasAttribution = false;

	public ProfileSyncHandler(Context context) {
		this.context = context;
	}

	public void syncData(){
		DataSyncReceiver.doCombineGetRequest(context);
	}

	/**
	 * Returns early in two cases: this instance saved no attribution channels, or the install
	 * referrer already looks like a campaign referrer (non-empty, not "self", without "not set",
	 * and containing "utm"). Otherwise it reads the saved channels and passes the value of the
	 * matching, not yet flagged channel to applyAttribution.
	 */
	public void processReferrerAttribution() {
		try {
			if (!hasAttribution) {
				return;
			}

			String referrerStr = ContextSdk.getReferrer(context);
			if (referrerStr != null && referrerStr.length() > 0 && !referrerStr.equalsIgnoreCase("self")
				&& !referrerStr.contains("not set")
				&& referrerStr.contains("utm")) {

				return;
			}
		} catch (Throwable t) {

			Utility.handleSDKException("SDK", t);
			return;
		}

		try {

			String attrRespStr = PrefsStore.getString("profile3rdAttrChannels", context);
			// Throws if the preference does not hold JSON object text; the outer catch logs the
			// error and nothing is applied.
			JSONObject jsonObject = new JSONObject(attrRespStr);

			if (jsonObject.length() <= 0) {
				return;
			}

			Iterator<String> stringIterator = jsonObject.keys();

			if (stringIterator == null) {
				return;
			}

			String referrer = "";
			while (stringIterator.hasNext()) {

				String channelName = stringIterator.next();

				if (channelName != null && channelName.length() > 0) {

					// A channel flagged true under AttrState_<name> is skipped, so a handled
					// channel is not applied again. The name is compared ignoring case, so if
					// several keys match, the last one iterated wins.
					if (PrefsStore.getBoolean("AttrState_" + channelName, context)
						== true) {
						continue;
					}

					if (channelName.equalsIgnoreCase("appsflyer")) {
						referrer = jsonObject.getString(channelName);
					}
				}
			}

			// referrer stays empty when no unflagged matching channel exists, and applyAttribution
			// is then not called.
			if (referrer != null && referrer.length() > 0) {
				applyAttribution(referrer);
			}

		} catch (Throwable t) {

			Utility.handleSDKException("SDK", t);
			Utility.loginfo("Exception : " + t.getLocalizedMessage());
		}
	}

	/**
	 * The response must be a JSON array; anything else throws into the outer catch, after the
	 * download time has already been saved. Each item runs in its own try, so a bad item only
	 * skips itself. The loop ends at the first item whose did equals this device id, ignoring
	 * case, so later items are never read.
	 */
	public void processSyncResponse(final String response) {

		try {

			// Stamped before parsing, so it records the download even when the body is empty or
			// malformed.
			PrefsStore.setLong("appLastDataDownloadTime", System.currentTimeMillis(), context);

			JSONArray jsonArray = new JSONArray(response);
			UsageStore usageStore = UsageStore.getInstance(context);

			String deviceId = Api.getDeviceId(context);

			if (jsonArray.length() <= 0) {
				return;
			}

			int count = 0;
			while (true) {

				if (count >= jsonArray.length()) {
					break;
				}

				try {

					JSONObject jItem = jsonArray.getJSONObject(count);

					// Items with no did, or with another device's did, fall through to the
					// attribution and video/demographic handling below.
					String did = jItem.optString("did", "");
					if (did != null && did.length() > 0) {

						if (did.equalsIgnoreCase(deviceId)) {

							long lastUpdatedSrvTime = 0;

							try {

								JSONObject jLastUpdated = jItem.getJSONObject("lastupdated");
								// Expects text with milliseconds and a literal Z, parsed as UTC.
								// On any failure lastUpdatedSrvTime stays 0 and the sections below
								// still run.
								String serverUpdateTime = jLastUpdated.getString("date");
								SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
								inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
								Date date = inputFormat.parse(serverUpdateTime);
								lastUpdatedSrvTime = date.getTime();
							} catch (Throwable t) {
								Utility.handleSDKException("SDK", t);
							}

							// currTime is in seconds, while lastUpdatedSrvTime is in milliseconds
							// since the epoch; each record stores both values unchanged.
							long currTime = System.currentTimeMillis() / 1000;

							try {

								// Each section clears its table before inserting, so the table
								// holds only the latest profile. Each section also has its own
								// try, so a missing key skips only that section.
								UsageStore store = UsageStore.getInstance(context);
								List<UsageRecord> usageRecords = store.queryTable(UsageStore.UsageTable.EUserProfileTbl, 0, "");
								if (usageRecords != null && usageRecords.size() > 0) {
									for (final UsageRecord record : usageRecords) {
										store.deleteRecord(record);
									}
								}

								UsageRecord record = new UsageRecord();
								record.setName(UsageStore.UsageTable.EUserProfileTbl.toString());
								record.setTimestampEpoch(currTime);
								record.setLastUpdate(lastUpdatedSrvTime);
								// The whole matching item is stored as JSON text in the
								// package-name field.
								record.setPackageName(jItem.toString());

								usageStore.insertRecord(record);

							} catch (Throwable t) {
								Utility.handleSDKException("SDK", t);
							}

							try {

								UsageStore store = UsageStore.getInstance(context);
								List<UsageRecord> usageRecords = store.queryTable(UsageStore.UsageTable.EGenderFrequentTbl, 0, "");
								if (usageRecords != null && usageRecords.size() > 0) {
									for (final UsageRecord record : usageRecords) {
										store.deleteRecord(record);
									}
								}

								// getString throws when gender is missing, which leaves the gender
								// table cleared and empty.
								String gender = jItem.getString("gender");
								if (gender != null) {

									UsageRecord genderRcd = new UsageRecord();
									genderRcd.setName(UsageStore.UsageTable.EGenderFrequentTbl.toString());
									genderRcd.setTimestampEpoch(currTime);
									genderRcd.setLastUpdate(lastUpdatedSrvTime);
									genderRcd.setPackageName(gender);

									usageStore.insertRecord(genderRcd);
								}

							} catch (Throwable t) {
								Utility.handleSDKException("SDK", t);
							}

							try {
								JSONArray jWifiHulls = jItem.getJSONArray("wifihulls");
								if (jWifiHulls != null) {
									recordWifiHulls(jWifiHulls.toString(), 1.0f, lastUpdatedSrvTime);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								// Only a non-empty Interests array reaches recordInterest, which
								// does its own clearing, so an empty array leaves the previous
								// interest row in place.
								JSONArray jInterests = jItem.getJSONArray("Interests");
								if (jInterests != null && jInterests.length() > 0) {
									recordInterest(jInterests.toString(), 1.0f, lastUpdatedSrvTime);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								JSONArray jLoc = jItem.getJSONArray("locationhull");
								if (jLoc != null) {
									recordLocation(jLoc.toString(), 1.0f, lastUpdatedSrvTime);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								JSONObject jGeo = jItem.getJSONObject("geo");
								if (jGeo != null) {
									recordGeo(jGeo.toString(), 1.0f, lastUpdatedSrvTime);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								// Converts minutes to milliseconds: a pushInterval of 15 stores
								// 900000. Zero or negative values keep the previous setting.
								int pushInterval = jItem.getInt("pushInterval");
								if (pushInterval > 0) {
									PrefsStore.setLong("pushGlobalDiffTime", (pushInterval * 60000L), context);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								// Converts seconds to milliseconds: a delaySInterval of 30 stores
								// 30000.
								int delayInterval = jItem.getInt("delaySInterval");
								if (delayInterval > 0) {
									PrefsStore.setLong("delaySessionInterval", (delayInterval * 1000L), context);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							try {
								String refName = jItem.getString("refname");
								if (refName != null && refName.length() > 0) {
									PrefsStore.setString("profileAttributionInfo", refName, context);
								}
							} catch (Throwable ignored) {
								Utility.handleSDKException("SDK", ignored);
							}

							// Leaves the whole array loop, so the attribution and video branches
							// below never run for the matching item.
							break;
						}
					}

					// A non-empty attribution object is saved as text and enables
					// processReferrerAttribution on this instance. The video and demographic
					// branch runs only when the key is absent or does not hold an object.
					JSONObject attribute = jItem.optJSONObject("attribution");
					if (attribute != null) {

						if (attribute.length() > 0) {

							String strAttr = attribute.toString();

							if (strAttr != null && strAttr.length() > 0) {
								hasAttribution = true;
								PrefsStore.setString("profile3rdAttrChannels", strAttr, context);
							}
						}
					} else {

						// Demographic info under d is applied only when the item has no video
						// object. A video object whose t is "video" updates the session-recording
						// settings instead.
						JSONObject jVideo = jItem.optJSONObject("video");

						if (jVideo == null) {

							if (jItem.has("d")) {
								JSONObject jDemoInfo = jItem.optJSONObject("d");
								if (jDemoInfo != null && jDemoInfo.length() > 0) {
									long currentTime = System.currentTimeMillis();
									PrefsStore.setLong("lastUserProfilePullTime", currentTime, context);
									Utility.setDemographicInfo(jDemoInfo, context);
								}
							}
						}

						if (jVideo != null && jVideo.length() > 0) {

							String vidType = jVideo.optString("t");

							if (vidType != null && vidType.length() > 0 && vidType.equalsIgnoreCase("video")) {

								boolean vidEnabled = jVideo.optBoolean("s");
								String vidQuality = jVideo.optString("q");

								boolean hoverEnabled = jItem.optBoolean("h");
								boolean keyboardEnabled = jItem.optBoolean("k");

								// optString returns an empty string rather than null for a missing
								// key, so this check passes whenever t is "video".
								if (vidQuality != null) {

									PrefsStore.setBoolean("videoSessionRecordState", vidEnabled, context);
									PrefsStore.setString("videoSessionRecordQuality", vidQuality, context);

									//hover and keyboard
									PrefsStore.setBoolean("videoSessionRecordHover", hoverEnabled, context);
									PrefsStore.setBoolean("videoSessionKeyboardShow", keyboardEnabled, context);

									// Mirrors the saved preferences into SessionRecorder's static
									// fields for the running process.
									SessionRecorder.screenRecordEnabled = vidEnabled;
									SessionRecorder.hoverEnabled = hoverEnabled;
									SessionRecorder.keyboardShowEnabled = keyboardEnabled;
								}
							}
						}
					}

				} catch (Throwable t) {
					Utility.handleSDKException("SDK", t);
				}

				count++;
			}

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	private void applyAttribution(final String referrer) {

		// Intentionally empty.
	}

	/**
	 * Replaces the geo table with a single row that holds geoData as text. If clearing the table
	 * throws, the insert still runs.
	 */
	private void recordGeo(String geoData, float ign, long lastUpdatedSrvTime) {

		try {

			UsageStore usageStore = UsageStore.getInstance(context);

			try {
				List<UsageRecord> usageRecords = usageStore.queryTable(UsageStore.UsageTable.EGeoFrequentTbl, 0, "");
				for (final UsageRecord record : usageRecords) {
					usageStore.deleteRecord(record);
				}
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

			try {

				UsageRecord wifiRecord = new UsageRecord();
				wifiRecord.setName(UsageStore.UsageTable.EGeoFrequentTbl.toString());
				wifiRecord.setTimestampEpoch(System.currentTimeMillis() / 1000);
				wifiRecord.setPackageName(geoData);

				wifiRecord.setLastUpdate(lastUpdatedSrvTime);
				usageStore.insertRecord(wifiRecord);
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	/**
	 * Replaces the location table with one row per object in the locationData array. An element
	 * that is not an object throws inside its own try and is skipped, so the other rows still go
	 * in.
	 */
	private void recordLocation(String locationData, float ign, long lastUpdatedSrvTime) {

		try {

			UsageStore usageStore = UsageStore.getInstance(context);

			try {
				List<UsageRecord> usageRecords = usageStore.queryTable(UsageStore.UsageTable.ELocationFrequentTbl, 0, "");
				for (final UsageRecord record : usageRecords) {
					usageStore.deleteRecord(record);
				}
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

			try {

				JSONArray jsonArray = new JSONArray(locationData);
				int count = 0;

				while (true) {

					if (count >= jsonArray.length()) {
						break;
					}

					try {

						JSONObject jObj = jsonArray.getJSONObject(count);

						if (jObj != null) {

							UsageRecord wifiRecord = new UsageRecord();
							wifiRecord.setName(UsageStore.UsageTable.ELocationFrequentTbl.toString());
							wifiRecord.setTimestampEpoch(System.currentTimeMillis() / 1000);
							wifiRecord.setPackageName(jObj.toString());

							wifiRecord.setLastUpdate(lastUpdatedSrvTime);
							usageStore.insertRecord(wifiRecord);
						}

					} catch (Throwable t) {
						Utility.handleSDKException("SDK", t);
					}

					count++;
				}

			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	/**
	 * Follows the same clear-then-insert pattern as recordLocation, one row per wifi object, and
	 * trims the input before parsing. An empty array returns right after clearing, which leaves
	 * the table empty.
	 */
	private void recordWifiHulls(String wifiNetworks, float ign, long lastUpdatedSrvTime) {

		try {

			UsageStore usageStore = UsageStore.getInstance(context);

			try {
				List<UsageRecord> usageRecords = usageStore.queryTable(UsageStore.UsageTable.EWifiFrequentTbl, 0, "");
				if (usageRecords != null && usageRecords.size() > 0) {
					for (final UsageRecord record : usageRecords) {
						usageStore.deleteRecord(record);
					}
				}
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

			try {

				JSONArray jsonArray = new JSONArray(wifiNetworks.trim());

				if (jsonArray.length() <= 0) {
					return;
				}

				int count = 0;

				while (true) {

					if (count >= jsonArray.length()) {
						break;
					}

					try {

						JSONObject item = jsonArray.getJSONObject(count);

						if (item != null) {

							UsageRecord wifiRecord = new UsageRecord();
							wifiRecord.setName(UsageStore.UsageTable.EWifiFrequentTbl.toString());
							wifiRecord.setTimestampEpoch(System.currentTimeMillis() / 1000);

							wifiRecord.setLastUpdate(lastUpdatedSrvTime);
							wifiRecord.setPackageName(item.toString());

							usageStore.insertRecord(wifiRecord);
						}

					} catch (Throwable t) {
						Utility.handleSDKException("SDK", t);
					}

					count++;
				}

			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	/**
	 * Stores the whole interests array text as a single row, not one row per element. It then
	 * dispatches the votingmgr_start_voting rule event with the interest attribute as its type.
	 * The event is sent even if clearing or inserting failed, because each step has its own catch.
	 */
	private void recordInterest(String interestNames, float ign, long lastUpdatedSrvTime) {

		try {

			UsageStore usageStore = UsageStore.getInstance(context);

			try {
				List<UsageRecord> usageRecords = usageStore.queryTable(UsageStore.UsageTable.EInterestFrequentTbl, 0, "");
				for (final UsageRecord record : usageRecords) {
					usageStore.deleteRecord(record);
				}
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

			try {

				if (interestNames != null && interestNames.length() > 0) {

					try {

						UsageRecord rcd = new UsageRecord();
						rcd.setName(UsageStore.UsageTable.EInterestFrequentTbl.toString());
						rcd.setTimestampEpoch(System.currentTimeMillis() / 1000);
						rcd.setPackageName(interestNames);

						rcd.setLastUpdate(lastUpdatedSrvTime);

						usageStore.insertRecord(rcd);

					} catch (Throwable t) {
						Utility.handleSDKException("SDK", t);
					}
				}
			} catch (Throwable t) {
				Utility.handleSDKException("SDK", t);
			}

			Api.getInstance().dispatchRuleEvent("votingmgr_start_voting", "votingmgr_voting_type", ProfileAttribute.INTEREST.toString());

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	public void release() {

	}
}
