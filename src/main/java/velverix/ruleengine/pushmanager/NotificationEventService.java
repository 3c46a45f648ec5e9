/*
 * A JobService that turns a job's PersistableBundle extras into a broadcast, sending it only when
 * at least one receiver resolves for it; all the work runs synchronously inside onStartJob.
 */
package velverix.ruleengine.pushmanager;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.Iterator;
import java.util.List;

import velverix.context.utility.Utility;

/**
 * Job that forwards its extras as a com.fenranex.campaignEvent broadcast.
 */
public class NotificationEventService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Utility.loginfo("inside job onstart job");
        // Null parameters, null extras or a null converted Bundle end the job without a broadcast.
        if (jobParameters != null) {
            PersistableBundle extras = jobParameters.getExtras();
            if (extras != null) {
                Utility.loginfo("Inside job bundle data");
                Bundle resultsBundle = Utility.toBundle(extras);
                if (resultsBundle != null) {
                    Intent intent = new Intent();
                    // Includes receivers of apps in the stopped state, which Android otherwise
                    // leaves out.
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    intent.setAction("com.fenranex.campaignEvent");
                    intent.putExtras(resultsBundle);
                    try {
                        // Receivers are resolved first only to log them and to skip sending when
                        // none match; any failure in resolving or sending goes to
                        // handleSDKException.
                        List<ResolveInfo> queryResult = getApplicationContext().getPackageManager().queryBroadcastReceivers(intent, 0);
                        Iterator iterator = queryResult.iterator();
                        while (iterator.hasNext()) {
                            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                            Utility.loginfo("check resolver1 : " + resolveInfo.toString());
                        }

                        if (queryResult.size() > 0) {
                            getApplicationContext().sendBroadcast(intent);
                        }
                    } catch (Throwable throwable) {
                        Utility.handleSDKException("SDK", throwable);
                    }
                }
            }
        }
        // Returning false tells the system the job's work is complete when this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Utility.loginfo("inside job onstop job");
        // Returning false asks the system not to reschedule the job after it is stopped.
        return false;
    }
}
