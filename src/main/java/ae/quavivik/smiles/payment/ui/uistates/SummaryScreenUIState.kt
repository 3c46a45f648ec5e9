/*
 * Carries the payment summary result (success, earned points rate, transaction number and welcome
 * video URL) plus loading and error flags.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState

data class SummaryScreenUIState (
    val successFlag:Boolean = false,
    val earnedPointsRate:Double= 0.0,
    val transactionNo:String? =null,
    val welcomeVideoUrl: String? =null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
): BaseUIState(isLoading = isLoading, hasError = hasError) {
    /**
     * Maps paymentStatus to successFlag and earnedPointsValue to earnedPointsRate, and leaves
     * isLoading and hasError at false.
     */
    constructor(
        paymentStatus: Boolean,
        earnedPointsValue: Double,
        transactionNo: String?,
        welcomeVideoUrl: String?,
    ) : this(successFlag = paymentStatus, earnedPointsRate = earnedPointsValue, transactionNo = transactionNo, welcomeVideoUrl = welcomeVideoUrl)
}
