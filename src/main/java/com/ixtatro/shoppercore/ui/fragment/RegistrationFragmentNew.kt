/*
 * Runs the sign-up step that follows phone verification: it validates the email and password,
 * creates the account with the phone number and OTP from the fragment arguments, and stores the
 * returned session. On account creation, `responseCreateUser` may upload unsynced local addresses;
 * every path then reaches `getDefaultAddressAPI`. `populateAddress` saves the addresses, refreshes
 * the basket and chooses how the screen exits. The "from" argument decides which of these branches
 * run. Each network call shows the shared progress dialog first, and its callback dismisses it.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutSignUpViewBinding
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.MixPanelEvents
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.LogUtil
import com.ixtatro.shoppercore.webcalls.GeneralResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.setEventOnTextComplete

/**
 * Open so it can be subclassed; the layout comes from `getFragmentLayout`, and the views are
 * reached through `binding`.
 */
open class RegistrationFragmentNew :
    BindingFragment<EgLayoutSignUpViewBinding>() {
    /**
     * Handles the create-user call. On success it stores the session before updating the
     * event-logging profile. On failure, a raw error containing "Shopper does exist" gets the
     * user-exists text under the email field, and anything else gets a generic formatted error
     * with codes "REG" and "102". Both failure cases re-enable the Next button so the user can
     * retry.
     */
    private val registerCallback: MyCallback<LoginModel> = object : MyCallback<LoginModel>() {
        override fun onSuccess(loginModel: LoginModel) {
            serviceHelper.dismiss()
            responseCreateUser(loginModel)
            EventLoggerFactory.updateProfile(loginModel.data.shopper, true)
        }

        override fun onFail(error: ElErrorModel) {
            serviceHelper.dismiss()
            val errorMsg = error.raw
            if (errorMsg.contains("Shopper does exist")) {
                showEmailError(getString(R.string.eg_message_user_exist))
            } else {
                showEmailError(
                    ElErrorModel(
                        "REG",
                        "102",
                        R.string.eg_error_something_went_wrong
                    )
                        .getFormattedErrorMsg()
                )
            }
            binding.btnNext.isEnabled = true
        }
    }
    /**
     * Read from the arguments on every access, and `!!` throws if the key is absent. The fragment
     * must therefore be given "phoneNumber" and "OTP" before `createUserAPI` runs.
     */
    private val phoneNumber: String
        private get() = arguments?.getString("phoneNumber")!!
    private val oTP: String
        private get() = arguments?.getString("OTP")!!

    /**
     * A null or empty message clears the error state, restoring the normal background and hiding
     * the text. Any other message sets the error background and shows the text. Callers pass null
     * to reset the field before each new check.
     */
    private fun showEmailError(message: String?) {
        if (TextUtils.isEmpty(message)) {
            binding.editUser.setBackgroundResource(R.drawable.eg_background_order_note)
            binding.tvEmailError.visibility = View.GONE
        } else {
            binding.editUser.setBackgroundResource(R.drawable.eg_background_wrong_input)
            binding.tvEmailError.visibility = View.VISIBLE
            binding.tvEmailError.text = message
        }
    }

    /**
     * A successful existence response means the email is already registered, so success is what
     * shows the error. A failure is only logged and leaves sign-up open.
     */
    private fun checkEmailExistence(userName: String) {
        showEmailError(null)
        (RestClientManager.getInstance(requireContext()) as RestClientManager).isUserExist(
            userName,
            object :
                MyCallback<GeneralResponse>() {
                override fun onSuccess(generalResponse: GeneralResponse) {
                    // Skips `getString` once the fragment has lost its activity, because the
                    // response can arrive after the user leaves.
                    if (activity != null) {
                        showEmailError(getString(R.string.eg_message_user_exist))
                    }
                }

                override fun onFail(error: ElErrorModel) {
                    LogUtil.info("Registration Fragment", error.getFormattedErrorMsg())
                }
            })
    }

    /**
     * Checks run in a fixed order: empty email, email format, empty password, then password rule.
     * The first failure returns false with only its own message. For example, an empty email
     * together with an empty password shows just the email error.
     */
    private fun checkValidations(): Boolean {
        if (binding.editUser.text.isEmpty()) {
            showEmailError(getString(R.string.eg_error_msg_enter_email))
            return false
        }
        if (!validation.isValidEmail(binding.editUser)) {
            showEmailError(getString(R.string.eg_error_msg_enter_valid_email))
            return false
        }
        if (binding.etPasswordSignUp.text.isEmpty()) {
            binding.etPasswordSignUp.setBackgroundResource(R.drawable.eg_background_wrong_input)
            binding.tvPasswordError.visibility = View.VISIBLE
            binding.tvPasswordError.text = getString(R.string.eg_error_msg_enter_password)
            return false
        }
        if (!validation.isPassword(binding.etPasswordSignUp)) {
            binding.etPasswordSignUp.setBackgroundResource(R.drawable.eg_background_wrong_input)
            binding.tvPasswordError.visibility = View.VISIBLE
            binding.tvPasswordError.text = getString(R.string.eg_message_password_length)
            return false
        }
        return true
    }

    /**
     * Sends the typed email and password with the phone number and OTP from the arguments.
     * `registerCallback` dismisses the dialog opened here.
     */
    private fun createUserAPI() {
        showEmailError(null)
        serviceHelper.showDialog(context)
        (RestClientManager.getInstance(requireContext()) as RestClientManager)
            .createUser(
                binding.editUser.text.toString(),
                binding.etPasswordSignUp.text.toString(),
                phoneNumber,
                oTP,
                registerCallback
            )
    }

    /**
     * Uploads one local address. On success it continues to the default-address fetch; on failure
     * it only shows a toast, so this call leads to no fetch.
     */
    private fun createNewAddressAPI(userAddress: UserAddress) {
        val addAddressCallback: MyCallback<UserAddressResponse> =
            object : MyCallback<UserAddressResponse>() {
                override fun onSuccess(userAddressResponse: UserAddressResponse) {
                    serviceHelper.dismiss()
                    responseNewAddress()
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    Toast.makeText(context, error.getFormattedErrorMsg(), Toast.LENGTH_SHORT).show()
                }
            }
        serviceHelper.showDialog(context)
        (RestClientManager.getInstance(requireContext()) as RestClientManager)
            .createNewAddress(userAddress, addAddressCallback)
    }

    /**
     * The dialog is shown before the context check, so the request is sent only while the fragment
     * has a context.
     */
    private fun getDefaultAddressAPI() {
        serviceHelper.showDialog(context)
        val callback: MyCallback<AddressResponse> = object : MyCallback<AddressResponse>() {
            override fun onSuccess(addressResponse: AddressResponse) {
                serviceHelper.dismiss()
                populateAddress(addressResponse)
            }

            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                // Returns without showing the error dialog if the fragment is no longer attached
                // to an activity.
                val dialog = CustomDialog(activity ?: return)
                dialog.singleBtn(
                    getString(R.string.eg_dialog_title_error),
                    error.getFormattedErrorMsg(), getString(R.string.eg_btn_ok)
                )
                dialog.show()
            }
        }
        if (context != null) {
            (RestClientManager.getInstance(requireContext()) as RestClientManager)
                .getDefaultAddress(callback)
        }
    }

    /**
     * With at least one address, it saves them through `saveAndClearUserAddress`, then
     * bulk-updates the basket products. The exit is chosen only after that update finishes. With a
     * null or empty list, it clears local addresses and opens the home screen on a cleared task.
     */
    private fun populateAddress(addressResponse: AddressResponse) {
        if (addressResponse.data.userAddresses != null && addressResponse.data.userAddresses.size > 0
        ) {
            DatabaseManager.saveAndClearUserAddress(addressResponse)
            BasketManager.bulkUpdate(
                DatabaseManager.getMyBasketProducts() as ArrayList<com.ixtatro.shoppercore.model.products.ProductModel>
            ) {
                SessionManager.getInstance().setLastBasketUpdateTime(-1)
                if (activity != null) {
                    // The exit is chosen in order. An "input_int" extra on the hosting intent is
                    // returned as the activity result. A "from" of 2 or 4 restarts at the home
                    // screen with the task cleared. Otherwise the basket is flagged to show and
                    // the activity simply finishes.
                    if (requireActivity().intent.hasExtra("input_int")) {
                        requireActivity().setResult(requireActivity().intent.getExtras()!!.getInt("input_int"))
                        requireActivity().finish()
                    } else if (requireArguments().getInt("from") == 2 || requireArguments().getInt(
                            "from"
                        ) == 4
                    ) {
                        val intent: Intent = HomePageActivity.newInstance(requireActivity())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        requireActivity().startActivity(intent)
                        requireActivity().finish()
                    } else {
                        SessionManager.getInstance().setShowBasket(true)
                        requireActivity().finish()
                    }
                }
            }
        } else {
            DatabaseManager.clearAddresses()
            val intent: Intent = HomePageActivity.newInstance(requireActivity())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * The token, name, email, id, phone and login flag are stored before `setIdentity`, so that
     * call runs after the new user's details are saved.
     */
    private fun responseCreateUser(loginModel: LoginModel) {
        EventLoggerFactory.register(binding.editUser.text.toString())
        AppPreferences.putAuthToken(loginModel.data.shopper.authentication_token)
        AppPreferences.putUserName(loginModel.data.shopper.name)
        AppPreferences.putUserEmail(loginModel.data.shopper.email)
        AppPreferences.putUserId(loginModel.data.shopper.id.toString() + "")
        AppPreferences.putPhone(loginModel.data.shopper.phone_number)
        AppPreferences.putLogin(true)
        MixPanelEvents.getInstance().setIdentity()
        // A "from" of 2 or 4 also resets policy acceptance and home view. Local addresses not yet
        // synced are uploaded only for 2, not for 4. Each upload fetches the default addresses,
        // which leaves this screen; with none, they are fetched here.
        var uploading = false
        if (requireArguments().getInt("from") == 2 || requireArguments()
                .getInt("from") == 4
        ) {
            ShopperCoreData.getInstance().sendTracking("user_signup")
            AppPreferences.putPolicyAccept(false)
            SessionManager.getInstance().setHomeView(null)
            if (requireArguments().getInt("from") != 4) {
                val userAddressList = DatabaseManager.getAllLocations()
                if (userAddressList.size > 0) {
                    for (userAddress in userAddressList) {
                        // Only unsynced addresses are sent. Each one starts its own request with
                        // its own progress dialog.
                        if (!userAddress.isSyncWithServer) {
                            sendToServer(userAddress)
                            uploading = true
                        }
                    }
                }
            }
        }
        if (!uploading) getDefaultAddressAPI()
    }

    private fun sendToServer(address: UserAddress) {
        createNewAddressAPI(address)
    }

    /**
     * Links an address upload to the default-address fetch, whose result decides how the screen
     * exits.
     */
    private fun responseNewAddress() {
        serviceHelper.dismiss()
        getDefaultAddressAPI()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_sign_up_view
    }

    /**
     * The header event is posted on every resume, so the shared header shows the back button and
     * sign-up title again when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        val header = Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_sign_up_tv))
        BusProvider.getInstance().eventBus.post(header.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in `onDestroyView`, so the bus registration lasts only as
        // long as the view.
        BusProvider.getInstance().eventBus.register(this)
        with(binding) {
            // Both error messages are cleared first, so only the failures found by this click are
            // shown. The account is requested only when every check passes.
            btnNext.setOnClickListener {
                RevampEventFactory.getInstance().signUpNextClick()
                showEmailError(null)
                tvPasswordError.visibility = View.GONE
                if (checkValidations()) {
                    createUserAPI()
                }
            }
            // Any focus change clears the email error. On losing focus, a valid email is trimmed
            // and checked for existence, and an invalid one gets the format message. On gaining
            // focus, the field takes the selected background.
            editUser.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    showEmailError(null)
                    if (!hasFocus) {
                        editUser.background = requireActivity().resources
                            .getDrawable(R.drawable.eg_background_order_note)
                        if (validation.isValidEmail(editUser)) {
                            RevampEventFactory.getInstance()
                                .logCustomEvents("SignUp_EmailEntered")
                            checkEmailExistence(binding.editUser.text.toString().trim())
                        } else {
                            showEmailError(getString(R.string.eg_error_msg_enter_valid_email))
                        }
                    } else {
                        editUser.background = requireActivity().resources
                            .getDrawable(R.drawable.eg_background_selected_field)
                    }
                }
            etPasswordSignUp.setEventOnTextComplete("SignUp_PasswordEntered")
            val passwordToggle = view.findViewById<AppCompatImageView>(R.id.visibleToggle)
            passwordToggle.setOnClickListener {
                // The check compares against the shared `PasswordTransformationMethod` instance:
                // masked text becomes visible with the open-eye icon, and any other state is
                // masked again with the crossed-eye icon.
                if (etPasswordSignUp.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    passwordToggle.setImageResource(R.drawable.eg_ic_eye_open)

 //Show Password
                    etPasswordSignUp.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    passwordToggle.setImageResource(R.drawable.eg_ic_eye_crossed)
 //Hide Password
                    etPasswordSignUp.transformationMethod = PasswordTransformationMethod.getInstance()
                } //Move cursor to end of text
                etPasswordSignUp.setSelection(etPasswordSignUp.text.length)
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters before calling `super`, so the fragment leaves the bus before its view is
        // torn down.
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    companion object
}
