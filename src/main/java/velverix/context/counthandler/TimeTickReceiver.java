package velverix.context.counthandler;

import app.usage.store.Campaign;
import io.fenranex.sdk.ProfileAttribute;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import velverix.activitysdk.Api;
import velverix.context.utility.ConnectionChecker;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

/**
 * Keeps one repeating alarm whose period is the shortest interval among eligible push campaigns,
 * only when under 15 minutes; each tick dispatches a TIME rule event.
 */
public class TimeTickReceiver extends BroadcastReceiver {

    public static void setupTimeTickReceiver(Context context, boolean reset) {

        try {
            if (reset) {
                cancelTimeTick(context);
            }
            List<UsageRecord> usageRecordList = UsageStore.getInstance(context).
                    queryTable(UsageStore.UsageTable.EAppPushCmpTbl, 0, "");

            if (usageRecordList != null && usageRecordList.size() > 0) {
                // Starts at the 15-minute ceiling; only shorter campaign intervals lower it.
                long newMinLastDiffTime = 15 * 60 * 1000; // at most 15 mins
                for (UsageRecord usageRecord : usageRecordList) {
                    if (usageRecord == null) {
                        continue;
                    }

                    try {
                        Campaign campaign = new Campaign(usageRecord.getPackageName(), context);

                        boolean conditionSuccess = true;
                        final boolean expired = campaign.isExpired();
                        final int usedCount = usageRecord.getUsedCount();
                        int showLimit = campaign.getShowLimit();

                        // Eligible only if not expired, under its show limit (-1 means unlimited),
                        // online and of type PUSH; showLimit 3 with usedCount 3 is skipped.
                        if (expired) conditionSuccess = false;
                        else if (showLimit != -1 && usedCount >= showLimit) conditionSuccess = false;
                        else if (!ConnectionChecker.isConnected(context)) conditionSuccess = false;
                        else if (!campaign.getType().equalsIgnoreCase("PUSH")) conditionSuccess = false;

                        if (conditionSuccess) {
                            // Keeps the minimum, e.g. campaigns of 10 and 5 minutes give 300,000
                            // ms.
                            final long miniSeconds = campaign.getIntervalMillis();

                            if (miniSeconds < newMinLastDiffTime) {
                                newMinLastDiffTime = miniSeconds;
                            }
                        }
                    } catch (Throwable e) {
                        // A failing record is skipped, and the remaining campaigns are still
                        // considered.
                        Utility.handleSDKException("SDK", e);
                    }
                }

                long oldMinLastDiffTime = PrefsStore.getLong("pushMinLastDiffTime", context);

                // No eligible interval below 15 minutes, or an empty table, falls through to the
                // cancel below.
                if (newMinLastDiffTime < 15 * 60 * 1000) {

                    if (!reset) {
                        // Without reset, an unchanged period keeps the existing alarm and skips
                        // rescheduling.
                        if (oldMinLastDiffTime == newMinLastDiffTime)
                            return;

                        else if (oldMinLastDiffTime > newMinLastDiffTime) {
                            cancelTimeTick(context);
                        }
                    }

                    scheduleTimeTick(context, newMinLastDiffTime);
                    PrefsStore.putLong("pushMinLastDiffTime", newMinLastDiffTime, context);
                    return;
                }
            }

            cancelTimeTick(context);
            PrefsStore.putLong("pushMinLastDiffTime", 0L, context);

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    private static void cancelTimeTick(Context context) {
        try {
            // Request code 100 and this Intent must match scheduleTimeTick, or cancel would miss
            // the scheduled alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    100,
                    new Intent(context, TimeTickReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager =
                    (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Receives the millisecond interval computed in setupTimeTickReceiver and uses it as the
     * repeat period.
     */
    private static void scheduleTimeTick(Context context, long seconds) {

        try {
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context,
                            100,
                            new Intent(context, TimeTickReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager =
                    (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // A trigger of 1000 ms elapsed-realtime is already past, so the first tick fires at
            // once and wakes the device.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    1000L, seconds, pendingIntent);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String votingType = ProfileAttribute.TIME.toString();
            Api.getInstance().dispatchRuleEvent("votingmgr_already_voted", "votingmgr_voting_type", votingType);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
