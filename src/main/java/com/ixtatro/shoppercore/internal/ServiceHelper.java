/*
 * Process-wide singleton that shows and hides the transparent loading dialog of
 * BaseActivity.instance. isShowing holds the latest request. dismiss hides through dismissHandler
 * after a delay, and only if no show came in meanwhile. showDialog cancels that pending hide, so a
 * quick dismiss followed by a show keeps the dialog up. dismiss, dismissInstantly and showDialog
 * skip UI work when the app is not in the foreground.
 */
package com.ixtatro.shoppercore.internal;

import android.content.Context;

import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.utils.DelayedHandler;
import com.ixtatro.shoppercore.utils.ForegroundUtils;

public class ServiceHelper {

    private static ServiceHelper serviceHelper;
    private boolean isShowing = false;
    private Context context;
    private final DelayedHandler dismissHandler = new DelayedHandler(400);
    private final int SOCKET_TIMEOUT = 10000;
    private final int MAX_RETRIES = 0;

    private ServiceHelper() {
    }

    public static ServiceHelper getInstance() {

        if (serviceHelper == null)
            serviceHelper = new ServiceHelper();

        return serviceHelper;
    }

    /**
     * Dismiss all loading view.
     */
    public void dismiss() {

        // Cleared before the foreground check, so even a skipped dismiss records that no dialog is
        // wanted.
        isShowing = false;
        if (context == null) {
            context = BaseActivity.instance;
        }

        if (!ForegroundUtils.isInForeground()) {
            return;
        }
        dismissHandler.postDelayed(() -> {

            if (!isShowing) {
                BaseActivity.instance.dismissTransparentDialog(BaseActivity.instance.transparentDialog);
            }
            return null;
        });
    }

    public void dismissInstantly() {

        isShowing = false;
        if (context == null) {
            context = BaseActivity.instance;
        }

        if (!ForegroundUtils.isInForeground()) {
            return;
        }

        BaseActivity.instance.dismissTransparentDialog(BaseActivity.instance.transparentDialog);
    }

    /**
     * Show loading view handled through singleton on global level.
     *
     * @param context of dialog.
     */
    public void showDialog(Context context) {

        isShowing = true;
        // With a null context the method returns but isShowing stays true, which blocks a pending
        // delayed dismiss.
        this.context = context;

        if (this.context == null) {
            return;
        }

        if (!ForegroundUtils.isInForeground()) {
            return;
        }

        dismissHandler.cancel();
        BaseActivity.instance.showTransparentDialog();
    }

    public void showDialogForcely(Context context) {

        isShowing = true;
        this.context = context;

        if (this.context == null) {
            return;
        }

        dismissHandler.cancel();
        // Skips the foreground check used by showDialog.
        BaseActivity.instance.showTransparentDialog(true);
    }

}
