/*
 * Shows the shopper's saved substitution preference in a single row and lets them pick another one
 * from a bottom sheet. Building the view inflates the layout, makes the edit icon and the heading
 * open the sheet, and at once requests the preference list from the server. A successful response
 * fills preferences and shows the entry whose id matches the stored selection; a failed one hides
 * the whole view. The sheet gets the same list instance and sends the chosen title back through a
 * callback that updates the row.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgLayoutSubstitutionPreferencesBinding
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.ReasonModel
import com.ixtatro.shoppercore.webcalls.ReasonParentResponse
import com.ixtatro.shoppercore.webcalls.RestClientManager

class SubstitutionPreferencesView : ConstraintLayout {
    private lateinit var binding: EgLayoutSubstitutionPreferencesBinding

    /**
     * Only setPreferences fills this list. Until the request succeeds it stays empty, so a sheet
     * opened before then lists no reasons.
     */
    private val preferences: ArrayList<ReasonModel> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:
    Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = EgLayoutSubstitutionPreferencesBinding.inflate(LayoutInflater.from(context),
            this, true)

        binding.cancelReasonRow.apply {
            this.ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
            layoutRowCancelReasonParent.visibility = VISIBLE
            ivSelection.visibility = GONE
            // The 16 here is in pixels, not density-independent units, so the indent changes with
            // screen density.
            val params = tvTitle?.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(16, 0, 0, 0)
            tvTitle?.layoutParams = params
        }

        binding.ivEditPreference.setOnClickListener {
            callSubstitutionsList()
        }

        binding.clsubstitutionPreferenceHeading?.setOnClickListener {
            callSubstitutionsList()
        }

        getSubstitutionPreferences()
    }

    private fun getSubstitutionPreferences() {
        RestClientManager.getInstance(context).getSubstitutionPreferences(object : MyCallback<ReasonParentResponse>() {
            override fun onSuccess(response: ReasonParentResponse) {
                val reasons : ArrayList<ReasonModel> = response.cancelReasons
                setPreferences(reasons)
            }

            override fun onFail(error: ElErrorModel) {
                // Any failure hides the whole view instead of showing an empty row.
                visibility = GONE
            }
        })
    }

    private fun setPreferences(preferences: ArrayList<ReasonModel>) {
        this.preferences.clear()
        this.preferences.addAll(preferences)

        // An empty list leaves the title as it was.
        if (this.preferences.isNotEmpty()) {
            // A value of -1 means no selection is stored, and the title is hidden. Otherwise the
            // list is searched for a matching id: with ids [3, 7, 9] and a stored 7, the value at
            // position 1 is shown; a stored 5 matches nothing and also hides the title.
            val selectedId = AppPreferences.getSelectedSubstitutionSuggestionId()

            binding.cancelReasonRow.tvTitle.apply {
                if (selectedId != -1) {
                    visibility = VISIBLE
                    var selectedPosition = -1

                    for ((index, cancelReason) in this@SubstitutionPreferencesView.preferences.withIndex()) {
                        if (cancelReason.id == selectedId) {
                            selectedPosition = index
                            break
                        }
                    }
                    if (selectedPosition == -1) {
                        visibility = GONE
                        return@apply
                    }
                    text = this@SubstitutionPreferencesView.preferences[selectedPosition].value
                    setTextAppearance(R.style.text_black_size_13)
                    // Called after setTextAppearance so that 12 sp replaces the size the style
                    // applies.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                } else visibility = GONE
            }
        }
    }

    private fun callSubstitutionsList() {
        // The FragmentManager is looked up on each click, from whatever activity wraps this view's
        // context at that moment.
        val fm = context?.findFragmentManager()
        // The callback only changes the row's displayed text; nothing here stores the new choice.
        val dialog = SubstitutionPreferencesViewDialog(context, preferences) {
            binding.cancelReasonRow.tvTitle.apply {
                visibility = VISIBLE
                text = it
            }
        }
        if (fm != null) {
            dialog.show(fm, "show")
        }
    }

    /**
     * When the loop reaches a context that is not a ContextWrapper, it ends and the method throws
     * IllegalStateException instead of returning null.
     */
    private fun Context.findFragmentManager(): FragmentManager {
        var ctx = this
        // Walk up the wrapper chain until a host with a FragmentManager is found
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx.supportFragmentManager
            }
            if (ctx is Fragment) {
                return ctx.childFragmentManager
            }
            ctx = ctx.baseContext
        }

        throw IllegalStateException("Unable to find FragmentManager in the given context.")
    }
}
