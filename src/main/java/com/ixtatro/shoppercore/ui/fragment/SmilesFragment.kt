/*
 * Shows a points count passed in through the fragment arguments, and a button that continues
 * shopping. getInstance stores the count under "smilesPoints". onViewCreated reads it back before
 * initializeViews renders it. onResume posts a header with a back button and a title.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.View
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointsBinding
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment

class SmilesFragment : BindingFragment<EgLayoutSmilesPointsBinding>() {

    /**
     * Stays 0 until onViewCreated reads the value from the arguments.
     */
    private var smilesPoints = 0

    private fun initializeViews() {
        binding.tvSmilesPoints.text =
            smilesPoints.toString() + " " + getString(R.string.eg_smiles_points)
        binding.btnStartShopping.setOnClickListener {
            // The target screen depends on the isSmiles flag: SmilesHomeFragment when it is set,
            // HomePageFragment otherwise.
            if (ShopperInitializer.initializeShopper().isSmiles) {
                (activity as Home).iReplaceFragment(SmilesHomeFragment.getInstance())
            } else {
                (activity as Home).iReplaceFragment(HomePageFragment.getInstance())
            }
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_smiles_points
    }


    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .back(true)
                .title(true, getString(R.string.eg_smiles_points)).build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created through getInstance, since requireArguments throws when no
        // arguments are set. The key must also match the one written there.
        smilesPoints = requireArguments().getInt("smilesPoints")
        initializeViews()
    }

    companion object {
        /**
         * The framework keeps the arguments Bundle when the fragment is recreated, so the count is
         * kept too.
         */
        fun getInstance(smilesPoints: Int): SmilesFragment {
            val smilesFragment = SmilesFragment()

            val bundle = Bundle()
            bundle.putInt("smilesPoints", smilesPoints)
            smilesFragment.arguments = bundle

            return smilesFragment
        }
    }
}
