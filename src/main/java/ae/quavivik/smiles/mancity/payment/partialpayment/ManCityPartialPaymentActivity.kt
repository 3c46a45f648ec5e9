/*
 * Seeds the Man City partial-payment view model with the promo-code view flag, referral code,
 * player id and game-attendance flag before the inherited initData runs. After recreation the
 * values are read from the saved-state bundle; on a first launch they come from the launching
 * intent's extras.
 */
package ae.quavivik.smiles.mancity.payment.partialpayment

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityPartialPaymentActivity : Hilt_ManCityPartialPaymentActivity() {

    override val viewModel: ManCityPartialPaymentViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        // With a null intent nothing is read, even from a saved bundle, and the view model keeps
        // its defaults.
        intent?.let {
            if (savedInstanceState != null) {
                viewModel.paymentScreenUIState.value.showApplyPromoCodeView =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_SHOW_PROMO_CODE_VIEW")
                viewModel.referralCode.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_MANCITY_REFERRAL_CODE")
                viewModel.playerId.value =
                    savedInstanceState.getString("EXTRA_PAYMENT_MANCITY_PLAYER_ID")
                viewModel.hasAttendedManCityGame.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME", false)
            } else {
                // On first launch the promo-code view defaults to shown, whereas a restored bundle
                // missing the key yields false.
                viewModel.paymentScreenUIState.value.showApplyPromoCodeView =
                    it.getBooleanExtra("EXTRA_PAYMENT_SHOW_PROMO_CODE_VIEW", true)
                viewModel.referralCode.value = it.getStringExtra("EXTRA_PAYMENT_MANCITY_REFERRAL_CODE")
                viewModel.playerId.value = it.getStringExtra("EXTRA_PAYMENT_MANCITY_PLAYER_ID")
                viewModel.hasAttendedManCityGame.value =
                    it.getBooleanExtra("EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME", false)
            }
        }
        super.initData(savedInstanceState)
    }
}
