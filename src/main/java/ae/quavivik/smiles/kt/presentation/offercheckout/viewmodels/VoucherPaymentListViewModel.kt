/*
 * Supplies the voucher payment list screen's checkout logic entirely through
 * BaseOfferCheckoutViewModel, declaring no fields or methods of its own. Hilt builds it by
 * injecting fifteen dependencies. Each one is forwarded unchanged to the base constructor, so this
 * class adds no behaviour, and any change in checkout behaviour belongs in the base class.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.CreditCardListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.kt.domain.usecases.walletpayment.WalletPaymentUseCase
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Arguments reach the base constructor by position, and their order there differs from this
 * constructor's parameter order. For example, resourceUseCase is fifth here but eighth in the base
 * call. An added or reordered dependency must therefore follow the base's own parameter list, not
 * the order above.
 */
@HiltViewModel
class VoucherPaymentListViewModel @Inject constructor(
    paymentListUseCase: PaymentInfoUseCase,
    lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    createCreatePayment: CreatePaymentUseCase,
    creditCardListUseCase: CreditCardListUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    walletPaymentUseCase: WalletPaymentUseCase,
    samsungPayHelper: SamsungPayHelper,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseOfferCheckoutViewModel(
    paymentListUseCase,lifeStyleSubscribeUseCase,createCreatePayment,creditCardListUseCase,validatePromoCodeUseCase,
    walletPaymentUseCase,samsungPayHelper,resourceUseCase,registerEventUseCase,earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,liveChatUseCase,getUserCbdDetailsUserCase,updateWishListUserCase,analyticsManager
)
