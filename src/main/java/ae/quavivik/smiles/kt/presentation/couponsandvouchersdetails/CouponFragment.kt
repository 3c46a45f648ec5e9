/*
 * Shows one voucher inside a VoucherActivity host. On each resume it reads the Voucher from the
 * fragment arguments, passes it to the host and renders it: amount or name, partner image, barcode
 * or QR code, status labels and the main action button, all driven by the status, redeem type and
 * sub-status strings. The action button either copies the code and follows a URL, or opens a
 * merchant-code dialog; that dialog's positive click sends a redeem request through
 * CouponViewModel. LiveData observers registered in initUI send redeem, live chat, travel partner
 * and CBD results back to handler methods, and the DeepLinkInterface callbacks start those loads.
 * The voucher field and the dialog views captured in onPositive are the state these paths share.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemRequest
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.FragmentCouponBinding
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.CouponViewModel
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.extensions.copyToClipboard
import ae.quavivik.smiles.util.GlideApp
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputLayout
import com.klinker.android.link_builder.LinkBuilder
import com.labo.kaji.fragmentanimations.FlipAnimation

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.StringUtils.isNotEmpty

/**
 * Hilt injects this fragment, and it serves as its own layout listener and as the callback target
 * for DeepLinkHelper. Several methods cast the host activity to VoucherActivity or BaseActivity
 * without a check, so the fragment must be hosted by a VoucherActivity.
 */
@AndroidEntryPoint
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
class CouponFragment : Hilt_CouponFragment(), ViewTreeObserver.OnGlobalLayoutListener, DeepLinkInterface {
    /**
     * Assigned in onCreateView. Because it is lateinit, any method that touches it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCouponBinding
    /**
     * Scoped to this fragment through viewModels(). Its LiveData are observed with
     * viewLifecycleOwner, so results stop arriving once the view is destroyed.
     */
    private val couponViewModel: CouponViewModel by viewModels()
    /**
     * The merchant-code dialog, captured in onPositive so that a successful redeem can dismiss it.
     */
    private var redeemDialog: Dialog? = null
    /**
     * Looked up inside the dialog in onPositive. onVoucherRedeem reads it with !!, so a redeem
     * request can only be built after onPositive has run.
     */
    private var merchantCodeEdit: EditText? = null
    /**
     * Error slot of the merchant-code dialog. It shows failure messages and any non-redeemed
     * status, and it is cleared before each attempt and again after a success. While it is null,
     * those messages go nowhere.
     */
    private var inputLayout: TextInputLayout? = null
    /**
     * The voucher currently shown. fillCouponDetails sets it, and while it is null almost every
     * handler returns without doing anything. A successful redeem rewrites its voucherStatus in
     * place.
     */
    private var voucher: Voucher? = null
    /**
     * Created fresh in showExternalWebSiteConfirmationBottomSheet for each URL that is not a
     * "smiles" link.
     */
    private var voucherRedirectBottomSheet: BottomSheetVoucherRedirect? = null
    /**
     * These two buttons belong to the host activity's layout and are found by id in initUI. Every
     * use goes through ?., so a missing button is skipped.
     */
    private var sendAsGiftButton: Button? = null
    private var shareButton: Button? = null
    /**
     * Sent as urlScheme in the CBD redirection personalization event. A travel partner URL success
     * sets it back to the same value.
     */
    private var cbdUrlScheme = "adds"

    /**
     * Only inflates the layout and wires up listeners and observers here. The voucher content is
     * filled later in onResume, once the arguments are read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCouponBinding.inflate(inflater)
        val view = binding.root
        initUI()
        return view
    }

    /**
     * Every enter and exit transition uses the same flip animation with fixed arguments (3 and
     * 300). transit and nextAnim are ignored.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return FlipAnimation.create(3, enter, 300)
    }

    @SuppressLint("InflateParams")
    private fun initUI() {
        // Stays registered until onGlobalLayout finds a voucher with a non-empty code, and only
        // then removes itself.
        binding.linearLayoutParent.viewTreeObserver.addOnGlobalLayoutListener(this)
        // The gift and share buttons live in the activity's view hierarchy, not in this fragment's
        // binding.
        if (activity != null) {
            sendAsGiftButton = activity?.findViewById(R.id.send_as_gift)
            shareButton = activity?.findViewById(R.id.shareButton)
        }
        // Both the zoom icon and the barcode area open the same zoom screen.
        binding.zoomIn.setOnClickListener { onZoomInClick() }
        binding.barCodeLayout.setOnClickListener{ onZoomInClick() }
        binding.infoIcon.setOnClickListener { onViewVoucherDetailsClick() }
        binding.useVoucher.setOnClickListener {  onUseVoucherClick() }

        // A Success whose data is null only hides the progress dialog and leaves the screen as it
        // was.
        couponViewModel.redeemVoucherData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Success -> {
                    hideProgressDialog()
                    result.data?.let { onRedeemVoucherSuccess(it) }
                }
                is ResultData.Loading -> {
                    showProgressDialog()
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    val message = result.message
                    // A Failed result must carry a message, because it is dereferenced with !!
                    // before it reaches the dialog error.
                    onRedeemVoucherFailure(message!!)
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
            }
        }

        // Fed by getTravelPartnerUrl, which DeepLinkHelper calls back into. Loading is ignored, so
        // no spinner appears for this request.
        couponViewModel.travelPartnerData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Success -> {
                    result.data?.let { onGetTravelPartnerUrlSuccess(it) }
                }
                is ResultData.Failed -> {
                    val message = result.message
                    onGetTravelPartnerUrlFailure(message!!)
                }
                is ResultData.Exception -> {
                    showErrorDialog(genericErrorMessage)
                }
                is ResultData.Logout -> {
                    logout()
                }
                is ResultData.Loading -> {
                }
            }
        }

        // Fed by getUserCBDDetails. Both the success handler and the failure handler end in a
        // navigation.
        couponViewModel.userCBDDetailsData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Success -> {
                    result.data?.let { onGetUserCBDDetailsSuccess(it) }
                }
                is ResultData.Failed -> {
                    val message = result.message
                    onGetUserCBDDetailsFailure(message!!)
                }
                is ResultData.Exception -> {
                    showErrorDialog(genericErrorMessage)
                }
                is ResultData.Logout -> {
                    logout()
                }
                is ResultData.Loading -> {
                }
            }
        }

        // Fed by getLiveChatDetails, which stores chatType before it starts the request.
        couponViewModel.liveChatData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Success -> {
                    hideProgressDialog()
                    // chatType.value is read with !!, so it relies on getLiveChatDetails having
                    // set it earlier. A result arriving without that call would throw.
                    result.data?.let { onLiveChatDetailsSuccess(it, couponViewModel.chatType.value!!) }
                }
                is ResultData.Loading -> {
                    showProgressDialog()
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    val message = result.message
                    onLiveChatDetailsFailure(message!!)
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
            }
        }
    }

    /**
     * The message appears under the merchant-code input. If that dialog was never opened,
     * inputLayout is null and the message is dropped.
     */
    private fun onRedeemVoucherFailure(message: String) {
        inputLayout?.error = message
    }

