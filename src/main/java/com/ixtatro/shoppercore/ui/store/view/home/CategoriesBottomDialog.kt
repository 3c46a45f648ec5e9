/*
 * Shows the store's categories in a bottom sheet that opens expanded and stretched to full height.
 * `onCreateDialog` builds a themed `BottomSheetDialog` whose show listener sizes the sheet.
 * `onCreateView` inflates the layout into `mBinding`, and `onViewCreated` then wires it. The
 * embedded category view is filled in bottom-sheet mode without the shopping list. A tap on a
 * category forwards it to the callback and closes the sheet, and the close icon closes it too.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgCategoriesBottomSheetBinding
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback gets only the tapped top-level category, after which the sheet closes. A sheet
 * that the system re-creates has no callback, so a tap there only closes it.
 */
class CategoriesBottomDialog(
    private val callback: ((RetailerSubCategories) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Assigned in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mBinding: EgCategoriesBottomSheetBinding
    /**
     * The `MATCH_PARENT` height lets the sheet span the screen once fit-to-contents is turned off.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.EgBottomSheetDialogTheme)

        // The sheet container is looked up when the dialog is shown, after its views are in place.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // If the container is not found, the sheet keeps the default sizing of the Material
            // library.
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)

                // stretch the sheet to full height, expanded below a fixed offset
                setupFullHeight(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // With fit-to-contents off, the expanded sheet's top sits `expandedOffset` pixels
                // below the top of its parent, here 900.
                behaviour.isFitToContents = false
                behaviour.expandedOffset = 900
            }

        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false; the fragment returns the root view and the framework attaches
        // it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.eg_categories_bottom_sheet,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subcategory argument is ignored; only the top-level category reaches the callback.
        mBinding.storeCategories.
            setOnCategoryClickListener { category, subCategory ->
            callback?.invoke(category)
            dismiss()
        }
        // `isFromBottomSheet = true` and `isShowShoppingList = false` select the sheet's variant
        // of the category list.
        mBinding.storeCategories.populate(
            isShowShoppingList = false,
            isFromBottomSheet = true
        )


        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
