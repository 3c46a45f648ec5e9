/*
 * Hosts the partial-payment flow: it fills a PartialPaymentViewModel with the payment inputs (free
 * promo flag, lifestyle offer, AED total, offer-type flags and item type) and then shows
 * PartialPaymentScreen. On recreation the inputs come from the saved-state bundle, otherwise from
 * the launching intent, both under the same keys. Missing keys fall back to false, 0.0, 0 or null.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class PartialPaymentActivity : Hilt_PartialPaymentActivity() {

    override val viewModel: PartialPaymentViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        if (intent != null) {
            // The saved bundle takes precedence over the intent, which still holds its first
            // launch extras. The cast requires the current promo UI state to be a
            // PromoCodesUIStates, or it throws ClassCastException.
            if (savedInstanceState != null) {
                (viewModel.promoCodeUIState.value as PromoCodesUIStates).freePromoCode =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_IS_FREE_PROMO_CODE", false)
                // API 33 and above use the typed getter; older versions read an untyped Parcelable
                // and the safe cast turns any other type into null.
                viewModel.mutableLifeStyleOffer.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable("EXTRA_PAYMENT_LIFESTYLE_OFFER", LifestyleOffer::class.java) else savedInstanceState.getParcelable<Parcelable>("EXTRA_PAYMENT_LIFESTYLE_OFFER") as? LifestyleOffer
                viewModel.totalAEDValue.doubleValue = savedInstanceState.getDouble("EXTRA_PAYMENT_TOTAL_AED", 0.0)
                viewModel.isLifeStylePromoOffer.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", false)
                viewModel.isSpecialGiftOffer.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", false)
                viewModel.paymentItemType.intValue = savedInstanceState.getInt("EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", 0)
            } else {
                (viewModel.promoCodeUIState.value as PromoCodesUIStates).freePromoCode =
                    intent.getBooleanExtra("EXTRA_PAYMENT_IS_FREE_PROMO_CODE", false)
                viewModel.mutableLifeStyleOffer.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                        "EXTRA_PAYMENT_LIFESTYLE_OFFER",
                        LifestyleOffer::class.java
                    ) else intent.getParcelableExtra<Parcelable>("EXTRA_PAYMENT_LIFESTYLE_OFFER") as? LifestyleOffer
                viewModel.totalAEDValue.doubleValue = intent.getDoubleExtra("EXTRA_PAYMENT_TOTAL_AED", 0.0)
                viewModel.isLifeStylePromoOffer.value =
                    intent.getBooleanExtra("EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", false)
                viewModel.isSpecialGiftOffer.value =
                    intent.getBooleanExtra("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", false)
                viewModel.paymentItemType.intValue =
                    intent.getIntExtra(
                        "EXTRA_PAYMENT_PAYMENT_ITEM_TYPE",
                        0
                    )
            }
            // Runs only after every input has been set, and never when the intent is null.
            viewModel.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContent so the view model is filled and initialised before the first
        // composition.
        initData(savedInstanceState)
        setContent {
            // The trailing callback closes the activity when the screen calls it.
            PartialPaymentScreen(viewModel = viewModel) {
                finish()
            }
        }
    }

    companion object
}
