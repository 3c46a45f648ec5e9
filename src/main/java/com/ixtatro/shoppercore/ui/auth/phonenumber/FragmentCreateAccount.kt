/*
 * Collects a phone number, checks it against the selected country with libphonenumber, and asks
 * the backend to send an OTP. The check uses the callback-based rest client for the normal flow,
 * or a coroutine repository call when the "from" argument equals FROM_USER_DELETION_FLOW. In the
 * normal flow, an OtpConfirmed event from the bus stores the shopper's credentials, uploads the
 * first locally saved address if there is one, fetches the default address, saves it and routes
 * onward. The "from" value chooses both the verify request and the navigation target. mCountry
 * feeds validation, the full-number builder and the dial-code label, and showCountryInfo sets it
 * before any of them read it.
 */
package com.ixtatro.shoppercore.ui.auth.phonenumber

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.OtpActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.OtpConfirmed
import com.ixtatro.shoppercore.data.remote.ShopperRepository
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutSignUpPhoneBinding
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.Country
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment
import com.ixtatro.shoppercore.ui.fragment.FragmentCountrySelection
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.FEEDBACK_KEY
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.FROM_USER_DELETION_FLOW
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.LogUtil
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneResponse
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.squareup.otto.Subscribe
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The fragment is registered with the Otto bus from onViewCreated until onDestroyView, so
 * otpConfirmed is delivered only while its view and binding exist.
 */
class FragmentCreateAccount : BaseFragment(), FragmentCountrySelection.CountrySelectionListener {
    private val phoneUtil = PhoneNumberUtil.getInstance()
    private lateinit var binding: EgLayoutSignUpPhoneBinding
    /**
     * Set to true only when the default-address response holds more than one address;
     * openViewAfterLogin reads it when from is 3 to decide whether to open ChooseLocationFragment.
     */
    private var isLogin = false
    /**
     * Null until showCountryInfo runs; getFullPhoneNumber force-unwraps it, so the Next button
     * must not act before onViewCreated has called showCountryInfo.
     */
    private var mCountry: Country? = null
    lateinit var restClientManager: RestClientManager
    /**
     * Assigned only in the deletion flow and read only by verifyPhoneNumberForUserDelete, which
     * runs only in that flow. A missing argument becomes the string "null" through toString().
     */
    lateinit var userDeletionReason: String

    /**
     * Falls back to 4 when the fragment has no arguments. It is compared against
     * FROM_USER_DELETION_FLOW and against 3.
     */
    private var from = 4


    /**
     * Created on first use, which happens only in the deletion-flow verify call. It wraps the
     * endpoints of the RestClientManager built from the application context.
     */
    private val shopperRepository: ShopperRepository by lazy {
        val apiEndpoints =
            RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints
        ShopperRepository(apiEndpoints)
    }

    /**
     * On success, control passes to responseNewAddress, which goes on to fetch the default
     * address. On failure, the progress dialog closes and Next is re-enabled according to the
     * current number, undoing the disable done in otpConfirmed.
     */
    private val createAddressCallback: MyCallback<UserAddressResponse> =
        object : MyCallback<UserAddressResponse>() {
            override fun onFail(model: ElErrorModel) {
                serviceHelper.dismiss()
                Toast.makeText(context, model.formattedErrorMsg, Toast.LENGTH_SHORT).show()
                binding.btnNext.isEnabled = isPhoneNumberValid()
            }

            override fun onSuccess(response: UserAddressResponse) {
                responseNewAddress()
            }
        }

    /**
     * Last network step after login. Success hands the response to populateAddress; failure
     * restores Next the same way as the create-address callback.
     */
    private val defaultAddressCallback: MyCallback<AddressResponse> =
        object : MyCallback<AddressResponse>() {
            override fun onFail(model: ElErrorModel) {
                serviceHelper.dismiss()
                Toast.makeText(context, model.formattedErrorMsg, Toast.LENGTH_SHORT).show()
                binding.btnNext.isEnabled = isPhoneNumberValid()
            }

            override fun onSuccess(addressResponse: AddressResponse) {
                serviceHelper.dismiss()
                populateAddress(addressResponse)
            }
        }


    /**
     * Uploads only the first stored location. populateLogin calls this only after checking that
     * the list is not empty.
     */
    private fun addOfflineAddressAPI() {
        val list = DatabaseManager.getAllLocations()
        val address = list[0]
        createNewAddressAPI(address)
    }

