/*
 * Applies each reward-points network result to the shared view model's screen state. Loading shows
 * the points loader and decides whether the smiley animation plays. Success writes the points and
 * related values to shared preferences, then to the screen state, and may emit a birthday popup.
 * Logout logs out, and any other result only hides the loader. The collector keeps no state of its
 * own; it reads and writes the view model's first-time flag, its preferences and its state flow.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RewardPointsCollector(
    private val model: BaseSectionsViewModel
) : FlowCollector<ResultData<RewardsPointsResponse>> {
    override suspend fun emit(data: ResultData<RewardsPointsResponse>): Unit = model._screenUiState.run {
        when (data) {
            is ResultData.Loading -> {
                // The animation plays only when the screen is launched from home and either the
                // first-time flag or the stored preference flag is set. For example, a home launch
                // with the first-time flag false and the stored flag true gives true, while a
                // non-home launch always gives false.
                val status = model.isLaunchFromHome() && (model.isFirstTimeShowSmileyAnimation || model.sharedPreferences.isShowSmileyAnimation())
                model._screenUiState.update {
                    it.copy(
                        rewardPoints = it.rewardPoints.copy(showSmileyAnimation = status),
                        showRewardPointsLoader = true
                    )
                }
                // The flag is cleared after the state update, so later results depend only on the
                // stored preference.
                model.isFirstTimeShowSmileyAnimation = false
                model.updateSmileStatusInSharePreference()
                if (model.isLaunchFromHome())
                    model.resetAnimation()
            }

            is ResultData.Success -> {
                // A Success with null data changes nothing, so the loader set by Loading stays on.
                data.data?.let { rewardPoints ->
                    val points = ValidationHelper.formatNumber(rewardPoints.totalPoints)
                    model.sharedPreferences.apply {
                        setMCFCSubscriptionStatus(data.data?.mcfcSubscriptionStatus ?: false)
                        setMcfcVideoUrl(data.data?.welcomeVideoUrl ?: "")
                        setRewardPoints(points)
                        setRewardPointsEmojiUrl(rewardPoints.smileyPointsUrl ?: "")
                        // The stored flag is only ever written as true here, so a false from the
                        // server leaves the earlier stored value in place.
                        if (rewardPoints.showSmileyAnimation)
                            setShowSmileyAnimation(rewardPoints.showSmileyAnimation)
                    }
                    // The preferences are written first, so the animation check inside this update
                    // reads the values just saved.
                    model._screenUiState.update {
                        // update points and emoji url
                        val showAnimation =
                            model.isLaunchFromHome() && (model.isFirstTimeShowSmileyAnimation || model.sharedPreferences.isShowSmileyAnimation())
                        val uiState = it.rewardPoints.copy(
                            points = points,
                            imageUrl = rewardPoints.smileyPointsUrl ?: "",
                            showSmileyAnimation = if (showAnimation) showAnimation else it.rewardPoints.showSmileyAnimation
                        )
                        it.copy(
                            showRewardPointsLoader = false,
                            rewardPoints = uiState,
                            isMCFCStatusVisible = rewardPoints.mcfcSubscriptionStatus
                        )
                    }
                    // check smiley animation shown after launch
                    if (model.isLaunchFromHome())
                        model.resetAnimation()
                    model.updateSmileStatusInSharePreference()
                    val birthdayPopup = rewardPoints.birthdayPopup
                    // The popup is emitted only when the object is present and the server flag is
                    // true.
                    if (birthdayPopup != null && rewardPoints.showBirthdayPopup) {
                        model._birthDayPopUp.emit(birthdayPopup)
                    }
                    model.updateSharedPrefAndLogEvents(rewardPoints)
                }
            }

            is ResultData.Logout -> {
                // The session is logged out before the loader is hidden.
                model.logout(true)
                model._screenUiState.update { it.copy(showRewardPointsLoader = false) }
            }

            else -> {
                model._screenUiState.update { it.copy(showRewardPointsLoader = false) }
            }
        }
    }

}
