/*
 * Lets the user type or pick a promo code for an offer, validates it through the view model, and
 * then ends checkout in one of three ways: a free payment followed by a summary screen, a card
 * picker for BIN coupons, or the validated code sent back to the calling screen. onCreate copies
 * the intent extras into fields, wires the input through initUI and asks for the offer's promo
 * code list. Typing, the IME done key, the apply button and a tap in the list all build a
 * ValidatePromoAndGiftRequest, whose result arrives in validatePromoAndGiftObserver. Fields such
 * as bankName, isPromoText, isFreePromo, validatePromoAndGiftResponse and createPaymentResponse
 * are written in one step and read in later ones, so the order of calls matters. Results go back
 * to the caller as PROMO_APPLIED, PROMO_CODE and CREDIT_CARD extras.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.billpayment.EpgPaymentActivity
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListRequest
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListResponse
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.PromoCodeDetailsList
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftRequest
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftResponse
import ae.quavivik.smiles.databinding.BottomSheetRestuarantOfferBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.interfaces.CardsUpdatedListener
import ae.quavivik.smiles.interfaces.OnMambaErrorListener
import ae.quavivik.smiles.interfaces.OnNewCardSelectedListener
import ae.quavivik.smiles.kt.interfaces.ApplyPromoCodeListener
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.PromoCodeListAdapter
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.OfferPromoCodeActivityViewModel
import ae.quavivik.smiles.kt.presentation.offersummary.DiscountSummaryActivity
import ae.quavivik.smiles.kt.presentation.offersummary.VoucherSummaryActivity
import ae.quavivik.smiles.mamba.MambaErrorBottomSheet
import ae.quavivik.smiles.network.model.ResultData

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils

/**
 * Hilt-injected checkout screen that acts as the promo list adapter's apply listener and as the
 * card picker's selection and update listener. It is also the error sheet's retry listener, so
 * every callback from those components comes back into this activity's shared fields.
 */
