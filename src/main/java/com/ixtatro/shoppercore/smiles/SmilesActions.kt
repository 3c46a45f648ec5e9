/*
 * Closed set of smiles events; OTPError, NavigateToPoints and Error carry an error text, a points
 * count and an error model, the rest carry no data.
 */
package com.ixtatro.shoppercore.smiles

import com.ixtatro.shoppercore.model.errors.ElErrorModel

sealed class SmilesActions {
    object NavigateToLogin : SmilesActions()
    object OTPReceived : SmilesActions()
    object ResendOTP : SmilesActions()
    object OTPConfirmed : SmilesActions()
    data class OTPError(var error: String) : SmilesActions()
    object PointsRefreshed : SmilesActions()
    data class NavigateToPoints(var points: Int) : SmilesActions()
    object SmilesPaymentAvailable : SmilesActions()
    object PaymentMethodChanged : SmilesActions()
    data class Error(var errorModel: ElErrorModel) : SmilesActions()
    object ActionConsumed : SmilesActions()
}
