/*
 * Shows a bottom sheet in which the signed-in user confirms account deletion by retyping their own
 * mobile number. onViewCreated calls initUI, which loads the stored country list, preselects the
 * country whose IDD code matches selectedCountryId, wires the picker, text watcher and delete
 * button, and reads the reasons passed to newInstance. selectCountry changes selectedCountryId,
 * and isDataValid compares that code plus the typed digits against currentUserNumber. Every edit
 * re-runs validation to dim or enable the button. A valid tap calls the view model, and
 * deleteAccountObserver handles each ResultData state, opening DeleteAccountSuccessActivity on
 * success.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.fragment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountResponse
import ae.quavivik.smiles.databinding.BottomSheetDeleteAccountBinding
import ae.quavivik.smiles.kt.presentation.deleteaccount.DeleteAccountSuccessActivity
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountSheetViewModel
import ae.quavivik.smiles.login.CountriesActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.GlideApp
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import org.jsoup.internal.StringUtil

/**
 * Marked as a Hilt entry point so its dependencies, including the view model behind viewModels(),
 * can be injected.
 */
@AndroidEntryPoint
class DeleteAccountConfirmationSheet: DaggerBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetDeleteAccountBinding
    /**
     * Stays null until initUI; when null or empty, both the picker and the preselection do
     * nothing.
     */
    private var countries: ArrayList<Country>? = null
    /**
     * IDD code without the plus sign. It is changed only by selectCountry, and only when the
     * chosen country has a non-null iddCode.
     */
    private var selectedCountryId = "971"
    private val viewModel: DeleteAccountSheetViewModel by viewModels()
    /**
     * Empty until initUI fills it, so validation before then can never succeed.
     */
    private var currentUserNumber = ""
    /**
     * initUI replaces this with the argument list, which can be null if the key is absent; the
     * delete call falls back to an empty list.
     */
    private var reasons: ArrayList<String>? = arrayListOf()

    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * before it is started, as the Activity Result API requires.
     */
    private val countriesActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // A cancelled result, or one without data, keeps the current country.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("KEY_SELECTED_COUNTY", Country::class.java)
                    } else {
                        data.getParcelableExtra<Country>("KEY_SELECTED_COUNTY")
                    }

                    country?.let { selectedCountry ->
                        selectCountry(selectedCountry)
                    }
                }
            }
        }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        /**
         * Puts the reasons in the arguments bundle under the key that initUI reads back, so they
         * survive fragment recreation.
         */
        fun newInstance(reasons: ArrayList<String>): DeleteAccountConfirmationSheet {
            val args = Bundle()
            args.putStringArrayList("extra_reasons_list", reasons)
            val fragment = DeleteAccountConfirmationSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loading shows the progress dialog, and every other handled state hides it before acting.
     */
    private val deleteAccountObserver =
        Observer<ResultData<DeleteAccountResponse>>
        {

            if(it is ResultData.Success) {
                hideProgressDialog()
                val deleteAccountResponse = it.data
                // A Success whose data is null is shown as the generic error instead.
                if(deleteAccountResponse != null) {
                    val intent = Intent(activity, DeleteAccountSuccessActivity::class.java)
                    intent.putExtra("extra_title", deleteAccountResponse.title)
                    intent.putExtra("extra_msg", deleteAccountResponse.description)
                    startActivity(intent)
                    // The sheet closes only after the success screen has been started.
                    this.dismiss()
                } else {
                    showErrorDialog(getGenericErrorMessage())
                }
            } else if(it is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(it.message)
            } else if(it is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(getGenericErrorMessage())
            } else if (it is ResultData.Loading) {
                showProgressDialog()
            } else if(it is ResultData.Logout) {
                hideProgressDialog()
                logout()
            }

        }

    /**
     * Order matters: countries must be loaded before displayCountries, and currentUserNumber must
     * be set before the watcher is added, so validation compares against the real number.
     */
    fun initUI() {

        countries = SharedPreferencesManager.instance.countryList
        displayCountries()

        binding.countryCode.setOnClickListener{
            onCountryCodeClick()
        }

        setUserProfilePicture(SharedPreferencesManager.instance.userProfileImage)

        currentUserNumber = getCurrentUserNumber()

        binding.mobileNumber.addTextChangedListener(textWatcher)

        arguments?.let {
            reasons = it.getStringArrayList("extra_reasons_list")
        }

        binding.btnDelete.setOnClickListener{
            // The button is dimmed (alpha < 1) while the entered number is invalid
            if(binding.btnDelete.alpha >= 1 && isDataValid(true)){
                hideKeyBoard()
                // The number sent is the selected code plus the typed digits, which isDataValid
                // confirms equals currentUserNumber.
                viewModel.deleteAccount(selectedCountryId + binding.mobileNumber.text.toString(), reasons ?: arrayListOf()).
                observe(this, deleteAccountObserver)
            }
        }

        binding.clearNumberText.setOnClickListener{
            // Clearing the text fires textWatcher, which hides this button, dims the delete button
            // and shows the empty-field error.
            binding.mobileNumber.setText("")
        }
    }

    /**
     * Sends the whole country list to CountriesActivity; the choice comes back through
     * countriesActivityResultLauncher.
     */
    fun onCountryCodeClick() {
        countries?.let {
            if(it.isNotEmpty()) {
                val intent = Intent(activity, CountriesActivity::class.java)
                intent.putParcelableArrayListExtra("KEY_COUNTRIES", countries)
                countriesActivityResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Selects the first country whose trimmed iddCode equals selectedCountryId. If none matches,
     * the code label and the length filter stay unset.
     */
    private fun displayCountries() {
        countries?.let {
            if(it.isNotEmpty()) {
                for(country in it) {
                    if(country.iddCode != null && country.iddCode!!.trim().equals(selectedCountryId, ignoreCase = true)) {
                        selectCountry(country)
                        break
                    }
                }
            }
        }
    }

    // Normalizes a locally formatted number (leading 0) to the international 971 form
    private fun getCurrentUserNumber(): String {
        val currentUserNumber = SharedPreferencesManager.instance.msisdn
        // Example: a stored "0501234567" becomes "971501234567"; a number without a leading zero
        // is returned unchanged.
        return if(currentUserNumber.startsWith("0")) {
            "971" + currentUserNumber.substring(1)
        } else currentUserNumber
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // The body is skipped when the fragment has no activity.
            val context = activity?.applicationContext
            context?.let { ctx ->
                if (binding.mobileNumber.length() > 0) {
                    binding.clearNumberText.visibility = View.VISIBLE
                } else {
                    binding.clearNumberText.visibility = View.GONE
                }
                // Calling with true also refreshes the error text on every keystroke.
                if (isDataValid(true)) {
                    binding.btnDelete.alpha = 1.0f
                    binding.numberLayout.background =
                        AppCompatResources.getDrawable(ctx, R.drawable.bg_number_edtitext)
                } else {
                    binding.btnDelete.alpha = 0.4f
                    binding.numberLayout.background =
                        AppCompatResources.getDrawable(ctx, R.drawable.bg_number_edittext_error)
                }
            }
        }
    }

    // The entered number must match the logged-in user's own number
    private fun isDataValid(needShowUi: Boolean): Boolean {
        // Checks run in order: blank code, blank number, the 971 pattern, then equality with the
        // user's number. The first check that fails sets the error message.
        return if (StringUtil.isBlank(binding.countryCode.text.toString())) {
            if (needShowUi) {
                binding.tvError.text = resources.getString(R.string.err_empty_field)
                binding.tvError.visibility = View.VISIBLE
            }
            false
        } else if (StringUtil.isBlank(binding.mobileNumber.text.toString())) {
            if (needShowUi) {
                binding.tvError.text = resources.getString(R.string.err_empty_field)
                binding.tvError.visibility = View.VISIBLE
            }
            false
        }else if(selectedCountryId.equals("971", true) &&
            !isValidUAENumber(selectedCountryId + binding.mobileNumber.text)) {

            if (needShowUi) {
                binding.tvError.text = resources.getString(R.string.error_invalid_mobile_number)
                binding.tvError.visibility = View.VISIBLE
            }
            false
        } else if(currentUserNumber != (selectedCountryId + binding.mobileNumber.text)) {

            if (needShowUi) {
                binding.tvError.text = resources.getString(R.string.enter_same_mobile_num)
                binding.tvError.visibility = View.VISIBLE
            }
            false
        } else {
            // INVISIBLE rather than GONE keeps the error row's space, so the layout does not
            // shift.
            binding.tvError.visibility = View.INVISIBLE
            true
        }
    }

    /**
     * Matches the whole string. Example: "971501234567" passes as 971, then 50, then the seven
     * digits 1234567.
     */
    private fun isValidUAENumber(mobileNumber: String): Boolean {
        val regex = """^(?:\\+971|971)(?:2|3|4|6|7|9|50|51|52|54|55|56|58)[0-9]{7}$""".toRegex()
        return regex.matches(mobileNumber)
    }

    /**
     * Example: iddCode "971" has 3 characters, so the number field accepts at most 12.
     */
    private fun selectCountry(country: Country) {
        if(country.iddCode != null) {
            // Country code plus number may not exceed 15 digits
            binding.mobileNumber.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(15 - country.iddCode!!.length)
            )
            // Shown with a plus sign, while selectedCountryId stores the bare code.
            binding.countryCode.text = String.format("+%s", country.iddCode)
            selectedCountryId = country.iddCode!!
        }

        val context = activity?.applicationContext

        // The flag is loaded with disk and memory caching off. The listener callbacks draw it: the
        // flag at the start on success, the dropdown arrow at the end in both cases.
        if(country.flagIconUrl != null && country.flagIconUrl!!.isNotEmpty() && context != null) {
            GlideApp.with(this)
                .load(country.flagIconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(context,
                                R.drawable.arrow_down_dark
                            ),
                            null
                        )
                        // Returning false lets Glide continue its normal handling after this
                        // callback.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resource,
                            null,
                            AppCompatResources.getDrawable(context,
                                R.drawable.arrow_down_dark
                            ),
                            null
                        )
                        return false
                    }
                })
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                    }
                })
        } else {
            // Without a flag URL, only the dropdown arrow is shown.
            val context = activity?.applicationContext
            context?.let { ctx ->
                binding.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(ctx,
                        R.drawable.arrow_down_dark
                    ),
                    null
                )
            }

        }
    }

    /**
     * The default male drawable is used for a null or empty URL, a failed load, or a cleared
     * target.
     */
    private fun setUserProfilePicture(userprofilePic: String?) {
        if(userprofilePic != null && userprofilePic.isNotEmpty()) {
            GlideApp.with(this)
                .load(userprofilePic)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Drawable>() {

                    // Resetting on clear keeps a released drawable off the view.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.userIcon.setImageResource(R.drawable.male)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.userIcon.setImageResource(R.drawable.male)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.userIcon.setImageDrawable(resource)
                    }

                })
        }else {
            binding.userIcon.setImageResource(R.drawable.male)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container; the fragment attaches the returned root
        // itself.
        binding = BottomSheetDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs here because it needs the binding created in onCreateView.
        initUI()
    }
}
