/*
 * Signs a shopper in with e-mail and password on a form built in code: two fields, a hidden error
 * line, a sign-in button that runs login and a link to ForgotPasswordActivity. login checks the
 * fields, shows the progress dialog and posts the credentials through RestClientManager. Its
 * callback either writes the returned shopper into AppPreferences, identifies the user to both
 * trackers and finishes the activity, or puts the server's message in the error line.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.MixPanelEvents
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * Email and password sign-in (the account screens' older entry, beside the OTP flow of
 * FragmentCreateAccount). A successful login stores the shopper's session like registration does
 * and finishes the login activity with RESULT_OK.
 */
class LoginFragment : BaseFragment() {

    private lateinit var etEmail: EditText
    private lateinit var etPassword: EditText
    private lateinit var tvError: TextView

    override fun getFragmentLayout(): Int = R.layout.eg_frag_login_new_design

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp converted to pixels for the column's padding; at density 2.0 this is 32 px on
        // every side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        etEmail = EditText(context).apply {
            hint = getString(R.string.eg_enter_email_address)
            // The e-mail variation asks for a keyboard laid out for addresses.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        etPassword = EditText(context).apply {
            hint = getString(R.string.eg_password_tv)
            // The password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Starts hidden; only showError makes it visible.
        tvError = TextView(context).apply { visibility = View.GONE }
        val btnSignIn = Button(context).apply {
            text = getString(R.string.eg_login)
            setOnClickListener { login() }
        }
        val tvForgot = TextView(context).apply {
            text = getString(R.string.eg_forgot_password)
            setOnClickListener { startActivity(Intent(context, ForgotPasswordActivity::class.java)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(etEmail)
            addView(etPassword)
            addView(tvError)
            addView(btnSignIn)
            addView(tvForgot)
        }
    }

    /**
     * A null or empty message hides the line, so showError(null) clears a previous error.
     */
    private fun showError(message: String?) {
        tvError.text = message
        tvError.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
    }

    private fun login() {
        // Only the e-mail is trimmed; spaces in the password are sent exactly as typed.
        val email = etEmail.text.toString().trim()
        val password = etPassword.text.toString()
        // Either field empty shows the same message and sends no request.
        if (email.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.eg_error_msg_enter_password))
            return
        }
        showError(null)
        // The dialog is shown only while a host activity exists; both callback branches dismiss
        // it.
        hostActivity?.let { serviceHelper.showDialog(it) }
        val params = hashMapOf("email" to email, "password" to password)
        RestClientManager.getInstance(requireContext()).apiEndpoints.login(params)
            .enqueue(object : MyCallback<LoginModel>() {
                override fun onSuccess(response: LoginModel) {
                    serviceHelper.dismiss()
                    val shopper = response.data.shopper
                    AppPreferences.putAuthToken(shopper.authentication_token)
                    AppPreferences.putUserName(shopper.name)
                    AppPreferences.putUserEmail(shopper.email)
                    // The numeric shopper id is stored as text.
                    AppPreferences.putUserId(shopper.id.toString())
                    AppPreferences.putPhone(shopper.phone_number)
                    AppPreferences.putLogin(true)
                    MixPanelEvents.getInstance().setIdentity()
                    EventTracker.getInstance().identifyUser()
                    // With no attached activity neither the result nor the finish happens.
                    activity?.setResult(android.app.Activity.RESULT_OK)
                    activity?.finish()
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    // The fields keep their contents, so the shopper can correct them and press
                    // sign-in again.
                    showError(error.formattedErrorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun getInstance(): LoginFragment = LoginFragment()
    }
}
