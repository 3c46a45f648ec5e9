/*
 * Lets a user change their password. The three fields are checked locally, then the old and new
 * passwords are sent through RestClientManager. A save tap hides the keyboard and runs
 * isFormValidated; only when that passes are the progress dialog and the request started. The
 * callback dismisses the dialog and then either shows a toast and finishes or shows a snackbar.
 * While resumed, the activity registers itself as ShopperCoreData's current activity and clears
 * that again on pause or destroy.
 */
package com.ixtatro.shoppercore

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.Validation
import com.ixtatro.shoppercore.webcalls.BooleanResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var etOldPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etConfirmPassword: EditText

    /**
     * Created in onCreate with this activity; its isPassword checks decide the new and confirm
     * password messages.
     */
    private lateinit var validation: Validation

    override fun getLayoutResource(): Int =
        R.layout.eg_activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        validation = Validation(this)

        // Dark status bar icons on a white status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
        overridePendingTransition(R.anim.eg_enter_from_bottom, R.anim.eg_do_nothing_animation)

        // Listeners are set before the fields are looked up. This works because a click cannot be
        // dispatched until onCreate has returned.
        setListeners()

        etOldPassword = findViewById(R.id.etOldPassword)
        etNewPassword = findViewById(R.id.etNewPassword)
        etConfirmPassword = findViewById(R.id.etConfirmPassword)
    }

    override fun onPause() {
        // Cleared before super, so the shared current-activity reference does not outlive the
        // visible screen.
        clearReferences()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with clearReferences in onPause and onDestroy.
        ShopperCoreData.getInstance().setCurrentActivity(this)
    }

    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden on every click, even when validation then fails.
        AppUtils.hideKeyboard(this)
        when (v!!.id) {
            R.id.btnSave ->
                if (isFormValidated) {
                    changePassword()
                }
            R.id.imgBack -> onBackPressed()
        }
    }

    private fun setListeners() {
        findViewById<TextView>(R.id.btnSave).setOnClickListener(this)
    }

    private fun changePassword() {
        // The dialog stays up until a callback branch runs; every branch dismisses it first.
        serviceHelper.showDialog(this)
        val callback = object : MyCallback<BooleanResponse>() {
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                AppUtils.showSnackbar(this@ChangePasswordActivity, R.string.eg_error_something_went_wrong)
            }

            override fun onSuccess(response: BooleanResponse) {
                serviceHelper.dismiss()
                // There are three outcomes. Status success with data true means the password
                // changed, and success with data false means the old password was rejected. Any
                // other status is a generic error.
                if (response.status == "success") {
                    if (response.data) {
                        EventLoggerFactory.changePassword();
                        Toast.makeText(this@ChangePasswordActivity, R.string.eg_message_password_changed, Toast.LENGTH_SHORT).show()
                        // The screen closes only after a real change, so the user can retry in
                        // every other case.
                        finish()
                    } else {
                        AppUtils.showSnackbar(this@ChangePasswordActivity, R.string.eg_message_old_password_incorrect)
                    }
                } else {
                    AppUtils.showSnackbar(this@ChangePasswordActivity, R.string.eg_error_something_went_wrong)
                }
            }
        }
        // The texts are read at send time, right after validation passed on the same values.
        RestClientManager.getInstance(this).changePassword(
            etOldPassword.text.toString(),
            etNewPassword.text.toString(),
            callback
        )
    }

    private val isFormValidated: Boolean
        get() {
            // Any empty field goes straight to the all-fields-required message. The checks below
            // stop at the first failure, so only one snackbar appears.
            if (etOldPassword.length() != 0 && etNewPassword.length() != 0 && etConfirmPassword.length() != 0) {
                if (!validation.isPassword(etNewPassword, false)) {
                    AppUtils.showSnackbar(this, R.string.eg_new_password_greater_than_5)
                    return false
                }
                if (!validation.isPassword(etConfirmPassword, false)) {
                    AppUtils.showSnackbar(this, R.string.eg_confirm_password_greater_than_5)
                    return false
                }
                // Compares the text contents, so "abc123" against "abc124" fails here.
                if (!TextUtils.equals(
                        etNewPassword.text.toString(),
                        etConfirmPassword.text.toString()
                    )
                ) {
                    AppUtils.showSnackbar(this, R.string.eg_message_password_does_not_match)
                    return false
                }
                // Rejects a new password equal to the old one. This check runs last, so a
                // confirmation mismatch is reported first.
                if (TextUtils.equals(etOldPassword.text.toString(), etNewPassword.text.toString())) {
                    AppUtils.showSnackbar(this, R.string.eg_message_old_new_password_same)
                    return false
                }
            } else {
                AppUtils.showSnackbar(this, R.string.eg_message_all_fields_required)
                return false
            }
            return true
        }

    private fun clearReferences() {
        // The shared reference is cleared only if it still points at this activity, so a newer
        // activity that has already registered stays set.
        val currentActivity = AppUtils.getCurrentActivity()
        if (this == currentActivity) {
            ShopperCoreData.getInstance().setCurrentActivity(null)
        }
    }
}
