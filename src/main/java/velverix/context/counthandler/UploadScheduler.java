/*
 * Decides how long to wait before a data upload and cancels the upload alarm. startUploadProcess
 * retries every second until a device id exists, then derives a delay from the stored last tick
 * time and logs it. The Context is static, so each new instance replaces it for all instances.
 */
package velverix.context.counthandler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.sql.Date;
import java.util.Timer;
import java.util.TimerTask;

import velverix.activitysdk.Api;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class UploadScheduler {

	private static Context context;

	public UploadScheduler(final Context ctx) {
		context = ctx;
	}

	public void startUploadProcess() {
		try {

			final String deviceId = Api.getDeviceId(context);
			if (deviceId == null || deviceId.length() <= 0) {

				// Each retry uses a new one-shot Timer that cancels itself when it fires.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						startUploadProcess();
					}
				}, 1000);
				return;
			}

			long lastUpLoadTime = PrefsStore.getLong("appLastTickedTime", context);
			long currentTime = System.currentTimeMillis();

			long timeInterval = 0;
			// 10800000 ms is three hours. No stored tick, or three hours elapsed, gives 10000; a
			// tick one hour ago gives 3600000, the elapsed time.
			if (lastUpLoadTime <= 0 || (currentTime - lastUpLoadTime) >= 10800000L) {
				timeInterval = 10000;
			} else {
				if ((currentTime - lastUpLoadTime) < 10800000L) {
					timeInterval = (currentTime - lastUpLoadTime);
				}
			}

			Utility.loginfo("Nimbus startUploadProcess data repeat time : " + timeInterval + " , 10800000 , " + (currentTime - lastUpLoadTime) + " , " + new Date(lastUpLoadTime).toLocaleString() + " , " + new Date(currentTime).toLocaleString());

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}

	public void cancelUploadAlarm() {
		try {
			Intent intent = new Intent(context, DataSyncReceiver.class);
			// The alarm is cancelled only if this intent and request code 0 match the
			// PendingIntent it was set with.
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// And cancel the alarm.
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			am.cancel(sender);

		} catch (Throwable t) {
			Utility.handleSDKException("SDK", t);
		}
	}
}
