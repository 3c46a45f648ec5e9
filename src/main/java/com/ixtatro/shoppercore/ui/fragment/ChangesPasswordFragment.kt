/*
 * Runs a password change screen: a form with old, new and confirm password fields is checked on
 * the device, then sent to the server, and the server's reply decides whether the screen is closed
 * or the old password is marked wrong. onViewCreated makes the window resize for the keyboard and
 * wires the save button and three text watchers, and onDestroyView sets the window back to no
 * adjustment. Tapping save hides the keyboard and runs the field checks in a fixed order, and only
 * a full pass starts the server call. Each failed check and each server rejection give a field a
 * red background and show its error label, and the field's watcher clears both on the next edit.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.BooleanResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.databinding.EgActivityChangePasswordBinding

class ChangesPasswordFragment : BindingFragment<EgActivityChangePasswordBinding>(), View.OnClickListener {
    @LayoutRes override fun getFragmentLayout(): Int =
        R.layout.eg_activity_change_password

    /**
     * This is re-evaluated on every access, so it throws when the fragment is detached. That is
     * why the server callbacks check isAdded and view before they use it.
     */
    private val fragmentActivity get() = requireActivity()

    companion object {
        // Returns a new fragment with no arguments, because the screen needs no input.
        fun getInstance() : ChangesPasswordFragment {
            val fragment = ChangesPasswordFragment()
            return fragment
        }
    }

    private fun changePassword() {
        // The progress dialog is dismissed at the top of both callbacks, before the attachment
        // check, so it closes even when the view is already gone.
        serviceHelper.showDialog(fragmentActivity)
        RestClientManager.getInstance(requireActivity()).changePassword(
            binding.etOldPassword.text.toString(),
            binding.etNewPassword.text.toString(),
            object : MyCallback<BooleanResponse>() {
                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    // This returns early if the fragment was detached while the request was
                    // running, because binding and fragmentActivity are then unusable.
                    if (!isAdded || view == null) return
                    AppUtils.showSnackbar(fragmentActivity, R.string.eg_error_something_went_wrong)
                }

                override fun onSuccess(response: BooleanResponse) {
                    serviceHelper.dismiss()
                    if (!isAdded || view == null) return
                    // A reply counts as a changed password only when status is "success" and data
                    // is true. A false or null data value with a success status is taken to mean
                    // the old password was wrong.
                    if (response.status == "success") {
                        if (response.data == true) {
                            EventLoggerFactory.changePassword()
                            AppUtils.showCustomSnackBar(AppUtils.getStringValue(R.string.eg_message_password_changed), R.drawable.eg_ic_password_snackbar)
                            (fragmentActivity as Home).onBackPressed()
                        } else {
                            // Marks the old password as wrong. The old password watcher resets
                            // this background and hides the label again as soon as the user edits
                            // that field.
                            binding.etOldPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
                            binding.tvErrorOldPassword.text = getString(R.string.eg_message_old_password_incorrect)
                            binding.tvErrorOldPassword.visibility = View.VISIBLE
                        }
                    } else {
                        // Any status other than "success" gets the same generic message as a
                        // failed call.
                        AppUtils.showSnackbar(fragmentActivity, R.string.eg_error_something_went_wrong)
                    }
                }
            })
    }

    private fun initViews() {
        binding.apply {
            btnSave.setOnClickListener(this@ChangesPasswordFragment)
            etOldPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on every change to the text, so an error label disappears on the first
                // keystroke after it was shown.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tvErrorOldPassword.text = null
                    binding.tvErrorOldPassword.visibility = View.GONE
                    binding.etOldPassword.background =
                        resources.getDrawable(R.drawable.eg_background_white_rounded,
                            resources.newTheme())
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })


            etNewPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tvErrorNewPassword.text = null
                    binding.tvErrorNewPassword.visibility = View.GONE
                    binding.etNewPassword.background =
                        resources.getDrawable(R.drawable.eg_background_white_rounded,
                            resources.newTheme())
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })


            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tvErrorConfirmPassword.text = null
                    binding.tvErrorConfirmPassword.visibility = View.GONE
                    binding.etConfirmPassword.background =
                        resources.getDrawable(R.drawable.eg_background_white_rounded,
                            resources.newTheme())
                }
                override fun afterTextChanged(s: Editable?) {
                }

            })
        }

    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. For example, if both the old and new fields are empty, only the old field is flagged.
     * Emptiness is checked first, then the validation.isPassword rule, then the match between new
     * and confirm, then sameness of old and new.
     */
    private fun isFormValidated(): Boolean {
        if (binding.etOldPassword.length() == 0) {
            binding.etOldPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorOldPassword.text = getString(R.string.eg_enter_current_password)
            binding.tvErrorOldPassword.visibility = View.VISIBLE
            return false
        }
        if (binding.etNewPassword.length() == 0) {
            binding.etNewPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorNewPassword.text = getString(R.string.eg_enter_new_password)
            binding.tvErrorNewPassword.visibility = View.VISIBLE
            return false
        }
        if (binding.etConfirmPassword.length() == 0) {
            binding.etConfirmPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorConfirmPassword.text = getString(R.string.eg_enter_confirm_password)
            binding.tvErrorConfirmPassword.visibility = View.VISIBLE
            return false
        }
        // The acceptance rule lives in validation.isPassword, and the field is rejected whenever
        // that call returns false.
        if (!validation.isPassword(binding.etNewPassword, false)) {
            binding.etNewPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorNewPassword.text = getString(R.string.eg_new_password_greater_than_5)
            binding.tvErrorNewPassword.visibility = View.VISIBLE
            return false
        }
        if (!validation.isPassword(binding.etConfirmPassword, false)) {
            binding.etConfirmPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorConfirmPassword.text = getString(R.string.eg_confirm_password_greater_than_5)
            binding.tvErrorConfirmPassword.visibility = View.VISIBLE
            return false
        }
        // This is reached only after both fields have passed isPassword. For example, "abc123"
        // against "abc124" flags the confirm field, not the new one.
        if (!TextUtils.equals(binding.etNewPassword.text.toString(), binding.etConfirmPassword.text.toString())) {
            binding.etConfirmPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorConfirmPassword.text = getString(R.string.eg_message_password_does_not_match)
            binding.tvErrorConfirmPassword.visibility = View.VISIBLE
            return false
        }
        // This check runs last, so a new and confirm mismatch is reported before any sameness with
        // the old password. When it fails, the error goes on the new password field.
        if (TextUtils.equals(binding.etOldPassword.text.toString(), binding.etNewPassword.text.toString())) {
            binding.etNewPassword.background = resources.getDrawable(R.drawable.eg_background_wrong_input, resources.newTheme())
            binding.tvErrorNewPassword.text = getString(R.string.eg_message_old_new_password_same)
            binding.tvErrorNewPassword.visibility = View.VISIBLE
            return false
        }
        return true
    }

    /**
     * The keyboard is hidden on every tap, whether or not validation passes.
     */
    override fun onClick(v: View?) {
        AppUtils.hideKeyboard(fragmentActivity)
        when (v!!.id) {
            R.id.btnSave -> if (isFormValidated()) {
                changePassword()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the window to SOFT_INPUT_ADJUST_NOTHING rather than to the mode that was in place
        // before onViewCreated changed it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so the header's title and back button are set again when the
        // user returns to this screen.
        BusProvider.getInstance().getEventBus().post(Header.Builder().visibility(true).title(true, getString(R.string.eg_password_tv)).back(true).build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode makes the window shrink when the keyboard opens, so the lower fields and the
        // save button can move above it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initViews()
    }
}
