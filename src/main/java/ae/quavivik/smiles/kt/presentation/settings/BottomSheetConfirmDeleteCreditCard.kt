/*
 * Shows a bottom sheet with a title, a description and cancel and confirm buttons, each of which
 * reports to an optional listener and then closes the sheet. newInstance puts the texts into the
 * fragment arguments, onCreateView reads them back, and initUi binds them and wires the buttons.
 */
package ae.quavivik.smiles.kt.presentation.settings

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.BottomSheetCancelConfirmBinding
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetConfirmDeleteCreditCard : BottomSheetDialogFragment() {
    companion object{
        fun newInstance(
            title: String?,
            description: String?,
            listener: BottomSheetCancelConfirmListener?
        ): BottomSheetConfirmDeleteCreditCard {

            val bottomSheetCancelConfirmFragment = BottomSheetConfirmDeleteCreditCard()


            val bundle = Bundle()
            bundle.putString("extra_title", title)
            bundle.putString("extra_description", description)
            
            bottomSheetCancelConfirmFragment.arguments = bundle
            // The listener is kept only in this field, not in the bundle, so a fragment rebuilt
            // from its arguments alone has a null listener and its buttons only dismiss.
            bottomSheetCancelConfirmFragment.listener = listener


            return bottomSheetCancelConfirmFragment
        }


    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private var title: String = ""
    private var description: String = ""

    private var listener: BottomSheetCancelConfirmListener? = null

    private lateinit var binding: BottomSheetCancelConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCancelConfirmBinding.inflate(layoutInflater)

        // A null title or description was stored as null, so let is skipped and the field keeps
        // its empty default.
        requireArguments().getString("extra_title")?.let { title = it }
        requireArguments().getString("extra_description")?.let { description = it }
        initUi()

        return binding.root
    }

    fun initUi() {

        binding.title.text = title
        binding.description.text = description
        // The listener is notified before dismiss; with a null listener the button just closes the
        // sheet.
        binding.cancelButton.setOnClickListener {
            listener?.onBottomSheetCancelPressed()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            listener?.onBottomSheetConfirmPressed()
            dismiss()
        }
    }
}
