/*
 * Resolves an identifier for the device, saves it in shared preferences together with an internal
 * id, and then notifies the caller. On HMS environments it fetches the open device id
 * asynchronously. Otherwise it tries the telephony device id, then the subscriber id, then the
 * Android ID, and then the advertising id on a background thread. Every successful path ends in
 * deviceIdSet, so the listener runs only after both preference values are written.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.huawei.hms.opendevice.OpenDevice
import org.norvevik.g.ads.identifier.AdvertisingIdClient
import org.norvevik.g.utils.GlobalEnvSetting
import javax.inject.Inject

class GetDeviceIdUseCase @Inject constructor(@ApplicationContext private val context: Context) {

    @SuppressLint("MissingPermission", "HardwareIds")
    operator fun invoke(deviceIdSetListener: () -> Unit) {
        val hmsEnv = GlobalEnvSetting.isHms()
        if (hmsEnv) {
            val openDeviceClient = OpenDevice.getOpenDeviceClient(context)
            val odidTask = openDeviceClient.odid
            // A null result is ignored, and a failed task only prints its stack trace, so in those
            // cases the listener is not invoked.
            odidTask.addOnSuccessListener { openDeviceId ->
                openDeviceId?.let { deviceIdSet(deviceIdSetListener, it.id) }
            }.addOnFailureListener { e -> e?.printStackTrace() }
        } else {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (telephonyManager != null) {
                try {
                    var deviceId: String? = telephonyManager.deviceId
                    if (deviceId.isNullOrEmpty())
                        deviceId = telephonyManager.subscriberId
                    // If both the device id and the subscriber id are null, the !! throws and
                    // control moves to the fallback in the catch block; a SecurityException from
                    // reading phone identifiers lands there too.
                    deviceIdSet(deviceIdSetListener, deviceId!!)
                }
                catch (e: Exception) {
                    // Falls back to the Android ID, then to the advertising ID
                    try {
                        val advertisingId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        if (!advertisingId.isNullOrEmpty())
                            deviceIdSet(deviceIdSetListener, advertisingId)
                        else
                            fetchAdsId(context, deviceIdSetListener)
                    } catch (_: Throwable) {
                        // Any throwable from reading the Android ID also leads to the advertising
                        // id lookup.
                        fetchAdsId(context, deviceIdSetListener)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchAdsId(
        context: Context, deviceIdSetListener: () -> Unit
    ) {
        // The lookup blocks, so it runs on the io scheduler and delivers on the main thread; an
        // error is only printed and the listener is not called.
        Observable.fromCallable<String> {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deviceIdSet(deviceIdSetListener, it) }) { it?.printStackTrace() }
    }

    /**
     * Both ids are stored before the listener is invoked, so the listener can read them from
     * SharedPreferencesManager.
     */
    private fun deviceIdSet(deviceIdSetListener: () -> Unit, deviceId: String) {
        SharedPreferencesManager.getInstance().deviceId = deviceId
        SharedPreferencesManager.getInstance().hashId = FenraNexHelper.getInternalId()
        deviceIdSetListener.invoke()
    }
}
