/*
 * Loads one voucher's details, either by transaction number or by voucher id plus code, through
 * VoucherFragmentViewModel, and shows them in a child CouponFragment. One of two newInstance
 * factories sets the arguments that onResume reads. A load-details flag triggers a single load.
 * Later resumes reload only when the held voucher reports a remaining balance. A shared observer
 * routes each result to an error dialog or to a success path. That path updates the host
 * VoucherActivity, logs analytics and creates or refills the coupon fragment.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher
import ae.quavivik.smiles.databinding.FragmentVoucherBinding
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherFragmentViewModel
import ae.quavivik.smiles.network.model.ResultData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class VoucherFragment : Hilt_VoucherFragment() {

    private lateinit var binding: FragmentVoucherBinding
    private var couponFragment: CouponFragment? = null
    private var voucher: Voucher? = null
    private val voucherViewModel: VoucherFragmentViewModel by viewModels()

    /**
     * Both load paths share this observer. A Success whose data carries a non-null responseMessage
     * is handled as a failure with that message. A Success with null data only hides the progress
     * bar. Failed and Exception both show genericErrorMessage, and any other ResultData value
     * leaves the progress bar unchanged.
     */
    private val voucherDetailsObserver =
        Observer<ResultData<GetVoucherDetailsResponse>> { resultData ->
            if (resultData is ResultData.Success) {
                hideProgressDialog()
                resultData.data?.let {
                    val responseMessage = it.responseMessage
                    if (responseMessage != null) {
                        onGetVoucherDetailsFailure(responseMessage)
                        return@Observer
                    }
                }
                resultData.data?.let { onGetVoucherDetailsSuccess(it) }
            } else if (resultData is ResultData.Failed) {
                hideProgressDialog()
                onGetVoucherDetailsFailure(this@VoucherFragment.genericErrorMessage)
            } else if (resultData is ResultData.Exception) {
                hideProgressDialog()
                onGetVoucherDetailsFailure(this@VoucherFragment.genericErrorMessage)
            }

        }

    private fun loadVoucherDetails() {
        // If the arguments hold both a transaction number and a deep-link code, both requests run,
        // each feeding the same observer.
        if (!requireArguments().getString(TRANSACTION_NUMBER_KEY).isNullOrEmpty()) {
            val transactionNumber: String? =
                requireArguments().getString(TRANSACTION_NUMBER_KEY)
            if (!StringUtils.isEmpty(transactionNumber) && transactionNumber != null) {
                voucherViewModel.getVoucherDetails(transactionNumber)
                    .observe(this@VoucherFragment, voucherDetailsObserver)
            }
        }
        if (!requireArguments().getString(VOUCHER_CODE_KEY_DEEPLINK).isNullOrEmpty()) {
            // The id may be null; only a non-empty code is required for this request.
            val voucherID = arguments?.getString(VOUCHER_ID_KEY)
            val voucherCode = requireArguments().getString(VOUCHER_CODE_KEY_DEEPLINK)!!
            voucherViewModel.getVoucherDetails(voucherID, voucherCode)
                .observe(this@VoucherFragment, voucherDetailsObserver)
        }
    }

    private fun onGetVoucherDetailsFailure(message: String) {
        showErrorDialog(message)
    }

    private fun onGetVoucherDetailsSuccess(response: GetVoucherDetailsResponse) {
        (activity as VoucherActivity).showPinsForPartnersOnly()
        // If the voucher held before was exactly "active" and the refreshed one is not, the
        // activity is flagged as changed. For example, "active" becoming "redeemed" calls
        // setStateChanged(true), while an old status of "Active" does not, since ignoreCase is
        // false.
        if (voucher != null) {
            if ("active".equals(voucher!!.voucherStatus, ignoreCase = false) && "active".equals(
                    response.voucher?.voucherStatus,
                    ignoreCase = false
                ).not()
            ) {
                if (activity != null) (activity as VoucherActivity?)!!.setStateChanged(true)
            }
        }
        voucher = response.voucher
        // A response without a voucher leaves voucher null, so later resumes skip the balance
        // check and the UI stays as it was.
        if (voucher == null) return
        if (activity != null) (activity as VoucherActivity?)!!.setCurrentVoucher(voucher)
        FenraNexHelper.logMyVoucher(
            (voucher!!).voucherStatus, (voucher!!).expiryDate,
            (voucher!!).categoryId.toString(), (voucher!!).offerId, (voucher!!).isGiftedVoucher
        )
        updateVoucherUI()
    }

    private fun updateVoucherUI() {
        // A voucher with an empty status produces no coupon view.
        if (voucher == null || StringUtils.isEmpty((voucher)!!.voucherStatus)) return
        // The first success creates the CouponFragment with the voucher. Later successes refill
        // that same instance before it is placed again.
        if (couponFragment == null) {
            couponFragment = CouponFragment.newInstance(voucher)
        } else {
            couponFragment!!.fillCouponDetails(voucher)
        }
       replaceDetailsFragment(couponFragment, false)
    }

    /**
     * Shows the coupon details in this fragment's content_child container. A call after the
     * fragment is detached does nothing.
     */
    private fun replaceDetailsFragment(fragment: Fragment?, addToBackStack: Boolean) {
        if (fragment == null || activity == null || !isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.content_child, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        // Allowing state loss lets a replace that arrives after the fragment's state was saved
        // still go through instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    override fun hideProgressDialog() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVoucherBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is removed from the arguments so the forced load happens once. Later resumes
        // fall through to the balance check.
        if (requireArguments().getBoolean(LOAD_DETAILS_KEY, false)) {
            requireArguments().remove(LOAD_DETAILS_KEY)
            loadVoucherDetails()
        } else if (voucher != null) {
            // Both sides are always evaluated, since the operator is "and" rather than "&&". A
            // remaining balance of "50" with the balance flag true reloads details. An empty
            // balance, or a false flag, only refreshes the coupon's bottom buttons.
            val hasBalance =
                (!voucher!!.voucherRemainingBal.isNullOrEmpty() and voucher!!.isVoucherBalanceFlag)
            if (hasBalance) {
                loadVoucherDetails()
            } else {
                (activity)
                couponFragment?.updateBottomButtons()
            }
        }
    }

    override fun showProgressDialog() {
        binding.progressBar.visibility = View.VISIBLE
    }

    companion object {
        private const val TRANSACTION_NUMBER_KEY = "TRANSACTION_NUMBER"
        private const val LOAD_DETAILS_KEY = "LOAD_DETAILS_KEY"
        private const val VOUCHER_ID_KEY = "VOUCHER_ID_KEY"
        /**
         * Arguments store the deep-link code under the key string "VOUCHER_CODE_KEY".
         */
        private const val VOUCHER_CODE_KEY_DEEPLINK = "VOUCHER_CODE_KEY"
        /**
         * Builds the transaction-number variant. A null or empty number makes that load branch do
         * nothing.
         */
        fun newInstance(
            transactionNumber: String?, loadDetails: Boolean
        ): VoucherFragment {
            val fragmentView = VoucherFragment()
            val bundle = Bundle()
            bundle.putString(TRANSACTION_NUMBER_KEY, transactionNumber)
            bundle.putBoolean(LOAD_DETAILS_KEY, loadDetails)
            fragmentView.arguments = bundle
            return fragmentView
        }

        /**
         * Builds the deep-link variant, keyed by voucher id and code. The load happens only when
         * loadDetails is true or a later resume finds a balance.
         */
        fun newInstance(
            voucherId: String?,
            voucherCode: String?,
            loadDetails: Boolean
        ): VoucherFragment {
            val fragmentView = VoucherFragment()
            val bundle = Bundle()
            bundle.putString(VOUCHER_ID_KEY, voucherId)
            bundle.putString(VOUCHER_CODE_KEY_DEEPLINK, voucherCode)
            bundle.putBoolean(LOAD_DETAILS_KEY, loadDetails)
            fragmentView.arguments = bundle
            return fragmentView
        }
    }
}
