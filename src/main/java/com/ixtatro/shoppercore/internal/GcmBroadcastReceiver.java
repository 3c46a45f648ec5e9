/*
 * Receives a broadcast and, when BaseActivity.instance is non-null and ForegroundUtils reports the
 * app in the foreground, sets the ordered result code to RESULT_OK; otherwise it leaves the result
 * code unchanged.
 */
package com.ixtatro.shoppercore.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.utils.ForegroundUtils;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if(BaseActivity.instance != null) {
            if (ForegroundUtils.isInForeground()) {
                setResultCode(Activity.RESULT_OK);
            }
        }
    }
}
