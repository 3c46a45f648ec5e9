/*
 * onCreate reads the offer, the CBD details and the DOD flag from the launch intent, then sets up
 * the toolbar and a hidden footer. It subscribes paymentInfoObserver to the view model's LiveData
 * and then requests payment info. Each result becomes a progress dialog, onMambaError, a logout
 * or, on success, stored payment info that showPaymentInfo renders before revealing the footer.
 * Tapping the footer builds the next intent, and its points total depends on the ranges loaded
 * here.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.databinding.ActivityVoucherPaymentListBinding
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPaymentListViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.PointsCalculator

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

/**
 * Payment list of a voucher offer: loads the payment info of the offer (the user's points and
 * the allowed ranges), shows the points available and the price, and continues to
 * VoucherPartialPaymentActivity, which splits the price between points and card. The launch
 * extras are passed on, with the price's totals.
 */
@AndroidEntryPoint
class VoucherPaymentListActivity : Hilt_VoucherPaymentListActivity() {

    lateinit var binding: ActivityVoucherPaymentListBinding
    val viewModel: VoucherPaymentListViewModel by viewModels()
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var paymentInfoResponse: PaymentInfoResponse? = null
    /**
     * Defaults to false when the extra is missing, and is only passed on to getPaymentInfo.
     */
    private var isEtisalatDOD: Boolean = false

    /**
     * Success first clears any earlier error with MambaError.NONE. Any result other than Loading,
     * Success or Logout becomes MambaError.OTHER, and the retry handler answers that by reloading.
     */
    private val paymentInfoObserver = Observer<ResultData<PaymentInfoResponse>> { result ->
        when (result) {
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Success -> {
                hideProgressDialog()
                onMambaError(MambaError.NONE)
                paymentInfoResponse = result.data
                showPaymentInfo()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            else -> {
                hideProgressDialog()
                onMambaError(MambaError.OTHER)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherPaymentListBinding.inflate(layoutInflater)
        initMambaBaseActivity(binding.clMambaErrorLayout)
        setContentView(binding.root)
        // Without this extra, offerDetailsResponse stays null, loadPaymentInfo does nothing and
        // the footer never appears.
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY")
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY")
        isEtisalatDOD = intent.getBooleanExtra("ETISALAT_DOD_KEY", false)

        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        binding.appBarLayout.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.appBarLayout.toolbarTitle.text = getString(R.string.payment_cap)
        // INVISIBLE keeps the footer's space but stops it from receiving taps, so
        // openPartialPayment can only run after showPaymentInfo.
        binding.footerLayout.visibility = View.INVISIBLE
        binding.footerLayout.setOnClickListener { openPartialPayment() }

        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)
        loadPaymentInfo()
    }

    private fun loadPaymentInfo() {
        // Vouchers use the non-discount branch of getPaymentInfo (item type 1).
        offerDetailsResponse?.let { getPaymentInfo(it, 2, isEtisalatDOD, viewModel) }
    }

    private fun showPaymentInfo() {
        val offer = offerDetailsResponse
        // %,.0f rounds to a whole number with grouping, so 12345.6 becomes 12,346, with the
        // separator taken from the default locale. A missing response or points value shows 0.
        binding.availablePoints.text = String.format("%,.0f", paymentInfoResponse?.userAvailablePoints ?: 0.0)
        binding.checkoutLayout.title.text = offer?.offerTitle ?: ""
        binding.checkoutLayout.subTitle.text = offer?.partnerName ?: ""
        binding.footerLayout.visibility = View.VISIBLE
    }

    private fun openPartialPayment() {
        val next = Intent(this, VoucherPartialPaymentActivity::class.java)
        // Every launch extra, including the offer and the DOD flag, is forwarded before the totals
        // are added.
        intent.extras?.let { next.putExtras(it) }
        // The partial payment reads the price as totals: those of the chosen denomination, or of the deal vouchers.
        val voucher = intent.getParcelableExtra<VoucherDenominationModel>("VOUCHER_DENOMINATION")
        // With no denomination AED value, the deal total is used: a value of 25.0 with a count of
        // 3 gives 75.0. A missing count counts as 1 and a missing value as 0.0.
        val aed = voucher?.denominationAED ?: (intent.getDoubleExtra("DEAL_VOUCHER_VALUE", 0.0) * intent.getIntExtra("DEAL_VOUCHER_COUNT", 1))
        next.putExtra("extra_total_aed_value", aed)
        // A denomination's own points take priority. Otherwise PointsCalculator converts aed using
        // the loaded ranges and slabs, which are null if payment info never arrived. A
        // denomination without points is converted from its AED value.
        next.putExtra("extra_total_points", voucher?.denominationPoint?.toDouble()
            ?: PointsCalculator.calculatePointsValue(aed, paymentInfoResponse?.paymentRanges, paymentInfoResponse?.overlapSlabs, false))
        startActivity(next)
    }

    override fun onMambaRetryClick() {
        onMambaError(MambaError.NONE)
        loadPaymentInfo()
    }

    /**
     * The home item goes back through the dispatcher and still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