    /**
     * A response counts as success only when voucherStatus equals "redeemed" ignoring case. Any
     * other non-null status string is shown as the dialog error. A null status, or a null voucher,
     * changes nothing.
     */
    private fun onRedeemVoucherSuccess(voucherRedeemResponse: VoucherRedeemResponse) {
        if (voucher != null) {
            if (voucherRedeemResponse.voucherStatus != null) {
                if (voucherRedeemResponse.voucherStatus.equals("redeemed", ignoreCase = true)) {
                    sendAsGiftButton?.visibility = View.GONE
                    // Share stays visible only when the voucher allows sharing and "share_voucher"
                    // is not among the non-eligible features. This is the same rule
                    // updateBottomButtons applies.
                    shareButton?.setVisibility((if (voucher!!.isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                            .checkNonEligibleFeatures("share_voucher")) View.VISIBLE else View.GONE))
                    shareButton?.setText(R.string.share_redemption)
                    redeemDialog?.dismiss()
                    showRedeemedDialog()
                    // Marks the in-memory voucher as redeemed, so that later reads in this
                    // fragment, such as updateBottomButtons, treat it as redeemed.
                    voucher?.voucherStatus = "redeemed"
                    inputLayout?.error = null
                    redeemDialog?.dismiss()

                    // The action button stays on screen but can no longer be pressed.
                    binding.useVoucher.isEnabled = false
                    binding.useVoucher.text = getString(R.string.redeemed)

                    (activity as VoucherActivity).hidePinsForPartnersOnly()

                    // Replaces the "valid till" text with the redeemed label. isAllCaps is turned
                    // back off by showActiveVoucher and showSentVoucher.
                    binding.validDate.text = getString(R.string.redeemed)
                    binding.validDate.isAllCaps = true

                    // Tells the host that the voucher state changed.
                    if (activity != null) {
                        (activity as VoucherActivity).setStateChanged(true)
                    }

                    // Analytics event, logged only on the redeemed path.
                    FenraNexHelper.logRedeemVoucher()
                } else {
                    inputLayout?.error = voucherRedeemResponse.voucherStatus
                }
            }
        }
    }

    /**
     * Vouchers of type "online" or "partnerpin" (any case) copy their code and then follow a URL.
     * Explorer vouchers use redirectionURL; all others use partnerRedeemURL. Every other redeem
     * type, including an empty one, opens the merchant-code dialog, whose Apply click arrives in
     * onPositive.
     */
    private fun onUseVoucherClick() {
        if (voucher != null) {
            if (isNotEmpty(voucher!!.voucherRedeemType) && (voucher!!.voucherRedeemType.equals(
                    "online",
                    ignoreCase = true
                ) || voucher!!.voucherRedeemType.equals("partnerpin", ignoreCase = true))
            ) {
                // The copy happens before any navigation, and it still happens when the URL turns
                // out to be empty.
                if (voucher!!.voucherCode != null) {
                    context?.let { copyToClipboard(it, voucher!!.voucherCode) }
                }
                if (voucher!!.isExplorerVoucher) {
                    val url = voucher!!.redirectionURL
                    if (url != null && isNotEmpty(url)) {
                        if (url.lowercase(Locale.ROOT).startsWith("smiles")) {
                            DeepLinkHelper.handleURLSchema(url, activity, this, false, personalizationSource)
                        } else {
                            DeepLinkHelper.openWebViewActivity(activity, url)
                        }
                    }
                } else {
                    val url = voucher!!.partnerRedeemURL
                    if (url != null && isNotEmpty(url)) {
                        if (url.lowercase(Locale.ROOT).startsWith("smiles")) {
                            DeepLinkHelper.handleURLSchema(url, activity, this, false, personalizationSource)
                        } else {
                            // For non-explorer vouchers, outside URLs need confirmation in a
                            // bottom sheet before the user leaves the app.
                            showExternalWebSiteConfirmationBottomSheet(url)
                        }
                    }
                }
            } else {
                // The type string is what onPositive matches on. isDismissOnPositive is false so
                // the dialog stays open to show errors; onRedeemVoucherSuccess dismisses it.
                val customDialogModel = CustomDialogModel(this)
                customDialogModel.title = this.getString(R.string.enterMerchantCode)
                customDialogModel.message = this.getString(R.string.useCouponMessage)
                customDialogModel.type = "VOUCHER_REDEEM_DIALOG"
                customDialogModel.positiveText = this.getString(R.string.apply)
                customDialogModel.showInputLayout(this.getString(R.string.enterPINCode))
                customDialogModel.isDismissOnPositive = false
                customDialogModel.show()
            }
        }
    }

