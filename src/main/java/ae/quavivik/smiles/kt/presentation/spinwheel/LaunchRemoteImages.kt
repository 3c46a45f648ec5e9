/*
 * Fetches each wheel reward's logo in its own coroutine and passes the bitmap to the activity's
 * saveImage together with that reward, or the app icon when no usable logo is obtained.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.WheelRewardsDetail
import ae.quavivik.smiles.kt.utility.downloadBitmap
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.launchRemoteImages(
    wheelRewardsDetails: List<WheelRewardsDetail>,
    context: Context,
    activity: SpinWheelActivity
) {
    wheelRewardsDetails.forEach {
        // Each launch runs in the receiver scope, so the downloads run concurrently and this
        // function returns without waiting for them.
        launch {
            val imageUrl = it.resources?.logoImage
            // Stays false for a null or invalid URL, a non-Success result, or a Success with null
            // data; each of these cases reaches the fallback below.
            var saved = false

            if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
                val result = context.downloadBitmap(imageUrl)
                if (result is ResultData.Success) {
                    result.data?.let { newBitmap ->
                        activity.saveImage(newBitmap, it)
                        saved = true
                    }
                }
            }

            // Use the app icon when no remote image could be used
            if (!saved) {
                val fallbackBitmap = BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.ic_launcher_smiles
                )
                activity.saveImage(fallbackBitmap, it)
            }
        }
    }
}
