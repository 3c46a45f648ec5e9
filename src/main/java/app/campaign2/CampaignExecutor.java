/*
 * Evaluates stored campaigns when an event fires, downloads each chosen campaign's images or
 * animation frames, and shows it as a push notification, an in-app popup, a survey or a rating
 * dialog. Calls enter through triggerEvent, which runs EventTask.processCampaigns on the caller's
 * thread. That method loads the campaign tables from UsageStore, filters and orders the campaigns,
 * and passes each one through processCampaign to executeCampaign, or to a per-campaign Timer when
 * a delay is configured. State is shared through static fields (isBusy, campaignCache, timers),
 * SessionTracker counters and PrefsStore keys of the form campId + "_isRunning", "_pending",
 * "_campData", "_timerExecution". A per-day show count is carried as JSON through every call and
 * saved back to the campaign history table at the end of a run.
 */
package app.campaign2;

import app.usage.store.Campaign;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import io.fenranex.sdk.CampaignType;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.ServerUrls;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextData;
import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.EventTagger;
import velverix.analytics.handler.SessionTracker;
import velverix.context.counthandler.TimeTickReceiver;
import velverix.context.ui.NotificationDisplay;
import velverix.context.ui.UIEventsHandler;
import velverix.context.utility.ConnectionChecker;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.taskmanager.task.InstanceProvider;
import velverix.util.commlayer.CommLayerConfig;

/**
 * Handles Executable Campaign Logic
 */

public class CampaignExecutor {

    public static int counter = 0;
    /**
     * Static, so every executor shares it; processCampaign stores under the single key "dbo" the
     * record of the latest campaign that passed its frequency and activity checks, and
     * checkAndShowCampaign reads that record back when a delayed campaign fires.
     */
    private static Map<String, UsageRecord> campaignCache = new HashMap<>();
    /**
     * Needed by the fetch, bitmap download and EventTask code; static methods get their Context as
     * a parameter instead.
     */
    private Context context = null;
    /**
     * Static guard for triggerEvent: while one event is being processed, further calls are dropped
     * rather than queued, and EventTask.finish clears it.
     */
    private static boolean isBusy = false;

    public CampaignExecutor(Context context) {
        this.context = context;
    }

    /**
     * Builds "<filesDir>/campaigns/" with a trailing separator, so callers can append a campaign
     * id or file name directly; on any failure the error is reported and "" is returned.
     */
    private static String getCampaignsDir(Context context) {
        String cmpDir = "";
        try {
            cmpDir = String.valueOf(context.getFilesDir()) + File.separator +
                    "campaigns" + File.separator;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return cmpDir;
    }

    /**
     * Appends relative to the campaigns directory and canonicalizes both paths, which resolves
     * ".." segments and symbolic links, then returns the uncanonicalized joined string. Example:
     * relative "../x" canonicalizes to filesDir/x, which neither equals the base nor starts with
     * it, so the method throws IllegalArgumentException and the caller's catch handles it.
     */
    private static String resolveInCampaignsDir(Context context, String relative) throws java.io.IOException {
        final String rootDir = getCampaignsDir(context);
        final String resolved = rootDir + relative;
        final File base = new File(rootDir).getCanonicalFile();
        final File target = new File(resolved).getCanonicalFile();
        // Adding File.separator to the prefix keeps a sibling such as "campaignsOld" from passing
        // as if it were inside "campaigns"; the equals test admits the directory itself.
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IllegalArgumentException("Invalid campaign path: " + relative);
        }
        return resolved;
    }