    private fun onViewVoucherDetailsClick() {
        if (voucher != null) {
            // Every location becomes its own line: newline, space, bullet, spaces, then the name.
            // With ["Mall", "Airport"] the text is "\n • Mall\n • Airport". Null or empty lists
            // give an empty string.
            val locations = StringBuilder()
            val voucherLocations = voucher!!.voucherLocations
            if (voucherLocations != null && voucherLocations.isNotEmpty()) {
                for (location in voucherLocations) {
                    locations.append("\n \u2022   ").append(location)
                }
            }
            // The terms-view personalization event is sent only when the voucher has an offerId.
            // Its result goes to the shared observer in the ViewModel.
            voucher!!.offerId?.let {
                couponViewModel.registerViewOfferTermsPersonalizationEvent(it, personalizationSource)
                    .observe(viewLifecycleOwner, couponViewModel.registerPersonalizationEventObserver)
            }
            // CouponTermsActivity reads these values under these keys.
            val intent = Intent(activity, CouponTermsActivity::class.java)
            intent.putExtra("VOUCHER_TYPE_KEY", voucher!!.voucherType)
            intent.putExtra("VOUCHER_NAME_KEY", voucher!!.voucherName)
            intent.putExtra("VOUCHER_TYPE_KEY", voucher!!.voucherType)
            intent.putExtra("LOCATIONS_KEY", locations.toString())
            intent.putExtra("TERMS_KEY", voucher!!.termsAndConditions)
            startActivity(intent)
        }
    }

    private fun onVoucherRedeem() {
        // Needs both a host and a voucher. merchantCodeEdit comes from onPositive. The result
        // comes back through the redeemVoucherData observer, not through a return value.
        if (activity != null && voucher != null) {
            val request = VoucherRedeemRequest()
            // The phone number comes from shared preferences, not from the voucher.
            request.msisdn1 = SharedPreferencesManager.getInstance().msisdn
            request.voucherId = voucher?.voucherId
            request.merchantCode = merchantCodeEdit!!.text.toString()
            request.voucherCode = voucher?.voucherCode
            couponViewModel.redeemVoucher(request)
        }
    }

    /**
     * The zoom screen opens even when there is no barcode. The image extra is added only when it
     * is non-empty.
     */
    private fun onZoomInClick() {
        val intent = Intent(activity, BarcodeZoomActivity::class.java)
        if (voucher != null && voucher!!.voucherBarCodeImage != null && isNotEmpty(
                voucher!!.voucherBarCodeImage
            )
        ) {
            intent.putExtra("BARCODE_IMAGE_KEY", voucher!!.voucherBarCodeImage)
        }
        startActivity(intent)
    }

    /**
     * Fallback for CBD when the redirection URL is missing or the request failed.
     */
    private fun openCBDCreditCardActivity() {
        activity?.let { DeepLinkHelper.openCBDActivity(it, personalizationSource) }
    }

    private fun openLiveChatActivity() {
        val intent = Intent(requireActivity(), LiveChatActivity::class.java)
        startActivity(intent)
    }

    /**
     * Shows the action button and a "valid till" line, with the date formatted for the app
     * language. When expiryDate is empty, validDate keeps whatever text it already had. The
     * expired/redeemed strip is hidden.
     */
    private fun showActiveVoucher() {
        if (voucher != null) {
            binding.useVoucher.visibility = View.VISIBLE

            if (!StringUtils.isEmpty(voucher!!.expiryDate)) {
                binding.validDate.text = String.format(
                    "%s %s", getString(R.string.valid_till), DateValidator.getInstance().formatVoucherDate(
                        voucher!!.expiryDate, SharedPreferencesManager.getInstance().appLanguage!!
                    )
                )
                // Undoes the all-caps setting that the redeemed paths apply to validDate.
                binding.validDate.isAllCaps = false
            }

            binding.validDate.visibility = View.VISIBLE
            binding.linearlayoutExpiredDate.visibility = View.GONE
        }
    }

    private fun showExternalWebSiteConfirmationBottomSheet(partnerUrl: String) {
        // The title, message and button labels come from string resources. The partner URL is what
        // the sheet opens when the user continues.
        voucherRedirectBottomSheet = BottomSheetVoucherRedirect.newInstance(partnerUrl, getString(R.string.redirect_title), getString(R.string.redirect_message), getString(R.string.continueS), getString(R.string.go_back), null)
        // Shows the sheet only when it is not already attached to childFragmentManager.
        if (!voucherRedirectBottomSheet?.isAdded!!) {
            voucherRedirectBottomSheet?.show(childFragmentManager, BottomSheetVoucherRedirect::class.java.simpleName)
        }
    }

    /**
     * Online vouchers show their code as text instead of a barcode or QR code. fillCouponDetails
     * runs its barcode block after this, so a voucher with a barcode image gets barCodeLayout made
     * visible again.
     */
    private fun showOnlineVoucher() {
        binding.barCodeLayout.visibility = View.GONE
        binding.qrCodeLayout.visibility = View.GONE
        binding.tvMsgOnlineVoucher.visibility = View.VISIBLE
        binding.onlineCodeLayout.visibility = View.VISIBLE
        (activity as VoucherActivity).hidePinsForPartnersOnly()
        if (activity != null) {
            (activity as VoucherActivity).showInstructionsToRedeem()
        }
    }

