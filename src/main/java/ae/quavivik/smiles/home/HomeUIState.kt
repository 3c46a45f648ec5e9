/*
 * Holds the home header and content state. Location and reward points are required, loading
 * defaults to false, and sections default to null rather than an empty list.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.sections.SectionDetails
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class HomeUIState(
    val location: HeaderLocation,
    val rewardPoints: HeaderRewardPoints,
    val isLoading: Boolean = false,
    val sections: ArrayList<SectionDetails>? = null
)
