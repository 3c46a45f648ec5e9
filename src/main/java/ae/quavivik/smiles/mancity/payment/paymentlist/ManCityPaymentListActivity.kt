/*
 * Copies the ManCity payment fields (promo-code view flag, referral code, player id, attended-game
 * flag) into the view model, then runs the base initialization. Each time the view model signals a
 * partial payment, it opens the partial payment screen with a bundle from the view model that
 * carries those same fields.
 */
package ae.quavivik.smiles.mancity.payment.paymentlist

import ae.quavivik.smiles.mancity.payment.partialpayment.ManCityPartialPaymentActivity
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManCityPaymentListActivity : Hilt_ManCityPaymentListActivity() {
    override val viewModel: ManCityPaymentListViewModel by viewModels<ManCityPaymentListViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        // With no intent, no field is assigned and the view model keeps its defaults.
        intent?.let {
            // A saved state wins over the intent extras, so values survive recreation. Missing
            // keys give different defaults: the promo view flag is false from the saved state but
            // true from the intent.
            savedInstanceState?.let {
                (viewModel.paymentScreenUIState.value as PaymentScreenUIState).showApplyPromoCodeView =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_SHOW_PROMO_CODE_VIEW")
                // The string keys must match those the view model writes in its partial payment
                // bundle. A missing key gives null.
                viewModel.referralCode.value = savedInstanceState.getString("EXTRA_PAYMENT_MANCITY_REFERRAL_CODE")
                viewModel.playerId.value = savedInstanceState.getString("EXTRA_PAYMENT_MANCITY_PLAYER_ID")
                viewModel.hasAttendedManCityGame.value =
                    savedInstanceState.getBoolean("EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME", false)
            } ?: run {
                (viewModel.paymentScreenUIState.value as PaymentScreenUIState).showApplyPromoCodeView =
                    intent.getBooleanExtra("EXTRA_PAYMENT_SHOW_PROMO_CODE_VIEW", true)
                viewModel.referralCode.value = intent.getStringExtra("EXTRA_PAYMENT_MANCITY_REFERRAL_CODE")
                viewModel.playerId.value = intent.getStringExtra("EXTRA_PAYMENT_MANCITY_PLAYER_ID")
                viewModel.hasAttendedManCityGame.value = intent.getBooleanExtra("EXTRA_PAYMENT_MANCITY_HAS_ATTENDED_GAME", false)
            }
        }

        // Base initialization runs only after the fields above are filled in.
        super.initData(savedInstanceState = savedInstanceState)
    }

    override fun observeStartPartialPaymentActivity() {
        lifecycleScope.launch {
            viewModel.openPartialPaymentActivityUIState
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect {
                    Intent(this@ManCityPaymentListActivity, ManCityPartialPaymentActivity::class.java).let {
                        // The bundle is built at launch time, so it holds the current referral,
                        // player and attended-game values.
                        it.putExtras(viewModel.getPartialPaymentActivityBundle())
                        partialPaymentActivityLauncher.launch(it)
                    }
                }
        }
    }
}
