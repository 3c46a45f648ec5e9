/*
 * Shows a bottom sheet dialog to guest users, filling its title and description from values held
 * by SharedPreferencesManager. onCreateView inflates the binding and then calls initUi, so the
 * binding exists before any view is touched. The cancel button only closes the sheet. The confirm
 * button first opens the home activity through ProcessorUtils, when a context is attached, and
 * then closes the sheet.
 */
package ae.quavivik.smiles.ui.guest

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.databinding.BottomSheetGuestBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetGuest : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetGuest {
            val fragment = BottomSheetGuest()
            // An empty Bundle is set so the fragment's arguments are non-null from the start.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var binding: BottomSheetGuestBinding

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetGuestBinding.inflate(layoutInflater)
        initUi()
        return binding.root
    }

    /**
     * This must run only after binding is assigned, or the lateinit access throws.
     */
    fun initUi() {
        binding.apply {
            title.text = SharedPreferencesManager.instance.guestBottomSheetTitle
            description.text = SharedPreferencesManager.instance.guestBottomSheetDesc
            cancelButton.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                // If the fragment is detached, context is null, so navigation is skipped and the
                // sheet is still dismissed.
                context?.let {
                    ProcessorUtils.gotoHomeActivity(it, true, true)
                }
                dismiss()
            }
        }
    }
}
