/*
 * A bottom sheet that lists substitution preferences and passes the tapped title back to its
 * creator. onCreateDialog builds a themed sheet that opens fully expanded, and onCreateView
 * inflates the layout. onViewCreated then finds the list, attaches an adapter over the given
 * preferences and wires up the close icon. Choosing a reason calls the callback and dismisses the
 * sheet.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgLayoutSubstitutionPreferencesBottomSheetBinding
import com.ixtatro.shoppercore.ui.adapter.CancelReasonsAdapter
import com.ixtatro.shoppercore.ui.adapter.OnReasonChangeListener
import com.ixtatro.shoppercore.webcalls.ReasonModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Receives the reason list and the callback directly through its constructor rather than through
 * arguments. A sheet that the system re-creates has neither, so it shows no reasons and only
 * closes.
 */
class SubstitutionPreferencesViewDialog(
    private val mContext: Context? = null,
    private val preferences : ArrayList<ReasonModel> = arrayListOf(),
    val callback: ((String) -> Unit)? = null
) : BottomSheetDialogFragment() {
    private var adapter: CancelReasonsAdapter? = null
    private lateinit var binding: EgLayoutSubstitutionPreferencesBottomSheetBinding
    private var rvPreferences: RecyclerView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener finds the sheet's internal container and sets its behavior to
        // STATE_EXPANDED, so a long list opens at full height instead of the collapsed peek
        // height. If the container is not found, the sheet keeps its default state.
        val dialog = BottomSheetDialog(requireContext(), R.style.EgBottomSheetDialogTheme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            EgLayoutSubstitutionPreferencesBottomSheetBinding.inflate(
                LayoutInflater.from(context), container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * The callback runs before dismiss, so the host's row is updated while the sheet is still
     * attached. With a null callback, a selection just closes the sheet.
     */
    private fun setPreferences() {
        adapter = CancelReasonsAdapter(preferences, object : OnReasonChangeListener {
            override fun onReasonChange(title: String) {
                callback?.invoke(title)
                dismiss()
            }
        }, isSubstitutionPreferences = true
        )

        rvPreferences?.layoutManager = LinearLayoutManager(context)
        rvPreferences?.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up by id on the inflated root rather than through binding, so this must run after
        // onCreateView. setPreferences depends on this assignment, and if the view is missing the
        // list stays empty without any error.
        rvPreferences = view.findViewById(R.id.rvPreferences)
        setPreferences()

        binding.ivClose?.setOnClickListener {
            dismiss()
        }
    }
}
