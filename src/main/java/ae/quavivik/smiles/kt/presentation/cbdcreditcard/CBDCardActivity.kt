/*
 * Shows a card application form and submits it. The form is filled from card details passed in the
 * launching intent, or fetched through the view model when there are none, and the country list is
 * loaded to preselect the stored nationality. The form is validated as the user edits it, and the
 * details are saved through the view model. The held details response is shared state: display,
 * validation and saving all read it, and saving also needs a selected country. A successful save
 * either opens a web page or starts a success screen, whose OK result is passed back before this
 * screen finishes.
 */
package ae.quavivik.smiles.kt.presentation.cbdcreditcard

import ae.quavivik.smiles.R
import ae.quavivik.smiles.cbdcreditcard.CBDSubmitSuccessActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.databinding.ActivityCbdCardBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.cbdcreditcard.adapter.CBDCardBenefitsAdapter
import ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel.CBDCreditCardViewModel
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.BottomSheetVoucherRedirect
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity
import ae.quavivik.smiles.login.NationalitiesActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.GlideApp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements BottomSheetCancelConfirmListener so the redirect bottom sheet shown by the apply
 * button can report its buttons back here.
 */
@AndroidEntryPoint
class CBDCardActivity : Hilt_CBDCardActivity(), BottomSheetCancelConfirmListener {

    private val cbdViewModel: CBDCreditCardViewModel by viewModels()
    /**
     * Null until the countries observer assigns it; onNationalityClick does nothing while it is
     * null or empty.
     */
    private var countries: ArrayList<Country>? = null
    /**
     * Assigned only through selectCountry; saveUserCBDDetails sends nothing while it is null.
     */
    private var selectedCountry: Country? = null
    /**
     * Kept so both bottom sheet callbacks can dismiss the sheet that the apply button created.
     */
    private var bottomSheetConfirmCBDRedirection: BottomSheetVoucherRedirect? = null
    /**
     * Set from the intent extra or from the fetched details. While it is null, isAllFieldsFilled
     * checks only the checkbox and saveUserCBDDetails sends nothing.
     */
    private var userCbdDetailResponse: UserCBDDetailsResponse? = null
    private lateinit var binding: ActivityCbdCardBinding
    /**
     * Built once with this activity and handed to every benefits adapter that loadBenefitsRecycler
     * creates.
     */
    private val dataBindingComponent = MyDataBindingComponent(this)