    /**
     * Each request opens the progress dialog first; the matching callback is responsible for
     * dismissing it.
     */
    private fun createNewAddressAPI(address: UserAddress) {
        serviceHelper.showDialog(The@ this.context)
        restClientManager.createNewAddress(address, createAddressCallback)
    }

    private fun getDefaultAddressAPI() {
        serviceHelper.showDialog(The@ this.context)
        restClientManager.getDefaultAddress(defaultAddressCallback)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_sign_up_phone
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated without the container, and its root is returned for the
        // framework to attach.
        binding = EgLayoutSignUpPhoneBinding.inflate(layoutInflater)
        // Fires on every view creation, including when the view is recreated after returning from
        // country selection.
        EventTracker.getInstance().onboardingStarted()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated so the bus stops delivering OtpConfirmed
        // to a fragment with no view.
        BusProvider.getInstance().eventBus.unregister(this)
    }

    /**
     * One leading zero of the local number is dropped before the dial code is prefixed. For
     * example, with "+971", input "0123456" gives "+971123456", and "123456" gives the same
     * result.
     */
    private fun getFullPhoneNumber(): String {
        return if (binding.etPhoneNumber.text.startsWith("0")){
            mCountry!!.dialCode + binding.etPhoneNumber.text.toString().substring(1)
        } else mCountry!!.dialCode + binding.etPhoneNumber.text
    }

    /**
     * Parses with the selected country code as the default region, so numbers without a plus sign
     * are judged against that country. Empty input and parse failures both return false instead of
     * throwing.
     */
    private fun isPhoneNumberValid(): Boolean {
        val phoneNum = binding.etPhoneNumber.getText().toString()
        if (phoneNum.isEmpty()) return false
        return try {
            val numberProto = phoneUtil.parse(phoneNum, mCountry?.code)
            phoneUtil.isValidNumberForRegion(numberProto, mCountry?.code)
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e $phoneNum")
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance().sendScreen("Phone Number Verification Screen")
        // Assigned here, before any click can trigger verifyPhoneNumber or the address callbacks
        // that use it.
        restClientManager = RestClientManager.getInstance(requireContext())
        BusProvider.getInstance().eventBus.register(this)
        // getInt returns 0 when the bundle exists but lacks the key; the fallback to 4 applies
        // only when arguments are null.
        from = arguments?.getInt("from") ?:4
        if (from == FROM_USER_DELETION_FLOW) {
            userDeletionReason = arguments?.getString(FEEDBACK_KEY).toString()
            setUserDeletionFlowData()
        }
        else requireActivity().window.statusBarColor = Color.WHITE

        // On first creation mCountry is null, so the default country is shown. On view recreation
        // the field still holds the last selection and re-displays it.
        showCountryInfo(mCountry)

        // Hides any old error, revalidates, and sends the full international number to the request
        // that matches the flow.
        binding.btnNext.setOnClickListener {
            binding.tvPhoneNumberError.visibility = View.GONE
            RevampEventFactory.getInstance().createAccountNextClicked()
            if (isPhoneNumberValid()) {
                if (from == FROM_USER_DELETION_FLOW)
                    verifyPhoneNumberForUserDelete(getFullPhoneNumber())
                else verifyPhoneNumber(getFullPhoneNumber())
            }else {
                setNumberError(getString(R.string.eg_valid_phone))
            }
        }

        // Revalidates on every edit so Next stays enabled only while the number is valid for the
        // current country.
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) binding.btnNext.isEnabled = isPhoneNumberValid()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Passes this fragment as the listener, so onCountrySelect receives the choice.
        binding.countrySelectLayout.setOnClickListener {
            replaceFragment(FragmentCountrySelection.newInstance(this@FragmentCreateAccount))
        }
    }

    /**
     * Pops the selection screen, then updates the label, mCountry and the Next state for the new
     * country.
     */
    override fun onCountrySelect(country: Country) {
        requireActivity().onBackPressed()
        showCountryInfo(country)
    }

    /**
     * Invoked by the bus when an OtpConfirmed is posted. The forced dialog and the disabled Next
     * button block a second submission while the login and address calls chain.
     */
    @Subscribe
    fun otpConfirmed(otpConfirmed: OtpConfirmed) {
        serviceHelper.showDialogForcely(The@ this.context)
        binding.btnNext.isEnabled = false
        DatabaseManager.saveUserInfo(context, otpConfirmed.loginModel.data.shopper)
        EventLoggerFactory.updateProfile(otpConfirmed.loginModel.data.shopper, false)
        populateLogin(otpConfirmed.loginModel)
    }

