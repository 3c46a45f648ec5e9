package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils
import org.jsoup.internal.StringUtil

@AndroidEntryPoint
class DiscountPaymentListActivity : Hilt_DiscountPaymentListActivity(), CardSelectInterface {

    private lateinit var binding: ActivityDiscountPaymentListBinding
    private var changeCardFlag: Boolean = false
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var dealVoucher: OfferDetailsResponse? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var expiry: String? = null
    private var dealOfTheDay: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var isEtisalatDOD: Boolean = false
    private var recommendSource: String? = null
    private var dealVoucherCount: Int = 0

    private val walletPaymentObserver = Observer<ResultData<CreatePaymentResponse>> { resultData ->
        if (resultData is ResultData.Loading) {
            showProgressDialog()
        } else if (resultData is ResultData.Success) {
            // A Success can carry a null body. It is handled below as a generic error rather than
            // treated as a completed payment.
            val createPaymentResponse = resultData.data as CreatePaymentResponse?
            val paymentstatus = createPaymentResponse?.paymentStatus

            createPaymentResponse?.let {
                // Status -1 and 1 both open the discount summary and differ only in the flag
                // passed. Any other status shows the generic error dialog instead.
                when (paymentstatus) {
                    -1 -> {
                        openDiscountSummary(false, 0.0)
                    }
                    1 -> {
                        openDiscountSummary(true, 0.0)
                    }
                    else -> showErrorDialog(getGenericErrorMessage())
                }
            } ?: kotlin.run {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
            }
        } else if (resultData is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (resultData is ResultData.Failed) {
            hideProgressDialog()
            // The error layout is set first, so the server message and title written next replace
            // its default texts.
            onMambaError(MambaError.PAYMENT)
            binding.clMambaErrorLayout.textviewErrorDescription.text = resultData.message
            // The title is replaced only when the server sends a non-blank one. Otherwise the
            // title set by onMambaError stays.
            if (!StringUtil.isBlank(resultData.title)) {
                binding.clMambaErrorLayout.textviewErrorTitle.text = resultData.title
            }
        } else if (resultData is ResultData.Exception) {
            hideProgressDialog()
            onMambaError(getMambaError(resultData.exception))
        }
    }

    private fun showInsufficientPointsLayout(text: String) {
        binding.insufficientText.text = text
        // Start above its own height and slide down into place
        binding.insufficientPointsLayout.y = -binding.insufficientPointsLayout.height.toFloat()
        binding.insufficientPointsLayout.invalidate()
        // Slides to its resting position while fading to full opacity over 300 ms. VISIBLE is set
        // only once the animation ends.
        binding.insufficientPointsLayout.animate().translationY(0F).alpha(1.0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.insufficientPointsLayout.visibility = View.VISIBLE
                }
            })
    }

    /**
     * An OTP dialog with no negative button, so the user can only verify or resend the code. It
     * closes when the positive button is pressed.
     */
    private fun showRedeemWithPointsVerification(amountExceeded: String) {
        val customDialogModel = CustomDialogModel(this)
        customDialogModel.title = getString(R.string.verificationRequired)
        customDialogModel.message = amountExceeded
        customDialogModel.type = "REDEEM_VERIFY_DIALOG"
        customDialogModel.setDismissOnPositive(true)
        customDialogModel.positiveText = getString(R.string.verify)
        customDialogModel.showInputLayout(getString(R.string.enter_one_time_password))
        customDialogModel.showResendCode()
        customDialogModel.hideNegativeButton()
        customDialogModel.show()
    }

    private fun viewOffersForFreeLayout() {
        offerDetailsResponse?.let {
            val isLifeStyleDiscountFlagActive = SharedPreferencesManager.getInstance().isLifeStyleDiscountFlag
            // The free-offers banner appears only if the lifestyle flag is on, the user is not a
            // lifestyle subscriber, "lifestyle" is not a non-eligible feature, and the offer is
            // not a birthday offer. In every other case only the divider is shown. Nothing happens
            // at all when there are no offer details.
            if (isLifeStyleDiscountFlagActive && !it.isLifestyleSubscriberFlag &&
                !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle")
                && !it.isBirthdayOffer
            ) {
                var icon: String? = null


                /* Icon */
                if (!SharedPreferencesManager.getInstance().offersForFreeBannerIcon.isNullOrEmpty()) {
                    icon = SharedPreferencesManager.getInstance().offersForFreeBannerIcon
                    ImageUtil.loadImage(this, icon, binding.freeOffersLayout.freeOfferIcon)
                }

                /* Title */

                if (!SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle.isNullOrEmpty()) {

                    binding.freeOffersLayout.freeOfferTitle.text =
                        SharedPreferencesManager.getInstance().keyOffersForFreeBannerTitle
                }

                /* Sub Title */
                if (!SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle.isNullOrEmpty()) {

                    binding.freeOffersLayout.freeOfferSubTitle.text =
                        SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle

                }
                binding.freeOffersLayout.offersForFreeLayout.visibility = View.VISIBLE
                binding.divideTopPromoCode.visibility = View.VISIBLE


                /* Arrow ToolTip */
                if (StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText)) {
                    // The tooltip is posted 500 ms later on the main looper, so it is anchored
                    // after the banner has been made visible.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        Util.showTooltip(
                            this,
                            binding.coordinatorLayout,
                            binding.freeOffersLayout.offerForFreeArrow,
                            SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText,
                            1, resources.getDimensionPixelOffset(R.dimen.x_8)
                        )


                    }, 500)
                }
            } else
                binding.divideTopPromoCode.visibility = View.VISIBLE
        }
    }

    override fun changeCard() {
        // This is set before the cards are reloaded, so the reload is known to come from a
        // change-card request.
        changeCardFlag = true
        viewModel.loadCreditCards()
    }

    fun init() {
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        dealOfTheDay = intent.getBooleanExtra("DEAL_OF_DAY_KEY", false)
        isEtisalatBundle = intent.getBooleanExtra("ETISALAT_BUNDLE_KEY", false)
        isEtisalatDOD = intent.getBooleanExtra("ETISALAT_DOD_KEY", false)

        // With no extras, dealVoucherCount stays 0 and recommendSource and expiry stay null.
        val bundle = intent.extras
        if (bundle != null) {
            intent.extras?.let { extras ->
                dealVoucherCount = extras.getInt("DEAL_VOUCHER_COUNT", -1)
            }
            intent.extras?.getString("EXTRA_RECOMMEND_SOURCE")?.let { source ->
                recommendSource = source
            }
            expiry = intent.extras?.getString("OFFER_EXPIRY_KEY")
        }
        dealVoucher = intent.getParcelableExtra("DEAL_VOUCHER")
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
        // Observers and views are set up before the CBD card views are filled and payment info is
        // requested.
        initObservers()
        initUI()
        userCBDDetailsResponse?.let {
            val cbdTitle = binding.cbdCreditCardLayout.cbdCreditCardTitle
            val cbdSubTitle = binding.cbdCreditCardLayout.cbdCreditCardSubTitle
            val cbdImage = binding.cbdCreditCardLayout.cbdCreditCardImage
            val cbdLayout = binding.cbdCreditCardLayout.cbdCreditCardLayout
            onGetUserCBDDetailsSuccess(
                it,
                cbdTitle, cbdSubTitle, cbdImage, cbdLayout
            )
        }

        offerDetailsResponse?.let {
            getPaymentInfo(it, 3, isEtisalatDOD, viewModel)
        }

        AdjustHelper.trackEvent("533pc7")
    }

    companion object
}
