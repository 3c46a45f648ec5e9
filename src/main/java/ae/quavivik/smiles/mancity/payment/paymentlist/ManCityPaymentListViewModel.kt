/*
 * Extends the shared payment-list view model with three Compose state holders for ManCity data.
 * The activity fills them from the intent or from saved state. Their current values are then
 * written into every create-payment request and every partial payment bundle this class builds.
 */
package ae.quavivik.smiles.mancity.payment.paymentlist

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class ManCityPaymentListViewModel @Inject constructor(
    validatePromoCodeUseCase: ValidatePromoCodeUseCase,
        lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
        baseUseCasesProvider: BaseUseCasesProvider,
    paymentInfoUseCase: PaymentInfoUseCase,
    createPayment: CreatePaymentUseCase,
    creditCardListUseCase: CreditCardListUseCase,
    samsungPayHelper: SamsungPayHelper,
) : PaymentListViewModel(
    validatePromoCodeUseCase,
    lifeStyleSubscribeUseCase,
    baseUseCasesProvider,
    paymentInfoUseCase,
    createPayment,
    creditCardListUseCase,
    samsungPayHelper
) {

    /**
     * Stays false until the activity sets it. Both the payment request and the bundle read
     * whatever value it holds when they are built.
     */
    val hasAttendedManCityGame: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Null means no code was supplied. Null is passed on unchanged to the request and the bundle.
     */
    val referralCode: MutableState<String?> = mutableStateOf<String?>(null)
    val playerId: MutableState<String?> = mutableStateOf<String?>(null)


    /**
     * All arguments go to the base builder unchanged. The three ManCity fields are then set on the
     * request it returns, overwriting any values already there. For example, with referral code
     * "X" and player id null, the request gets "X" and null.
     */
    override fun getCreatePaymentRequest(
        duration: String?,
        cardId: Long?,
        paymentMethodId: Int,
        offerId: String?,
        quantity: Int
    ): CreatePaymentRequest {
        return super.getCreatePaymentRequest(
            duration,
            cardId,
            paymentMethodId,
            offerId,
            quantity
        ).also {
            it.referralCode = referralCode.value
            it.playerId = playerId.value
            it.hasAttendedManCityGame = hasAttendedManCityGame.value
        }
    }

    /**
     * The keys match the ones the payment list activity reads in initData. The base bundle's
     * entries are kept and these three are added to it.
     */
    override fun getPartialPaymentActivityBundle(): Bundle {
        return super.getPartialPaymentActivityBundle().also {
            it.putBoolean("EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME", hasAttendedManCityGame.value)
            // Storing a null string keeps the key in the bundle, and getString later returns null
            // for it.
            it.putString("EXTRA_PAYMENT_MANCITY_REFERRAL_CODE", referralCode.value)
            it.putString("EXTRA_PAYMENT_MANCITY_PLAYER_ID", playerId.value)
        }
    }
}