    /**
     * Stores the shopper's token, name, id, email and phone, and sets the login flag. The FCM
     * token is sent only if one is already stored. When from is 3, the local basket is pushed to
     * the server. Is_new chooses between the registration and sign-in events. Finally, if the
     * activity is attached and locations are saved locally, the first one is uploaded before
     * fetching the default address; otherwise the default address is fetched directly.
     */
    private fun populateLogin(loginModel: LoginModel) {
        val userData = loginModel.data
        AppPreferences.putAuthToken(userData.shopper.authentication_token)
        AppPreferences.putUserName(userData.shopper.name)
        AppPreferences.putUserId(userData.shopper.id.toString() + "")
        AppPreferences.putUserEmail(userData.shopper.email)
        AppPreferences.putPhone(userData.shopper.phone_number)
        AppPreferences.putLogin(true)
        if (!TextUtils.isEmpty(AppPreferences.getGCMRegisterID())) {
            AppUtils.updateFCMToken(AppPreferences.getGCMRegisterID(), true)
        }
        if (from == 3) {
            val list: List<ProductModel?> = DatabaseManager.getMyBasketProducts()
            if (list != null && !list.isEmpty()) {
                BasketManager.bulkUpdate(list as ArrayList<ProductModel?>) { }
            }
        }

        EventTracker.getInstance().identifyUser()
        if (loginModel.data.shopper.Is_new())
            EventTracker.getInstance().userRegistered()
        else EventTracker.getInstance().userSignedIn()

        val list: List<UserAddress> = DatabaseManager.getAllLocations()

        if (activity != null && list.isNotEmpty()) {
            addOfflineAddressAPI()
        } else {
            getDefaultAddressAPI()
        }
    }

     private fun setNumberError(error:String){
        binding.tvPhoneNumberError.visibility = View.VISIBLE
        binding.tvPhoneNumberError.text = error
    }

    /**
     * Closes the dialog from the create step before getDefaultAddressAPI opens a new one.
     */
    private fun responseNewAddress() {
        serviceHelper.dismiss()
        getDefaultAddressAPI()
    }

    /**
     * Acts only when status is "success"; other statuses leave the screen unchanged. A null
     * userAddresses shows the error dialog. Otherwise the addresses replace the stored ones, the
     * fragment-call preference is set to "first", and routing continues.
     */
    fun populateAddress(addressResponse: AddressResponse) {
        if (addressResponse.status == "success") {
            if (addressResponse.data.userAddresses != null && addressResponse.data.userAddresses.size >= 0) {
                if (addressResponse.data.userAddresses.size > 1) isLogin = true
                DatabaseManager.saveAndClearUserAddress(addressResponse)
                AppPreferences.setFragmentCall("first")
                openViewAfterLogin()
            } else {
                val customDialog = CustomDialog(requireActivity())
                customDialog.singleBtn(
                    getString(R.string.eg_dialog_title_error),
                    getString(R.string.eg_message_wrong_userName),
                    getString(R.string.eg_btn_ok)
                )
                customDialog.show()
            }
        }
    }

