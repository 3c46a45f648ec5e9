/*
 * Finds the device position and keeps a shared latitude/longitude pair. getCurrentLatLong reports
 * a LatLng through the OnCurrentLocation callback. It tries the last GPS fix first, then the first
 * cached fix from any enabled provider, and otherwise requests one fresh update with coarse or
 * fine criteria. The static latitude and longitude are written through the setters, for example by
 * LocationService. They are read through getters that fall back to the user's saved default
 * location from DatabaseManager while the stored value is zero.
 */
package com.ixtatro.shoppercore.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.google.maps.model.LatLng;

import java.util.List;

public class LocationHelper {

    private static final LocationHelper ourInstance = new LocationHelper();

    /**
     * Zero doubles as "not set": the getters replace a zero with the saved default location, so a
     * real coordinate of exactly 0 is treated the same way.
     */
    private static double latitude = 0;
    private static double longitude = 0;

    /**
     * The callback may fire before this method returns, when a cached fix or missing permission
     * decides the result, or later from a single update request. When no cached fix exists and
     * neither the network nor the GPS provider is enabled, it is not called.
     */
    public  static void getCurrentLatLong(Context mContext, OnCurrentLocation callBack){

        LatLng destLatLng = new LatLng(0.0, 0.0);

        final LocationManager mlocManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // Only fine location is checked, so an app holding only coarse permission gets the 0,0
        // LatLng right away.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onCurrentLatLng(destLatLng);
            return;
        }

        Location destLocation = mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (destLocation == null) {

            // Enabled providers only; the loop keeps the first provider in list order that has a
            // cached fix.
            List<String> providers = mlocManager.getProviders(true);

            for (String provider : providers) {

                Location lastKnownLocation = mlocManager.getLastKnownLocation(provider);

                if (lastKnownLocation == null) {
                    continue;
                }

                destLocation = lastKnownLocation;

                break;
            }


            if (destLocation != null) {
                destLatLng.lat = destLocation.getLatitude();
                destLatLng.lng = destLocation.getLongitude();
                callBack.onCurrentLatLng(destLatLng);

                return;
            }

            //Fetching location from network provider
            if (mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                final Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);

                // A null looper makes the listener run on the calling thread's looper, which that
                // thread must have; the same destLatLng object is filled and passed back.
                mlocManager.requestSingleUpdate(criteria, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        destLatLng.lat = location.getLatitude();
                        destLatLng.lng = location.getLongitude();
                        callBack.onCurrentLatLng(destLatLng);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                }, null);

            } else if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Reached only when the network provider is disabled but GPS is enabled, so fine
                // accuracy criteria are used.
                final Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);

                mlocManager.requestSingleUpdate(criteria, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        destLatLng.lat = location.getLatitude();
                        destLatLng.lng = location.getLongitude();
                        callBack.onCurrentLatLng(destLatLng);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                }, null);

            }
        }
        else {
            destLatLng.lat = destLocation.getLatitude();
            destLatLng.lng = destLocation.getLongitude();
            callBack.onCurrentLatLng(destLatLng);
        }

    }


    public static double getLatitude() {

        // Example: latitude is 0 and the default location holds 25.2, so 25.2 is stored and
        // returned, and later calls skip the database until the value is set back to 0.
        if(latitude == 0 && DatabaseManager.getUserDefaultLocation() != null) {

            latitude =  DatabaseManager.getUserDefaultLocation().getLatitude();
        }

        return latitude;
    }

    public static double getLongitude() {


        if(longitude == 0 && DatabaseManager.getUserDefaultLocation()!= null) {
            longitude =  DatabaseManager.getUserDefaultLocation().getLongitude();
        }

        return longitude;
    }

    /**
     * Setting 0 here makes the next getLatitude fall back to the saved default location again.
     */
    public static void setLatitude(double latitude) {
        LocationHelper.latitude = latitude;
    }


    public static void setLongitude(double longitude) {
        LocationHelper.longitude = longitude;
    }


    public interface OnCurrentLocation {
        void onCurrentLatLng(LatLng latLng);
    }
}