    /**
     * Reads the UI flag for whether a campaign is on screen; in this class its result is used only
     * in a log line in processCampaigns.
     */
    private boolean isCampaignVisible() {
        try {
            if (UIEventsHandler.isCmpgVisible) {
                return true;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * An active session decides whether a shown push counts as active or inactive, and lets RATING
     * and SURVEY runs with runWithoutImg continue.
     */
    private boolean isPushAllowed() {
        return SessionTracker.sessionActive;
    }

    private boolean hasRatingFlag() {
        try {
            // the flag is read, but this check always reports false
            boolean trackingEnabled = SessionTracker.trackingEnabled;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * Returns null for a null or empty path and for any download failure, and callers take null as
     * "image not ready".
     */
    private Bitmap loadBitmap(String image) {

        Bitmap mIcon11 = null;

        try {
            if (image != null && image.length() > 0) {
                // Any string starting with "http" counts as an absolute URL; anything else is
                // treated as a server-relative path.
                if (!image.startsWith("http") && !image.startsWith("https")) {
                    final String primaryURL = ServerUrls.primaryUrl;
                    // The last character of the primary URL is dropped before the relative path is
                    // appended. Example: primaryUrl "P/" with image "/a.png" gives "P/a.png".
                    image = primaryURL.substring(0, primaryURL.length() - 1) + image;
                }

                try {
                    CommLayerConfig urlConfig = new CommLayerConfig(context);
                    mIcon11 = urlConfig.downloadBitmap(image);

                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                    Utility.loginfo("exception : in loadBitmap : url " + t);
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            Utility.loginfo("exception : in loadBitmap : " + t);
        }

        return mIcon11;
    }

    /**
     * Public entry point; it behaves exactly like fetchCampaigns.
     */
    public void startFetch() {
        fetchCampaigns();
    }

    public void stop() {
    }

    /**
     * Submits a task named "fetchCampaignFromServer" to the shared task manager, so the server
     * request runs off the caller's thread. The Intent carries empty rule fields and Forced
     * "true", and is final because the anonymous Callable captures it.
     */
    private void requestCampaignFetch() {
        try {
            final Intent intent = new Intent();
            intent.putExtra("RuleId", "");
            intent.putExtra("RuleAction", "");
            intent.putExtra("Forced", "true");

            InstanceProvider
                    .getInstance()
                    .getTaskManager()
                    .submit("fetchCampaignFromServer", new Callable<Void>() {
                        @Override
                        public Void call() {
                            new ServerCommandProcessor(intent, context).runInBackground();
                            return null;
                        }
                    });

        } catch (Throwable ex) {
            Utility.handleSDKException("SDK", ex);
        }
    }

    /**
     * If no device id is available yet, the fetch waits 2000 ms on a one-shot Timer and is then
     * requested without checking the id again; with an id it is requested at once. Failures are
     * reported, not thrown.
     */
    public void fetchCampaigns() {

        try {
            String deviceId = Api.getDeviceId(context);
            if (deviceId == null || deviceId.length() <= 0) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        requestCampaignFetch();
                        // Cancelling from inside the task ends the Timer's background thread after
                        // its single run.
                        timer.cancel();
                    }
                }, 2000);

            } else {
                requestCampaignFetch();
            }

        } catch (Throwable ex) {
            Utility.handleSDKException("SDK", ex);
        }
    }

    /**
     * "Current" means the id that executeCampaign last stored in SessionTracker.sessionId when it
     * recorded a push with history. The match is case-insensitive, and an empty or null session id
     * never matches.
     */
    private boolean isCurrentCampaign(String campId) {
        boolean isCurrent = false;
        try {
            String sessionId = SessionTracker.sessionId;
            if (sessionId != null && sessionId.length() > 0 && SessionTracker.sessionId.equalsIgnoreCase(campId)) {
                isCurrent = true;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return isCurrent;
    }

    /**
     * Substitutes data tokens through Utility, then checks for a "starRatingText" array; a parse
     * failure or a missing array gives false, and the rating popup is then skipped.
     */
    private boolean hasStarRatingText(String data) {
        JSONArray jAryCmpText;
        try {
            String tokenData = Utility.updateCmpDataTokens(data, context);
            jAryCmpText = new JSONObject(tokenData).optJSONArray("starRatingText");
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            return false;
        }
        return jAryCmpText != null;
    }

    /**
     * Executes a campaign
     */
    @SuppressWarnings("unchecked")
    public JSONObject executeCampaign(String titleType, String data, String campId, JSONObject cmphistoryRoot, boolean runWithoutImg, boolean runWithImg, boolean isHistoryReq, boolean isRuleReq, UsageRecord campaign, Context activity, boolean isTransactional, PendingIntent mPrefIntent, PendingIntent mSkipIntent) {

        // Runs in three stages: it prepares image, animation or GIF assets for the campaign type,
        // it updates session counters, the usage record and the per-day history, and then it
        // displays the campaign. Any uncaught failure ends the work at the outer catch, and the
        // method still refreshes ConnectionChecker and returns the history root it holds.
        try {
            boolean isImgContentSuccess = false;

            // The type is compared case-insensitively; non-push types go to the else branch, which
            // handles "IN-APP", "RATING" and "SURVEY", and any other type prepares no assets.
            final boolean isPushCmp = titleType.equalsIgnoreCase("PUSH");

            Bitmap foreground = null;
            Bitmap background = null;
            byte[] gif = null;
            JSONObject jdata = null;

            boolean foregroundReady = false;
            boolean backgroundReady = false;

            if (isPushCmp) {
                try {
                    // If parsing fails, jdata stays null; the next block then fails on jdata and
                    // its catch marks both images as not ready.
                    jdata = new JSONObject(data);

                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }

                try {
                    // "ty" selects the notification style. An empty value falls to the big-picture
                    // path, which uses images "ni" and "eni".
                    final String notype = jdata.optString("ty");
                    if (notype != null && notype.length() > 0) {
                        switch (notype) {
                            case "ssb":
                            case "seb":
                                // "ssb" and "seb" use one optional image "sbi"; they have no
                                // background image, so the background is always marked ready.
                                if (jdata.optString("sbi").length() > 0) {
                                    foreground = loadBitmap(jdata.optString("sbi"));
                                    foregroundReady = foreground != null;
                                } else {
                                    foregroundReady = true;
                                }
                                backgroundReady = true;
                                break;

                            case "asb":
                            case "aeb":
                            case "afb":
                                // The animated styles read their frames from the "and" object:
                                // either a single "zip" archive or a list of frame files. If the
                                // object is missing or empty, nothing is downloaded.
                                final JSONObject jani = jdata.optJSONObject("and");
                                if (jani != null && jani.length() > 0) {

                                    final String notAnIconPath = jani.optString("zip");

                                    if (notAnIconPath != null && notAnIconPath.length() > 0) {
                                        // animation delivered as a single zip archive
                                        final CommLayerConfig urlConfig = new CommLayerConfig(activity);

                                        try {
                                            // Clears the campaigns root before each archive
                                            // download. deleteFiles removes only direct children,
                                            // and File.delete returns false on a non-empty
                                            // directory, so frame folders that still contain files
                                            // stay.
                                            String rootDir = getCampaignsDir(activity);
                                            File cmpFile = new File(rootDir);
                                            deleteFiles(cmpFile);
                                            if (!cmpFile.exists()) {
                                                boolean isCreated = cmpFile.mkdirs();
                                                Utility.loginfo("isCreated = " + isCreated);
                                            }
                                        } catch (Throwable e) {
                                            Utility.handleSDKException("SDK", e);
                                        }

                                        // The archive extracts into campaigns/<camp_id>. The
                                        // ".zip" path is also resolved only so that it throws if
                                        // camp_id leads outside the campaigns directory; its
                                        // return value is not needed.
                                        final String dir = resolveInCampaignsDir(activity, jdata.optString("camp_id"));
                                        resolveInCampaignsDir(activity, jdata.optString("camp_id") + ".zip");

                                        // The unzip step below reads the archive from dir +
                                        // ".zip".
                                        final boolean success = urlConfig.downloadZip(notAnIconPath, dir);
                                        try {
                                            // Extraction runs only after a successful download,
                                            // and the archive is deleted only after extraction
                                            // succeeds, so a failed unzip leaves the archive in
                                            // place.
                                            if (success && Utility.unZip(dir + ".zip", dir)) {
                                                final String cmpPath = dir + ".zip";
                                                final File zipFile = new File(cmpPath);

                                                if (zipFile.exists()) {
                                                    boolean isDeleted = zipFile.delete();
                                                    Utility.loginfo("isDeleted = " + isDeleted);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            Utility.handleSDKException("SDK", e);
                                        }
                                    } else {
                                        // animation delivered as separate frame files
                                        final String anBase = jani.optString("b");
                                        // Frame URLs are built from base "b", frame names in array
                                        // "i" and extension "f".
                                        final String anRegex = jani.optString("f");

                                        final JSONArray iicon = jani.optJSONArray("i");

                                        if (iicon != null) {
                                            final CommLayerConfig frameLoader = new CommLayerConfig(activity);

                                            try {
                                                // Empties this campaign's own folder and creates it
                                                // if missing, so frames from an earlier run of the
                                                // same campaign are not mixed with the new ones.
                                                String dir = resolveInCampaignsDir(activity, jdata.optString("camp_id"));
                                                File cmpFile = new File(dir);
                                                deleteFiles(cmpFile);
                                                if (!cmpFile.exists()) {
                                                    boolean isCreated = cmpFile.mkdirs();
                                                    Utility.loginfo("isCreated imgs = " + isCreated);
                                                }
                                            } catch (Throwable e) {
                                                Utility.handleSDKException("SDK", e);
                                            }

                                            try {
                                                final String campDir = jdata.optString("camp_id");
                                                String dir = resolveInCampaignsDir(activity, campDir);

                                                for (int i = 0; i < iicon.length(); i++) {
                                                    // Example: b "B/", i ["1","2"], f "png" downloads
                                                    // "B/1.png" to campaigns/<camp_id>/f0.png and
                                                    // "B/2.png" to f1.png; the saved file keeps the text
                                                    // after the last dot of the URL as its extension.
                                                    // Each target is checked to stay inside the
                                                    // campaigns directory.
                                                    final String path = anBase + iicon.getString(i) + "." + anRegex;
                                                    frameLoader.downloadFile(path, resolveInCampaignsDir(activity, campDir + File.separator + "f" + i + path.substring(path.lastIndexOf("."))));
                                                }
                                            } catch (Throwable e) {
                                                Utility.handleSDKException("SDK", e);
                                            }
                                        }
                                    }
                                }
                                // The animated styles are marked ready even when a download
                                // failed, because those failures are only reported inside the
                                // blocks above.
                                foregroundReady = true;
                                backgroundReady = true;
                                break;

                            // An unknown "ty" leaves both flags false, so isImgContentSuccess is
                            // false for it.
                            default:
                                break;
                        }
                    } else {
                        // Big-picture push: "ni" is the main image and "eni" the expanded one, and
                        // each counts as ready when it is absent or downloads to a non-null
                        // bitmap.
                        if (jdata.optString("ni").length() > 0) {
                            foreground = loadBitmap(jdata.optString("ni"));
                            foregroundReady = foreground != null;
                        } else {
                            foregroundReady = true;
                        }

                        if (jdata.optString("eni").length() > 0) {
                            background = loadBitmap(jdata.optString("eni"));
                            backgroundReady = background != null;
                        } else {
                            backgroundReady = true;
                        }
                    }

                } catch (Throwable t) {
                    // Any failure during push asset preparation drops both bitmaps, so a partly
                    // loaded image is never passed on as ready.
                    Utility.handleSDKException("SDK", t);
                    foreground = null;
                    background = null;
                    foregroundReady = false;
                    backgroundReady = false;
                }

                // A push needs both parts ready; a RATING campaign needs only one.
                isImgContentSuccess = foregroundReady && backgroundReady;
            } else {
                final String campaignType = titleType;

                if (campaignType.equalsIgnoreCase("IN-APP")) {

                    boolean isTypeExist = false;
                    boolean isDownloadCompleted = false;
                    boolean isAnyReady = false;

                    jdata = null;
                    try {
                        jdata = new JSONObject(data);
                    } catch (Throwable error) {
                        Utility.handleSDKException("SDK", error);
                    }

                    String mode = "";
                    try {
                        // getString throws when "mode" is missing, so mode stays "" and neither
                        // branch below runs; isTypeExist and isDownloadCompleted then stay false.
                        mode = jdata.getString("mode");
                    } catch (Throwable error) {
                        Utility.handleSDKException("SDK", error);
                    }

                    if (mode.equalsIgnoreCase("Fullscreen")) {
                        String url;
                        if (jdata != null) {
                            try {
                                url = jdata.getString("ni");
                            } catch (Throwable error) {
                                url = "";
                                Utility.handleSDKException("SDK", error);
                            }
                        } else {
                            url = "";
                        }

                        // This is set before any download, so isAnyReady below comes out true for
                        // every Fullscreen campaign, whatever happens to the image.
                        isDownloadCompleted = true;

                        if (url != null && url.length() > 0) {
                            String tmpInAdUrl = url;
                            // Unlike loadBitmap, this checks only the "http" prefix; relative
                            // paths are joined to the primary URL in the same way.
                            if (!tmpInAdUrl.startsWith("http")) {
                                final String primaryURL = ServerUrls.primaryUrl;
                                tmpInAdUrl = primaryURL.substring(0, primaryURL.length() - 1) + url;
                            }
                            // Any URL containing ".gif" is read as raw bytes and passed to the
                            // fullscreen popup as gif, not decoded into a bitmap.
                            if (tmpInAdUrl.contains(".gif")) {
                                InputStream inputStream = null;
                                try {
                                    URL thumb_url = new URL(tmpInAdUrl);
                                    inputStream = FirebasePerfUrlConnection.openStream(thumb_url);
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                    // Copies the stream in chunks of up to 65535 bytes until read
                                    // returns -1 at end of stream.
                                    byte[] chunk = new byte[65535];
                                    int bytesRead;

                                    while ((bytesRead = inputStream.read(chunk)) != -1) {
                                        buffer.write(chunk, 0, bytesRead);
                                    }
                                    buffer.flush();
                                    gif = buffer.toByteArray();

                                    // toByteArray returns a non-null array, so a completed read
                                    // sets isTypeExist even when the body is empty.
                                    if (gif != null) {
                                        isTypeExist = true;
                                    } else {
                                        isTypeExist = false;
                                    }

                                } catch (Throwable error) {
                                    isTypeExist = false;
                                    Utility.handleSDKException("SDK", error);
                                } finally {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Throwable error) {
                                            Utility.handleSDKException("SDK", error);
                                        }
                                    }
                                }
                            } else {
                                try {
                                    CommLayerConfig urlConfig = new CommLayerConfig(activity);

                                    foreground = urlConfig.downloadBitmap(tmpInAdUrl);
                                    // The bitmap counts only with HTTP status 200. The status is
                                    // checked again below, so a non-200 response clears the flag
                                    // even when a bitmap was decoded.
                                    if (foreground != null && urlConfig.getResponseCode() == 200) {
                                        isTypeExist = true;
                                    } else {
                                        isTypeExist = false;
                                    }

                                    final int code = urlConfig.getResponseCode();
                                    if (code != 200) {
                                        isTypeExist = false;
                                    }
                                } catch (Throwable error) {
                                    isTypeExist = false;
                                    Utility.handleSDKException("SDK", error);
                                }
                            }
                        }

                        isAnyReady = isTypeExist || isDownloadCompleted;
                    } else if (mode.equalsIgnoreCase("Mini") || mode.equalsIgnoreCase("Header") || mode.equalsIgnoreCase("Footer")) {
                        isTypeExist = true;

                        if (jdata.optString("ii").length() > 0) {
                            foreground = loadBitmap(jdata.optString("ii"));
                            if (foreground == null) {
                                isTypeExist = false;
                            }
                        }

                        isDownloadCompleted = true;
                    }

                    Utility.loginfo("campaignType = img1 " + isTypeExist + ", img2 " + isDownloadCompleted);

                    // Either both flags or isAnyReady is enough, so a Fullscreen campaign counts
                    // as successful through isAnyReady alone.
                    if ((isTypeExist && isDownloadCompleted) || isAnyReady) {
                        isImgContentSuccess = true;
                    } else {
                        isImgContentSuccess = false;
                    }
                } else if (campaignType.equalsIgnoreCase("RATING")) {
                    // If parsing fails here, the optString calls below fail on null jdata and the
                    // outer catch ends the method, so nothing is recorded or shown.
                    jdata = null;
                    try {
                        jdata = new JSONObject(data);
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    // "di" and "ai" are the rating dialog's two optional images, loaded like the
                    // push big-picture images.
                    if (jdata.optString("di").length() > 0) {
                        foreground = loadBitmap(jdata.optString("di"));
                        foregroundReady = foreground != null;
                    } else {
                        foregroundReady = true;
                    }

                    if (jdata.optString("ai").length() > 0) {
                        background = loadBitmap(jdata.optString("ai"));
                        backgroundReady = background != null;
                    } else {
                        backgroundReady = true;
                    }

                    // On the processCampaign path runWithoutImg is true, so without an active
                    // session the method returns here, before any counter, history or display
                    // work, and the root comes back unchanged.
                    if (runWithoutImg && !isPushAllowed()) {
                        return cmphistoryRoot;
                    }

                    // One ready image is enough for a rating campaign, unlike the push case above.
                    isImgContentSuccess = foregroundReady || backgroundReady;
                } else if (campaignType.equalsIgnoreCase("SURVEY")) {
                    // Surveys prepare no assets and follow the same session rule as ratings.
                    if (runWithoutImg && !isPushAllowed()) {
                        return cmphistoryRoot;
                    }

                    isImgContentSuccess = true;
                }
            }

            Utility.loginfo("campaignType = runWithoutImg " + runWithImg + ", isImgContentSuccess " + isImgContentSuccess);

            // With isHistoryReq, every non-push campaign counts in nonPushCount. A push counts as
            // active or inactive by session state and becomes the current campaign, which
            // isCurrentCampaign and computeDelay then use.
            if (isHistoryReq) {
                try {
                    if (!titleType.equalsIgnoreCase("PUSH")) {
                        SessionTracker.nonPushCount++;
                    } else {
                        if (isPushAllowed()) {
                            SessionTracker.activePushCount++;

                        } else {
                            SessionTracker.inactivePushCount++;
                        }
                        SessionTracker.sessionId = campId;
                    }
                } catch (Throwable t) {
                }
            }

            boolean isHighestEventId = true;

            // With isRuleReq, the stored record is updated: lastUsed is set to now and usedCount
            // goes up by one. For a push, lastUpdate changes from 0 to 1. Failures to write the
            // record are ignored.
            if (isRuleReq) {

                long userFirstInstall = 0;
                try {
                    final UsageStore db = UsageStore.getInstance(activity);

                    campaign.setLastUsed(System.currentTimeMillis());
                    campaign.setUsedCount(campaign.getUsedCount() + 1);
                    if (titleType.equalsIgnoreCase("PUSH") && campaign.getLastUpdate() == 0) {
                        campaign.setLastUpdate(1);
                    }

                    userFirstInstall = campaign.getFirstInstall();

                    // firstInstall works as a first-show marker: 0 or less means this is the first
                    // recorded show, so it is set to 1 and isHighestEventId stays true; later
                    // shows, and any failure above, give false.
                    if (userFirstInstall <= 0) {
                        campaign.setFirstInstall(1);
                        isHighestEventId = true;
                    } else {
                        isHighestEventId = false;
                    }

                    try {
                        db.updateRecord(campaign);
                    } catch (Throwable t) {
                    }

                } catch (Throwable t) {
                    isHighestEventId = false;
                }
            }

            // Counts shows per local day under the key of that day's midnight in epoch
            // milliseconds. Example: a show at 15:30 on a day whose midnight is T reads
            // optInt("T"), which is 0 when the key is missing, and stores 1. A null root is
            // replaced by a new object, and processCampaign later passes this map to
            // checkFrequency.
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);

                final long timeToday = c.getTime().getTime();

                Utility.loginfo("campaignType = inapp cmpHistoryRoot " + cmphistoryRoot);
                if (cmphistoryRoot == null) {
                    cmphistoryRoot = new JSONObject();
                }

                int value = cmphistoryRoot.optInt("" + timeToday);
                cmphistoryRoot.put("" + timeToday, value + 1);
            } catch (Throwable t) {
            }

            Utility.loginfo("campaignType = cmpHistoryRoot " + cmphistoryRoot);

            if (isHighestEventId) {
                final Map<String, Object> map = new HashMap<>();
                if (isTransactional) {
                    map.put("camp_type", "transactional");
                }
            }

            final Map<String, Object> map = new HashMap<>();
            if (isTransactional) {
                map.put("camp_type", "transactional");
            }

            if (titleType.equalsIgnoreCase("PUSH")) {
                final NotificationDisplay notification = new NotificationDisplay();

                // If push data never parsed, jdata is null and no notification is shown, although
                // history and usage were already updated above.
                if (jdata != null) {
                    final String notype = jdata.optString("ty");
                    if (notype != null && notype.length() > 0) {

                        // Each animated style is given the campaigns root so it can find the
                        // frames downloaded above; only "asb" also receives the preference and
                        // skip intents. An unknown "ty" shows nothing.
                        switch (notype) {
                            case "ssb":
                                notification.showCollapsedView(activity, campId, data, foreground);
                                break;
                            case "seb":
                                notification.showExpandedView(activity, campId, data, foreground);
                                break;
                            case "asb":
                                notification.showExpandedFrames(activity, campId, data, mPrefIntent, mSkipIntent, getCampaignsDir(activity));
                                break;
                            case "aeb":
                                notification.showExpandedFramesSimple(activity, campId, data, getCampaignsDir(activity));
                                break;
                            case "afb":
                                notification.showCollapsedFrames(activity, campId, data, getCampaignsDir(activity));
                                break;
                        }
                    } else {
                        // With no "ty", the big-picture view gets both bitmaps, either of which
                        // may be null when its key was absent.
                        notification.showBigPicture(activity, campId, data, foreground, background, null, null);
                    }
                }

            } else {
                final String next = titleType;

                if (next.equalsIgnoreCase("IN-APP")) {

                    Utility.loginfo("campaignType = Fullscreen ");

                    // The mode is parsed again here with optString, so a missing mode gives "" and
                    // no popup is shown.
                    String mode = "";
                    try {
                        final JSONObject modeJson = new JSONObject(data);
                        mode = modeJson.optString("mode");
                    } catch (Throwable error) {
                        Utility.handleSDKException("SDK", error);
                    }

                    // When "resumeInApp" is true, the popup is shown now, "_pending" is cleared
                    // and "_campData" is set, which makes checkAndShowCampaign skip this campaign
                    // afterwards. When it is false, nothing is shown and the campaign is only
                    // marked pending.
                    if (PrefsStore.getBoolean("resumeInApp", activity)) {
                        if (mode.equalsIgnoreCase("Fullscreen")) {
                            Utility.showInAppFullPopup(activity, campId, data, foreground, background, gif);
                        } else if (mode.equalsIgnoreCase("Mini") || mode.equalsIgnoreCase("Header") || mode.equalsIgnoreCase("Footer")) {
                            Utility.showInAppMiniPopup(activity, mode, campId, data, foreground, background);
                        }
                        Utility.loginfo("segmentValue : executeCampaign pending false, campid " + campId);
                        PrefsStore.putBoolean(campId + "_pending", false, activity);
                        PrefsStore.putBoolean(campId + "_campData", true, activity);
                    } else {
                        Utility.loginfo("segmentValue : executeCampaign pending true, campid " + campId);
                        PrefsStore.putBoolean(campId + "_pending", true, activity);
                    }
                } else if (next.equalsIgnoreCase("SURVEY")) {
                    Utility.showSurveyView(activity, campId, data);
                } else if (next.equalsIgnoreCase("RATING")) {
                    // A rating campaign whose data has no "starRatingText" array is never shown,
                    // even though its usage and history were already recorded.
                    if (hasStarRatingText(data)) {
                        Utility.showRatingPopup(activity, campId, data, foreground, background);
                    }
                }
            }

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        // This runs after the outer catch, so it also runs when a stage failed, but not after the
        // early RATING or SURVEY returns above.
        ConnectionChecker.refreshState(activity);
        ConnectionChecker.updateState(activity);
        // Returns the day-count root, which may be a new object; the caller must keep the returned
        // value, not the one it passed in.
        return cmphistoryRoot;
    }

    /**
     * Propagates an event
     */
    public void triggerEvent(String eventName) {
        // Processing runs on the caller's thread despite the method names. isBusy drops any call
        // made while one is in progress, and finish clears it after doInBackground, which catches
        // its own errors.
        try {
            if (!isBusy) {
                isBusy = true;
                EventTask task = new EventTask(eventName);
                task.doInBackground(eventName);
                task.finish();
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * A non-directory is only logged; listFiles then returns null, so nothing is deleted. Only
     * direct children are removed, and non-empty subdirectories stay.
     */
    private void deleteFiles(File dir) {
        if (!dir.isDirectory()) {
            Utility.loginfo("Not a directory. Do nothing");
        }

        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                Utility.loginfo("Deleting " + f.getName());
                boolean isDeleted = f.delete();
                Utility.loginfo("Deleting " + isDeleted);
            }
        }
    }

    /**
     * Cancels any earlier timer for this campaign first, then stores "_isRunning" true and the
     * absolute fire time before starting the new timer. Example: delay 60000 at time N stores N +
     * 60000 under "_timerExecution".
     */
    public static void scheduleCampaign(String campId, long delay, Context context, String data, String titleType) {

        cancelTimer(campId, context);

        try {

            long runTime = System.currentTimeMillis();
            runTime = runTime + delay;

            PrefsStore.putBoolean(campId + "_isRunning", true, context);
            PrefsStore.putLong(campId + "_timerExecution", runTime, context);
            // scheduleTimer cancels again, but the first cancelTimer call already removed the
            // timer, so that second call finds nothing and does not clear the "_isRunning" flag
            // just written.
            scheduleTimer(campId, data, titleType, delay, context);

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

    }

    /**
     * One Timer per campaign id; cancelTimer and scheduleTimer are synchronized on the class, so
     * changes to this map go through that lock.
     */
    private final static HashMap<String, Timer> timers = new HashMap<>();


    /**
     * "_isRunning" is reset only when a timer was registered for the id; an unknown id changes
     * nothing.
     */
    public static synchronized void cancelTimer(String campId, Context context) {
        try {
            Timer timer = timers.get(campId);
            if (timer != null) {
                timer.cancel();
                timers.remove(campId);
                PrefsStore.putBoolean(campId + "_isRunning", false, context);
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Called when a campaign's delay timer fires. It first removes that timer, and it does nothing
     * for a campaign already marked "_campData" or when the activity does not allow in-app display
     * or the campaign has expired.
     */
    public static void checkAndShowCampaign(String campId, Context context, String data, String titleType) {
        cancelTimer(campId, context);

        if (!PrefsStore.getBoolean(campId + "_campData", context)) {
            try {
                final boolean isCampaignVisible = ContextSdk.canShowInAppOnActivity();
                final boolean isExpired = Campaign.isCampExpired(campId, context);
                Utility.loginfo("in-app segmentValue : isExpired : " + isExpired);

                if (!isExpired && isCampaignVisible) {
                    // Uses the record most recently cached by processCampaign, which
                    // executeCampaign receives as its campaign argument.
                    UsageRecord campaign = campaignCache.get("dbo");
                    CampaignExecutor executor = new CampaignExecutor(context);
                    boolean isTimerRunning = PrefsStore.getBoolean(campId + "_isRunning", context);
                    Utility.loginfo("in-app segmentValue : isTimerRunning : " + isTimerRunning);
                    if (!isTimerRunning) {
                        // If the delay setting is enabled, a new timer is started instead of
                        // showing the campaign; otherwise the campaign is tagged as viewed and
                        // shown.
                        boolean delay = isDelayEnabled(PrefsStore.getString("delays" + campId, context));
                        if (delay) {
                            //start timer with campId as key
                            JSONObject jsonObject = new JSONObject(PrefsStore.getString("delays" + campId, context));
                            // "delayu" names the unit and "delayi" the amount, and
                            // Campaign.toMillis turns them into milliseconds.
                            long delayMillis = Campaign.toMillis(jsonObject.optString("delayu"), jsonObject.optInt("delayi"));
                            scheduleCampaign(campId, delayMillis, context, data, titleType);
                        } else {
                            //show campaign
                            final HashMap<String, String> map1 = new HashMap<>();
                            EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeViewed.getLabel(), campId, map1, context);

                            // History and rule flags are false and the root is null, so no
                            // counters, usage record or day counts change, and the returned root
                            // is discarded.
                            executor.executeCampaign(titleType, data, campId, null, false, false, false, false, campaign, context, false, null, null);
                            PrefsStore.putBoolean(campId + "_isRunning", false, context);
                        }
                    }
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
        }
    }

    public static synchronized void scheduleTimer(final String campId, final String data, final String titleType, long delayMillis, final Context context) {

        // Clears any earlier timer for the id, so the containsKey test below passes and each call
        // sets up a fresh one-shot Timer.
        cancelTimer(campId, context);

        try {
            if (!timers.containsKey(campId)) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // checkAndShowCampaign cancels this same timer and removes it from the
                        // map, ending its thread after this run.
                        checkAndShowCampaign(campId, context, data, titleType);
                        PrefsStore.putBoolean(campId + "_isRunning", false, context);
                    }
                }, delayMillis);

                timers.put(campId, timer);
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * True only when the JSON holds "delays" equal to 1. Null, empty or malformed text, or any
     * other value, gives false.
     */
    private static boolean isDelayEnabled(String isDelay) {

        boolean delay = false;
        if (isDelay != null && isDelay.length() > 0) {
            try {
                JSONObject object = new JSONObject(isDelay);
                int isDelayEnabled = object.optInt("delays");
                if (isDelayEnabled == 1) {
                    delay = true;
                }

            } catch (Throwable error) {

            }
        }

        return delay;
    }

    /**
     * Package-visible access to the same check, used by EventTask.
     */
    static boolean isDelayConfigured(String isDelay) {
        return isDelayEnabled(isDelay);
    }

    /**
     * An inner class, so it uses the outer instance's context and helper methods; the constructor
     * ignores its event argument.
     */
    class EventTask {

        public EventTask(String event) {
        }

        /**
         * Gives the minimum time between two shows of a push. A value of -1 means unset. The
         * current campaign falls back from its own interval to the global "pushGlobalDiffTime" to
         * 300000 ms; other campaigns fall back to 0, meaning no wait. Example: current campaign,
         * interval -1, global 120000 gives 120000, so the push is skipped if it was shown less
         * than two minutes ago. Errors give 0.
         */
        private long computeDelay(Campaign camp, UsageRecord dbo) {
            try {
                boolean currentCmp = false;
                long globalDelay = 0;

                currentCmp = isCurrentCampaign(camp.getCampId());
                globalDelay = PrefsStore.getLong("pushGlobalDiffTime", context);

                long goalDelay = camp.getIntervalMillis();

                if (currentCmp) {
                    if (goalDelay != -1) {
                        return goalDelay;
                    } else if (globalDelay != -1) {
                        return globalDelay;
                    } else {
                        return 300000;
                    }
                } else {
                    if (goalDelay != -1) {
                        return goalDelay;
                    } else {
                        return 0;
                    }
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            return 0;

        }

        public void processCampaigns(String eventName) {

            try {
                JSONObject cmphistoryRoot = null;
                boolean isWhenReq = false;
                boolean isWhereReq = false;
                boolean isWhoReq = false;
                boolean isWhatReq = false;

                final ContextSdk contextSdk = new ContextSdk(context);
                final ContextData contextData = contextSdk.getCurrentContext();

                // The event name decides which match checks run in the selection loop. Location,
                // time, interest and variables enable when, where and who; events also enables
                // what; any other name enables none, so no campaign in that loop matches.
                if (eventName == ProfileAttribute.LOCATION.toString() || eventName == ProfileAttribute.TIME.toString() || eventName == ProfileAttribute.INTEREST.toString()) {
                    isWhenReq = isWhereReq = isWhoReq = true;
                } else if (eventName == ProfileAttribute.EVENTS.toString()) {
                    isWhenReq = isWhereReq = isWhoReq = isWhatReq = true;
                } else if (eventName == ProfileAttribute.VARIABLES.toString()) {
                    isWhenReq = isWhereReq = isWhoReq = true;
                }

                final UsageStore db = UsageStore.getInstance(context);

                // The first history row stores the per-day show counts as JSON in its package-name
                // field; when the table is empty, an empty row is inserted so the save at the end
                // has a row to update.
                List<UsageRecord> cmpHistorys = db.queryTable(UsageStore.UsageTable.ECampaignHistoryTbl, 0, "");
                Utility.loginfo("campaignType = allHistory " + cmpHistorys);

                if (cmpHistorys != null && cmpHistorys.size() > 0) {
                    final String cmpHistory = cmpHistorys.get(0).getPackageName();
                    Utility.loginfo("campaignType = allHistory historyJson " + cmpHistory);

                    if (cmpHistory != null && cmpHistory.length() > 0) {
                        try {
                            cmphistoryRoot = new JSONObject(cmpHistory);
                            Utility.loginfo("campaignType = allHistory cmphistory " + cmphistoryRoot);
                        } catch (Throwable error) {
                            Utility.handleSDKException("SDK", error);
                        }
                    }
                } else {
                    UsageRecord cmpHistory = new UsageRecord();
                    cmpHistory.setName(UsageStore.UsageTable.ECampaignHistoryTbl.toString());
                    cmpHistory.setPackageName("");

                    db.insertRecord(cmpHistory);
                }

                // This push table is used only for its size in the selection rule below.
                List<UsageRecord> dboList = db.queryTable(UsageStore.UsageTable.EAppPushCmpTbl, 0, "");
                final List<UsageRecord> clientPullDatas = db.queryTable(UsageStore.UsageTable.EAppAtRiskCmpTbl, 0, "");
                final List<UsageRecord> inAppDatas = db.queryTable(UsageStore.UsageTable.EAppFunnelCmpTbl, 0, "");
                final List<UsageRecord> cmpHistoryDatas = db.loadAll();

                // At-risk and funnel campaigns go straight to processCampaign, without the event
                // match checks, and each call passes the updated history root on to the next.
                if (clientPullDatas != null && clientPullDatas.size() > 0) {
                    for (UsageRecord dbo : clientPullDatas) {

                        final String campaignGoal = dbo.getPackageName();

                        cmphistoryRoot = processCampaign(new Campaign(campaignGoal, context), dbo, contextData, cmphistoryRoot);
                    }
                }

                if (inAppDatas != null && inAppDatas.size() > 0) {
                    for (UsageRecord dbo : inAppDatas) {

                        final String campaignGoal = dbo.getPackageName();

                        cmphistoryRoot = processCampaign(new Campaign(campaignGoal, context), dbo, contextData, cmphistoryRoot);
                    }
                }

                // Records the current "what" event into every campaign's JSON and saves it.
                // Because the same record objects are read again in the next loop, the selection
                // pass sees the updated JSON.
                for (UsageRecord dbo : cmpHistoryDatas) {
                    final String campaignGoal = dbo.getPackageName();
                    final Campaign camp = new Campaign(campaignGoal, context);
                    camp.recordWhatEvent(contextData);

                    dbo.setPackageName(camp.getCampaignJson().toString());
                    db.updateRecord(dbo);
                }

                UsageRecord lastPushDbo = null;
                int canRunCount = 0;

                final Iterator<UsageRecord> iterator = cmpHistoryDatas.iterator();
                while (iterator.hasNext()) {
                    final UsageRecord dbo = iterator.next();

                    final String campaignGoal = dbo.getPackageName();

                    final Campaign camp2 = new Campaign(campaignGoal, context);
                    camp2.checkFrequency(camp2.getType(), context, dbo.getUsedCount(), cmphistoryRoot);
                    camp2.checkTriggerStatus(contextData, context);

                    // A push shown less than its computeDelay ago is skipped; a lastUsed of 0
                    // means it was never shown and is not throttled.
                    if (camp2.getType().equalsIgnoreCase("PUSH")) {
                        long delay = computeDelay(camp2, dbo);
                        long showTime = dbo.getLastUsed();
                        long currentTime = System.currentTimeMillis();
                        if (showTime > 0 && currentTime - showTime < delay) {
                            continue;
                        }
                    } else {
                        isPushAllowed();
                        Utility.loginfo("campaignType = isCampaignShown " + isCampaignVisible());
                    }

                    camp2.setLabel(dbo.getExtra());
                    camp2.setTimestamp(dbo.getTimestampEpoch());

                    boolean isWhoType = false;
                    if (isWhoReq) {
                        isWhoType = camp2.isWhoMatched(contextData, context);
                    }

                    boolean isWhatType = false;
                    if (isWhatReq) {
                        isWhatType = camp2.isWhatMatched(contextData, context);
                    }

                    boolean isWhereType = false;
                    if (isWhereReq) {
                        isWhereType = camp2.isWhereMatched(contextData, context);
                    }

                    boolean isWhenType = false;
                    if (isWhenReq) {
                        isWhenType = camp2.isTimeMatched();
                    }

                    Utility.loginfo("campaignType = isWhenType " + isWhenType + ", isWhereType " + isWhereType + " isWhoType " + isWhoType + " isWhatType " + isWhatType);
                    Utility.loginfo("campaignType = isCampExpired " + Campaign.isCampExpired(camp2.getCampId(), context));

                    // One enabled match is enough, and only unexpired campaigns continue.
                    if ((isWhenType || isWhereType || isWhoType || isWhatType) && !Campaign.isCampExpired(camp2.getCampId(), context)) {

                        // Push selection holds back the current campaign. Trace: current push P is
                        // met first while the push table has more than one row, so P is held and
                        // canRunCount becomes 1. A later matching push Q is then processed, which
                        // clears the hold, so P is not processed in this run. If no push follows
                        // P, P is processed after the loop.
                        if (camp2.getType().equalsIgnoreCase("PUSH") && !hasRatingFlag()) {
                            if (isCurrentCampaign(camp2.getCampId()) && dboList.size() > 1 && lastPushDbo == null) {
                                lastPushDbo = dbo;
                                canRunCount = 1;
                                continue;
                            }
                            // With nothing held and no current campaign seen, the push is held
                            // only until it is processed just below, and the hold is then cleared
                            // again.
                            if (canRunCount == 0 && lastPushDbo == null) {
                                lastPushDbo = dbo;
                            } else {
                                if (isCurrentCampaign(camp2.getCampId()) && lastPushDbo != null) {
                                    canRunCount = 1;
                                    continue;
                                }
                                if (lastPushDbo != null && canRunCount == 0) {
                                    continue;
                                }
                            }
                        }

                        cmphistoryRoot = processCampaign(camp2, dbo, contextData, cmphistoryRoot);

                        if (camp2.getType().equalsIgnoreCase("PUSH")) {
                            // a push was handled, start a new selection round
                            lastPushDbo = null;
                        }
                    }
                }

                // Processes the held current push when no later push took its place in the loop.
                if (lastPushDbo != null) {
                    final String campaignGoal = lastPushDbo.getPackageName();

                    final Campaign camp = new Campaign(campaignGoal, context);
                    cmphistoryRoot = processCampaign(camp, lastPushDbo, contextData, cmphistoryRoot);
                }

                // Saves the day counts back into the first history row; with a null root the row
                // is saved unchanged.
                List<UsageRecord> cmpDatas = db.queryTable(UsageStore.UsageTable.ECampaignHistoryTbl, 0, "");
                if (cmpDatas != null && cmpDatas.size() > 0) {

                    final UsageRecord cmpHistory = cmpDatas.get(0);
                    if (cmpHistory != null && cmphistoryRoot != null) {
                        cmpHistory.setPackageName(cmphistoryRoot.toString());
                    }

                    db.updateRecord(cmpHistory);
                }

                TimeTickReceiver.setupTimeTickReceiver(context, false);
            } catch (Throwable el) {
                Utility.handleSDKException("SDK", el);
            }
        }

        /**
         * Does the actual processing work
         */
        protected Void doInBackground(String eventName) {
            // Wraps processCampaigns so that no error reaches triggerEvent, and finish always runs
            // afterwards.
            try {
                Utility.loginfo("campaignType = doInBackground = event " + eventName);
                processCampaigns(eventName);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            return null;
        }

        /**
         * Gates in order: frequency (using the record's used count, held in campId, and the day
         * counts), activity permission, trigger status, expiry, the "resumeInApp" preference and
         * the "_isRunning" flag. It then either schedules a delay or executes at once. It returns
         * the updated root only after an immediate execute; in every other case, including
         * failures, it returns the root it was given.
         */
        private JSONObject processCampaign(Campaign camp, UsageRecord dbo, ContextData contextData, JSONObject root) {

            try {
                final int campId = dbo.getUsedCount();
                if (camp.checkFrequency(camp.getType(), context, campId, root)) {
                    if (ContextSdk.canShowInAppOnActivity()) {

                        final String titleType = camp.getType();

                        final JSONObject campJson = new JSONObject(dbo.getPackageName());
                        // A record without a "data" object fails here, and the catch returns the
                        // input root.
                        final String data = campJson.optJSONObject("data").toString();
                        final String campId1 = campJson.optString("_id", "");

                        // The record is cached before the trigger and expiry checks, so a campaign
                        // that goes no further still replaces the cached record.
                        campaignCache.put("dbo", dbo);

                        final boolean triggerRule = camp.checkTriggerStatus(contextData, context);
                        Utility.loginfo("campaignType = segmentValue : triggerRule " + triggerRule + ", ruleId " + campId1);
                        final boolean isExpired = Campaign.isCampExpired(campId1, context);
                        Utility.loginfo("campaignType = segmentValue : isExpired : " + isExpired);

                        if (!isExpired && triggerRule) {
                            boolean delay;

                            // With "resumeInApp" false, no campaign of any type is shown or
                            // scheduled from here.
                            if (PrefsStore.getBoolean("resumeInApp", context)) {
                                boolean isTimerRunning = PrefsStore.getBoolean(campId1 + "_isRunning", context);
                                if (!isTimerRunning) {
                                    final String delayString = PrefsStore.getString("delays" + campId1, context);
                                    delay = isDelayConfigured(delayString);
                                    if (delay) {
                                        //start timer with campId as key
                                        JSONObject jsonObject = new JSONObject(delayString);
                                        long delayMillis = Campaign.toMillis(jsonObject.optString("delayu"), jsonObject.optInt("delayi"));
                                        scheduleCampaign(campId1, delayMillis, context, data, titleType);
                                    } else {
                                        //show campaign
                                        final HashMap<String, String> map1 = new HashMap<>();
                                        EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeViewed.getLabel(), campId1, map1, context);

                                        // Arguments run with runWithoutImg, history and rule
                                        // updates enabled, as a non-transactional campaign with no
                                        // notification intents.
                                        return executeCampaign(titleType, data, campId1, root, true, false, true, true, dbo, context, false, null, null);
                                    }
                                }
                            } else {
                                Utility.loginfo("inapp is not resumed.");
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
            return root;
        }


        /**
         * Clears the shared busy flag, so the next triggerEvent call is accepted.
         */
        protected void finish() {
            isBusy = false;
        }
    }
}
