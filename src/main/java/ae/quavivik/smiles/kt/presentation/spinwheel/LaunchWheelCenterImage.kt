/*
 * Downloads the wheel's centre image in a new coroutine and sets it on the activity, returning
 * that coroutine's Job.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.kt.utility.downloadBitmap
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import android.webkit.URLUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.launchWheelCenterImage(
    imageUrl: String?,
    context: Context,
    activity: SpinWheelActivity
) = launch {
    // A null or invalid URL, or a failed or empty download, sets nothing because there is no
    // fallback image.
    if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
        val result = context.downloadBitmap(imageUrl)
        if (result is ResultData.Success) {
            result.data?.let { newBitmap ->
                activity.setWheelCenterImage(newBitmap)
            }
        }
    }
}
