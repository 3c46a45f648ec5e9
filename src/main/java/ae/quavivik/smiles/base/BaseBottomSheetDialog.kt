/*
 * Base bottom sheet that gives subclasses a reusable progress dialog, an error dialog, event
 * logging, keyboard hiding and logout. showErrorDialog shows the dialog and then logs a
 * service_error event through logEvent, which makes the same backend choice as
 * AnalyticsManagerImpl but reads its clients from appControl. Most helpers do nothing when the
 * fragment has no activity, and the CustomDialogInterface callbacks are empty for subclasses to
 * override.
 */
package ae.quavivik.smiles.base

import ae.quavivik.smiles.R
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.control.appControl
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.interfaces.CustomDialogInterface
import ae.quavivik.smiles.login.ui.login.LoginActivity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.norvevik.g.utils.GlobalEnvSetting

open class BaseBottomSheetDialog : BottomSheetDialogFragment(), CustomDialogInterface {

    /**
     * Created on the first show and reused afterwards, so every show and hide cycle works on one
     * dialog.
     */
    private var progressDialog: ProgressDialog? = null

    open fun getGenericErrorMessage(): String = getString(R.string.try_again_later)

    open fun showProgressDialog() {
        hideKeyBoard()
        try {
            // Returns early while the dialog is visible, re-shows an existing one, and otherwise
            // creates one only when an activity is attached; any failure is printed and ignored.
            if (progressDialog != null && progressDialog!!.isShowing)
                return
            if (progressDialog != null)
                progressDialog!!.show()
            else activity?.let {
                progressDialog = ProgressDialog.show(it, null, getString(R.string.loading), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun hideProgressDialog() {
        try {
            progressDialog?.apply {
                // Dismisses only a visible dialog; an IllegalArgumentException from dismiss is
                // printed, not thrown.
                if (isShowing)
                    dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()

        }

    }

    override fun onPositive(dialog: Dialog, view: View?, type: String?) {}

    override fun onNegative(dialog: Dialog, view: View?, type: String?) {}

    override fun onResend(dialog: Dialog, view: View?, type: String?) {}

    open fun showErrorDialog(errorMsg: String?) {
        if (activity != null) {
            // A null or empty message shows nothing and logs nothing.
            if (TextUtils.isEmpty(errorMsg))
                return
            val customDialogModel = CustomDialogModel(this)
            customDialogModel.title = getString(R.string.error)
            customDialogModel.message = errorMsg
            customDialogModel.isHideNegativeButton = true
            customDialogModel.type = "INTRO_ERROR_DIALOG"
            customDialogModel.show()
            val params = Bundle()
            params.putString("error_message", errorMsg)
            logEvent("service_error", params)
        }
    }

    /**
     * Events are dropped while no activity is attached, and any exception from the backends is
     * printed and swallowed.
     */
    open fun logEvent(eventTag: String, bundle: Bundle) {
        try {
            if (activity != null) {

                if (GlobalEnvSetting.isHms()) {
                    appControl(this).hiAnalyticsInstance.onEvent(eventTag, bundle)
                } else {
                    appControl(this).fireBaseAnalytics.logEvent(eventTag, bundle)
                    appControl(this).appEventsLogger.logEvent(eventTag, bundle)
                }
                AdjustHelper.trackEvent(eventTag, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun hideKeyBoard() {
        val view = activity?.currentFocus
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Calls the preferences manager's logout and logs the logout event before finishing the host
     * activity; the login screen then starts with CLEAR_TASK and NEW_TASK so it replaces the whole
     * back stack.
     */
    open fun logout() {
        val sharedPreManger = SharedPreferencesManager.getInstance()
        sharedPreManger.logout()
        FenraNexHelper.logEventLogout()
        activity?.finish()
        val intent1 = Intent(activity, LoginActivity::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent1)
    }
}
