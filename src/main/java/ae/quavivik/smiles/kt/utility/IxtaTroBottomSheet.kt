/*
 * A generic bottom sheet with a title, a message and two buttons. newInstance packs the texts into
 * the fragment arguments and keeps the listener in a field. onCreateView reads the arguments back
 * and initUI binds them to the views. Either button tells the listener and then dismisses the
 * sheet. The listener is not stored in the arguments, so it is set only when the sheet is built
 * through newInstance.
 */
package ae.quavivik.smiles.kt.utility

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.interfaces.IxtaTroBottomSheetListener
import ae.quavivik.smiles.databinding.BottomSheetGenericBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IxtaTroBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private lateinit var binding: BottomSheetGenericBinding

    private var msg: String? = ""
    private var title: String? = ""
    private var confirmButtonText: String? = null
    private var cancelButtonText: String? = null

    private var listener: IxtaTroBottomSheetListener? = null

    fun initUI() {
        binding.tvTitle.text = title
        // The title row is hidden when no title was passed, so a message-only sheet has no blank
        // header.
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvMsg.text = msg

        binding.btnOkay.text = confirmButtonText
        binding.btnCancel.text = cancelButtonText

        binding.btnOkay.setOnClickListener {
            // The listener is called before dismiss. With a null listener, the button only closes
            // the sheet.
            listener?.onIxtaTroBottomSheetConfirmPressed()
            this@IxtaTroBottomSheet.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            listener?.onIxtaTroBottomSheetCancelPressed()
            this@IxtaTroBottomSheet.dismiss()
        }
    }

    /**
     * The arguments are read before initUI runs, so the views get the passed texts. With no
     * arguments, the field defaults stay in place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetGenericBinding.inflate(inflater)
        arguments?.let {
            msg = it.getString("extra_message")
            title = it.getString("extra_title")
            confirmButtonText = it.getString("extra_confirm_button")
            cancelButtonText = it.getString("extra_cancel_button")
        }

        initUI()

        return binding.root
    }

    companion object {

        fun newInstance(title: String?, msg: String?, confirmButtonText: String, cancelButtonText: String, listener: IxtaTroBottomSheetListener?): IxtaTroBottomSheet {
            val fragment = IxtaTroBottomSheet()
            val bundle = Bundle()
            bundle.putString("extra_message", msg)
            bundle.putString("extra_title", title)
            bundle.putString("extra_confirm_button", confirmButtonText)
            bundle.putString("extra_cancel_button", cancelButtonText)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

}