    /**
     * Selects the entry whose id equals the stored nationality id and disables the field so the
     * nationality cannot be changed. The loop does not stop at a match, so the last matching entry
     * is the one kept. With no match, the field stays empty and clickable.
     */
    private fun displayCountries() {
        countries?.let {
            val nationalityId = SharedPreferencesManager.getInstance().nationalityId
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    if (it[i]?.countryId == nationalityId) {
                        selectCountry(it[i])
                        binding.etNationality.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * A success stores the server's last-modified date and caches a non-empty list. A missing or
     * empty list, or a failure, falls back to the cached list, and displayCountries runs in each
     * of these cases. An exception shows the generic error, and the remaining states are ignored.
     */
    private val countriesObserver: Observer<ResultData<GetCountriesListResponse>> = Observer { response ->
        when (response) {
            is ResultData.Success -> {
                val itemsResponse = response.data

                // The stored date is updated only when the response carries one, so a missing date
                // leaves the previous value.
                if (itemsResponse != null && itemsResponse.lastModifiedDate != null)
                    SharedPreferencesManager.getInstance().countriesLastModifiedDate =
                        itemsResponse.lastModifiedDate!!

                // Only a non-empty server list replaces the cache; otherwise whatever list was
                // cached earlier is used.
                if (itemsResponse != null && itemsResponse.countryList != null) {
                    if (itemsResponse.countryList!!.isNotEmpty()) {
                        countries = itemsResponse.countryList
                        SharedPreferencesManager.getInstance().setCountryList(countries)
                    } else
                        countries = SharedPreferencesManager.getInstance().countryList
                } else
                    countries = SharedPreferencesManager.getInstance().countryList
                displayCountries()
            }
            is ResultData.Failed -> {
                countries = SharedPreferencesManager.getInstance().countryList
                displayCountries()
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            else -> {}
        }
    }

    /**
     * Observed with this activity as lifecycle owner, so results arrive only while the screen is
     * active; it runs on every init.
     */
    private fun getCountries() {
        cbdViewModel.getCountriesList().observe(this, countriesObserver)
    }

    /**
     * A new adapter is created on each call and replaces the old one, rather than updating the
     * existing list.
     */
    private fun loadBenefitsRecycler(benefitList: List<CbdCardDetailsList>?) {
        val rvAdapter = CBDCardBenefitsAdapter(dataBindingComponent)
        rvAdapter.submitList(benefitList)
        binding.benefitsRecycler.adapter = rvAdapter
    }

    private fun loadUI(userCBDDetailsResponse: UserCBDDetailsResponse) {
        binding.setCbdCard(userCBDDetailsResponse.cbdCard)
        if(!org.apache.commons.lang3.StringUtils.isEmpty(userCBDDetailsResponse.name)){
            binding.etName.setText(userCBDDetailsResponse.name)
            binding.etName.isEnabled=false
        }else if(!org.apache.commons.lang3.StringUtils.isEmpty(SharedPreferencesManager.getInstance().userName)){
            binding.etName.setText(SharedPreferencesManager.getInstance().userName)
            binding.etName.isEnabled=false
        }
        if(!org.apache.commons.lang3.StringUtils.isEmpty(userCBDDetailsResponse.email)){
            binding.etEmail.setText(userCBDDetailsResponse.email?.trim())
            binding.etEmail.isEnabled=false
        }else if(!org.apache.commons.lang3.StringUtils.isEmpty(SharedPreferencesManager.getInstance().userEmail)){
            binding.etEmail.setText(SharedPreferencesManager.getInstance().userEmail.trim())
            binding.etEmail.isEnabled=false
        }
        if(!org.apache.commons.lang3.StringUtils.isEmpty(userCBDDetailsResponse.contactNumber)){
            binding.etPhoneNum.setText(userCBDDetailsResponse.contactNumber)
            binding.etPhoneNum.isEnabled=false
        }else if(!org.apache.commons.lang3.StringUtils.isEmpty(SharedPreferencesManager.getInstance().msisdn)){
            binding.etPhoneNum.setText(SharedPreferencesManager.getInstance().msisdn)
            binding.etPhoneNum.isEnabled=false
        }
        binding.tvBenefits.text = userCBDDetailsResponse.type
        loadBenefitsRecycler(userCBDDetailsResponse.cbdCardDetailsList)
        // Hiding this group also narrows validation: isAllFieldsFilled then checks only the
        // checkbox.
        if (userCBDDetailsResponse.userDetailSectionHidden) {
            binding.yourDetailsGroup.visibility = View.GONE
        } else {
            binding.yourDetailsGroup.visibility = View.VISIBLE

        }
        userCBDDetailsResponse.cbdCard?.let { cbdCardDetails ->
            cbdCardDetails.termAndConditionTitle?.let {
                // The title is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                binding.tvTermsAndConditions.text = Html.fromHtml(it)

            }
            // The click listener exists only when the response has a card object.
            binding.tvTermsAndConditions.setOnClickListener {
                // Terms are only opened when the card carries a terms value
                if (cbdCardDetails.termAndCondition != null) {
                    startActivity(
                        Intent(
                            this,
                            TermsConditionsActivity::class.java
                        ).apply {
                            // An empty but non-null terms value still opens the terms screen, but
                            // without either extra.
                            if (cbdCardDetails.termAndCondition?.isNotEmpty() == true) {
                                putExtra(
                                    "TERMS_CONDITION_TAG",
                                    userCBDDetailsResponse.cbdCard?.termAndCondition
                                )
                                putExtra("BOGO_FLOW", true)
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * The picker is opened only once countries are loaded; request code 127 is matched in
     * onActivityResult to read back the chosen country.
     */
    private fun onNationalityClick() {
        if (countries != null && countries!!.isNotEmpty()) {
            val nationalitiesActivity = Intent(this, NationalitiesActivity::class.java)
            nationalitiesActivity.putParcelableArrayListExtra("KEY_COUNTRIES", countries)
            startActivityForResult(nationalitiesActivity, 127)
        }
    }

    /**
     * The success intent carries the optional title and subtitle plus the whole details response.
     * A web page is opened only when the redirection URL is non-empty and the new-flow flag is on,
     * and this screen stays open. Otherwise the success screen starts with code 328, which
     * onActivityResult uses to finish. For example, flag off with a URL still leads to the success
     * screen.
     */
    private fun parseSaveCBDResponse(saveUserCBDResponse: SaveUserCbdResponse) {
        val intent = Intent(this, CBDSubmitSuccessActivity::class.java)
        saveUserCBDResponse.successTitle?.let {
            intent.putExtra("TITLE_KEY", it)
        }
        saveUserCBDResponse.successDesc?.let {
            intent.putExtra("SUB_TITLE_KEY", it)
        }
        intent.putExtra("CBD_DETAILS_KEY", userCbdDetailResponse)
        if (saveUserCBDResponse.cbdRedirectionUrl?.isNotEmpty() == true) {
            if (SharedPreferencesManager.getInstance().isCBDNewFlowFlag && saveUserCBDResponse.cbdRedirectionUrl?.isNotEmpty() == true) {
                DeepLinkHelper.openWebPage(this, saveUserCBDResponse.cbdRedirectionUrl)
            } else {
                startActivityForResult(intent, 328)
            }
        } else {
            startActivityForResult(intent, 328)
        }
    }

    /**
     * Needs both a selected country and a details response, else nothing is sent. Name, phone and
     * email are sent exactly as typed, without trimming. Date of birth and language come from the
     * response, with null turned into an empty string.
     */
    private fun saveUserCBDDetails() {
        selectedCountry?.let { country ->
            userCbdDetailResponse?.let {
                // The promotion type is sent only under the new-flow flag and only when it is
                // non-empty; otherwise null is sent.
                var cbdPromotionType: String? = null
                if (SharedPreferencesManager.getInstance().isCBDNewFlowFlag) {
                    cbdPromotionType =
                        userCbdDetailResponse?.cbdCard?.cbdPromotionType?.takeIf { it?.isNotEmpty() == true }
                }
                cbdViewModel.saveUserCBDDetails(
                    name = binding.etName.text.toString(),
                    contactNumber = binding.etPhoneNum.text.toString(),
                    nationality = country.countryId,
                    dob = userCbdDetailResponse?.dob.orEmpty(),
                    email = binding.etEmail.text.toString(),
                    language = userCbdDetailResponse?.language.orEmpty(),
                    cbdPromotionType = cbdPromotionType
                ).observe(this, saveCbdObserver)
            }
        }
    }

    /**
     * Loading shows the progress dialog, and every other state hides it before acting. A success
     * without data is treated like an error.
     */
    private val saveCbdObserver: Observer<ResultData<SaveUserCbdResponse>> = Observer { response ->
        when (response) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success<SaveUserCbdResponse> -> {
                hideProgressDialog()
                response.data?.let {
                    parseSaveCBDResponse(it)
                } ?: run {
                    showErrorDialog(genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(response.message)
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    }

    /**
     * The response is stored before loadUI so that later validation and saving see the same
     * details. The observed type is nullable, hence the explicit null branch.
     */
    private val userCbdDetailsObserver: Observer<ResultData<UserCBDDetailsResponse?>?> = Observer { response ->
        when (response) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                response.data?.let {
                    userCbdDetailResponse = it
                    loadUI(it)
                } ?: run {
                    showErrorDialog(genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(response.message)
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            null -> {}
        }
    }

    /**
     * Passing null clears the selection. The Arabic name is used when the app language equals "ar"
     * ignoring case, otherwise the default name. The flag loads with disk and memory caching
     * disabled. The listener, not the target, places it at the start of the field with the
     * dropdown arrow at the end, and a failed load shows only the arrow. Returning false lets
     * Glide go on to notify the target as usual.
     */
    private fun selectCountry(selectedCountry: Country?) {
        this.selectedCountry = selectedCountry
        val currentLang = SharedPreferencesManager.getInstance().appLanguage
        if (currentLang!!.equals("ar", ignoreCase = true)) {
            selectedCountry?.countryNameAR?.let {
                binding.etNationality.setText(it)
            }
        } else {
            selectedCountry?.countryName?.let {
                binding.etNationality.setText(it)
            }
        }
        selectedCountry?.flagIconUrl?.let { flagIconUrl ->
            if (flagIconUrl.isNotEmpty()) {
                GlideApp.with(this)
                    .load(selectedCountry.flagIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                AppCompatResources.getDrawable(this@CBDCardActivity, R.drawable.arrow_down_dark),
                                null
                            )
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                resource,
                                null,
                                AppCompatResources.getDrawable(this@CBDCardActivity, R.drawable.arrow_down_dark),
                                null
                            )
                            return false
                        }
                    })
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                // An empty flag URL shows only the arrow; a null URL leaves the current drawables
                // untouched.
                binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(this, R.drawable.arrow_down_dark),
                    null
                )
            }
        }
        // Validates with false so no error label is newly shown here, though labels of fields that
        // now pass are still hidden.
        binding.btnApply.isEnabled = isAllFieldsFilled(false)
    }

    /**
     * The intent extra spares the network fetch. Removing the key listener makes the nationality
     * field untypeable, so it changes only through the picker or preselection. binding must
     * already be inflated.
     */
    fun init() {
        setSupportActionBar(binding.toolbar)
        val details = intent.getParcelableExtra<UserCBDDetailsResponse>("extra_cbd_card")
        binding.etNationality.keyListener = null
        details?.let {
            userCbdDetailResponse = it
            loadUI(it)
        } ?: run {
            cbdViewModel.getUserCbdDetails().observe(this, userCbdDetailsObserver)
        }
        initListeners()
        getCountries()
    }

    fun initListeners() {

        // The checkbox is toggled by hand, then the form is revalidated with error labels shown.
        binding.checkedText.setOnClickListener {
            binding.checkedText.toggle()
            binding.btnApply.isEnabled = isAllFieldsFilled(true)
        }
        binding.etNationality.setOnClickListener { onNationalityClick() }
        // Nothing happens unless the form is valid. When the response asks for the external
        // redirection popup, saving waits for the sheet's confirm callback; otherwise it saves at
        // once.
        binding.btnApply.setOnClickListener {
            if (isAllFieldsFilled(true)) {
                userCbdDetailResponse?.let { detailResponse->
                    if (detailResponse.isExternalRedirectionPopup) {
                        bottomSheetConfirmCBDRedirection = BottomSheetVoucherRedirect.newInstance(
                            partnerUrl = null,
                            title = getString(R.string.cbd_popup_redirect_title),
                            description = getString(R.string.cbd_popup_redirect_message),
                            confirmButton = getString(R.string.continueS),
                            cancelButton = getString(R.string.go_back),
                            bottomSheetCancelConfirmListener = this
                        )
                        bottomSheetConfirmCBDRedirection?.show(
                            supportFragmentManager,
                            BottomSheetVoucherRedirect::class.java.simpleName
                        )
                    }else{
                        saveUserCBDDetails()
                    }
                }
            }
        }
        binding.etName.addTextChangedListener(textWatcher)
        binding.etEmail.addTextChangedListener(textWatcher)
        binding.etPhoneNum.addTextChangedListener(textWatcher)
    }

    /**
     * Shared by the name, email and phone fields; after every edit the form is revalidated with
     * error labels shown.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            binding.btnApply.isEnabled = isAllFieldsFilled(true)
        }
    }

    /**
     * The flag only decides whether failing fields show their error label; a passing field always
     * hides its label. The checks run in order (name, email, phone, nationality) and return at the
     * first failure, so labels of later fields are left as they were. When the details section is
     * hidden or no response is held, only the checkbox decides.
     */
    fun isAllFieldsFilled(value: Boolean): Boolean {
        userCbdDetailResponse?.let {
            if (!it.userDetailSectionHidden) {
                if (binding.etName.text.toString().isEmpty()) {
                    if (value) {
                        binding.tvFullNameError.visibility = View.VISIBLE
                        binding.tvFullNameError.text = resources.getString(R.string.err_empty_field)
                    }
                    return false
                } else {
                    binding.tvFullNameError.visibility = View.GONE
                }
                val email = binding.etEmail.text
                if (email != null && (email.toString().isEmpty()
                            || !email.trim().toString().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}".toRegex()))
                ) {
                    if (value) {
                        binding.tvEmailError.visibility = View.VISIBLE
                        binding.tvEmailError.text = resources.getString(R.string.err_invalid_email)
                    }
                    return false
                } else {
                    binding.tvEmailError.visibility = View.GONE
                }
                val mobileNumber = binding.etPhoneNum.text
                // The trimmed number must be exactly ten digits, starting with 0 and then 5. For
                // example "0501234567" passes, while "501234567" fails for lacking the leading 0.
                if (mobileNumber != null && (mobileNumber.toString().isEmpty() || !mobileNumber.toString().trim().matches("^[0]{1,1}[5]{1,1}[0-9]{8,8}$".toRegex()))) {
                    if (value) {
                        binding.tvPhoneError.visibility = View.VISIBLE
                        binding.tvPhoneError.text = resources.getString(R.string.error_invalid_mobile_number)
                    }
                    return false
                } else {
                    binding.tvPhoneError.visibility = View.GONE
                }
                // Nationality has no error label, so an empty value fails silently and keeps the
                // button disabled.
                if (binding.etNationality.text.toString().isEmpty()) {
                    return false
                }
            }
        }
        return binding.checkedText.isChecked
    }

    /**
     * Results other than OK are ignored. Code 127 returns the picked country under the key spelled
     * "KEY_SELECTED_COUNTY". Code 328 passes the success screen's data back as this screen's
     * result and closes it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                127 -> {
                    if (data != null) {
                        val selectedCountry =
                            data.getParcelableExtra<Country>("KEY_SELECTED_COUNTY")
                        selectedCountry?.let {
                            selectCountry(it)
                        }
                    }
                }
                328 -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * Cancelling only closes the sheet, so nothing is submitted.
     */
    override fun onBottomSheetCancelPressed() {
        bottomSheetConfirmCBDRedirection?.dismiss()
    }

    /**
     * Confirming is the only path that saves when the redirection popup was required.
     */
    override fun onBottomSheetConfirmPressed() {
        bottomSheetConfirmCBDRedirection?.dismiss()
        saveUserCBDDetails()
    }

    /**
     * The binding has to be inflated and set as content before init, because init and everything
     * it calls read views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCbdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The toolbar's home button closes the screen without setting a result, and the item still
     * goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this@CBDCardActivity.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
