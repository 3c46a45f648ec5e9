/*
 * Lets the user edit their name and email, with the phone number shown read-only, and sends them
 * to the server, keeping the saved values in app preferences. The fragment registers with the
 * event bus in onCreate and unregisters in onDestroy, so an OtpVerified event that arrives in
 * between also starts an update. Fields are bound in onViewCreated and refilled from preferences
 * on every resume. A save click validates the form and then calls updateProfile, which shows a
 * dialog until the callback succeeds or fails. On success the sent values are stored and the
 * fragment pops itself off Home's back stack.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.OtpVerified
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

import com.squareup.otto.Subscribe as b_2


class EditProfileFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set true when an OtpVerified event arrives and cleared again when the update request fails.
     */
    var isNumberVerified = false
    private lateinit var btnSave: TextView
    private lateinit var etEmail: EditText
    private lateinit var etName: EditText
    private lateinit var etPhoneNumber: EditText
    /**
     * When non-empty, this number is shown in place of the stored phone each time the form is
     * refilled.
     */
    private var newlyEnteredNumber: String = ""

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering before super.onCreate keeps the subscriber live for the fragment's whole
        // life, paired with the unregister in onDestroy so the bus stops delivering events to a
        // destroyed fragment.
        BusProvider.getInstance().eventBus.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setUserInfo()
        // Asks the host screen to show a visible header with the edit-profile title and a back
        // button.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true).title(true, getString(R.string.eg_edit_profile)).back(true).build())
    }

    private fun initViews() {
        btnSave.setOnClickListener(this)
    }

    private fun isFormValidated(): Boolean {
        // An empty field shows one shared snackbar, and the email check is skipped. Otherwise the
        // email validator alone decides.
        if (etName.length() == 0 || etPhoneNumber.length() == 0 || etEmail.length() == 0) {
            AppUtils.showSnackbar(this.activity, R.string.eg_message_all_fields_required)
            return false
        } else if (!validation.isValidEmail(etEmail, true)) {
            return false
        }
        return true
    }

    private fun setUserInfo() {
        if (TextUtils.isEmpty(newlyEnteredNumber)) {
            etPhoneNumber.setText(AppPreferences.getPhone())
        } else {
            etPhoneNumber.setText(newlyEnteredNumber)
        }

        etName.setText(AppPreferences.getUserName())
        etEmail.setText(AppPreferences.getUserEmail())
        // The phone field is disabled on every refill, so it can change only through
        // newlyEnteredNumber, never by typing.
        etPhoneNumber.isEnabled = false
    }

    private fun updateProfile() {
        var name: String
        var phone: String
        var email: String
        // With no stored name, only the typed name is sent, and phone and email come from
        // preferences. For example, stored name "" and typed "Ana" send "Ana" with the stored
        // phone and email. Otherwise all three come from the form.
        if (TextUtils.isEmpty(AppPreferences.getUserName())) {
            name = etName.text.toString()
            phone = AppPreferences.getPhone()
            email = AppPreferences.getUserEmail()
        } else {
            name = etName.text.toString()
            phone = etPhoneNumber.text.toString()
            email = etEmail.text.toString()

        }


        // The dialog stays up until one of the two callbacks dismisses it.
        serviceHelper.showDialog(context)

        RestClientManager.getInstance(requireContext()).updateProfile(email, name, phone, object : MyCallback<UserInfo>() {

            override fun onSuccess(response: UserInfo) {
                // The request values, not the server response, are persisted and copied onto the
                // response before logging, so stored and logged data match what was sent.
                AppPreferences.putUserName(name)
                AppPreferences.putUserEmail(email)

                AppPreferences.putPhone(phone)
                AppUtils.initSendBird()
                serviceHelper.dismiss()
                // isAdded guards getString and activity, since the fragment may have been detached
                // while the request ran.
                if (isAdded) AppUtils.showCustomSnackBar(getString(R.string.eg_message_profile_updated), R.drawable.eg_ic_information)
                response.name = name
                response.email = email
                response.phone_number = phone

                EventLoggerFactory.updateProfile(response, false)
                // The cast assumes the host activity is Home.
                if (isAdded) (activity as Home).popStackFragment()

            }

            override fun onFail(error: ElErrorModel) {
                // A failed request leaves the fragment unverified, so the next attempt starts from
                // false.
                isNumberVerified = false
                serviceHelper.dismiss()
                functionHelper.showShortToast(error.getFormattedErrorMsg())
            }
        })
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_edit_profile_fragment
    }

    override fun onClick(v: View?) {
        AppUtils.hideKeyboard(activity)
        // The forced unwrap throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.btnSave -> {
                if (isFormValidated()) {
                    updateProfile()
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are found in inflatingView from BaseFragment rather than the view parameter.
        btnSave = inflatingView.findViewById(R.id.btnSave)
        etName = inflatingView.findViewById(R.id.etName)
        etPhoneNumber = inflatingView.findViewById(R.id.etPhoneNumber)
        etEmail = inflatingView.findViewById(R.id.etEmail)
        initViews()
    }

    /**
     * This is the Otto subscriber under an import alias. Each OtpVerified event sends the update
     * directly, without running isFormValidated.
     */
    @b_2
    fun otpVerified(otp: OtpVerified) {
        AppUtils.hideKeyboard(activity)
        isNumberVerified = true
        updateProfile()
    }
}
