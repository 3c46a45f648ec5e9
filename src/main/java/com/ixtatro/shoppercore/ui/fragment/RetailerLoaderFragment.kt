/*
 * Inflates the loader layout and keeps its binding only from onCreateView to onDestroyView.
 * onViewCreated loads the square photo of DatabaseManager's selected retailer into the image view
 * and shows the progress bar; with no selected retailer neither is done.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgFragmentRetailerLoaderBinding
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader

/**
 * Shown while a newly selected store loads: the store's logo over a progress bar. The hosting
 * activity decides when it goes away.
 */
class RetailerLoaderFragment : Fragment() {

    /**
     * Nullable so it can be dropped with the view.
     */
    private var binding: EgFragmentRetailerLoaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = EgFragmentRetailerLoaderBinding.bind(
            inflater.inflate(R.layout.eg_fragment_retailer_loader, container, false)
        )
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a selected retailer the progress bar keeps the layout's own visibility.
        val retailer = DatabaseManager.getSelectedRetailer() ?: return
        binding?.let { ImageLoader.getInstance().load(retailer.photoUrlSquare, it.imageView, true, false) }
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Cleared before super, so no view outlives onDestroyView through this field.
        binding = null
        super.onDestroyView()
    }
}
