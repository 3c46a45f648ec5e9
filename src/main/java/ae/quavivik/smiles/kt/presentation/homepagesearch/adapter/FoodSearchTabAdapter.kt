/*
 * Gives a ViewPager2 a fixed, ordered list of fragments: page i is listFragment[i], and the page
 * count is the list size.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.kt.presentation.homepagesearch.HomeSearchActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FoodSearchTabAdapter(activity : HomeSearchActivity,
                           private val listFragment : List<Fragment>): FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = listFragment[position]

    override fun getItemCount(): Int = listFragment.size

}