    /**
     * The message is the label, a space, then the PIN in bold. If the label is 20 characters long,
     * the bold span covers index 21 to the end. The PIN layout is shown even when the PIN is
     * empty, with its subtitle left unchanged.
     */
    private fun showPartnerPinDetails() {
        if (voucher != null) {
            if (isNotEmpty(voucher!!.voucherPin)) {
                val pinForOnlineUseMsg = SpannableStringBuilder().append(getString(R.string.pin_for_online_use)).append(" ")
                val boldSpan = StyleSpan(Typeface.BOLD)
                val start = pinForOnlineUseMsg.length
                pinForOnlineUseMsg.append(voucher!!.voucherPin)
                pinForOnlineUseMsg.setSpan(boldSpan, start, pinForOnlineUseMsg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.onlinePinSubTitle.text = pinForOnlineUseMsg
            }
            binding.onlinePinLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Partner-PIN vouchers keep the barcode visible and hide the plain-text code.
     */
    private fun showPartnerPinVoucher() {
        binding.barCodeLayout.visibility = View.VISIBLE
        binding.tvMsgOnlineVoucher.visibility = View.VISIBLE
        binding.onlineCodeLayout.visibility = View.GONE
        (activity as VoucherActivity).hidePinsForPartnersOnly()
        if (activity != null) {
            (activity as VoucherActivity).showInstructionsToRedeem()
        }
    }

    private fun showRedeemedDialog() {
        // Message-only confirmation with a single button. onPositive ignores its type, so pressing
        // that button triggers no further action here.
        val redeemedDialogModel = CustomDialogModel(this)
        redeemedDialogModel.hideTitle()
        redeemedDialogModel.message = this.getString(R.string.redeemed_successfully)
        redeemedDialogModel.isHideNegativeButton = true
        redeemedDialogModel.type = "INTRO_ERROR_DIALOG"
        redeemedDialogModel.show()
    }

    /**
     * Renders a voucher that was gifted away. Every code view and the action button are hidden,
     * the validity line is kept, and the recipient's name, number and date are shown.
     */
    private fun showSentVoucher() {
        if (voucher != null) {
            binding.useVoucher.visibility = View.GONE
            (activity as VoucherActivity).hidePinsForPartnersOnly()
            binding.barCodeLayout.visibility = View.GONE
            binding.qrCodeLayout.visibility = View.GONE
            binding.onlineCodeLayout.visibility = View.GONE

            if (!StringUtils.isEmpty(voucher!!.expiryDate)) {
                binding.validDate.text = String.format(
                    "%s %s", getString(R.string.valid_till), DateValidator.getInstance().formatVoucherDate(
                        voucher!!.expiryDate, SharedPreferencesManager.getInstance().appLanguage!!
                    )
                )
                binding.validDate.isAllCaps = false
            }

            binding.validDate.visibility = View.VISIBLE
            binding.linearlayoutExpiredDate.visibility = View.GONE

            if (!StringUtils.isEmpty(voucher!!.recipientsName)) {
                binding.recipientName.text = voucher!!.recipientsName
            }
            if (!StringUtils.isEmpty(voucher!!.recipientsNumber)) {
                binding.recipientNumber.text = voucher!!.recipientsNumber
            }
            if (!StringUtils.isEmpty(voucher!!.recipientsGiftedDate)) {
                // The gifted date is shown as received, after the "sent on" label, with no date
                // formatting.
                val recipientSentDate = String.format(
                    "%s %s",
                    getString(R.string.sent_on),
                    voucher!!.recipientsGiftedDate
                )
                binding.receivedDate.text = recipientSentDate
            }
            binding.recipientLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the redeem type after lowercasing it with Locale.ROOT. "online" and "partnerpin"
     * first set the button's state from the status and then lay out their code views. "nonpin"
     * hides the button. Unknown types change nothing.
     */
    private fun showVoucherRedeemType() {
        if (voucher != null && !StringUtils.isEmpty(voucher!!.voucherRedeemType)) {
            val voucherRedeemType = voucher!!.voucherRedeemType!!.lowercase(Locale.ROOT)
            when (voucherRedeemType) {
                "online" -> {
                    showVoucherRedeemTypeStatus()
                    showOnlineVoucher()
                }
                "partnerpin" -> {
                    showVoucherRedeemTypeStatus()
                    showPartnerPinVoucher()
                    showPartnerPinDetails()
                }
                "nonpin" -> {
                    binding.useVoucher.visibility = View.GONE
                    (activity as VoucherActivity).hidePinsForPartnersOnly()
                    if (activity != null) {
                        (activity as VoucherActivity).showInstructionsToRedeem()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only sets enabled and text. The "active" case leaves visibility to the caller, which shows
     * the button in showActiveVoucher. The other two cases force it visible but disabled. Unknown
     * statuses leave the button unchanged.
     */
    private fun showVoucherRedeemTypeStatus() {
        if (voucher != null && !StringUtils.isEmpty(voucher!!.voucherStatus)) {
            when (voucher!!.voucherStatus!!.lowercase(Locale.ROOT)) {
                "active" -> {
                    binding.useVoucher.isEnabled = true
                    binding.useVoucher.text = this.getString(R.string.copy_contiune)
                }
                "redeemed" -> {
                    binding.useVoucher.visibility = View.VISIBLE
                    binding.useVoucher.isEnabled = false
                    binding.useVoucher.text = this.getString(R.string.voucher_redeemed)
                }
                "expired" -> {
                    binding.useVoucher.visibility = View.VISIBLE
                    binding.useVoucher.isEnabled = false
                    binding.useVoucher.text = this.getString(R.string.voucher_expired)
                }
            }
        }
    }

    @SuppressLint("DiscouragedApi", "SetTextI18n")
    fun fillCouponDetails(couponVoucher: Voucher?) {
        this.voucher = couponVoucher
        if (this.voucher != null) {
            val partnerImageUrl: String?
            if (voucher?.isVoucherBalanceFlag == true && isNotEmpty(voucher?.voucherStatus) && voucher?.voucherStatus.equals("active", ignoreCase = true)) {
                binding.clAmount.visibility = View.VISIBLE
                binding.voucherName.visibility = View.GONE
                binding.tvTotalAmount.text = String.format( "%s %s ",voucher?.voucherValue, getString(R.string.aed) )
                if (!TextUtils.isEmpty( voucher?.voucherRemainingBal) && !voucher?.voucherValue.equals(voucher?.voucherRemainingBal, ignoreCase = true)) {
                    binding.groupBalanceAmount.visibility = View.VISIBLE
                    binding.tvOutOf.visibility = View.VISIBLE
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.charcoalGrey))
                    binding.tvBalanceAmount.text = String.format( " %s %s ",voucher?.voucherRemainingBal, getString(R.string.aed))
                } else {
                    binding.groupBalanceAmount.visibility = View.GONE
                    binding.tvOutOf.visibility = View.GONE
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.purple))
                }
            } else {
                binding.voucherName.visibility = View.VISIBLE
                binding.clAmount.visibility  = View.GONE
                // A "discount" voucherType, trimmed and compared ignoring case, hides the name
                // line entirely.
                var shouldHide = false
                voucher?.voucherType?.let {
                    if(it.trim().equals("discount", true)) shouldHide = true
                }
                if(shouldHide){
                    binding.voucherName.visibility = View.GONE
                }else
                {
                    binding.voucherName.visibility = View.VISIBLE
                    // A null value, or the literal text "null%", falls back to the voucher name.
                    // Only this branch updates the action bar title, and the as? cast skips that
                    // update for other hosts.
                    if (voucher!!.voucherValue == null || voucher!!.voucherValue.equals("null%", ignoreCase = true)) {
                        if (voucher!!.voucherName != null) {
                            binding.voucherName.text = voucher!!.voucherName
                            (activity as? VoucherActivity)?.updateVoucherActionBarTitle(voucher!!.voucherName)
                        }
                    } else {
                        // Otherwise the header shows the value followed by the AED label.
                        binding.voucherName.text = String.format(
                            "%s %s", voucher!!.voucherValue, getString(R.string.aed))
                    }
                }
            }

            if (!StringUtils.isEmpty(voucher!!.voucherCode)) {
                binding.onlineCodeText?.text = voucher!!.voucherCode
            }
            if (!StringUtils.isEmpty(voucher!!.voucherName)) {
                binding.textViewPartnerName.text = voucher!!.voucherName
            }
            if (voucher!!.partnerImage != null && voucher!!.partnerImage!!.isNotEmpty()) {
                partnerImageUrl = voucher!!.partnerImage
                ImageUtil.loadImage(requireActivity(), partnerImageUrl, binding.partnerImage)
            }
            // Balance vouchers show their balance message; the others show their description. An
            // empty string leaves the previous text in place.
            if (voucher!!.isVoucherBalanceFlag) {
                if (!StringUtils.isEmpty(voucher!!.voucherBalanceMsg)) {
                    binding.voucherDescription.text = voucher!!.voucherBalanceMsg
                }
            } else {
                if (!StringUtils.isEmpty(voucher!!.voucherDescription)) {
                    binding.voucherDescription.text = voucher!!.voucherDescription
                }
            }
            // Links must be attached after the description text is set, because LinkBuilder works
            // on the text already in the view.
            val linksToCopy = BaseActivity.getLinks(activity)
            LinkBuilder.on(binding.voucherDescription).addLinks(linksToCopy).build()

            // The status decides the main layout, compared after lowercasing. Other status values
            // skip this block.
            if (!StringUtils.isEmpty(voucher!!.voucherStatus)) {
                when (voucher!!.voucherStatus!!.lowercase(Locale.ROOT)) {
                    "active" -> {
                        showActiveVoucher()
                        showVoucherRedeemType()
                    }
                    "expired" -> {
                        // The button is hidden here, but showVoucherRedeemType below brings it
                        // back, disabled with the expired label, for "online" and "partnerpin"
                        // vouchers.
                        binding.useVoucher.visibility = View.GONE
                        (activity as VoucherActivity).hidePinsForPartnersOnly()

                        val layoutExpired = binding.linearlayoutExpiredDate
                        layoutExpired.visibility = View.VISIBLE
                        if (!StringUtils.isEmpty(voucher!!.expiryDate)) {
                            // The expiry date is formatted with the rewards-points formatter, not
                            // the voucher-date formatter used for "valid till".
                            binding.textviewExpiredDate.text = String.format(
                                Locale.ENGLISH, "%s %s", getString(R.string.on),
                                DateValidator.getInstance().formatRewardsPointsDate(
                                    voucher!!.expiryDate, SharedPreferencesManager.getInstance().appLanguage!!
                                )
                            )
                        }
                        binding.textviewExpired.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.golden
                            )
                        )
                        binding.textviewExpired.text = getString(R.string.expired)
                        binding.textviewExpired.isAllCaps = true
                        binding.validDate.visibility = View.GONE
                        binding.voucherText.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.grey_three
                            )
                        )
                        showVoucherRedeemType()
                    }
                    "redeemed" -> {
                        (activity as VoucherActivity).hidePinsForPartnersOnly()

                        val layoutExpired = binding.linearlayoutExpiredDate
                        layoutExpired.visibility = View.VISIBLE
                        // For redeemed vouchers, the same strip shows redeemDate instead of
                        // expiryDate.
                        if (!StringUtils.isEmpty(voucher!!.redeemDate)) {
                            binding.textviewExpiredDate.text = String.format(
                                Locale.ENGLISH, "%s %s", getString(R.string.on),
                                DateValidator.getInstance().formatRewardsPointsDate(
                                    voucher!!.redeemDate, SharedPreferencesManager.getInstance().appLanguage!!
                                )
                            )
                        }
                        binding.textviewExpired.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.yellow_
                            )
                        )
                        binding.textviewExpired.text = getString(R.string.redeemed)
                        binding.textviewExpired.isAllCaps = true
                        binding.validDate.visibility = View.GONE
                        binding.voucherText.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.grey_three
                            )
                        )
                        showVoucherRedeemType()
                        // Runs after showVoucherRedeemType, so when a redirect URL and button text
                        // are both present it overrides the disabled "voucher redeemed" button.
                        // Otherwise the button is hidden.
                        if (voucher!!.redeemedRedirectionUrl != null && isNotEmpty(voucher!!.redeemedRedirectionUrl) && voucher!!.buttonText != null && isNotEmpty(
                                voucher!!.buttonText
                            )
                        ) {
                            binding.useVoucher.text = voucher!!.buttonText
                            binding.useVoucher.visibility = View.VISIBLE
                            binding.useVoucher.isEnabled = true
                            // Replaces the click listener set in initUI, so this button no longer
                            // redeems or copies a code. The URL is read again at click time.
                            binding.useVoucher.setOnClickListener {
                                val redirectionUrl = voucher!!.redeemedRedirectionUrl
                                if (redirectionUrl != null && isNotEmpty(redirectionUrl)) {
                                    if (redirectionUrl.lowercase(Locale.ROOT).startsWith("smiles")) {
                                        DeepLinkHelper.handleURLSchema(
                                            redirectionUrl,
                                            activity,
                                            this,
                                            false,
                                            personalizationSource
                                        )
                                    } else {
                                        showExternalWebSiteConfirmationBottomSheet(
                                            redirectionUrl
                                        )
                                    }
                                }
                            }
                        } else {
                            binding.useVoucher.visibility = View.GONE
                        }
                    }
                }
            }
            // Evaluated after the status branch. "received" renders the voucher as active again,
            // and "sent" switches to the recipient layout.
            if (!StringUtils.isEmpty(voucher!!.subVoucherStatus)) {
                when (voucher!!.subVoucherStatus!!.lowercase(Locale.ROOT)) {
                    "received" -> {
                        showActiveVoucher()
                        showVoucherRedeemType()
                    }
                    "sent" -> showSentVoucher()
                }
            }
            // Barcodes arrive as Base64 text and are decoded to bytes. Glide loads them with both
            // the disk and memory caches off. A barcode takes precedence over a QR code.
            if (voucher!!.voucherBarCodeImage != null && voucher!!.voucherBarCodeImage!!.isNotEmpty()) {
                val imageAsBytes = Base64.decode(voucher!!.voucherBarCodeImage, Base64.DEFAULT)
                val imgUrl = GlideApp.with(requireActivity()).load(imageAsBytes)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                imgUrl.into(binding.barCodeImage)
                // The code also appears as text under the barcode.
                binding.voucherText.text = voucher!!.voucherCode
                binding.barCodeLayout.visibility = View.VISIBLE
                binding.qrCodeLayout.visibility = View.GONE
            } else if (voucher!!.qrCodePath != null && voucher!!.qrCodePath!!.isNotEmpty()) {
                ImageUtil.loadImage(requireActivity(), voucher!!.qrCodePath, binding.qrCodeImage)
                binding.barCodeLayout.visibility = View.GONE
                binding.qrCodeLayout.visibility = View.VISIBLE
                // Only the exact lowercase status "expired" shows the disabled overlay on the QR
                // code.
                if (voucher!!.voucherStatus.equals("expired")) {
                    binding.qrCodeDisabledImage.visibility = View.VISIBLE
                } else {
                    binding.qrCodeDisabledImage.visibility = View.GONE
                }
            }
            // Birthday gifts always show the bundled gift drawable. Other vouchers show ygagLogo
            // when present and hide the badge otherwise.
            if (voucher!!.isBirthdayGift) {
                if (context != null) {
                    binding.img.background = AppCompatResources.getDrawable(
                        requireContext() ,R.drawable.ic_gift_icon_voucher)
                    binding.img.visibility = View.VISIBLE
                }
            } else {
                if (voucher!!.ygagLogo != null && voucher!!.ygagLogo!!.isNotEmpty()) {
                    ImageUtil.loadImage(requireActivity(), voucher!!.ygagLogo, binding.img)
                    binding.img.visibility = View.VISIBLE
                } else {
                    binding.img.visibility = View.GONE
                }
            }
        }
        // The host's bottom buttons are updated after the content, using the voucher just stored.
        updateBottomButtons()
        updateBottomButtons()
    }

    /**
     * Runs on every resume, so returning from another screen re-renders the voucher from the
     * arguments set in newInstance. On API 33+ the typed getParcelable is used; on older versions
     * the value is cast with as?. Without arguments, nothing is rendered.
     */
    override fun onResume() {
        super.onResume()
        val bundle = arguments
        if (bundle != null) {
            var voucher: Voucher? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                voucher = bundle.getParcelable("VOUCHER_KEY", Voucher::class.java)
            } else {
                @Suppress("DEPRECATION")
                voucher = bundle.getParcelable("VOUCHER_KEY") as? Voucher
            }
            if (activity != null) {
                (activity as VoucherActivity).setCurrentVoucher(voucher)
                fillCouponDetails(voucher)
            }
        }
    }

    /**
     * chatType is stored before the request so the liveChatData observer can pass it on when a
     * result arrives.
     */
    override fun getLiveChatDetails(chatbotType: String) {
        couponViewModel.chatType.value = chatbotType
        if (chatbotType != null) {
            couponViewModel.getLiveChat(chatbotType)
        }
    }

    /**
     * A non-empty chatbot URL opens the web chat, passing the whole response and the chat type.
     * Otherwise the native LiveChatActivity opens.
     */
    fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse, chatbotType: String) {
        if (liveChatResponse.chatbotUrl != null && liveChatResponse.chatbotUrl!!.isNotEmpty()) {
            val intent = Intent(requireActivity(), LiveChatWebViewActivity::class.java)
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse)
            intent.putExtra("LIVE_CHAT_TYPE", chatbotType)
            startActivity(intent)
        } else {
            openLiveChatActivity()
        }
    }

    /**
     * On failure, falls back to the native chat screen; the message is not used.
     */
    fun onLiveChatDetailsFailure(message: String) {
        openLiveChatActivity()
    }

    /**
     * The result returns through the travelPartnerData observer.
     */
    override fun getTravelPartnerUrl(urlType: Int) {
        couponViewModel.loadTravelPartnerURL(urlType)
    }

    fun onGetTravelPartnerUrlSuccess(getTravelPartnerUrlResponse: GetTravelPartnerUrlResponse) {
        // A non-empty URL resets cbdUrlScheme and goes through the deep link handler. An empty one
        // opens the invite-friends screen.
        if (getTravelPartnerUrlResponse.url != null && getTravelPartnerUrlResponse.url!!.isNotEmpty()) {
            cbdUrlScheme = "adds"
            getTravelPartnerUrlResponse.url?.let { DeepLinkHelper.handleURLSchema(it, activity, this, false, personalizationSource) }
        } else {
            startActivity(Intent(activity, InviteFriendsActivity::class.java))
        }
    }

    /**
     * Failures are not shown to the user.
     */
    fun onGetTravelPartnerUrlFailure(message: String) {
    }

    /**
     * The result returns through the userCBDDetailsData observer.
     */
    override fun getUserCBDDetails() {
        couponViewModel.loadUserCBDDetails()
    }

    fun onGetUserCBDDetailsSuccess(userCBDDetailsResponse: UserCBDDetailsResponse) {
        // With a redirection URL, a personalization event goes out first (source, event name,
        // account type, URL scheme) and then the web page opens. Without a URL, the CBD screen
        // opens.
        if (!StringUtils.isEmpty(userCBDDetailsResponse.cbdRedirectionUrl)) {
            val registerPersonalizationEventRequest = RegisterPersonalizationEventRequest()
            registerPersonalizationEventRequest.source = personalizationSource
            registerPersonalizationEventRequest.eventName = "cbd_redirection_url"
            registerPersonalizationEventRequest.accountType = SharedPreferencesManager.getInstance().accountType
            registerPersonalizationEventRequest.urlScheme = cbdUrlScheme
            couponViewModel.registerPersonalizationEvent(
                registerPersonalizationEventRequest
            ).observe(viewLifecycleOwner, couponViewModel.registerPersonalizationEventObserver)
            activity?.let {
                DeepLinkHelper.openWebPage(
                    it,
                    userCBDDetailsResponse.cbdRedirectionUrl
                )
            }
        } else {
            openCBDCreditCardActivity()
        }
    }

    /**
     * On failure, falls back to the CBD screen; the message is not used.
     */
    fun onGetUserCBDDetailsFailure(message: String) {
        openCBDCreditCardActivity()
    }

    override fun onPositive(dialog: Dialog, view: View, type: String) {
        // Only the merchant-code dialog is handled here; other dialog types, such as the redeemed
        // confirmation, are ignored. The dialog's views are captured before onVoucherRedeem reads
        // them, and the old error is cleared so that a retry starts clean.
        if ("VOUCHER_REDEEM_DIALOG".equals(type, ignoreCase = true)) {
            redeemDialog = dialog
            merchantCodeEdit = dialog.findViewById(R.id.promoCode)
            inputLayout = dialog.findViewById(R.id.inputLayout)
            inputLayout?.error = null
            if (activity != null) {
                (activity as BaseActivity).hideKeyBoard()
            }
            onVoucherRedeem()
        }
    }

    /**
     * Does nothing; closing the dialog is left to the dialog model.
     */
    override fun onNegative(dialog: Dialog, view: View, type: String) {
    }

    override fun onGlobalLayout() {
        // Runs on every layout pass until a voucher with a code exists. The parent width is
        // converted from pixels to dp for comparison.
        if (activity != null && voucher != null && !StringUtils.isEmpty(voucher!!.voucherCode)) {
            val voucherCodeWidth =
                Util.convertPixelsToDp(binding.linearLayoutParent.width.toFloat(), activity).toInt()
            // Barcode container width in dp, chosen from the voucher code length
            val codeLength = voucher!!.voucherCode!!.length
            val codeWidth: Int
            // Codes up to 12 characters get a fixed width. Longer codes are capped by the parent:
            // a 14-character code in a 320 dp parent gets min(280, 270) = 270 dp. A 20-character
            // code gets min(337, 310) = 310 dp, and the side divider views are hidden.
            if (codeLength < 9) {
                codeWidth = 237
            } else if (codeLength < 13) {
                codeWidth = 252
            } else if (codeLength < 17) {
                codeWidth = minOf(280, voucherCodeWidth - 50)
            } else {
                codeWidth = minOf(337, voucherCodeWidth - 10)
                binding.viewOne.visibility = View.GONE
                binding.viewTwo.visibility = View.GONE
            }

            // Converts the chosen dp width back to pixels for the layout params.
            binding.linearLayoutBarcode.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, codeWidth.toFloat(), resources.displayMetrics
            ).toInt()
            // The listener is removed before requestLayout so that the resulting layout pass does
            // not resize the barcode again.
            binding.linearLayoutParent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.linearLayoutBarcode.requestLayout()
        }
    }

    /**
     * Forwards every argument unchanged to IxtaTroHelper.
     */
    override fun initIxtaTro(
        context: Context?, deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean, additionalInfoValue: String?,
        ixtaTroDeepLink: String?, deepLink: String?, source: String?, isSingleStore: Boolean
    ) {
        IxtaTroHelper.initIxtaTro(
            context,
            deepLinkInterface,
            showSwitchDialog,
            additionalInfoValue,
            ixtaTroDeepLink,
            deepLink,
            source,
            isSingleStore
        )
    }

    /**
     * The result goes to the same shared personalization observer used elsewhere in this fragment.
     */
    override fun registerIxtaTroPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest) {
        couponViewModel.registerPersonalizationEvent(
            registerPersonalizationEventRequest
        ).observe(viewLifecycleOwner, couponViewModel.registerPersonalizationEventObserver)
    }

    /**
     * Does nothing in this fragment.
     */
    override fun verifyUserEmail(accountNumber: String, token: String) {
    }

    /**
     * Forwards the event to the ViewModel.
     */
    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        couponViewModel.logEvent(eventName, bundle)
    }

    /**
     * Sets the host's gift and share buttons. Status is handled first and sub-status second, so a
     * "received" or "sent" sub-status overrides the status result. Share is visible only with the
     * sharing flag and when "share_voucher" is not among the non-eligible features.
     */
    fun updateBottomButtons() {
        if (voucher != null) {
            if (!StringUtils.isEmpty(voucher!!.voucherStatus)) {
                when (voucher!!.voucherStatus!!.lowercase(Locale.ROOT)) {
                    "active" -> {
                        if (!StringUtils.isEmpty(voucher!!.expiryDate)) {
                            // The gift button needs getDaysDifference to be at least 1, the
                            // voucher not to be a birthday gift, and canShareVoucherAsGift. A
                            // missing expiry date hides the button.
                            sendAsGiftButton?.visibility =
                                if (DateValidator.getInstance().getDaysDifference(voucher!!.expiryDate) >= 1 && !voucher!!.isBirthdayGift && voucher!!.canShareVoucherAsGift
                                ) View.VISIBLE else View.GONE
                        } else {
                            sendAsGiftButton?.visibility = View.GONE
                        }
                        shareButton?.visibility =
                            if (voucher!!.isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                                    .checkNonEligibleFeatures("share_voucher")
                            ) View.VISIBLE else View.GONE
                    }

                    "redeemed" -> {
                        sendAsGiftButton?.visibility = View.GONE
                        shareButton?.visibility =
                            if (voucher!!.isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                                    .checkNonEligibleFeatures("share_voucher")
                            ) View.VISIBLE else View.GONE
                        // Redeemed vouchers keep share but relabel it "share redemption".
                        shareButton?.setText(R.string.share_redemption)
                    }

                    "expired" -> {
                        sendAsGiftButton?.visibility = View.GONE
                        shareButton?.visibility = View.GONE
                        // Expired vouchers hide both buttons and restore the plain share label.
                        shareButton?.setText(R.string.share)
                    }
                }
            }
            if (!StringUtils.isEmpty(voucher!!.subVoucherStatus)) {
                when (voucher!!.subVoucherStatus!!.lowercase(Locale.ROOT)) {
                    "received" -> {
                        if (!StringUtils.isEmpty(voucher!!.expiryDate)) {
                            // Received vouchers use the same expiry and birthday checks as active
                            // ones but skip canShareVoucherAsGift.
                            sendAsGiftButton?.visibility =
                                if (DateValidator.getInstance().getDaysDifference(voucher!!.expiryDate) >= 1 && !voucher!!.isBirthdayGift
                                ) View.VISIBLE else View.GONE
                        } else {
                            sendAsGiftButton?.visibility = View.GONE
                        }
                        shareButton?.visibility =
                            if (voucher!!.isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                                    .checkNonEligibleFeatures("share_voucher")
                            ) View.VISIBLE else View.GONE
                    }

                    "sent" -> {
                        // For sent vouchers, the gift button is always shown, relabelled "view
                        // message".
                        sendAsGiftButton?.visibility = View.VISIBLE
                        sendAsGiftButton?.setText(R.string.view_message)
                        shareButton?.visibility =
                            if (voucher!!.isVoucherSharingFlag && !SharedPreferencesManager.getInstance()
                                    .checkNonEligibleFeatures("share_voucher")
                            ) View.VISIBLE else View.GONE
                        shareButton?.setText(R.string.share)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the voucher under the key that onResume reads. A null voucher is accepted;
         * onResume then passes null on and nothing is rendered.
         */
        fun newInstance(voucher: Voucher?): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putParcelable("VOUCHER_KEY", voucher)
            fragment.arguments = bundle
            return fragment
        }
    }
}
