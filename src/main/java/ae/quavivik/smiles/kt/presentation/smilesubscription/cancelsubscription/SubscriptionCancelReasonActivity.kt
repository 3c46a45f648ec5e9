/*
 * Lets the user pick a reason for cancelling a lifestyle subscription and then submits the
 * cancellation. onCreate reads the offer, theme texts, promo code, duration and reasons from the
 * intent, and initUI fills the texts and the reason list. Picking a reason stores it and reveals
 * the continue button, whose click asks the view model to unsubscribe and observes the result. A
 * 204 status marks the screen cancelled and shows a confirmation sheet, and dismissing that sheet
 * then closes the screen with RESULT_OK.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.databinding.ActivitySubscriptionCancelReasonBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import ae.quavivik.smiles.mamba.cancelorder.adapter.CancelReasonsAdapter
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration
import ae.quavivik.smiles.network.model.ResultData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionCancelReasonActivity : Hilt_SubscriptionCancelReasonActivity(), BottomSheetCancelConfirmListener {
    private lateinit var binding: ActivitySubscriptionCancelReasonBinding
    private val viewModel: CancelReasonViewModel by viewModels()
    private var lifeStyleOffer: LifestyleOffer? = null
    private var themeResources: ThemeResources? = null
    private var promoCode: String? = null
    private var duration: String? = null
    private var cancelReasons: ArrayList<String>? = null
    /**
     * Stays empty until the adapter callback reports a pick, and that callback is also what makes
     * the continue button visible.
     */
    private var selectedReason: String = ""
    /**
     * Set once the backend confirms the cancellation, or when a success sheet is restored. It
     * gates onBottomSheetCancelPressed, so dismissing the sheet finishes the screen only after a
     * real cancellation.
     */
    private var cancelled: Boolean = false
    private lateinit var subscriptionCancelConfirmationSheet: SubscriptionCancelConfirmationSheet

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used. Older versions
        // use the untyped one with a safe cast, so a missing or mismatched extra yields null
        // either way.
        lifeStyleOffer =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_life_style_offer", LifestyleOffer::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("extra_life_style_offer") as? LifestyleOffer
            }
        themeResources =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_theme_resource", ThemeResources::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("extra_theme_resource") as? ThemeResources
            }
        promoCode = intent.getStringExtra("extra_promo_code")
        duration = intent.getStringExtra("extra_duration")
        // These intent reasons are kept only when themeResources is null; otherwise initUI
        // replaces them with the theme's cancellationLandingReason.
        cancelReasons = intent.getStringArrayListExtra("KEY_CANCELLATION_REASONS")
        initUI()
        // A success sheet restored with this screen is only ever shown after a cancellation; it
        // gets this screen back as its listener.
        (supportFragmentManager.findFragmentByTag(SubscriptionCancelActivity.CANCEL_BOTTOMSHEET_TAG) as? SubscriptionCancelConfirmationSheet)?.let {
            cancelled = true
            it.setOnBottomSheetCancelConfirmListener(this)
        }
    }

    /**
     * Maps each ResultData state to the UI: Loading shows the progress dialog, and every other
     * handled state hides it before acting.
     */
    private val lifeStyleUnSubscribeObserver =
        Observer<ResultData<SubscribeResponse?>> {
            if (it is ResultData.Loading) {
                showProgressDialog()
            } else if (it is ResultData.Success) {
                hideProgressDialog()
                val subscribeResponse = it.data
                subscribeResponse?.let { offer ->
                    if (offer.status == 204) {
                        cancelled = true
                        themeResources?.let { resources ->
                            subscriptionCancelConfirmationSheet = SubscriptionCancelConfirmationSheet.newInstance(
                                resources, this@SubscriptionCancelReasonActivity, "extra_cancel_success",
                                subscribeResponse.successPopupTitle!!,
                                subscribeResponse.successPopupMessage!!
                            )
                            // Shown under the shared tag so that onCreate can find it and rewire
                            // its listener after the activity is recreated.
                            subscriptionCancelConfirmationSheet.show(
                                supportFragmentManager,
                                SubscriptionCancelActivity.CANCEL_BOTTOMSHEET_TAG
                            )
                        }
                    } else {
                        showErrorDialog(getGenericErrorMessage())
                    }
                } ?: run {
                    showErrorDialog(getGenericErrorMessage())
                }
            } else if (it is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (it is ResultData.Failed) {
                hideProgressDialog()
                // Failed carries a server message, which is shown as is; Exception falls back to
                // the generic message.
                showErrorDialog(it.message)
            } else if (it is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(getGenericErrorMessage())
            }
        }

    private fun initUI() {
        themeResources?.let {
            binding.tvTitle.text = it.cancellationLandingTitle
            binding.tvDescription.text = it.cancellationLandingSubTitle
            // This assignment runs before the adapter below is built, so the adapter receives the
            // theme's list rather than the intent's.
            cancelReasons = themeResources?.cancellationLandingReason
            binding.tvAdditionalNotes.text = themeResources?.cancellationLandingDesc
        }
        binding.continueButton.setOnClickListener {
            // Without an offer the click does nothing. Each click starts a new unsubscribe call
            // and observes its LiveData with this activity as the lifecycle owner.
            if (lifeStyleOffer != null) {
                viewModel.unsubscribeLifeStyleOffer(promoCode, duration, lifeStyleOffer!!, 2, selectedReason)
                    .observe(this, lifeStyleUnSubscribeObserver)
            }
        }
        // The callback stores the tapped reason and shows the continue button, so a submission
        // always carries a chosen reason.
        val adapter = CancelReasonsAdapter(this, { reason ->
            selectedReason = reason
            binding.continueButton.visibility = View.VISIBLE
        }, cancelReasons)
        binding.reasonRv.setHasFixedSize(true)
        binding.reasonRv.addItemDecoration(DynamicMarginDecoration(this, R.dimen.x_6))
        // Lays the reasons out in wrapping rows, spaced by DynamicMarginDecoration using the x_6
        // dimension.
        binding.reasonRv.layoutManager = FlexboxLayoutManager(this)
        binding.reasonRv.adapter = adapter
    }

    override fun onBottomSheetCancelPressed() {
        // Before a successful cancellation, pressing cancel on the sheet leaves this screen open.
        if (cancelled) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBottomSheetConfirmPressed() {

    }
}
