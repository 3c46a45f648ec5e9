/*
 * Lets the user view and edit their profile: photo, full name, date of birth, nationality,
 * communication language, email and phone. On creation the screen subscribes to the view model's
 * LiveData and requests the profile. The profile response fills the form and then, if no countries
 * are loaded yet, starts the country fetch that sets the nationality. Every edit re-runs
 * isDataValid, which enables the update button and sets the photo's completion percentage. Saving
 * first validates the email, and the profile is updated whatever that check returns; a success
 * sets RESULT_OK for the caller.
 */
package ae.quavivik.smiles.kt.presentation.editprofile

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.home.rewardspoints.CommunicationLanguageList
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.core.models.profile.updateuserprofile.ImageItem
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileRequest
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileResponse
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.ActivityEditProfileBinding
import ae.quavivik.smiles.kt.presentation.editprofile.viewmodels.EditProfileViewModel
import ae.quavivik.smiles.kt.utility.getTierBackgroundResource
import ae.quavivik.smiles.kt.utility.getTierStringResource
import ae.quavivik.smiles.kt.utility.loadImageFromUrl
import ae.quavivik.smiles.login.NationalitiesActivity
import ae.quavivik.smiles.login.utils.containArabicOrEnglish
import ae.quavivik.smiles.login.utils.containSpecialCharacters
import ae.quavivik.smiles.login.utils.containsEmoji
import ae.quavivik.smiles.mamba.cart.VerifyEmailBottomSheetFragment
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.settings.ChangeMobileNumberActivity
import ae.quavivik.smiles.util.FileUtils
import ae.quavivik.smiles.util.GlideApp
import ae.quavivik.smiles.utils.DateValidator

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar

