/*
 * Background service that collects a usable device position and then stops. Each start command
 * begins tracking at most once per instance: a GoogleApiClient is built and connected when Google
 * Play services is available. Its onConnected callback asks the fused location provider for
 * updates delivered to this class on the main looper. Each non-null update is written into
 * LocationHelper's shared coordinates and raises isLocationSet. Once LocationHelper reports a
 * nonzero latitude, updates are removed, the client is disconnected and the service stops; a
 * connection failure also ends the service.
 */
package com.ixtatro.shoppercore.internal;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.Locale;

public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    private GoogleApiClient googleApiClient;
    /**
     * Static, so any class can see that at least one fix has been stored; nothing here clears it.
     */
    public static boolean isLocationSet;
    /**
     * Per-instance flag that turns repeated start commands into no-ops; it is never reset, and a
     * new instance starts with false.
     */
    private boolean currentlyProcessingLocation = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("Service", " Location");
        Log.d("CycleLogs", "Location");

        if (!currentlyProcessingLocation) {
            currentlyProcessingLocation = true;
            startTracking();
        }

        // If the system kills the service, it is not recreated until another start command
        // arrives.
        return START_NOT_STICKY;
    }

    private void startTracking() {
        Log.d("LocationService", "startTracking");

        // Without Play services only a log line is written, and the service stays started with no
        // updates.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {

            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                    .addApiIfAvailable(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();

            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        } else {
            Log.e("LocationService", "unable to connect to google play services.");
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("LocationService", "onConnected");

        // Requests updates every 100 ms, no faster than 100 ms, batched up to 2 seconds, at
        // low-power priority.
        LocationRequest locationRequest = new LocationRequest.Builder(100L)
                .setIntervalMillis(100)
                .setMinUpdateIntervalMillis(100)
                .setMaxUpdateDelayMillis(2* 1000L)
                .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                .build();
        // With neither fine nor coarse permission no updates are requested, and nothing stops the
        // service.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(this.getApplicationContext()).requestLocationUpdates(locationRequest,this, this.getMainLooper());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("LocationService", "onConnectionFailed");
        stopLocationUpdates();
        stopSelf();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logs; updates already requested stay registered.
        Log.e("LocationService", "GoogleApiClient connection has been suspend");
    }

    @Override
    public void onLocationChanged(Location location) {

        Log.d("CycleLogs", "Location Change");

        if (location != null) {

            // Latitude and longitude are both stored before isLocationSet is raised.
            LocationHelper.setLatitude(location.getLatitude());
            LocationHelper.setLongitude(location.getLongitude());
            isLocationSet = true;

            try {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                // An empty result makes list.get(0) throw; the catch below swallows it, and the
                // service still stops below.
                List<Address> list = geoCoder.getFromLocation(LocationHelper.getLatitude(), LocationHelper.getLongitude(), 1);

                Address add = list.get(0);
                String streetAddress = "";
                streetAddress = add.getAddressLine(0);
                String locality = "";
                locality = add.getLocality();
                String adminArea = "";
                adminArea = add.getAdminArea();
                String countryName = "";
                countryName = add.getCountryName();
                String postalCode = "";
                postalCode = add.getPostalCode();
                String featureName = "";
                featureName = add.getFeatureName();
                String CountryCode = add.getCountryCode();

            } catch (Exception ex) {
            }

            // Checked through the getter, so a fix with latitude 0 still ends the service when a
            // saved default location supplies a nonzero latitude; otherwise updates keep coming.
            if (LocationHelper.getLatitude() != 0.0) {
                stopLocationUpdates();
                stopService(new Intent(getApplicationContext(), LocationService.class));
            }
        }
    }

    /**
     * Removes fused location updates, then disconnects the API client only if it is connected.
     */
    public void stopLocationUpdates() {
        // This service is the listener key, so this removes the registration made in onConnected.
        LocationServices.getFusedLocationProviderClient(this.getApplicationContext()).removeLocationUpdates(this);
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
