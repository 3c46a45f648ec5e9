package velverix.context.counthandler;

import android.content.Context;

import velverix.context.utility.Utility;

/**
 * Starts the upload scheduler, then profile sync; stop cancels the upload alarm and releases the
 * sync handler.
 */
public class CountManager {

    private Context context = null;
    private ProfileSyncHandler tracker = null;
    private UploadScheduler counter = null;

    public CountManager(Context cntx) {
        this.context = cntx;
    }

    public void start() {
        try {
            counter = new UploadScheduler(this.context);
            counter.startUploadProcess();
            tracker = new ProfileSyncHandler(this.context);
            tracker.syncData();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }


    /**
     * Calling stop before start throws on the null fields; the error is reported and nothing is
     * released.
     */
    public void stop() {
        try {
            counter.cancelUploadAlarm();
            counter = null;
            tracker.release();
            tracker = null;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Does nothing; the active flag is ignored.
     */
    public void setActive(boolean active) {
    }
}
