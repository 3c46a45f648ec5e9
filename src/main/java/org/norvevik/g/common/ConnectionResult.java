package org.norvevik.g.common;

/**
 * Result codes of a connection to the platform services.
 */
public final class ConnectionResult {

    private ConnectionResult() {
    }

    public static int getSUCCESS() {
        return com.google.android.gms.common.ConnectionResult.SUCCESS;
    }
}
