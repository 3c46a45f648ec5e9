package ae.quavivik.smiles.basecompose.uistate

import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.ApiError

/**
 * State of a sections screen (home, categories, food order, ...): its header, the sections the
 * server sent and the loaders shown while they load.
 */
data class ScreenBaseUIState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    val location: HeaderLocation = HeaderLocation("", ""),
    val rewardPoints: HeaderRewardPoints = HeaderRewardPoints("", "", false) {},
    val topBarDataModel: TopBarDataModel = TopBarDataModel(),
    val sectionData: List<SectionDetails>? = null,
    val errorData: ApiError? = null,
    val showSectionsLoader: Boolean = false,
    val showRewardPointsLoader: Boolean = false,
    val showLoading: Boolean = false,
    val isPullRefreshing: Boolean = false,
    val isErrorOccurred: Boolean = false,
    val isMCFCStatusVisible: Boolean = false,
    val pickupRibbonText: String = "",
    val backgroundImage: String = "",
) : BaseUIState(isLoading, hasError) {

    /** The sections to draw, in server order; null until the first answer. */
    val data: List<SectionDetails>? get() = sectionData

    /**
     * The birthday details come with the reward points answer, so they count as fetched once the
     * reward points loader is off.
     */
    fun isBirthDayCalled(): Boolean = !showRewardPointsLoader

    /** The gamification banner is one of the sections, so it loads while the sections do. */
    fun isGamificationLoading(): Boolean = showSectionsLoader
}
