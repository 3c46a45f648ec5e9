/*
 * Tracks whether an activity of the app is currently resumed and passes lifecycle events on to the
 * CleverTap SDK. init registers a single shared instance with the Application, and later calls do
 * nothing. The flag is set on resume and cleared on pause.
 */
package com.ixtatro.shoppercore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

public class ForegroundUtils implements Application.ActivityLifecycleCallbacks {

    private static boolean mIsInForeground;
    private static ForegroundUtils sForegroundUtils;

    /**
     * isInForeground stays false until init has registered the callbacks and an activity resumes.
     */
    public static void init(Application application) {
        if (sForegroundUtils == null) {
            sForegroundUtils = new ForegroundUtils();
            application.registerActivityLifecycleCallbacks(sForegroundUtils);
        }
    }

    public static boolean isInForeground() {
        return mIsInForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        CleverTapAPI.setAppForeground(true);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is set before the SDK call, so it updates even if that call throws.
        mIsInForeground = true;
        // Any Throwable from the SDK is swallowed, so a failure there cannot break the activity
        // lifecycle.
        try {
            CleverTapAPI.onActivityResumed(activity);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When one activity hands over to another, the flag is briefly false between this pause
        // and the next resume.
        mIsInForeground = false;
        try {
            CleverTapAPI.onActivityPaused();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