import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class EditProfileActivity : BaseExtendedActivity(), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Handles the profile response that getDataAndSubscribeEvents requests.
     */
    private val rewardPointsObserver = Observer<ResultData<RewardsPointsResponse>> {
        if (it is ResultData.Loading) {
            showProgressDialog()
        } else if (it is ResultData.Success) {
            hideProgressDialog()
            // setUserProfile must run before getCountries, so that nationalityId is already set
            // when displayCountries looks for the matching country.
            setUserProfile(it.data)
            // countries lives as long as the activity, so a repeated Success only fetches the list
            // again if the earlier fetch left it null or empty.
            if (countries.isNullOrEmpty()) {
                getCountries()
            }
        } else if (it is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (it is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(it.message)
        } else if (it is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(getGenericErrorMessage())
        }
    }

    /**
     * Success, Failed and Exception all go on to updateUserProfile, so a failed email check never
     * blocks the update. Except on Logout, the progress dialog shown on Loading stays up until
     * updateProfileObserver hides it.
     */
    private val validateEmailObserver = Observer<ResultData<ValidateEmailResponse>> {
        if (it is ResultData.Loading) {
            showProgressDialog()
        } else if (it is ResultData.Success) {
            updateUserProfile()
        } else if (it is ResultData.Failed) {
            updateUserProfile()
        } else if (it is ResultData.Exception) {
            updateUserProfile()
        } else if (it is ResultData.Logout) {
            hideProgressDialog()
            logout()
        }
    }

    private val sendVerificationEmailObserver = Observer<ResultData<SendVerificationEmailResponse>> {
        if (it is ResultData.Loading) {
            showProgressDialog()
        } else if (it is ResultData.Success) {
            hideProgressDialog()
            verificationEmailSent()
        } else if (it is ResultData.Failed) {
            hideProgressDialog()
            showErrorDialog(it.message)
        } else if (it is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(getGenericErrorMessage())
        } else if (it is ResultData.Logout) {
            hideProgressDialog()
            logout()
        }
    }

    /**
     * Success with a non-empty list stores that list and its last-modified date in shared
     * preferences. A null response, a null list or an empty list falls back to the cached list,
     * and so does Failed. Loading is not handled, and Exception shows the generic error without
     * touching countries.
     */
    private val countriesObserver = Observer<ResultData<GetCountriesListResponse>> {
        if (it is ResultData.Success) {
            it.data?.let { response ->
                response.lastModifiedDate?.let { lastModifiedDate ->
                    SharedPreferencesManager.getInstance()
                        .setCountriesLastModifiedDate(lastModifiedDate)
                }
                response.countryList?.let { countryList ->
                    if (countryList.isNotEmpty()) {
                        countries = countryList
                        SharedPreferencesManager.getInstance().setCountryList(countries)
                    } else {
                        // An empty server list does not overwrite the cache; the previously stored
                        // list is used instead.
                        countries = SharedPreferencesManager.getInstance().countryList
                    }
                } ?: run {
                    countries = SharedPreferencesManager.getInstance().countryList
                }
            } ?: run {
                countries = SharedPreferencesManager.getInstance().countryList
            }
            // Runs after every Success branch, so the nationality field is filled from whichever
            // list was kept.
            displayCountries()
        } else if (it is ResultData.Failed) {
            countries = SharedPreferencesManager.getInstance().countryList
            displayCountries()
        } else if (it is ResultData.Exception) {
            hideProgressDialog()
            showErrorDialog(getGenericErrorMessage())
        }
    }

    /**
     * Drives the final step of the save flow that starts in validateEmail and passes through
     * validateEmailObserver.
     */
    private val updateProfileObserver = Observer<ResultData<UpdateUserProfileResponse>> {
        if (it is ResultData.Loading) {
            showProgressDialog()
        } else if (it is ResultData.Success) {
            hideProgressDialog()
            profileUpdated()
        } else if (it is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else if (it is ResultData.Failed) {
            hideProgressDialog()
            updateUserProfileFailed(it.message!!)
        } else if (it is ResultData.Exception) {
            hideProgressDialog()
            updateUserProfileFailed(getGenericErrorMessage())
        }
    }

    /**
     * Tier from the last profile response; it stays 0 until setUserProfile sets it.
     */
    private var tier = 0
    /**
     * Photo picked by the user and delivered through setImage; removePhoto sets it back to null.
     * Its uri, if any, becomes the file that updateUserProfile uploads.
     */
    private var imageItem: ImageItem? = null
    /**
     * Built once in createAlertBuilder; each call to editPicture shows a new dialog from it.
     */
    private var builder: AlertDialog.Builder? = null
    private var communicationLanguageList: List<CommunicationLanguageList>? = null
    /**
     * Language id from the profile; loadSpinnerItems turns it into languageSelectedIndex.
     */
    private var communicationLanguageId = 0
    private var languageSelectedIndex = 0
    /**
     * Nationality id from the profile; displayCountries compares it with each country's countryId.
     */
    private var nationalityId = 0
    /**
     * Read by onBackButtonPressed to decide whether to return RESULT_OK.
     */
    private var profileUpdated = false
    /**
     * Gender string from the profile, used by removePhoto to pick the placeholder.
     */
    private var gender: String? = null
    /**
     * Reused for each date the picker returns; onDateSet clears it first.
     */
    private var calBirthDate = Calendar.getInstance()
    /**
     * Date in SHORT_DATE_FORMAT whatever the display language; it is the value sent as dateOfBirth
     * and stays empty until a date is parsed or picked.
     */
    private var selectedDate: String = ""
    private var selectedCountry: Country? = null
    private var countries: ArrayList<Country>? = null
    /**
     * Set when a photo is downloaded, picked or removed. Together with imageItem it counts as the
     * photo field in isDataValid and is passed to updateUserProfile.
     */
    private var bitmap: Bitmap? = null
    private val editProfileViewModel by viewModels<EditProfileViewModel>()

    private fun changeEmail() {
        // Opened with false; verificationEmailSent opens the same sheet with an extra true
        // argument.
        val changeEmail = VerifyEmailBottomSheetFragment.newInstance(false)

        // Skips the show while the activity is finishing or destroyed, so no fragment transaction
        // is committed on a dying activity.
        if (!changeEmail.isAdded && !isDestroyed && !isFinishing) {
            changeEmail.show(supportFragmentManager, changeEmail.javaClass.simpleName)
        }
    }

    private fun createAlertBuilder() {
        // The positions 0, 1 and 2 in this array are the item indexes the click handler below
        // receives.
        val items = arrayOfNulls<CharSequence>(3)
        items[0] = getString(R.string.take_a_picture)
        items[1] = getString(R.string.choose_from_gallery)
        items[2] = getString(R.string.remove_current_photo)

        builder = AlertDialog.Builder(this)

        builder!!.setTitle(R.string.change_profile_photo)

        // 0 = camera, 1 = gallery, 2 = remove the current photo
        builder!!.setItems(items) { dialog: DialogInterface, item: Int ->
            when (item) {
                // changePhoto saves the mode before opening the picker; the picked image comes
                // back through setImage.
                0 -> changePhoto(0)
                1 -> changePhoto(1)
                2 -> removePhoto()
            }
            dialog.dismiss()
        }

        builder!!.setNegativeButton(R.string.cancel) { inputDialog, _ ->
            inputDialog.dismiss()
        }
    }

    /**
     * Calls selectCountry for each country whose countryId equals nationalityId. If several match,
     * the last one wins; if none match, the field and selectedCountry stay as they were.
     */
    private fun displayCountries() {
        countries?.takeIf { it.isNotEmpty() }?.let {
            for (i in it.indices) {
                if (it[i] != null) {
                    if (it[i].countryId == nationalityId) {
                        selectCountry(it[i])
                    }
                }
            }
        }
    }

    private fun editPicture() {
        logEvent("edit_picture", Bundle())
        // Does nothing if the builder was never created; initUI creates it before wiring this
        // listener.
        builder?.show()
    }

    private fun getCountries() {
        // Observes whatever LiveData getCountriesList returns, with this activity as the lifecycle
        // owner.
        editProfileViewModel.getCountriesList().observe(this, countriesObserver)
    }

    /**
     * The observers are attached before getUserProfile is called, so rewardPointsObserver can
     * receive the Loading state that the request produces.
     */
    private fun getDataAndSubscribeEvents() {
        editProfileViewModel.getRewardPointsLiveData.observe(this, rewardPointsObserver)
        editProfileViewModel.validateEmailLiveData.observe(this, validateEmailObserver)
        editProfileViewModel.sendVerificationEmailLiveData.observe(
            this,
            sendVerificationEmailObserver
        )
        editProfileViewModel.updateUserProfileLiveData.observe(this, updateProfileObserver)
        editProfileViewModel.getUserProfile()
    }

    private fun initUI() {
        setSupportActionBar(binding.appBarEditProfile.toolBar)
        binding.appBarEditProfile.toolbarTitle.text = getString(R.string.editProfile)
        binding.appBarEditProfile.toolBar.navigationIcon =
            AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow)

        binding.appBarEditProfile.toolBar.setNavigationOnClickListener { _ ->
            onBackPressedDispatcher.onBackPressed()
        }

        // The phone number is grey and the change-mobile link hidden or shown according to the
        // same stored user flag.
        binding.tvPhoneNumber.setTextColor(
            ContextCompat.getColor(
                this,
                if (SharedPreferencesManager.getInstance().isEtisalatUser)
                    R.color.edit_text_color
                else
                    R.color.darkGrey
            )
        )

        binding.tvChangeMobileNumber.visibility =
            if (SharedPreferencesManager.getInstance().isEtisalatUser) View.GONE else View.VISIBLE

        binding.etFullName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Passing true shows name errors while the user types, not only when they press
                // update.
                binding.updateButton.isEnabled = isDataValid(true)
            }
        })

        binding.etDateOfBirth.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                binding.updateButton.isEnabled = isDataValid(true)
            }
        })

        // Opens the picker when the field gains focus; the click listener below covers taps while
        // it is already focused.
        binding.etDateOfBirth.setOnFocusChangeListener { _, _ ->
            if(binding.etDateOfBirth.isFocused)
                showDatePickerDialog(this)
        }

        // Must run before the photo click listeners can show anything, because editPicture shows
        // the builder this creates.
        createAlertBuilder()

        binding.appBarEditProfile.profileImage.setOnClickListener { editPicture() }
        binding.appBarEditProfile.editPicture.setOnClickListener { editPicture() }
        binding.tvDateOfBirth.setOnClickListener { showDatePickerDialog(this) }
        binding.etDateOfBirth.setOnClickListener { showDatePickerDialog(this) }
        binding.etNationality.setOnClickListener { openNationalities() }
        binding.tvChangeMobileNumber.setOnClickListener { openChangeMobileNumber() }
        binding.tvChangeEmail.setOnClickListener { changeEmail() }
        binding.updateButton.setOnClickListener { validateEmail() }

        // These email views are set from the verification flag stored in shared preferences, read
        // once here at creation.
        binding.tvChangeEmail.visibility = View.VISIBLE
        binding.verificationEmailBanner.verifyEmailAlertView.visibility =
            if (SharedPreferencesManager.getInstance().isEmailVerified) View.GONE else View.VISIBLE
        binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (SharedPreferencesManager.getInstance().isEmailVerified)
                AppCompatResources.getDrawable(this, R.drawable.ic_tick_green)
            else
                null,
            null
        )
        binding.tvChangeEmail.text = if (SharedPreferencesManager.getInstance().isEmailVerified)
            getString(R.string.change)
        else
            getString(R.string.verify_now)
        binding.verificationPendingText.visibility =
            if (!SharedPreferencesManager.getInstance().isEmailVerified) View.VISIBLE else View.GONE
        // A fixed tier value sets the header background until setUserProfile replaces it with the
        // background for the response's tier.
        binding.appBarEditProfile.collapseToolbar.background = AppCompatResources.getDrawable(
            this,
            getTierBackgroundResource(3)
        )

        // Runs last so every view and listener exists before data arrives.
        getDataAndSubscribeEvents()
    }

    /**
     * Counts the completed fields out of six and decides whether the form can be submitted. Only
     * the name and, while nothing earlier has failed, the email and phone can make it return
     * false; photo, nationality and language only add to the count. With setError false no error
     * text is shown, but errors that are already visible are still hidden once their field passes.
     */
    private fun isDataValid(setError: Boolean): Boolean {
        var isValid = true
        var numberOfValidDataFields = 0

        // A downloaded, picked or otherwise set photo counts once, whether it came as a bitmap or
        // as an imageItem.
        if (bitmap != null || imageItem != null) {
            numberOfValidDataFields++
        }

        val fullName = binding.etFullName.text.toString().trim()

        val containsEmoji = containsEmoji(fullName)
        val containsSpecialCharacters = containSpecialCharacters(fullName)
        val containArabicOrEnglish = containArabicOrEnglish(fullName)
        // A name must contain Arabic or English letters and must contain no emoji and no special
        // characters. Blank input is handled before this value is used.
        val isValidFullName =
            !containsEmoji && !containsSpecialCharacters && containArabicOrEnglish

        if (StringUtils.isEmpty(fullName)) {
            isValid = false
            if (setError) {
                binding.tvFullNameError.text = getString(R.string.err_empty_field)
                binding.tvFullNameError.visibility = View.VISIBLE
            }
        } else if (isValidFullName) {
            numberOfValidDataFields++
            binding.tvFullNameError.visibility = View.GONE
        } else {
            isValid = false
            if (setError) {
                binding.tvFullNameError.visibility = View.VISIBLE
                binding.tvFullNameError.text = getString(R.string.err_name_invalid)
            }
        }

        // The progress is updated after each field, so the last call before returning sets the
        // final value.
        updateProgress(numberOfValidDataFields)

        if (selectedCountry != null) {
            numberOfValidDataFields++
        }

        updateProgress(numberOfValidDataFields)

        val selectedItemPosition = binding.spLanguage.selectedItemPosition
        // selectedItemPosition is -1 while the spinner has no adapter or no selection, so the
        // language only counts once loadSpinnerItems has filled it.
        if (selectedItemPosition >= 0) {
            numberOfValidDataFields++
        }

        updateProgress(numberOfValidDataFields)

        // Only the first failing field after the name shows its error
        val email = binding.tvEmail.text.toString().trim()
        if (StringUtils.isEmpty(email)) {
            if (isValid) {
                if (setError) {
                    binding.tvEmailError.visibility = View.VISIBLE
                }
                isValid = false
            }
        } else {
            numberOfValidDataFields++
            binding.tvEmailError.visibility = View.GONE
        }

        updateProgress(numberOfValidDataFields)

        val phoneNumber = binding.tvPhoneNumber.text.toString().trim()
        if (StringUtils.isEmpty(phoneNumber)) {
            if (isValid) {
                if (setError) {
                    binding.tvPhoneNumberError.visibility = View.VISIBLE
                }
                isValid = false
            }
        } else {
            numberOfValidDataFields++
            binding.tvPhoneNumberError.visibility = View.GONE
        }

        updateProgress(numberOfValidDataFields)

        // Example: no photo, a valid name, no nationality, a language, an email and a phone give 4
        // fields, and 4 * 100 / 6 = 66 percent with integer division. The result is true.
        return isValid
    }

    /**
     * Builds the language spinner from communicationLanguageList and preselects the profile's
     * language. Does nothing when the list is null or empty, so the spinner then keeps no adapter.
     */
    private fun loadSpinnerItems() {
        communicationLanguageList?.takeIf { it.isNotEmpty() }?.let {
            val data = arrayOfNulls<String>(it.size)
            for (i in 0 until it.size) {
                // A null name becomes an empty row, so spinner positions keep matching list
                // indexes; updateUserProfile relies on this match.
                if (it[i].communicationLanguageName != null) {
                    data[i] = it[i].communicationLanguageName
                } else {
                    data[i] = ""
                }
                // The loop does not stop at the first match, so duplicate ids select the last one.
                // With no match, languageSelectedIndex keeps its earlier value, which starts at 0.
                if (it[i].communicationLanguageId == communicationLanguageId) {
                    languageSelectedIndex = i
                }
            }
            val adapter = ArrayAdapter(
                this,
                R.layout.tem_spinner,
                data
            )
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            binding.spLanguage.adapter = adapter
            // The selection is set before the listener is attached.
            binding.spLanguage.setSelection(languageSelectedIndex)
            binding.spLanguage.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Re-runs validation without showing errors, so the language choice updates
                    // the progress and the button.
                    binding.updateButton.isEnabled = isDataValid(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }
        }
    }

    /**
     * Registered in onCreate, so the system back action and the toolbar arrow both end in
     * onBackButtonPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    private fun onBackButtonPressed() {
        if (profileUpdated) {
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun openChangeMobileNumber() {
        // Request code 100 is matched in onActivityResult, which closes this screen when the
        // mobile number changed.
        startActivityForResult(
            Intent(this, ChangeMobileNumberActivity::class.java),
            100
        )
    }

    private fun openNationalities() {
        // Only opens when a country list is loaded. The whole list is passed in, and the pick
        // comes back under request code 127.
        countries?.takeIf { it.isNotEmpty() }?.let {
            val intent = Intent(this, NationalitiesActivity::class.java)
            intent.putParcelableArrayListExtra("KEY_COUNTRIES", countries)
            startActivityForResult(intent, 127)
        }
    }

    private fun profileUpdated() {
        // Copies the submitted name into the header, because no fresh profile is requested after a
        // save.
        binding.appBarEditProfile.userName.text = binding.etFullName.text.toString()
        profileUpdated = true
        logEvent("success_edit_profile", Bundle())
        FenraNexHelper.logProfile(true, bitmap != null || imageItem != null, false)
        // Set here as well as on back, so the caller gets RESULT_OK however the activity finishes
        // after a save.
        setResult(RESULT_OK)

        val dialog = CustomDialogModel(this)
        dialog.hideTitle()
        dialog.setMessage(getString(R.string.profileUpdatedSuccessfully))
        dialog.setHideNegativeButton(true)
        dialog.setType("INTRO_ERROR_DIALOG")
        dialog.show()
    }

    /**
     * Stores the chosen country, shows its name in the app language and puts its flag at the start
     * of the nationality field, then re-validates. A null country clears selectedCountry and shows
     * only the arrow.
     */
    private fun selectCountry(country: Country?) {
        selectedCountry = country
        // The app language must be set; "ar" shows countryNameAR and any other value shows
        // countryName. A null name leaves the field text unchanged.
        val logInLanguage = SharedPreferencesManager.getInstance().appLanguage!!
        val isArabic = logInLanguage.equals("ar", ignoreCase = true)
        if (isArabic) {
            country?.countryNameAR?.let {
                binding.etNationality.setText(country.countryNameAR)
            }
        } else {
            country?.countryName?.let {
                binding.etNationality.setText(country.countryName)
            }
        }
        if (StringUtils.isNotEmpty(country?.flagIconUrl)) {
            // Caching is switched off so the flag is always fetched again. The drawables are set
            // in the listener, while the target below does nothing with the result.
            GlideApp.with(this)
                .load(country?.flagIconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(object : RequestListener<Drawable?> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                this@EditProfileActivity,
                                R.drawable.arrow_down_dark
                            ),
                            null
                        )
                        // Returning false lets the load go on to the target, which takes no action
                        // on failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resource, null, AppCompatResources.getDrawable(
                                this@EditProfileActivity,
                                R.drawable.arrow_down_dark
                            ), null
                        )
                        // Returning false passes the resource on to the target, whose
                        // onResourceReady is empty.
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
            binding.etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.arrow_down_dark
                ), null
            )
        }

        // Selecting a nationality counts it for progress without showing any error text.
        binding.updateButton.isEnabled = isDataValid(false)
    }

    /**
     * Copies the profile response into the header, the form and the fields, then fills the
     * language spinner. With a null response only the tier image is loaded and the spinner is
     * skipped, because the list is still null.
     */
    private fun setUserProfile(rewardsPointsResponse: RewardsPointsResponse?) {
        binding.appBarEditProfile.tierImage.loadImageFromUrl(rewardsPointsResponse?.tierImageUrl)
        rewardsPointsResponse?.apply {
            this@EditProfileActivity.tier = rewardsTier
            this@EditProfileActivity.gender = this.gender
            binding.appBarEditProfile.collapseToolbar.background =
                AppCompatResources.getDrawable(this@EditProfileActivity, getTierBackgroundResource(rewardsTier))
            binding.appBarEditProfile.currentRewardsTier.text =
                    getString(getTierStringResource(rewardsTier))
            this@EditProfileActivity.nationalityId = this.nationalityId
            this@EditProfileActivity.communicationLanguageId = this.communicationLanguageId
            this@EditProfileActivity.communicationLanguageList = this.communicationLanguageList
            binding.updateButton.visibility = View.VISIBLE
            // Empty values leave the fields as they are, so the validation that follows reports
            // them as missing.
            if (StringUtils.isNotEmpty(this.name)) {
                binding.appBarEditProfile.userName.text = this.name
                binding.etFullName.setText(this.name)
            }
            // The birth date is parsed by DateValidator and shown in the English or Arabic short
            // format, while selectedDate always takes the English format. If parsing fails, the
            // exception is printed and the field and selectedDate stay unchanged.
            if (StringUtils.isNotEmpty(dateOfBirth)) {
                try {
                    val logInLanguage: String = SharedPreferencesManager.getInstance().appLanguage!!
                    val isEnglish : Boolean = logInLanguage.equals("en", ignoreCase = true)
                    if (isEnglish) {
                        selectedDate = ValidationHelper.SHORT_DATE_FORMAT.format(DateValidator.getInstance().getBirthDate(dateOfBirth))
                        binding.etDateOfBirth.setText(selectedDate)
                    } else {
                        binding.etDateOfBirth.setText(
                            ValidationHelper.SHORT_DATE_FORMAT_AR.format(DateValidator.getInstance().getBirthDate(dateOfBirth)))
                        selectedDate = ValidationHelper.SHORT_DATE_FORMAT.format(DateValidator.getInstance().getBirthDate(dateOfBirth))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (StringUtils.isNotEmpty(emailAddress)) {
                binding.tvEmail.text = emailAddress
            }
            if (StringUtils.isNotEmpty(phoneNumber)) {
                binding.tvPhoneNumber.text = phoneNumber
            }
            if (StringUtils.isNotEmpty(profilePicUrl)) {
                // The URL is saved to shared preferences before the image loads, so it is kept
                // even if the download fails.
                SharedPreferencesManager.getInstance().setUserProfileImage(profilePicUrl!!)
                GlideApp.with(this@EditProfileActivity)
                    .load(profilePicUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable?> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed download shows the placeholder for the response's gender.
                            // bitmap stays null, so the photo does not count as completed.
                            binding.appBarEditProfile.profileImage.setImageResource(
                                if (rewardsPointsResponse.isFemale())
                                    R.drawable.female
                                else
                                    R.drawable.male
                            )
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable?>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    })
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            // Keeping the bitmap makes the downloaded photo count for progress and
                            // sends it again with updateUserProfile when no new photo is picked.
                            bitmap = (resource as BitmapDrawable).bitmap
                            binding.appBarEditProfile.profileImage.setImageBitmap(bitmap)
                            // Called only to refresh the completion percentage; its return value
                            // is not used here.
                            isDataValid(false)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                binding.appBarEditProfile.profileImage.setImageResource(
                    if (rewardsPointsResponse.isFemale())
                        R.drawable.female
                    else
                        R.drawable.male
                )
            }
        }
        // Runs after communicationLanguageId and communicationLanguageList are set above, which it
        // needs to preselect the language.
        loadSpinnerItems()
    }

    // Six fields (photo, name, nationality, language, email, phone) make up the completion percentage
    private fun updateProgress(completedCount: Int) {
        val numberOfFields = 6
        val percentage = completedCount * 100 / numberOfFields
        // Example: 5 completed fields give 5 * 100 / 6 = 83.
        binding.appBarEditProfile.profileImage.setValue(percentage)
    }

    /**
     * Builds the update request from the current form. It runs after validateEmailObserver has
     * received any result other than Loading or Logout.
     */
    private fun updateUserProfile() {
        hideKeyBoard()
        val request = UpdateUserProfileRequest()
        request.name = binding.etFullName.text.toString()
        request.dateOfBirth = selectedDate
        selectedCountry?.let {
            // Without a selected country, nationalityId is left at the request's default.
            request.nationalityId = selectedCountry!!.countryId
        }
        communicationLanguageList?.let {
            if (communicationLanguageList!!.isNotEmpty()) {
                // Index lookup by spinner position, which matches the list because
                // loadSpinnerItems built the adapter from this list in the same order.
                request.communicationLanguageId =
                    communicationLanguageList!![binding.spLanguage.selectedItemPosition].communicationLanguageId
            }
        }
        request.email = binding.tvEmail.text.toString()
        request.phoneNumber = binding.tvPhoneNumber.text.toString()
        // A file is built only for a picked image that has a uri. A photo downloaded from the
        // profile URL goes only as the bitmap.
        var file : File? = null
        imageItem?.let { imageItem ->
            imageItem.uri?.let {
                file = FileUtils.getFile(this@EditProfileActivity, imageItem.uri!!)
            }
        }
        editProfileViewModel.updateUserProfile(request, file, bitmap)
    }

    private fun updateUserProfileFailed(message: String) {
        // Resets the flag so that a back press after this failure does not set RESULT_OK itself.
        profileUpdated = false
        logEvent("failed_edit_profile", Bundle())
        showErrorDialog(message)
    }

    private fun validateEmail() {
        // Validation shows its errors here. If it fails, no request is sent, and the update button
        // may already be disabled by the text watchers.
        if (isDataValid(true)) {
            logEvent("update_profile", Bundle())
            hideKeyBoard()
            // Sends the trimmed email; the result arrives in validateEmailObserver, which goes on
            // to updateUserProfile.
            editProfileViewModel.validateEmail(binding.tvEmail.text.toString().trim())
        }
    }

    /**
     * Shows the email sheet in its sent state after sendVerificationEmailObserver reports success,
     * with the same guards against a dying activity as changeEmail.
     */
    private fun verificationEmailSent() {
        val verificationEmailSent = VerifyEmailBottomSheetFragment.newInstance(false, true)

        if (!verificationEmailSent.isAdded && !isDestroyed && !isFinishing) {
            verificationEmailSent.show(
                supportFragmentManager,
                verificationEmailSent.javaClass.simpleName
            )
        }
    }

    /**
     * Mode 0 opens the camera and mode 1 the album; any other mode only records the mode. The
     * result comes back through setImage.
     */
    fun changePhoto(mode: Int) {
        setPhotoMode(mode)
        when (mode) {
            0 -> openCamera()
            1 -> openAlbum()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                127 -> {
                    data?.let {
                        // The nationality screen returns the picked Country under this key; a
                        // missing extra leaves the selection as it was.
                        val parcelableExtra =
                            it.getParcelableExtra<Country>("KEY_SELECTED_COUNTY")
                        parcelableExtra?.let {
                            selectCountry(parcelableExtra)
                        }
                    }
                }
                100 -> {
                    data?.let {
                        // When the mobile number changed, the same intent is passed back to this
                        // screen's caller and the screen closes.
                        if (it.getBooleanExtra(
                                "MOBILE_NUMBER_CHANGED_FLAG",
                                false
                            )
                        ) {
                            setResult(RESULT_OK, it)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate.
        screenName = "edit_profile_screen"
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // clear() resets every field, including the time of day, so only the picked date remains.
        // DatePicker's month is 0-based like Calendar's, so it passes through as it is.
        calBirthDate.clear()
        calBirthDate.set(year, month, dayOfMonth)
        val appLanguage = SharedPreferencesManager.getInstance().appLanguage!!
        val isEnglish = appLanguage.equals("en", ignoreCase = true)
        // Same split as in setUserProfile: the field shows the date in the app language, and
        // selectedDate keeps the English short format for the request.
        if (isEnglish) {
            selectedDate = ValidationHelper.SHORT_DATE_FORMAT.format(calBirthDate.time)
            binding.etDateOfBirth.setText(selectedDate)
        } else {
            binding.etDateOfBirth.setText(
                ValidationHelper.SHORT_DATE_FORMAT_AR.format(calBirthDate.time))
            selectedDate = ValidationHelper.SHORT_DATE_FORMAT.format(calBirthDate.time)
        }
    }

    /**
     * Clears both photo sources, so the photo no longer counts toward progress and
     * updateUserProfile sends neither a file nor a bitmap. The placeholder follows the stored
     * gender, where "f" in any case means female.
     */
    fun removePhoto() {
        bitmap = null
        imageItem = null
        binding.appBarEditProfile.profileImage.setImageResource(
            if (gender.equals("f", ignoreCase = true)) R.drawable.female else R.drawable.male
        )
        // Called only to refresh the completion percentage.
        isDataValid(false)
    }

    /**
     * Receives a photo from the camera or album. A null item keeps the current photo, but the
     * progress is still recomputed.
     */
    override fun setImage(imageItem: ImageItem?) {
        imageItem?.let {
            bitmap = it.bitmap
            this.imageItem = it
            binding.appBarEditProfile.profileImage.setImageBitmap(bitmap)
        }
        isDataValid(false)
    }

    companion object
}
