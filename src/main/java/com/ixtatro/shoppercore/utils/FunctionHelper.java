package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.ixtatro.shoppercore.R;

/**
 * Small checks and messages the screens share: network and location state, e-mail format and
 * short toasts. A null context (a detached screen) makes the checks answer false and the
 * messages do nothing.
 */
public class FunctionHelper {

    private final Context context;

    public FunctionHelper(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public boolean isLocationEnabled() {
        if (context == null) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void showShortToast(String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorToast() {
        if (context == null) return;
        Toast.makeText(context, R.string.eg_error_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    public void showNetworkError() {
        if (context == null) return;
        Toast.makeText(context, R.string.eg_message_no_internet, Toast.LENGTH_SHORT).show();
    }
}
