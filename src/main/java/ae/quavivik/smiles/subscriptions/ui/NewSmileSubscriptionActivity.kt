/*
 * Hosts the subscription flow in one screen. onCreate reads the offer, promo, expiry,
 * food-platform and source extras. On first creation only, it adds a NewSmileSubscriptionFragment
 * with an argument bundle built from those extras. Back presses go through a dispatcher callback
 * that finishes the activity, setting RESULT_OK first when a fragment reference is held.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.NewSmilesSubscriptionInstance
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewSmileSubscriptionActivity : Hilt_NewSmileSubscriptionActivity() {

    private var fragment: NewSmileSubscriptionFragment? = null
    private var offerId: String? = null
    private var promoCode: String? = null
    private var expiry: String? = null
    private var isFoodPlatform: Boolean = false
    private var openSource: String? = null

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@NewSmileSubscriptionActivity.onBackButtonPressed()
        }
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // On a restore, the fragment manager has already recreated the fragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val bundle = getFragmentArguments()
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_view,
                    NewSmileSubscriptionFragment::class.java, bundle, null
                )
            }
        }
    }

    private fun getFragmentArguments(): Bundle? {
        // A non-empty offerId or promoCode selects the promo, expiry and offer bundle. For
        // example, promoCode "X" with a null offerId still takes this branch. Otherwise the source
        // bundle is built.
        return when {
            !offerId.isNullOrEmpty() || !promoCode.isNullOrEmpty() -> NewSmilesSubscriptionInstance.getBundleForPromoExpiryDateAndOfferId(
                true,
                offerId,
                promoCode,
                expiry,isFoodPlatform,openSource
            )

            else -> NewSmilesSubscriptionInstance.getBundleForSource(
                true,
                isFoodPlatform,openSource,personalizationSource
            )
        }
    }

    private fun onBackButtonPressed() {
        if(fragment != null){
            fragment!!.isOfferSubscribed()
            setResult(RESULT_OK)
        } 
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the layout itself receives and must handle the
        // window insets.
        WindowCompat.setDecorFitsSystemWindows(window,false)
        setContentView(R.layout.subscription_fragment_container)
        offerId = intent.getStringExtra("OFFER_ID_KEY")
        promoCode = intent.getStringExtra("PROMO_CODE_KEY")
        expiry = intent.getStringExtra("EXPIRY_KEY")
        isFoodPlatform = intent.getBooleanExtra("foodPlatform", false)
        openSource = intent.getStringExtra("OPEN_SOURCE_KEY")
        // The extras are read before this call so that getFragmentArguments sees them.
        addFragment(savedInstanceState)
        // Passing this activity as lifecycle owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