@AndroidEntryPoint
class OfferPromoCodeActivity : Hilt_OfferPromoCodeActivity(), ApplyPromoCodeListener,
    CardSelectInterface, CardsUpdatedListener, OnNewCardSelectedListener, OnMambaErrorListener {

    lateinit var binding: BottomSheetRestuarantOfferBinding
    private var promoCodeListAdapter: PromoCodeListAdapter? = null
    /**
     * Filled only by onPromoCodeListSuccess and searched by getVoucherByCode, so a typed code can
     * be matched to a listed entry only after the list has loaded.
     */
    private var promoCodeList: ArrayList<PromoCodeDetailsList>? = null
    /**
     * Read from the intent with a default of 0. A value above 0 sends the request, pricing and
     * summary code down their voucher-deal branches.
     */
    private var quantity = 0
    private var denomination = 0
    /**
     * A non-empty value tags the free payment as TREASURE_CHEST_OFFER and makes both summary
     * methods finish this activity right after they launch the summary.
     */
    private var expiry: String? = null
    private lateinit var dataBindingComponent: DataBindingComponent
    private var isRecurring = false
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Set only when the entered code matches a listed entry; a code with no match leaves the value
     * from an earlier match in place. It fills the {{card}} placeholder in EPG errors and the card
     * picker's header.
     */
    private var bankName: String? = null
    private var creditCard: CreditCard? = null
    private var isEtisalatDOD: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var dealOfTheDay: Boolean = false
    private var recyclerviewOffer: RecyclerView? = null
    /**
     * Set to true only for promoCodeType 1 and never cleared here. onCreatePaymentSuccess uses it
     * to choose between opening a summary and starting card payment.
     */
    private var isFreePromo: Boolean = false
    private var validatePromoAndGiftResponse: ValidatePromoAndGiftResponse? = null
    private var offerType: String? = null
    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var sourceForPayment: String? = null
    private var dealVoucher: OfferDetailsResponse? = null
    /**
     * Set to true only by onApplyPromoCodeClick and cleared only in onApplyPromoCodeFailure. A
     * true value makes a validation failure show inline under the field instead of as a dialog.
     */
    private var isPromoText: Boolean = false
    private var selectCardBottomFragment: SelectCardBottomFragment? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var createPaymentRequest: CreatePaymentRequest? = null
    private var offerId: String? = null
    private val offerPromoCodeActivityViewModel: OfferPromoCodeActivityViewModel by viewModels()
    /**
     * Set once a subscription flow returns OK, so that leaving this screen by back still reports
     * RESULT_OK to the caller.
     */
    private var isBogoSubscribe = false

    /**
     * Enabled from the start, so every system back gesture and the toolbar home button (through
     * onOptionsItemSelected) end up in onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * After a successful subscription, marks the BOGO state and asks the view model for this
     * offer's promo code list again. Nothing is requested when offerId is null.
     */
    private val smilesSubscriptionActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isBogoSubscribe = true
            offerId?.let {
                val request = GetAllPromoCodesListRequest(it)
                offerPromoCodeActivityViewModel.getPromoCodeList(request)
            }
        }
    }

    /**
     * Handles the result of the EPG card payment. With EPG_RESULT_KEY false it shows an error
     * sheet; with true it returns the card described by the extras together with the validated
     * promo code.
     */
    private val EpgPaymentActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val epgResultKey = it.getBooleanExtra("EPG_RESULT_KEY", false);
                if (!epgResultKey) {
                    val errorMessageText = it.getStringExtra("epg_error_key")
                    val promoCodeNotApplicable = getString(R.string.promo_code_not_applicable);
                    // The error text's {{card}} placeholder is replaced with the bank name. For
                    // example "Only {{card}} cards" with bankName "X" becomes "Only X cards". When
                    // bankName is null the sheet gets a null message.
                    val errorMessage = bankName?.let { bankName ->
                        errorMessageText!!.replace("{{card}}", bankName);
                    }

                    val mambaErrorBottomSheet = MambaErrorBottomSheet.getInstance(
                        "PAYMENT",
                        promoCodeNotApplicable,
                        errorMessage
                    );
                    // Registers this activity so that the sheet's retry button reaches
                    // onMambaErrorRetryButtonClick, which closes the screen with PROMO_APPLIED
                    // false.
                    mambaErrorBottomSheet.setMambaErrorListener(this);
                    if (!mambaErrorBottomSheet.isAdded) {
                        mambaErrorBottomSheet.show(
                            supportFragmentManager,
                            mambaErrorBottomSheet.javaClass.simpleName
                        )
                    }
                } else {
                    // Each card field is copied only when its extra is present; missing ones keep
                    // the defaults of a new CreditCard.
                    val creditCard = CreditCard();
                    try {
                        if (it.hasExtra("CREDIT-CARD-ID")) {
                            val creditCardID = it.getStringExtra("CREDIT-CARD-ID");
                            creditCard.id = creditCardID!!.toLong();
                        }
                        if (it.hasExtra("CREDIT-CARD-DESC")) {
                            val ccDescription = it.getStringExtra("CREDIT-CARD-DESC");
                            creditCard.description = ccDescription;
                        }
                        if (it.hasExtra("CREDIT-CARD-IMG")) {
                            val ccImage = it.getStringExtra("CREDIT-CARD-IMG");
                            creditCard.cardImg = ccImage;
                        }
                        val returnIntent = Intent();
                        returnIntent.putExtra("PROMO_APPLIED", true);
                        returnIntent.putExtra("CREDIT_CARD", creditCard);
                        returnIntent.putExtra(
                            "PROMO_CODE",
                            validatePromoAndGiftResponse?.promoCode
                        );
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } catch (e: NumberFormatException) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * When a summary screen returns OK, another free payment is created with the current fields.
     */
    private val voucherSummaryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            createPaymentForFreePromo();
        }
    }

    /**
     * The layout is shared with a bottom sheet, so the offer tabs, pager and borders are hidden
     * and only the code field, error text and list stay visible. The apply button starts hidden
     * until text is entered.
     */
    private fun initUI() {
        toolbar = binding.toolbar
        initToolBar();

        setNewBackArrow();

        binding.etEnterPromoCode.visibility = VISIBLE;
        binding.appBarLayout.visibility = VISIBLE;
        binding.tvPromoCodeError.visibility = GONE;
        recyclerviewOffer = binding.recyclerviewOffer;
        recyclerviewOffer?.visibility = VISIBLE;
        binding.textViewApplyPromoCode.visibility = GONE;
        binding.viewpagerOffers.visibility = GONE;
        binding.categoriesTabs.visibility = GONE;
        binding.viewTopBorder.visibility = GONE;
        binding.textViewOfferAndVoucher.visibility = GONE;
        // Pressing the keyboard's done action applies the code like the apply button does and
        // consumes the event. Other actions fall through to the default handling.
        binding.etEnterPromoCode.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onApplyPromoCodeClick();
                    true;
                }
                else -> false;
            }
        }

        binding.etEnterPromoCode.addTextChangedListener(object : TextWatcher {
            // Any edit clears an earlier error: the clear icon and error text are hidden and the
            // grey background without the red stroke comes back. The apply button is shown only
            // while the field holds text.
            override fun afterTextChanged(s: Editable) {
                binding.etEnterPromoCode.setClearIconVisible(false);
                binding.tvPromoCodeError.visibility = GONE;
                binding.etEnterPromoCode.background = AppCompatResources.getDrawable(
                    this@OfferPromoCodeActivity,
                    R.drawable.round_grey
                )

                binding.textViewApplyPromoCode.visibility =
                    if (TextUtils.isEmpty(s.toString())) GONE else VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })

        binding.textViewApplyPromoCode.setOnClickListener {
            onApplyPromoCodeClick();
        }

        binding.imageviewCancelOffer.setOnClickListener {
            binding.groupBogo.visibility = GONE
        }

        // Opens the subscription screen through the deep-link initializer. If the initializer
        // interface or the returned intent is null, the tap does nothing.
        binding.viewBogo.setOnClickListener {
            val deepLinkInitializerInterface =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface
            deepLinkInitializerInterface?.getSmileSubscriptionActivity(this)?.apply {
                putExtra("foodPlatform", true)
                putExtra("payment_from_food", true)
                smilesSubscriptionActivityResultLauncher.launch(this)
            }
        }
    }

    /**
     * Each view model state has its own handler: Loading shows the progress dialog, and the other
     * states hide it first. A Success without data, a Failed without a message and any Exception
     * all fall back to the generic error dialog.
     */
    private val getAllPromoCodesListObserver = Observer<ResultData<GetAllPromoCodesListResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { data ->
                    onPromoCodeListSuccess(data)
                } ?: onPromoCodeListFailure(getGenericErrorMessage())
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog();
                it.message?.let{message ->  onPromoCodeListFailure(message) } ?: onPromoCodeListFailure(getGenericErrorMessage())
            }
            is ResultData.Exception -> {
                hideProgressDialog();
                onPromoCodeListFailure(getGenericErrorMessage());
            }
        }
    }

    /**
     * A Success carrying data goes to onCreatePaymentSuccess. Failed shows the server's message as
     * given, and Exception or a Success without data shows the generic message.
     */
    private val createPaymentObserver = Observer<ResultData<CreatePaymentResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog();
                it.data?.let { data ->
                    onCreatePaymentSuccess(data)
                } ?: showErrorDialog(getGenericErrorMessage())
            }
            is ResultData.Logout -> {
                hideProgressDialog();
                logout();
            }
            is ResultData.Failed -> {
                hideProgressDialog();
                showErrorDialog(it.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog();
                showErrorDialog(getGenericErrorMessage());
            }
        }
    }

    /**
     * isPromoText is read when the result arrives, not when the request was made. That flag
     * decides whether a failure shows inline or as a dialog.
     */
    private val validatePromoAndGiftObserver = Observer<ResultData<ValidatePromoAndGiftResponse?>?> {
        when (it) {
            null -> {}
            is ResultData.Loading -> {
                showProgressDialog();
            }
            is ResultData.Success -> {
                hideProgressDialog();
                it.data?.let { data ->
                    onApplyPromoCodeSuccess(data)
                } ?: onApplyPromoCodeFailure(getGenericErrorMessage(), isPromoText)
            }
            is ResultData.Logout -> {
                hideProgressDialog();
                logout();
            }
            is ResultData.Failed -> {
                hideProgressDialog();
                it.message?.let{message ->
                    onApplyPromoCodeFailure(message, isPromoText) }
                    ?: onApplyPromoCodeFailure(getGenericErrorMessage(), isPromoText)
            }
            is ResultData.Exception -> {
                hideProgressDialog();
                onApplyPromoCodeFailure(getGenericErrorMessage(), isPromoText)
            }
        }
    }

    /**
     * Builds the event name from source, category and offer id. For example, source "home",
     * categoryId 5 and offerId "123" give "P_home_5_123". The offer id and partner name are added
     * to the bundle only when present.
     */
    private fun logOfferPaymentEvent() {
        val bundle = Bundle()
        val offerDetailsResponse = this.offerDetailsResponse
        if (offerDetailsResponse != null) {
            if (offerDetailsResponse.offerId != null) {
                bundle.putString("offer_id", offerDetailsResponse.offerId)
            }
            if (offerDetailsResponse.partnerName != null) {
                bundle.putString(
                    "offer_name", offerDetailsResponse.partnerName
                )
            }
            logEvent(
                "P_" + sourceForPayment + "_" + offerDetailsResponse.categoryId + "_" + offerDetailsResponse.offerId,
                bundle
            )
            // Clearing the source lets the summary methods' sourceForPayment check log this event
            // only once.
            sourceForPayment = null
        }
    }

    /**
     * Validation started from the text field. The input is trimmed of spaces and control
     * characters at both ends, then matched against the loaded list to pick up its bank name. The
     * request is sent with action "promo", and isPromoText is set so that errors appear under the
     * field.
     */
    private fun onApplyPromoCodeClick() {
        binding.tvPromoCodeError.visibility = GONE;
        val promoCode = binding.etEnterPromoCode.text.toString().trim { it <= ' ' };
        var promoCodeDetailsList: PromoCodeDetailsList? = null;
        if (promoCode.isNullOrEmpty().not()) {
            promoCodeDetailsList = getVoucherByCode(promoCode);
        }
        promoCodeDetailsList?.let {
            bankName = it.bankName;
        }
        val request = ValidatePromoAndGiftRequest();
        request.msisdn1 = SharedPreferencesManager.getInstance().msisdn;
        request.offerId = this.offerId;
        request.promocode = promoCode;
        request.action = "PROMO".lowercase();
        request.denomination = denomination;
        request.quantity = quantity;
        isPromoText = true;
        offerPromoCodeActivityViewModel.applyPromoCode(request).observe(this, validatePromoAndGiftObserver)
    }

    /**
     * When promo is true, the field shows a red stroke, the clear icon and inline error text;
     * otherwise the message goes to a dialog. The inline text uses the server message first, then
     * the message stored in shared preferences, then the built-in invalid-code string.
     */
    private fun onApplyPromoCodeFailure(message: String?, promo: Boolean) {
        if (promo) {
            binding.etEnterPromoCode.setClearIconVisible(true);
            binding.textViewApplyPromoCode.visibility = GONE;
            binding.etEnterPromoCode.background = AppCompatResources.getDrawable(
                this,
                R.drawable.round_grey_with_red_stroke
            );
            binding.tvPromoCodeError.visibility = VISIBLE;
            if (message.isNullOrEmpty()) {
                if (SharedPreferencesManager.getInstance().promoCodeErrorMessage.isEmpty()) {
                    binding.tvPromoCodeError.setText(R.string.mamba_invalid_promo_code_text);
                } else {
                    binding.tvPromoCodeError.text =
                        SharedPreferencesManager.getInstance().promoCodeErrorMessage;
                }
            } else {
                binding.tvPromoCodeError.text = message;
            }
        } else {
            showErrorDialog(message);
        }
        isPromoText = false;
    }

    /**
     * The response is stored for later payment and result steps. Type 1 codes are free and create
     * a payment at once. BIN coupons open a card picker limited to the listed cards. Any other
     * code is returned to the caller straight away.
     */
    private fun onApplyPromoCodeSuccess(validatePromoAndGiftResponse: ValidatePromoAndGiftResponse?) {
        this.validatePromoAndGiftResponse = validatePromoAndGiftResponse;
        validatePromoAndGiftResponse?.let {
            if (it.promoCode?.promoCodeType == 1) {
                isFreePromo = true;
                createPaymentForFreePromo();
            } else if ("BIN".equals(it.promoCode?.couponType, ignoreCase = true)) {
                val promoCode = it.promoCode
                if (promoCode != null) {
                    val creditCards = promoCode.creditCards
                    // An empty or missing card list leaves a new empty list, so the picker still
                    // gets at least the "use another card" entry.
                    var creditCardsList: MutableList<CreditCard?> = arrayListOf();
                    if (creditCards.isNullOrEmpty().not()) {
                        creditCardsList = creditCards as MutableList<CreditCard?>;
                    }

                    // A sentinel entry with id -1 is added last. For example, two bank cards give
                    // three rows. selectCreditCard treats id -1 as "pay with another card" and
                    // starts a payment instead of returning a saved card.
                    val creditCard = CreditCard()
                    creditCard.id = -1
                    creditCard.title = getString(R.string.use_another_card)
                    creditCard.maskedCardNumber = getString(R.string.hassle_free_payment)
                    creditCardsList.add(creditCard)
                    // Without a bank name the generic "select card" title is used; otherwise the
                    // bank name is formatted into the title.
                    val headerMessage: String =
                        if (TextUtils.isEmpty(bankName)) getString(R.string.select_card) else getString(
                            R.string.select_bank_card, bankName
                        )


                    selectCardBottomFragment = SelectCardBottomFragment.newInstance(
                        ArrayList(creditCardsList),
                        headerMessage,
                        promoCode.noCreditCardFoundTitle,
                        promoCode.noCreditCardFoundBody,
                        if (TextUtils.isEmpty(bankName)) "" else bankName,
                        false,
                        promoCode.isAddCardAllowed
                    )
                    selectCardBottomFragment?.apply {
                        setCardsUpdatedListener(this@OfferPromoCodeActivity)
                    }
                    // show can throw IllegalStateException, for example once the activity state
                    // has been saved. The exception is caught and printed, so the picker simply
                    // does not appear.
                    try {
                        if (selectCardBottomFragment?.isAdded == false) {
                            selectCardBottomFragment?.show(
                                supportFragmentManager,
                                selectCardBottomFragment?.javaClass?.simpleName
                            )
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            } else {
                val returnIntent = Intent();
                returnIntent.putExtra("PROMO_APPLIED", true)
                returnIntent.putExtra("PROMO_CODE", validatePromoAndGiftResponse.promoCode)
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * The toolbar home button goes through the back dispatcher, so it takes the same path as
     * system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After a successful subscription the caller gets RESULT_OK with an empty intent. Otherwise
     * the activity finishes without setting a result.
     */
    private fun onBackButtonPressed() {
        if (isBogoSubscribe) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            finish()
        }
    }

    private fun onPromoCodeListFailure(errorMessage: String?) {
        showErrorDialog(errorMessage);
    }

    /**
     * An empty or missing list leaves the recycler untouched. A non-empty one replaces the stored
     * list and gets a new vertical adapter, which reports taps through applyPromoCode.
     */
    private fun onPromoCodeListSuccess(response: GetAllPromoCodesListResponse) {
        if (response.promoCodeDetailsList.isNullOrEmpty().not()) {
            binding.recyclerviewOffer.visibility = VISIBLE;
            promoCodeList = response.promoCodeDetailsList;
            val linearLayoutManager =
                LinearLayoutManager(this@OfferPromoCodeActivity, RecyclerView.VERTICAL, false);
            binding.recyclerviewOffer.layoutManager = linearLayoutManager;
            promoCodeListAdapter = PromoCodeListAdapter(
                dataBindingComponent,
                this,
                true,
                this
            );
            promoCodeListAdapter?.submitList(promoCodeList);
            binding.recyclerviewOffer.adapter = promoCodeListAdapter;
        }
    }

    /**
     * Returns the first list entry whose code equals the input without regard to case, or null
     * when the list is empty, missing or has no match.
     */
    private fun getVoucherByCode(promoCode: String): PromoCodeDetailsList? {
        if (promoCodeList.isNullOrEmpty().not()) {
            promoCodeList?.forEach {
                if (promoCode.equals(it.promocode, ignoreCase = true)) {
                    return it;
                }
            }
        }
        return null;
    }

    /**
     * Builds a "free" payment request for the current offer. For voucher offers the item is
     * "voucher", and quantity and offer id are added when quantity is above 0. Otherwise the item
     * is "eService" for an "etisalat bundle" offer type (case ignored) and "coupon" for anything
     * else.
     */
    private fun createPaymentForFreePromo() {
        val request = CreatePaymentRequest();
        request.lang1 = SharedPreferencesManager.getInstance().appLanguage!!;
        request.msisdn1 = SharedPreferencesManager.getInstance().msisdn;
        val selectedPaymentOption = SelectedPaymentOption();
        selectedPaymentOption.paymentType = "free";
        request.selectedPaymentOption = selectedPaymentOption;
        val selectedPaymentItem = SelectedPaymentItem();
        if (!StringUtils.isEmpty(expiry)) {
            selectedPaymentItem.offerIdentifier = "TREASURE_CHEST_OFFER";
        }

        // This comparison is case-sensitive and false when offerType is null, so a null type takes
        // the coupon or eService branch.
        if (offerType.equals("voucher")) {
            selectedPaymentItem.selectedItem = "voucher"
            if (quantity > 0) {
                request.quantity = quantity
                request.offerId = offerDetailsResponse?.offerId
            }
        } else {
            if (offerDetailsResponse?.offerType != null && offerDetailsResponse?.offerType.equals(
                    "etisalat bundle",
                    ignoreCase = true
                )
            ) {
                selectedPaymentItem.selectedItem = "eService"
            } else {
                selectedPaymentItem.selectedItem = "coupon"
            }
            request.offerId = offerDetailsResponse?.offerId
        }

        request.selectedPaymentItem = selectedPaymentItem;
        request.accountType = SharedPreferencesManager.getInstance().accountType

        // A "source" entry goes into additional info only when a payment source is set.
        if (sourceForPayment != null) {
            val additionalInfoList = mutableListOf<AdditionalInfo>()
            val additionalInfo = AdditionalInfo()
            additionalInfo.name = "source"
            additionalInfo.value = sourceForPayment
            additionalInfoList.add(additionalInfo)
            request.additionalInfo = additionalInfoList;
        }

        request.quantity = quantity
        request.voucherDenomination = denomination.toDouble()
        // The validated promo code is attached only when it is not null or empty.
        validatePromoAndGiftResponse?.let {
            if (!it.promoCode?.promoCode.isNullOrEmpty()) {
                request.promoCode = it.promoCode?.promoCode
            }
        }
        offerPromoCodeActivityViewModel.createPayment(request).observe(this, createPaymentObserver)
    }

    /**
     * A non-empty responseMessage counts as an error even when a status is present. Status 1 with
     * a free promo opens the success summary, and status 1 without one starts card payment only
     * when an EPG redirect URL is present. Status -1 opens the failed summary only for free
     * promos, and any other status shows the generic error.
     */
    fun onCreatePaymentSuccess(response: CreatePaymentResponse) {
        createPaymentResponse = response
        if (!StringUtils.isEmpty(response.responseMessage)) {
            showErrorDialog(response.responseMessage);
            return;
        }
        if (response.paymentStatus == 1) {
            if (isFreePromo) {
                if (offerType != null && offerType == "voucher") {
                    openVoucherSummary(true);
                } else {
                    openDiscountSummary(true);
                }
            } else {
                if (response.epgRedirectUrl != null) {
                    openPaymentActivity()
                }
            }
        } else if (response.paymentStatus == -1) {
            if (isFreePromo) {
                if (offerType != null && offerType == "voucher") {
                    openVoucherSummary(false);
                } else {
                    openDiscountSummary(false);
                }
            }
        } else {
            showErrorDialog(getGenericErrorMessage());
        }
    }

    /**
     * Payment starts only when a create-payment response is stored. The transaction id extra is
     * added only when transactionNo is present, and epgTransactionId takes priority over it when
     * both exist. The EPG result comes back to EpgPaymentActivityResultLauncher.
     */
    private fun openPaymentActivity() {
        val intent = Intent(this@OfferPromoCodeActivity, EpgPaymentActivity::class.java)
        val bundle = Bundle()
        createPaymentResponse?.let {
            if (it.transactionNo != null) {
                val transactionIdKey =
                    if (createPaymentResponse!!.epgTransactionId != null) createPaymentResponse!!.epgTransactionId else createPaymentResponse!!.transactionNo;
                intent.putExtra(
                    "EXTRA_PAYMENT_TRANSACTION_ID_KEY",
                    transactionIdKey
                );
                bundle.putString("transaction_no", transactionIdKey)
            }
            if (it.epgRedirectUrl != null) {
                intent.putExtra("EXTRA_PAYMENT_EPG_URL", it.epgRedirectUrl)
            }
            EpgPaymentActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Uses the promo's old price value when quantity is above 0 and the offer's dirham value
     * otherwise. A checkout event is logged only when that price exists, with quantity 1 when no
     * quantity was given and the failure source "SmilesAPI" when the payment failed.
     */
    private fun openDiscountSummary(isSuccessful: Boolean) {
        var oldPrice: Number? = null
        if (quantity > 0) {
            oldPrice = validatePromoAndGiftResponse?.promoCode?.oldPriceValue
        } else {
            oldPrice = offerDetailsResponse?.dirhamValue
        }
        if (oldPrice != null) {
            FenraNexHelper.logCheckOut(
                offerDetailsResponse!!.offerId,
                "free",
                false,
                if (isSuccessful) null else "SmilesAPI",
                isSuccessful,
                if (quantity > 0) quantity.toLong() else 1,
                oldPrice.toDouble(),
                if (isSuccessful) "ContinueShopping" else "Redeemed",
                offerDetailsResponse?.offerType
            )
        }
        val intent = Intent(this, DiscountSummaryActivity::class.java)
        createPaymentResponse?.apply {
            if (transactionNo != null) {
                intent.putExtra("TRANSACTION_NUMBER", transactionNo)
            }
        }
        intent.putExtra(
            "EARN_POINT_RATE",
            createPaymentResponse?.earnPointsRate
        )
        intent.putExtra("PAYMENT_SUCCESS", isSuccessful)
        intent.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)

        if (offerDetailsResponse?.offerImageUrl != null) {
            intent.putExtra(
                "IMAGE_URL_KEY", offerDetailsResponse?.offerImageUrl
            )
        }

        intent.putExtra("FREE_KEY", true)
        intent.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
        intent.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)

        // Deal voucher details are attached only for quantity-based purchases.
        if (quantity > 0) {
            intent.putExtra("DEAL_VOUCHER", dealVoucher)
            intent.putExtra("DEAL_VOUCHER_COUNT", quantity)
        }
        if (userCBDDetailsResponse != null) {
            intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
        }
        // The summary is launched before this activity finishes, which happens when expiry is set.
        // Its OK result returns to voucherSummaryActivityResultLauncher while this activity is
        // still alive.
        voucherSummaryActivityResultLauncher.launch(intent)
        if (sourceForPayment != null) {
            logOfferPaymentEvent()
        }
        if (!StringUtils.isEmpty(expiry)) {
            finish()
        }
    }

    /**
     * Works like openDiscountSummary, but prices the checkout event with oldPointsValue, sends the
     * earn rate as text and always adds the image URL and the "free" payment type.
     */
    private fun openVoucherSummary(isSuccessful: Boolean) {
        offerDetailsResponse?.apply {
            var oldPrice: Number? = null
            if (quantity > 0) {
                oldPrice = validatePromoAndGiftResponse?.promoCode?.oldPointsValue
            } else {
                oldPrice = dirhamValue
            }
            if (oldPrice != null) {
                FenraNexHelper.logCheckOut(
                    offerId,
                    "free",
                    false,
                    if (isSuccessful) null else "SmilesAPI",
                    isSuccessful,
                    if (quantity > 0) quantity.toLong() else 1,
                    oldPrice.toDouble(),
                    if (isSuccessful) "ContinueShopping" else "Redeemed",
                    offerType
                )
            }
        }
        val intent = Intent(this@OfferPromoCodeActivity, VoucherSummaryActivity::class.java)
        createPaymentResponse?.apply {
            if (transactionNo != null) {
                intent.putExtra("TRANSACTION_NUMBER", transactionNo)
            }
        }
        intent.putExtra(
            "EARN_POINT_RATE", createPaymentResponse?.earnPointsRate.toString()
        )
        intent.putExtra("PAYMENT_SUCCESS", isSuccessful)
        intent.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
        intent.putExtra("IMAGE_URL_KEY", offerDetailsResponse?.offerImageUrl)
        intent.putExtra("FREE_KEY", true)
        intent.putExtra("PAYMENT_TYPE", "free")
        if (userCBDDetailsResponse != null) {
            intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
        }
        voucherSummaryActivityResultLauncher.launch(intent)
        if (sourceForPayment != null) {
            logOfferPaymentEvent()
        }
        if (!expiry.isNullOrEmpty() && expiry?.length!! > 0) {
            finish()
        }
    }

    /**
     * Every extra has a default when absent: 0 for the numbers, false for the flags and null for
     * the rest. dataBindingComponent must be set before a list response arrives because the
     * adapter is built with it. The promo list is requested only when an offer id was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetRestuarantOfferBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        offerId = intent.getStringExtra("OfferId");
        quantity = intent.getIntExtra("quantity", 0);
        denomination = intent.getIntExtra("VOUCHER_DENOMINATION", 0);
        createPaymentRequest = intent.getParcelableExtra("PaymentRequest")
        expiry = intent.getStringExtra("OFFER_EXPIRY_KEY");
        offerType = intent.getStringExtra("OFFER_TYPE");
        offerDetailsResponse = intent.getParcelableExtra("OFFER_DETAILS_KEY");
        userCBDDetailsResponse = intent.getParcelableExtra("CBD_DETAILS_KEY");
        dealOfTheDay = intent.getBooleanExtra("DEAL_OF_DAY_KEY", false);
        isEtisalatBundle = intent.getBooleanExtra("ETISALAT_BUNDLE_KEY", false);
        isEtisalatDOD = intent.getBooleanExtra("ETISALAT_DOD_KEY", false);
        dealVoucher = intent.getParcelableExtra("DEAL_VOUCHER");
        dataBindingComponent = MyDataBindingComponent(this)

        initUI();

        offerId?.let {
            val request = GetAllPromoCodesListRequest(it)
            offerPromoCodeActivityViewModel.getPromoCodeList(request).observe(this, getAllPromoCodesListObserver)
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Validation started by a tap in the promo list. It sends the same request as
     * onApplyPromoCodeClick, but the code is not trimmed and isPromoText is not set, so a failure
     * shows as a dialog unless an earlier typed attempt left the flag true.
     */
    override fun applyPromoCode(promoCode: String) {
        binding.tvPromoCodeError.visibility = GONE;
        var promoCodeDetailsList: PromoCodeDetailsList? = null;
        if (promoCode.isNullOrEmpty().not()) {
            promoCodeDetailsList = getVoucherByCode(promoCode);
        }
        promoCodeDetailsList?.let { bankName = it.bankName }
        val request = ValidatePromoAndGiftRequest();
        request.msisdn1 = SharedPreferencesManager.getInstance().msisdn;
        request.offerId = offerId
        request.promocode = promoCode;
        request.action = "PROMO".lowercase();
        request.denomination = denomination;
        request.quantity = quantity;
        offerPromoCodeActivityViewModel.applyPromoCode(request).observe(this, validatePromoAndGiftObserver)
    }

    /**
     * Closes the picker. Choosing the -1 sentinel sends the caller's PaymentRequest with the
     * validated promo code, quantity and denomination for card payment; nothing happens if that
     * request is null. Any other card is returned at once with the promo code.
     */
    override fun selectCreditCard(creditCard: CreditCard?, index: Int, isChecked: Boolean) {
        isSaveCardChecked = isChecked
        selectCardBottomFragment?.dismissAllowingStateLoss();
        this.creditCard = creditCard;
        isRecurring = creditCard?.id != -1L
        if (this.creditCard?.id == -1L) {
            createPaymentRequest?.let {
                it.promoCode =
                    this@OfferPromoCodeActivity.validatePromoAndGiftResponse?.promoCode?.promoCode;
                it.quantity = quantity
                it.voucherDenomination = denomination.toDouble()
                offerPromoCodeActivityViewModel.createPayment(it).observe(this, createPaymentObserver)
            }
        } else {
            val returnIntent = Intent();
            returnIntent.putExtra("PROMO_APPLIED", true);
            returnIntent.putExtra("CREDIT_CARD", this.creditCard);
            returnIntent.putExtra("PROMO_CODE", validatePromoAndGiftResponse?.promoCode);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Written from the picker's isChecked value. Property initializers run at construction, so it
     * already holds true before any picker callback.
     */
    private var isSaveCardChecked = true

    override fun onMambaRetryClick() {
    }

    /**
     * Leaves the screen with RESULT_OK but PROMO_APPLIED false, so the caller can tell that the
     * promo code was not applied.
     */
    override fun onMambaErrorRetryButtonClick() {
        val returnIntent = Intent();
        returnIntent.putExtra("PROMO_APPLIED", false);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    override fun onCreditCardsUpdated(creditCards: ArrayList<CreditCard?>?) {
    }

    companion object
}
