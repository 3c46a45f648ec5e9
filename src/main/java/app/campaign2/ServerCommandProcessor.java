/*
 * Turns server command payloads into stored campaign records and starts follow-up sync and rule
 * events. processCommands parses a JSON array of campaigns and removes those flagged for deletion.
 * It drops campaigns that are already stored or rejected by their audience check and files the
 * rest in a usage table chosen by type. It then saves the newest pull time and sets up the time
 * tick receiver. processAtRiskCommands and processFunnelCommands each replace the whole contents
 * of their own table with the new array. runInBackground and handleRuleIntent share a static
 * isRunning flag, so an instance created while another is running never starts its own sync
 * request.
 */
package app.campaign2;

import app.usage.store.Campaign;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.fenranex.sdk.CampaignType;
import io.fenranex.sdk.ProfileAttribute;
import velverix.activitysdk.Api;
import velverix.activitysdk.ContextData;
import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.EventTagger;
import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.counthandler.TimeTickReceiver;
import velverix.context.ui.UIEventsHandler;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class ServerCommandProcessor {

    Context context;
    Intent intent;
    /**
     * Static, so shared by every instance; set in runInBackground and cleared in the finally block
     * of handleRuleIntent.
     */
    private static boolean isRunning = false;
    /**
     * Fixed at construction: if a run was active then, this instance never syncs, even after that
     * run finishes.
     */
    private boolean skipSync = false;
    public ServerCommandProcessor(Intent intent, Context paramContext)
    {
        this.context = paramContext;
        this.intent = intent;
        if(isRunning)
        {
            skipSync = true;
        }

    }

    /**
     * Empties the at-risk table so processAtRiskCommands can refill it; a failure is reported and
     * swallowed, leaving whatever was not yet deleted.
     */
    private void deleteAtRiskCommands(UsageStore usageStore) {

        try {
            List<UsageRecord> atRiskList = usageStore.queryTable(UsageStore.UsageTable.EAppAtRiskCmpTbl, 0L, "");
            if ((atRiskList != null) && (atRiskList.size() > 0)) {
                Iterator iterator = atRiskList.iterator();
                while (iterator.hasNext()) {
                    UsageRecord usageRecord = (UsageRecord) iterator.next();
                    usageStore.deleteRecord(usageRecord);
                }
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    protected Void runInBackground(Void... paramVarArgs)
    {
        try {
            // Both the shared flag and this instance's construction-time check must be clear;
            // handleRuleIntent resets isRunning in its finally block, even on early return or
            // exception.
            if(!isRunning && !skipSync)
            {
                isRunning = true;
                handleRuleIntent(intent);
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
        return null;
    }

    public void processAtRiskCommands(String atRiskCmp) {
        try {

                // Parsing happens before the delete, so a payload that is not a JSON array throws
                // here and leaves the existing at-risk records untouched.
                JSONArray jarrayRule = new JSONArray(atRiskCmp);
                UsageStore usageStore = UsageStore.getInstance(context);
                deleteAtRiskCommands(usageStore);
                for (int i = 0; i < jarrayRule.length(); ++i) {
                    // Each element has its own try, so a malformed entry is reported and skipped
                    // while the rest are still stored.
                    try {
                        JSONObject jObject = jarrayRule.getJSONObject(i);
                        UsageRecord usageRecord = new UsageRecord();
                        // An element without "t" throws here and is skipped like any malformed
                        // entry.
                        jObject.getString("t");
                        String id = jObject.getString("_id");
                        usageRecord.setName(UsageStore.UsageTable.EAppAtRiskCmpTbl.toString());
                        // The whole element JSON is kept in the package name field; the _id is
                        // used only for the received event.
                        usageRecord.setPackageName(jObject.toString());
                        usageStore.insertRecord(usageRecord);
                        EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeReceived.getLabel(), id, null, context);
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    private void deleteFunnelCommands(UsageStore usageStore) {
        try {
            List<UsageRecord> funnelList = usageStore.queryTable(UsageStore.UsageTable.EAppFunnelCmpTbl, 0L, "");
            if ((funnelList != null) && (funnelList.size() > 0)) {
                Iterator iterator = funnelList.iterator();

                while (iterator.hasNext()) {
                    UsageRecord usageRecord = (UsageRecord) iterator.next();
                    usageStore.deleteRecord(usageRecord);
                }
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    public void processFunnelCommands(String cmpTarget) {
        try {

                // As on the at-risk path, the array is parsed before the table is cleared, so
                // invalid input keeps the old funnel records; here "t" is not required.
                JSONArray jarrayRule = new JSONArray(cmpTarget);
                UsageStore usageStore = UsageStore.getInstance(context);
                deleteFunnelCommands(usageStore);
                for (int i = 0; i < jarrayRule.length(); ++i) {
                    try {
                        JSONObject jObject = jarrayRule.getJSONObject(i);
                        UsageRecord usageRecord = new UsageRecord();
                        String id = jObject.getString("_id");
                        usageRecord.setName(UsageStore.UsageTable.EAppFunnelCmpTbl.toString());
                        usageRecord.setPackageName(jObject.toString());
                        usageStore.insertRecord(usageRecord);
                        EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeReceived.getLabel(), id, null, context);
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    public void handleRuleIntent(Intent paramIntent)
    {
        try {
            // An unregistered device gets no request, but the finally block still clears
            // isRunning.
            if(!Api.isDeviceRegistered(context))
                return;

            String ruleId = "";
            String ruleAction = "";
            String forced = "";

            // Each missing or empty extra becomes "", so the request below never receives null
            // values.
            if(paramIntent != null) {
                ruleId = paramIntent.getStringExtra("RuleId");
                if(ruleId == null || ruleId.isEmpty())
                    ruleId = "";
            }

            if(paramIntent != null) {
                ruleAction = paramIntent.getStringExtra("RuleAction");
                if(ruleAction == null || ruleAction.isEmpty())
                    ruleAction = "";
            }

            if(paramIntent != null) {
                forced = paramIntent.getStringExtra("Forced");
                if(forced == null || forced.isEmpty())
                    forced = "";
            }

            // An action of "deleted", in any letter case, skips the combined request; any other
            // value, including "", sends it with all three extras.
            if(!ruleAction.equalsIgnoreCase("deleted"))
            {
                DataSyncReceiver.doCombineGetRequest(context, ruleId, ruleAction,forced);
            }
        }
        catch (Throwable t){Utility.handleSDKException("SDK",t);}
        finally {
            isRunning = false;
        }
    }

    public void processCommands(String server_commands) {
        try {
            // If the payload is not a JSON array nothing below runs, including the pull time
            // update and the time tick setup.
            final JSONArray jarray = new JSONArray(server_commands);

            UsageStore local_usageStore = UsageStore.getInstance(context);
            ContextSdk paramContainer = new ContextSdk(context);
            // The context is read once and reused for the audience check of every campaign in this
            // batch.
            ContextData contextData = paramContainer.getCurrentContext();
            List<String> campidList = new ArrayList<>();
            // -1 means no st value was seen; st values 100, 250 and 180 leave 250. An element
            // without st only reports the error and is still processed.
            long lastPullTime = -1L;

            for(int i = 0 ;i < jarray.length();i++)
            {
                try {
                    String campid = "";
                    JSONObject jObj = jarray.getJSONObject(i);
                    String type = jObj.getString("t");
                    campid = jObj.getString("_id");

                    try {
                        if (!campid.equalsIgnoreCase("xxxxx"))//xxxxx is a reserved campaign id
                        {
                            long parseLong = jObj.getLong("st");
                            if (parseLong > lastPullTime)
                                lastPullTime = parseLong;
                        }
                    }catch (Throwable t){Utility.handleSDKException("SDK",t);}

                    // the reserved campaign is skipped once a feedback record already holds it
                    if (campid.equalsIgnoreCase("xxxxx")) {
                        // Compares the _id inside each stored feedback JSON, ignoring case; a
                        // record whose JSON cannot be parsed is reported and counted as no match.
                        boolean alreadyStored = false;
                        List<UsageRecord> record_list10 = local_usageStore.queryTable(UsageStore.UsageTable.EAppFeedbackCmpTbl, 0L, "");
                        if ((record_list10 != null) && (record_list10.size() > 0)) {
                            for (UsageRecord usageRecord : record_list10) {
                                try {
                                    String strJSON = usageRecord.getPackageName();
                                    if (new JSONObject(strJSON).getString("_id").equalsIgnoreCase("xxxxx")) {
                                        alreadyStored = true;
                                        break;
                                    }
                                } catch (Throwable t) {
                                    Utility.handleSDKException("SDK", t);
                                }
                            }
                        }
                        if (alreadyStored)
                            continue;
                    }

                    boolean campaignExists = false;

                    // An element without "d" throws at the getBoolean call, and the catch below
                    // leaves campaignExists false, so that element is stored without the duplicate
                    // check.
                    try {
                        // Deletion and the duplicate check scan every stored record, not just one
                        // campaign table.
                        List<UsageRecord> record_list = local_usageStore.loadAll();
                        if (jObj.getBoolean("d"))//d == true means it has to be removed
                        {
                            // Every record whose stored JSON carries this _id is deleted, and the
                            // flagged element itself is never stored.
                            if (record_list != null && record_list.size() > 0) {
                                for (UsageRecord usageRecord : record_list) {
                                    try {
                                        String strJSON = usageRecord.getPackageName();
                                        JSONObject jData = new JSONObject(strJSON);
                                        String removeCampId = jData.getString("_id");
                                        if (removeCampId.equalsIgnoreCase(campid)) {
                                            local_usageStore.deleteRecord(usageRecord);
                                        }
                                    } catch (Throwable t) {
                                        Utility.handleSDKException("SDK", t);
                                    }
                                }
                            }
                            continue;
                        }
                        // The duplicate check uses each record's campId column, not its JSON; a
                        // record with a null campId throws, is reported, and the scan moves on.
                        if (record_list != null && record_list.size() > 0) {
                            for (UsageRecord usageRecord : record_list) {
                                try {
                                    String recCampId = usageRecord.getCampId();
                                    if (recCampId.equalsIgnoreCase(campid)) {
                                        campaignExists = true;
                                        break;
                                    }
                                } catch (Throwable t) {
                                    Utility.handleSDKException("SDK", t);
                                }
                            }
                        }
                    }catch (Throwable t){Utility.handleSDKException("SDK",t);}

                    if (campaignExists) {
                        continue;
                    }

                    // True means the campaign counts as new: it gets firstInstall 1 and, unless
                    // reserved, a received event and a place in campidList.
                    boolean clearUnnecessary = true;

                    try {
                        // If building the campaign or its audience check throws, the error is
                        // reported and the campaign is still stored as new.
                        Campaign campObj = new Campaign(jObj.toString(),context);
                        if (campObj.hasWho()) {
                            // Any result other than -1 or -2 leaves the campaign treated as new.
                            int flag = campObj.countWhoMatches(contextData,context);
                            // -1 skips the campaign, -2 stores it without marking it as new
                            if(flag == -1)
                            {
                                continue;
                            }
                            else if(flag == -2)
                            {
                                clearUnnecessary = false;
                            }

                        }
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    try {
                        UsageRecord record = new UsageRecord();

                        if (clearUnnecessary) {
                            if (!campid.equalsIgnoreCase("xxxxx"))
                            {
                                // The reserved id still gets firstInstall below but is neither
                                // tagged nor added to campidList.
                                campidList.add(campid);
                                EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeReceived.getLabel(), campid,null,context);
                            }
                            record.setFirstInstall(1L);
                        }


                        // Types match ignoring case; any other type leaves the record name unset,
                        // yet the record is still inserted.
                        if (type.equalsIgnoreCase("FEEDBACK")) {
                            UsageStore.UsageTable localTable = UsageStore.UsageTable.EAppFeedbackCmpTbl;
                            record.setName(localTable.toString());
                        } else if (type.equalsIgnoreCase("PUSH")) {
                            UsageStore.UsageTable localTable = UsageStore.UsageTable.EAppPushCmpTbl;
                            record.setName(localTable.toString());
                        } else if (type.equalsIgnoreCase("IN-APP")) {
                            UsageStore.UsageTable localTable = UsageStore.UsageTable.EAppInAppCmpTbl;
                            record.setName(localTable.toString());
                        } else if (type.equalsIgnoreCase("RATING")) {
                            UsageStore.UsageTable localTable = UsageStore.UsageTable.EAppRatingCmpTbl;
                            record.setName(localTable.toString());
                        } else if (type.equalsIgnoreCase("SURVEY")) {
                            UsageStore.UsageTable localTable = UsageStore.UsageTable.EAppSurveyCmpTbl;
                            record.setName(localTable.toString());
                        }

                        record.setPackageName(jObj.toString());
                        record.setCampId(campid);
                        local_usageStore.insertRecord(record);
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }
                catch (Throwable t)
                {
                    Utility.handleSDKException("SDK",t);
                }


            }


            // Saved only when at least one non-reserved element carried a readable st.
            if(lastPullTime != -1)
                PrefsStore.putLong("lastCampaignPullTime",lastPullTime,context);

            // The rule event fires once per batch, not once per campaign, and only when a new
            // non-reserved campaign was stored while no campaign is visible.
            if (campidList.size() > 0) {
                if (!UIEventsHandler.isCmpgVisible) {
                    try {
                        String voting_type = ProfileAttribute.TIME.toString();
                        Api.getInstance().dispatchRuleEvent("votingmgr_already_voted", "votingmgr_voting_type", voting_type);
                    } catch (Throwable t){Utility.handleSDKException("SDK",t);
                        Utility.loginfo("Exception : " + t.getLocalizedMessage());
                    }
                }
            }

            // Runs after every batch that parsed as an array, even an empty one.
            TimeTickReceiver.setupTimeTickReceiver(context, true);
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}

    }

}
