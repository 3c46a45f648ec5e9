package ae.quavivik.smiles.start;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the phone's Play services app, which this JVM host lacks. It reports itself
 * available (Robolectric has no such package installed). Named in robolectric.properties.
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability")
public class HostPlayServices {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
