package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.base.BaseFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

/**
 * Pager adapter for the "how it works" fragments; the page count follows the number of gif images.
 */
class HowItWorksFragmentAdapter(private val fm: FragmentManager, private val fragments: ArrayList<BaseFragment>, private val gifImages: IntArray) : FragmentStatePagerAdapter(fm) {
    /**
     * The page count comes from gifImages, so fragments needs at least that many entries or
     * getItem fails.
     */
    override fun getCount(): Int {
        return gifImages.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * POSITION_NONE makes a data change recreate every page instead of keeping the cached
     * fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
