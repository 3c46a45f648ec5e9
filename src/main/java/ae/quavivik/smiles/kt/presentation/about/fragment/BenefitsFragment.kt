/*
 * Shows one benefits tab passed in through the fragment arguments. newInstance puts a parcelable
 * Benefits into the arguments bundle. Once the view exists, onViewCreated reads it back, fills a
 * horizontal list with its tier levels and copies its text fields into the layout. The context and
 * data-binding component are captured before the adapter is built because its constructor takes
 * both. If no Benefits was stored, the layout keeps the content it was inflated with.
 */
package ae.quavivik.smiles.kt.presentation.about.fragment

import ae.quavivik.smiles.core.models.settings.getaboutsmiles.Benefits
import ae.quavivik.smiles.databinding.FragmentBenefitsBinding
import ae.quavivik.smiles.kt.presentation.about.adapter.AboutSmilesBenefitsAdapter
import ae.quavivik.smiles.kt.presentation.about.adapter.BenefitsMarginDecoration
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [BenefitsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class BenefitsFragment : Hilt_BenefitsFragment() {
    /**
     * Set in onCreateView, so each use in onViewCreated depends on the view having been created
     * first.
     */
    private lateinit var binding: FragmentBenefitsBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private lateinit var mContext: Context
    private lateinit var mBenefitsTab: Benefits
    private lateinit var aboutSmilesBenefitsAdapter: AboutSmilesBenefitsAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBenefitsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            mContext = it
        }
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(activity = it)
        }
        arguments?.let { bundle ->
            if (bundle.getParcelable<Benefits>("BENEFITS_KEY") != null) {
                // Reached only when the key holds a non-null value, so newInstance(null) leaves
                // the list without an adapter and the texts unchanged.
                mBenefitsTab = bundle.getParcelable<Parcelable>("BENEFITS_KEY") as Benefits
                aboutSmilesBenefitsAdapter = AboutSmilesBenefitsAdapter(
                    dataBindingComponent,
                    mContext
                )
                // Each tier level of the tab becomes one item in the horizontal list configured
                // below.
                aboutSmilesBenefitsAdapter.submitList(mBenefitsTab.tierLevels)
                with(binding.tiersRecycler) {
                    layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    addItemDecoration(BenefitsMarginDecoration(mContext))
                    adapter = aboutSmilesBenefitsAdapter
                }
                // Each text is replaced only when its field is non-null and non-empty, so an empty
                // value keeps the layout's text rather than blanking it.
                if (!mBenefitsTab.title.isNullOrEmpty()) binding.title.text = mBenefitsTab.title
                if (!mBenefitsTab.description.isNullOrEmpty()) binding.subTitle.text =
                    mBenefitsTab.description
                if (!mBenefitsTab.tierTitle.isNullOrEmpty()) binding.tierLevels.text =
                    mBenefitsTab.tierTitle
                if (!mBenefitsTab.helpText.isNullOrEmpty()) binding.helpText.text =
                    mBenefitsTab.helpText
            }
        }
    }

    companion object {
        fun newInstance(benefits: Benefits?) =
            BenefitsFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onViewCreated; a null benefits is stored
                    // as it is and skipped there.
                    putParcelable("BENEFITS_KEY", benefits)
                }
            }
    }
}
