/*
 * Shows a bottom sheet that asks the user to confirm going to a partner web page. newInstance puts
 * the URL and the texts into the arguments bundle and sets the listener field directly, since the
 * listener is not in the bundle. onCreateView inflates the binding, copies the arguments into
 * fields and calls initUI, which fills the views and wires both buttons. Confirm opens the URL
 * when there is one, notifies the listener and dismisses the sheet. Cancel only dismisses it.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.databinding.BottomSheetVoucherRedirectBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetVoucherRedirect: BottomSheetDialogFragment() {
    companion object {
        private const val EXTRA_PARTNER_URL_KEY = "extra_partner_url"
        private const val EXTRA_TITLE_KEY = "extra_title"
        private const val EXTRA_DESCRIPTION_KEY = "extra_description"
        private const val EXTRA_CONFIRM_BUTTON_KEY = "extra_confirm_button"
        private const val EXTRA_CANCEL_BUTTON_KEY = "extra_cancel_button"

        fun newInstance(
            partnerUrl: String?,
            title: String?,
            description: String?,
            confirmButton: String?,
            cancelButton: String?,
            bottomSheetCancelConfirmListener: BottomSheetCancelConfirmListener?
        ) =
            BottomSheetVoucherRedirect().apply {
                val bundle = Bundle().apply {
                    putString(EXTRA_PARTNER_URL_KEY, partnerUrl)
                    putString(EXTRA_TITLE_KEY, title)
                    putString(EXTRA_DESCRIPTION_KEY, description)
                    putString(EXTRA_CONFIRM_BUTTON_KEY, confirmButton)
                    putString(EXTRA_CANCEL_BUTTON_KEY, cancelButton)
                }
                arguments = bundle
                // The listener is held only in this field, not in the arguments bundle.
                listener = bottomSheetCancelConfirmListener
            }
    }

    private var partnerUrl: String? = null
    private var title: String? = null
    private var description: String? = null
    private var confirmButtonText: String? = null
    private var cancelButtonText: String? = null

    private lateinit var binding: BottomSheetVoucherRedirectBinding

    private var listener: BottomSheetCancelConfirmListener? = null

    /**
     * Gives the dialog the app's bottom-sheet style.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Needs binding and the text fields set first, so onCreateView calls it only after reading the
     * arguments.
     */
    fun initUI() {
        // A null title, button text or description keeps the layout's default. A null description
        // instead hides its view entirely.
        title?.let { binding.tvTitle.text = it }
        if (description != null) {
            binding.tvDescription.text = description
        }
        else {
            binding.tvDescription.visibility = View.GONE
        }

        confirmButtonText?.let { binding.continueButton.text = it }
        cancelButtonText?.let { binding.cancelButton.text = it }

        binding.continueButton.setOnClickListener {
            activity?.run {
                // return@run leaves only this block. With no URL, or with no host activity, no
                // page opens, but the listener is still notified and the sheet is still dismissed.
                if (partnerUrl.isNullOrEmpty()) {
                    return@run
                }
                DeepLinkHelper.openWebPage(activity, partnerUrl)
            }
            listener?.onBottomSheetConfirmPressed()
            dismiss()
        }
        // Cancel does not call the listener.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetVoucherRedirectBinding.inflate(inflater)
        arguments?.apply {
            // When a key is missing, the ?: keeps the field's current value. For example, with no
            // EXTRA_TITLE_KEY the title stays null and the layout title is shown.
            partnerUrl = getString(EXTRA_PARTNER_URL_KEY) ?: partnerUrl
            title = getString(EXTRA_TITLE_KEY) ?: title
            description = getString(EXTRA_DESCRIPTION_KEY) ?: description
            confirmButtonText = getString(EXTRA_CONFIRM_BUTTON_KEY) ?: confirmButtonText
            cancelButtonText = getString(EXTRA_CANCEL_BUTTON_KEY) ?: cancelButtonText
        }
        initUI()
        return binding.root
    }
}
