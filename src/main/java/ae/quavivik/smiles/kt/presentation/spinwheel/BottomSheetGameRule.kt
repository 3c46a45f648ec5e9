/*
 * Shows a bottom sheet listing game rules taken from a TermsAndConditions object. newInstance
 * stores that object in the fragment arguments under "extra_rules" and sets the dismiss listener
 * on the instance. onCreateView reads the object back, fills the title and feeds the non-null
 * description lines to a GameRuleAdapter in a vertical list. The confirm button notifies the
 * listener, then dismisses the sheet.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.TermsAndConditions
import ae.quavivik.smiles.databinding.BottomSheetGameRuleBinding
import ae.quavivik.smiles.interfaces.BottomSheetDismissListener
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.spinwheel.adapter.GameRuleAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetGameRule : BottomSheetDialogFragment() {
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private lateinit var binding: BottomSheetGameRuleBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private lateinit var gameRuleAdapter: GameRuleAdapter

    /**
     * Holds the description lines with nulls removed; stays null when no terms or description
     * arrived, and then no adapter is attached.
     */
    private var rules: List<String>? = null
    private var termsAndConditions: TermsAndConditions? = null
    private var listener: BottomSheetDismissListener? = null

    companion object {
        /**
         * The terms travel in the Bundle and are read back with requireArguments; the listener is
         * only assigned to the field, not put in the arguments.
         */
        fun newInstance(
            rules: TermsAndConditions?,
            listener: BottomSheetDismissListener?
        ): BottomSheetGameRule {

            val rule = BottomSheetGameRule()
            val bundle = Bundle()
            bundle.putParcelable("extra_rules", rules)
            rule.arguments = bundle
            rule.listener = listener
            return rule
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetGameRuleBinding.inflate(layoutInflater)

        @Suppress("DEPRECATION")
        requireArguments().getParcelable<TermsAndConditions>("extra_rules")?.let {
            termsAndConditions = it
        }
        activity?.let {
            // Must be assigned before the adapter is built below, since GameRuleAdapter takes this
            // component.
            dataBindingComponent = MyDataBindingComponent(it)
        }
        (termsAndConditions)?.let {
            it.title?.let { value ->
                binding.title.text = value
            }

            // A description of ["Spin once", null, "Win"] gives two rules, "Spin once" and "Win".
            it.description?.let { description ->
                rules = description.filterNotNull()
            }
        }
        rules?.let {
            gameRuleAdapter = GameRuleAdapter(dataBindingComponent)
            gameRuleAdapter.submitList(rules)
            binding.rulesRecycler.adapter = gameRuleAdapter
        }


        // Set whether or not an adapter was attached.
        binding.rulesRecycler.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.confirmButton.setOnClickListener {
            // Runs before dismiss; with a null listener the sheet just closes.
            listener?.onBottomSheetDismiss()
            dismiss()
        }

        return binding.root
    }
}
