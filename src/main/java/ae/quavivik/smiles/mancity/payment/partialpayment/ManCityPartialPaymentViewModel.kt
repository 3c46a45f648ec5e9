/*
 * Extends the shared partial-payment view model with three Man City values held as Compose state,
 * and adds them to each create-payment request built through getCreatePaymentRequest. The activity
 * fills these states from its intent or saved bundle; the parent then builds the request and this
 * class copies the current values onto it.
 */
package ae.quavivik.smiles.mancity.payment.partialpayment

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManCityPartialPaymentViewModel @Inject constructor(
    validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    baseUseCasesProvider: BaseUseCasesProvider,
    paymentInfoUseCase: PaymentInfoUseCase,
    createPayment: CreatePaymentUseCase,
    creditCardListUseCase: CreditCardListUseCase,
    samsungPayHelper: SamsungPayHelper
) : PartialPaymentViewModel(
    validatePromoCodeUseCase,
    lifeStyleSubscribeUseCase,
    baseUseCasesProvider,
    paymentInfoUseCase,
    createPayment,
    creditCardListUseCase,
    samsungPayHelper
) {

    /**
     * Stays false unless the activity supplies an attendance flag.
     */
    val hasAttendedManCityGame: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays null when no referral code was passed; a null value is still written onto the request.
     */
    val referralCode: MutableState<String?> = mutableStateOf<String?>(null)
    val playerId: MutableState<String?> = mutableStateOf<String?>(null)

    override fun getCreatePaymentRequest(
        duration: String?,
        cardId: Long?,
        paymentMethodId: Int,
        offerId: String?,
        quantity: Int
    ): CreatePaymentRequest {

        // also returns the parent's request object itself, so its other fields are kept and only
        // these three are set, using the values current at call time.
        return super.getCreatePaymentRequest(duration, cardId, paymentMethodId, offerId, quantity).also {
            it.referralCode = referralCode.value
            it.playerId = playerId.value
            it.hasAttendedManCityGame = hasAttendedManCityGame.value
        }
    }
}
