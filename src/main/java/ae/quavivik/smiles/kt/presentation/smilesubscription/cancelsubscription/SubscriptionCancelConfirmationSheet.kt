/*
 * Shows a bottom sheet that either asks the user to confirm cancelling a subscription or reports a
 * success, chosen by the page type it is given. newInstance packs the theme resources and texts
 * into the fragment arguments. onCreateView inflates the binding and reads the theme resources,
 * then initUI fills the views and wires the two buttons. The listener is held only in a field, is
 * told about confirm and cancel presses, and onDismiss reports a cancel press whenever the sheet
 * is dismissed.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.BottomSheetSubscriptionCancelConfirmationBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import ae.quavivik.smiles.util.Util

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionCancelConfirmationSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so initUI and the click handlers must only run after that.
     */
    private lateinit var binding: BottomSheetSubscriptionCancelConfirmationBinding
    private var onBottomSheetCancelConfirmListener: BottomSheetCancelConfirmListener? = null
    /**
     * Null when the arguments carry no theme resources; the confirmation texts then keep their
     * layout defaults.
     */
    private var themeResources: ThemeResources? = null

    companion object {
        private const val KEY_THEME_RESOURCES = "extra_theme_resoruces"
        private const val KEY_TYPE_SUCCESS = "extra_type_success"
        private const val KEY_TYPE_SUCCESS_TITLE = "extra_type_success_title"
        private const val KEY_TYPE_SUCCESS_MESSAGE = "extra_type_success_message"
        /**
         * Used as a value, not a bundle key: initUI compares the page type against it to pick the
         * confirmation layout.
         */
        private const val KEY_IS_CANCEL_CONFIRMATION = "extra_cancel_confirmation"

        fun newInstance(
            themeResources: ThemeResources,
            listener: BottomSheetCancelConfirmListener?,
            pageType: String,
            successPopupTitle: String,
            successPopupMessage: String
        ): SubscriptionCancelConfirmationSheet {
            val myFragment = SubscriptionCancelConfirmationSheet()
            val args = Bundle()
            args.putParcelable(KEY_THEME_RESOURCES, themeResources)
            args.putString(KEY_TYPE_SUCCESS, pageType)
            args.putString(KEY_TYPE_SUCCESS_TITLE, successPopupTitle)
            args.putString(KEY_TYPE_SUCCESS_MESSAGE, successPopupMessage)
            myFragment.arguments = args
            // The listener lives only in this field, not in the arguments; the hosting screen sets
            // it again on a copy recreated from its arguments.
            myFragment.setOnBottomSheetCancelConfirmListener(listener)
            return myFragment
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSubscriptionCancelConfirmationBinding.inflate(layoutInflater)

        // A missing arguments bundle or parcelable leaves themeResources null rather than failing.
        arguments?.let {
            it.getParcelable<ThemeResources>(KEY_THEME_RESOURCES)?.let { resources ->
                themeResources = resources
            }
        }
        // Must follow the argument read above, because initUI uses themeResources for the
        // confirmation texts.
        initUI()
        return binding.root
    }

    fun initUI() {
        val type = arguments?.getString(KEY_TYPE_SUCCESS)
        val successTitle = arguments?.getString(KEY_TYPE_SUCCESS_TITLE)
        val successMessage = arguments?.getString(KEY_TYPE_SUCCESS_MESSAGE)
        // A null page type skips both branches, leaving the layout as inflated, but the buttons
        // below are still wired.
        if (type != null) {
            // The case is ignored, so "EXTRA_CANCEL_CONFIRMATION" also selects this branch; any
            // other value, such as "success", shows the success view.
            if (type.equals(KEY_IS_CANCEL_CONFIRMATION, ignoreCase = true)) {
                binding.groupCancelConfirmation.visibility = View.VISIBLE
                themeResources?.apply {
                    binding.btnDontCancel.text = cancellationPopupLeftButton
                    binding.btnCancel.text = cancellationPopupRightButton
                    binding.tvTitle.text = cancellationPopupTitle
                    binding.tvCancellationNote.text = cancellationLandingSubTitle
                    binding.tvMsg.text = cancellationPopupSubTitle
                }
                binding.imgAnimation.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the thumbs image's space in the layout.
                binding.imgThumbs.visibility = View.INVISIBLE
            } else {
                binding.groupCancelConfirmation.visibility = View.GONE
                binding.imgAnimation.visibility = View.INVISIBLE
                binding.imgThumbs.visibility = View.VISIBLE
                binding.tvTitle.text = successTitle
                binding.tvMsg.text = successMessage
                // If the fragment has no activity, the margin change is skipped and the texts are
                // still set.
                activity?.let {
                    // 46 dp is turned into pixels by Util.convertDpToPixel with the application
                    // context.
                    setBottomMargin(
                        46,
                        binding.imgAnimation,
                        it.applicationContext
                    )
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            // With no listener set, the press only dismisses the sheet.
            onBottomSheetCancelConfirmListener?.onBottomSheetConfirmPressed()
            dismiss()
        }
        binding.btnDontCancel.setOnClickListener {
            onBottomSheetCancelConfirmListener?.onBottomSheetCancelPressed()
            dismiss()
        }
    }

    // Sets only the bottom margin (given in dp) of the view, clearing the other margins.
    private fun setBottomMargin(marginDPSize: Int, view: ImageView, context: Context) {
        // The cast throws unless the image's parent gives it margin layout params.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, Util.convertDpToPixel(marginDPSize.toFloat(), context).toInt())
        // Needed so the new margin is applied on the next layout pass.
        view.requestLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones started by either button.
        onBottomSheetCancelConfirmListener?.onBottomSheetCancelPressed()
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    fun setOnBottomSheetCancelConfirmListener(listener: BottomSheetCancelConfirmListener?) {
        onBottomSheetCancelConfirmListener = listener
    }
}
