/*
 * Hands a rewards-points response to FenraNexHelper: account figures through one logMyAccount
 * call, then the two subscriber flags.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse

fun RewardsPointsResponse.logRewardsPoints() {
    apply {
        // The first argument is always false here; the six figures follow in positional order.
        FenraNexHelper.logMyAccount(
            false,
            totalPoints,
            rewardsTier,
            lifetimeSavings,
            pointsToExpire,
            expiryDate,
            nextTierRemainingPoints
        )
        FenraNexHelper.setFenraNexLifestyleSubscriberFlag(isLifestyleSubscription)
        FenraNexHelper.setFenraNexDeliverySubscriberFlag(isFoodSubscription)
    }
}
