/*
 * Keeps one cached location record built from whichever source matched most recently, the
 * location-matched table (tagged GPS) or the Wi-Fi-matched table. It then announces a location
 * context change through the rule event dispatcher. recordMatches takes the last entry of each
 * matched table and picks one by timestamp. It copies that entry's JSON into the cached table with
 * provider and confidence fields added, then calls publishContextChange.
 */
package app.rules;

import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

import io.fenranex.sdk.ProfileAttribute;
import velverix.context.utility.Utility;

public class LocationRule {

    Context context;

    public LocationRule(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * Does nothing while the API service is stopped; otherwise it sends the location attribute as
     * the context change type.
     */
    public void publishContextChange() {
        try {
            if(!velverix.activitysdk.Api.isApiServiceStopped) {
                velverix.activitysdk.Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.LOCATION.toString());
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    public void recordMatches()
    {
        try{
            UsageStore paramUsageStore = UsageStore.getInstance(context);
            List<UsageRecord> loc_watchList = paramUsageStore.queryTable(UsageStore.UsageTable.ELocationMatchedtbl, 0L, "");
            UsageRecord loc_rec = null;
            if(loc_watchList != null && loc_watchList.size() > 0)
            {
                // The last element of each list is taken as that source's candidate.
                loc_rec = loc_watchList.get(loc_watchList.size() - 1);
            }

            List<UsageRecord> WifiwatchList = paramUsageStore.queryTable(UsageStore.UsageTable.EWifiMatchedTbl, 0L, "");
            boolean useWifi = false;
            boolean useGPS = false;
            UsageRecord wifi_rec = null;

            if(WifiwatchList != null && WifiwatchList.size() > 0)
            {
                wifi_rec = WifiwatchList.get(WifiwatchList.size() - 1);
            }


            // Ties go to Wi-Fi: with both at 1000 Wi-Fi is used, while location at 1200 against
            // Wi-Fi at 1000 picks GPS. With one table empty the other is used; with both empty
            // neither flag is set and the cache is left as it was.
            if(loc_rec != null && wifi_rec != null)
            {
                if(loc_rec.getTimestampEpoch() <= wifi_rec.getTimestampEpoch())
                {
                    useWifi = true;
                }
                else
                {
                    useGPS = true;
                }
            }
            else if(loc_rec == null)
            {
                if(wifi_rec != null)
                {
                    useWifi = true;
                }
            }
            else
            {
                useGPS = true;
            }

            // useGPS and useWifi are never both true, so at most one of the two blocks below
            // writes the cache.
            if(useGPS)
            {
                UsageStore.UsageTable paramTable = UsageStore.UsageTable.ELocationCachedTbl;
                List<UsageRecord> list = paramUsageStore.queryTable(paramTable, 0L, "");
                try {
                    UsageRecord paramUsageRecord =  loc_rec;
                    String json = paramUsageRecord.getPackageName();
                    JSONObject jobsObj = new JSONObject(json);

                    // The cached table is used as a single record: its first record is overwritten
                    // if present, otherwise a new one is inserted; records after the first are not
                    // touched.
                    if ((list != null) && (list.size() > 0)) {
                        UsageRecord localUsageRecord1 = list.get(0);
                        localUsageRecord1.setName(paramTable.toString());
                        // The cache takes the source record's timestamp, not the current time.
                        localUsageRecord1.setTimestampEpoch(paramUsageRecord.getTimestampEpoch());

                        // The source JSON keeps its own fields and gains provider and conf; put
                        // replaces either key if already present, and conf is always 1.0.
                        jobsObj.put("provider","GPS");
                        jobsObj.put("conf",1.0);
                        json = jobsObj.toString();

                        localUsageRecord1.setPackageName(json);
                        paramUsageStore.updateRecord(localUsageRecord1);
                    } else {
                        UsageRecord localUsageRecord1 = new UsageRecord();
                        localUsageRecord1.setName(paramTable.toString());
                        localUsageRecord1.setTimestampEpoch(paramUsageRecord.getTimestampEpoch());

                        jobsObj.put("provider","GPS");
                        jobsObj.put("conf",1.0);
                        json = jobsObj.toString();

                        localUsageRecord1.setPackageName(json);
                        paramUsageStore.insertRecord(localUsageRecord1);
                    }
                }
                catch (Throwable t){Utility.handleSDKException("SDK",t);}
            }

            if(useWifi)
            {
                // Mirrors the GPS branch with the Wi-Fi record as source and provider set to WIFI.
                UsageRecord paramUsageRecord = wifi_rec;
                UsageStore.UsageTable localTable = UsageStore.UsageTable.ELocationCachedTbl;

                List<UsageRecord> list = paramUsageStore.queryTable(localTable, 0L, "");
                try {
                    String json = paramUsageRecord.getPackageName();
                    JSONObject jobsObj = new JSONObject(json);

                    if ((list != null) && (list.size() > 0)) {
                        UsageRecord localUsageRecord1 = list.get(0);
                        localUsageRecord1.setName(localTable.toString());
                        localUsageRecord1.setTimestampEpoch(paramUsageRecord.getTimestampEpoch());

                        jobsObj.put("provider","WIFI");
                        jobsObj.put("conf",1.0);
                        json = jobsObj.toString();

                        localUsageRecord1.setPackageName(json);
                        paramUsageStore.updateRecord(localUsageRecord1);
                    } else {
                        UsageRecord localUsageRecord1 = new UsageRecord();
                        localUsageRecord1.setName(localTable.toString());
                        localUsageRecord1.setTimestampEpoch(paramUsageRecord.getTimestampEpoch());
                        jobsObj.put("provider","WIFI");
                        jobsObj.put("conf",1.0);
                        json = jobsObj.toString();
                        localUsageRecord1.setPackageName(json);
                        paramUsageStore.insertRecord(localUsageRecord1);
                    }

                }catch (Throwable t){Utility.handleSDKException("SDK",t);}
            }

            loc_watchList.clear();
            WifiwatchList.clear();
            // Also reached when both tables returned empty lists, so the change is announced even
            // without a cache update.
            publishContextChange();

        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }
}