    /**
     * Routing after login. If the launching intent carries "input_int", that int is returned as
     * the activity result and the activity finishes. When from is 3, the screen opens
     * ChooseLocationFragment if isLogin and delivery are both set, and otherwise finishes. For
     * other flows, the basket syncs first. Its callback then starts HomePageActivity with new-task
     * and clear-task flags, so back does not return to the auth screens, and finishes this
     * activity.
     */
    private fun openViewAfterLogin() {
        serviceHelper.dismiss()
        if (activity == null) return
        val input_int = "input_int"
        if (requireActivity().intent.hasExtra(input_int)) {
            requireActivity().setResult(requireActivity().intent.extras!!.getInt(input_int))
            requireActivity().finish()
        } else {
            if(from == 3){
                if(isLogin && AppPreferences.isDelivery()) replaceFragment(ChooseLocationFragment.getInstanceFromLogin())
                else requireActivity().finish()
                return
            } else BasketManager.bulkUpdate(DatabaseManager.getMyBasketProducts() as java.util.ArrayList<ProductModel>) {
                if (from == 3) {
                    SessionManager.getInstance().setShowBasket(true)
                    if(AppPreferences.isDelivery())
                        replaceFragment(ChooseLocationFragment.getInstanceFromLogin())
                    else requireActivity().finish()
                } else {
                    startActivity(
                        HomePageActivity.newInstance(requireActivity()).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Relabels the screen for confirming the account's number and hides the three logos. The white
     * status bar set in the other branch of onViewCreated is skipped here.
     */
    private fun setUserDeletionFlowData() {
        binding.btnNext.text = getString(R.string.eg_btn_continue)
        binding.tvCreateAccount.text = getString(R.string.eg_lbl_confirm_mobile_num)
        binding.tvEnterPhoneNumber.text = getString(R.string.eg_lbl_please_enter_mobile)
        binding.layoutIxtatroBySmiles.ivLogoIxtatro.visibility = View.GONE
        binding.layoutIxtatroBySmiles.ivLogoSmiles.visibility = View.GONE
        binding.layoutIxtatroBySmiles.ivLogoBy.visibility = View.GONE
    }

    /**
     * A null country falls back to the hard-coded default. The label is the flag emoji, two spaces
     * and the dial code, for example the flag for "AE" followed by "+971". Next is recomputed
     * because validity depends on the region.
     */
    fun showCountryInfo(c: Country?) {
        val country = c ?: Country().also  {
            it.name =  "United Arab Emirates"
            it.dialCode = "+971"
            it.code = "AE"
        }

        mCountry = country

        binding.tvDialingCode.text = "${UiUtils.toFlagEmoji(country.code) + "  " + country.dialCode}"

        binding.btnNext.isEnabled = isPhoneNumberValid()
    }

    /**
     * A failure shows the server's description under the field. On success, if the fragment has
     * detached the method returns after closing the dialog. Null data shows a generic toast.
     * otpSent opens OtpActivity with the number, using request code 3 through the activity, so the
     * activity receives the result. isBlocked shows the limit-reached error. Any other case shows
     * the generic toast.
     */
    private fun verifyPhoneNumber(fullPhoneNumber: String) {
        serviceHelper.showDialog(activity)
        val request = VerifyPhoneRequest(fullPhoneNumber)
        restClientManager.verifyPhoneNumber(request, object : MyCallback<VerifyPhoneResponse>() {
            override fun onFail(error: ElErrorModel) {
                LogUtil.info("Registration Fragment", error.formattedErrorMsg)
                setNumberError(error.description)
                serviceHelper.dismissInstantly()
            }

            override fun onSuccess(verifyPhone: VerifyPhoneResponse) {
                serviceHelper.dismissInstantly()
                EventTracker.getInstance().phoneNumberEntered()
                val activity = activity ?: return
                if (verifyPhone.data == null) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.eg_error_something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (verifyPhone.data!!.otpSent) {
                        val intent = Intent(activity, OtpActivity::class.java)
                        intent.putExtra("number", fullPhoneNumber)
                        activity.startActivityForResult(intent, 3)
                    } else if (verifyPhone.data!!.isBlocked) {
                        setNumberError(getString(R.string.eg_error_msg_invalid_otp_code_limit_reached))
                    } else Toast.makeText(
                        requireContext(),
                        getString(R.string.eg_error_something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Runs in lifecycleScope, so the call is cancelled when the fragment's lifecycle ends. The
     * lambda given to the repository re-runs this whole method with the same number, repeating the
     * dialog and the request.
     */
    fun verifyPhoneNumberForUserDelete(fullPhoneNumber: String) {
        serviceHelper.showDialog(requireActivity())
        lifecycleScope.launch {
            val result =
                shopperRepository.phoneNumberVerification(fullPhoneNumber) {
                    verifyPhoneNumberForUserDelete(
                        fullPhoneNumber
                    )
                }
            // Success opens OtpActivity without expecting a result, passing the number, the
            // deletion-flow marker and the feedback text. DoNothing leaves the progress dialog
            // open. Error closes it and shows the server's description in an OK dialog.
            when (result) {
                is ApiResponse.Success -> {
                    serviceHelper.dismissInstantly()
                    val intent = Intent(activity, OtpActivity::class.java)
                    intent.putExtra("number", fullPhoneNumber)
                    intent.putExtra("from", FROM_USER_DELETION_FLOW)
                    intent.putExtra(FEEDBACK_KEY, userDeletionReason)
                    requireActivity().startActivity(intent)
                }
                is ApiResponse.DoNothing -> {
                }
                is ApiResponse.Error -> {
                    serviceHelper.dismissInstantly()
                    AppUtils.showOkDialog(
                        requireActivity(),
                        R.string.eg_error_dialog_title,
                        result.error.description
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Stores "from" under the key that onViewCreated reads.
         */
        fun getInstance(from: Int): FragmentCreateAccount {
            val account = FragmentCreateAccount()
            val bundle = Bundle()
            bundle.putInt("from", from)
            account.arguments = bundle
            return account
        }
    }
}
