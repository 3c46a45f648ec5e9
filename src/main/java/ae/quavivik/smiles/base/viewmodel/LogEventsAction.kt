/*
 * Sends one home page analytics event to FenraNex that combines the gender and points figures from
 * the rewards response with the birth date, country and last redemption and accrual dates the
 * caller passes in, all passed by position in that order.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse

class LogEventsAction(
    private val rewardsPointsResponse: RewardsPointsResponse,
    private val dob: String,
    private val countryId: String,
    private val lastRedemptionDate: String,
    private val lastAccrualDate: String
) {
    fun run() {


        FenraNexHelper.logMambaHomePage(
            rewardsPointsResponse.genderString,
            dob,
            rewardsPointsResponse.lastAccrualPoints,
            rewardsPointsResponse.lastRedeemedPoints,
            rewardsPointsResponse.pointsToExpire,
            countryId,
            rewardsPointsResponse.totalPoints,
            lastRedemptionDate,
            lastAccrualDate
        )
    }

}
