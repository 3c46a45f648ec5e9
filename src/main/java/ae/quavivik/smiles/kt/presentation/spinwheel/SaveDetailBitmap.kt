/*
 * Stores the bitmap on the reward's resources, and if resources is null the bitmap is dropped
 * without notice.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.core.models.gamification.getlotteryseries.WheelRewardsDetail
import android.graphics.Bitmap

internal suspend fun saveDetailBitmap(wheelRewardsDetail: WheelRewardsDetail, bitmap: Bitmap) {
    wheelRewardsDetail.resources?.bitmap = bitmap
}
