/*
 * Counts the installed apps without FLAG_SYSTEM per app category and records the counts as an
 * "Interest" campaign event, at most once per interval. startInterest reads the last run time from
 * PrefsStore and returns early if the interval has not passed. Otherwise it builds the counts with
 * categoryName and sends them through EventManager. It stores the new run time only after that, so
 * a run that throws is tried again on the next call.
 */
package app.interest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velverix.analytics.handler.EventManager;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

/**
 * Collects the user's interest profile at most once a day: how many visible installed apps fall
 * in each app category, recorded as an "Interest" event.
 */
public class InterestCollector {

    private static final String LAST_RUN_KEY = "lastInterestCollection";
    /**
     * 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long INTERVAL_MS = 24L * 60 * 60 * 1000;

    private final Context context;

    public InterestCollector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void startInterest() {
        long now = System.currentTimeMillis();
        // Example: a last run at 1,000 and now at 80,000,000 differ by 79,999,000, which is below
        // 86,400,000, so nothing is collected.
        if (now - PrefsStore.getLong(LAST_RUN_KEY, context) < INTERVAL_MS) {
            return;
        }
        try {
            Map<String, Object> counts = new HashMap<>();
            List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo app : apps) {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                String category = categoryName(app.category);
                Object n = counts.get(category);
                // A category's first app stores 1; later apps add one to the boxed Integer.
                counts.put(category, n == null ? 1 : ((Integer) n) + 1);
            }
            EventManager.getInstance(context).recordCampaignEvent("Interest", "", counts, 1, 1.0);
            PrefsStore.putLong(LAST_RUN_KEY, now, context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Category values not listed, CATEGORY_UNDEFINED among them, fall into "other".
     */
    private static String categoryName(int category) {
        switch (category) {
            case ApplicationInfo.CATEGORY_GAME: return "game";
            case ApplicationInfo.CATEGORY_AUDIO: return "audio";
            case ApplicationInfo.CATEGORY_VIDEO: return "video";
            case ApplicationInfo.CATEGORY_IMAGE: return "image";
            case ApplicationInfo.CATEGORY_SOCIAL: return "social";
            case ApplicationInfo.CATEGORY_NEWS: return "news";
            case ApplicationInfo.CATEGORY_MAPS: return "maps";
            case ApplicationInfo.CATEGORY_PRODUCTIVITY: return "productivity";
            case ApplicationInfo.CATEGORY_ACCESSIBILITY: return "accessibility";
            default: return "other";
        }
    }
}
