/*
 * Gives the network module its base URL and certificate pinning settings. They are read from the
 * production flag, stored preferences and the optional Firebase Remote Config passed to
 * initNetworkModule. The getters capture these arguments and are evaluated on each read.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.network.NetworkInitializerInterface
import ae.quavivik.smiles.network.NetworkModuleInitializer

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class NetworkInitializeHelper {
    fun initNetworkModule(firebaseRemoteConfig: FirebaseRemoteConfig?,context: Context,isProductionEnvironment: Boolean){
        NetworkModuleInitializer.initializeNetworkModule(object : NetworkInitializerInterface{
            override val baseURL: String
                get() {
                    val defaultUrl = "https://mobile.example/app/rest/"
                    // Production always uses the default URL and ignores any stored one.
                    if (isProductionEnvironment) {
                        return defaultUrl
                    }
                    val url = SharedPreferencesManager.getInstance(context)
                        .baseURL
                    // Outside production a stored URL overrides the default when set
                    return if (url.length != 0) url else defaultUrl
                }

            // Both pin values are empty when no remote config was passed in.
            override val SSL_PATTERN: String
                get() = firebaseRemoteConfig?.getString("SSLPattern") ?: ""

            override val SSL_PIN: String
                get() = firebaseRemoteConfig?.getString("SSLCertificate") ?: ""

            // Pinning is on only in production with a config present, and then it follows the
            // "SSLEnabled" key. For example, a non-production build returns false even when that
            // key is true.
            override val isPinSSLCertificate: Boolean get() {
                var isEnabled = false;
                if (isProductionEnvironment) {
                    if (firebaseRemoteConfig != null) {
                        isEnabled = firebaseRemoteConfig.getBoolean("SSLEnabled")
                    }
                }
                return isEnabled;
            }
        })
    }
}
