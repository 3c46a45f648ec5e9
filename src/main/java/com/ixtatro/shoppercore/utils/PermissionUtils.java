/*
 * Checks and requests runtime permissions that are named by small integer codes, which
 * getManifestPermission maps to manifest permission strings. askForPermission does nothing when
 * the permission is already held. Otherwise it either shows the system prompt, passing the same
 * code as the request code, or, when the platform says a rationale is due, shows a dialog that
 * sends the user to this app's settings page.
 */
package com.ixtatro.shoppercore.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.dialogs.CustomDialog;

public class PermissionUtils {


    public static void askForPermission(int permissionFor, Activity activity){
        if(isPermissionGranted(permissionFor, activity)){return;}
        String permi = getManifestPermission(permissionFor);
        // This returns true after an earlier refusal, so the user is pointed to settings instead
        // of being prompted again.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permi)){
            askForPermissionFromSettings(activity, permissionFor);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permi}, permissionFor);
        }


    }

    public static void askForPermissionFromSettings(Context context, int permissionFor){
        CustomDialog customDialog=new CustomDialog(context);
        // Code 5 selects the notification message; every other code shows the camera message.
        customDialog.twoBtnWithClickAction(context.getResources().getString(R.string.eg_change_permissions_in_settings),
                permissionFor == 5 ? context.getResources()
                                .getString(R.string.eg_notification_permission_message):
                        context.getResources().getString(R.string.eg_msg_camera_permission),
                context.getResources().getString(R.string.eg_settings),
                0, context.getResources().getString(R.string.eg_btn_cancel), 0, view -> {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    i.setData(uri);
                    // Closes the dialog before opening the system details screen for this app's
                    // package.
                    customDialog.dismiss();
                    context.startActivity(i);
                });
        customDialog.show();
    }

    private static String getManifestPermission(int requestedPermission){
        switch (requestedPermission){

            // Codes 1 and 3 both map to fine location, and any code not listed falls back to
            // INTERNET.
            case 1:
            case 3:
                return Manifest.permission.ACCESS_FINE_LOCATION;

            case 5:
                return Manifest.permission.POST_NOTIFICATIONS;

            case 2:
                return Manifest.permission.ACCESS_WIFI_STATE;

            case 6:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;

            default:
                return Manifest.permission.INTERNET;

        }
    }

    public static boolean isPermissionGranted(int requestedPermission, Context context){

        // A null context counts as not granted, so checkSelfPermission is never reached with null.
        if(context == null) return false;

        String permissionType = getManifestPermission(requestedPermission);
        return ContextCompat.checkSelfPermission(context, permissionType) == PackageManager.PERMISSION_GRANTED;
    }
}
