/*
 * Serves a fixed array of fragments as ViewPager2 pages and builds a matching icon-and-title view
 * for each tab. The page count comes from tabTitles, so the fragments and icons arrays need at
 * least as many entries. Any fragment slot that is shown must be non-null, or createFragment
 * throws.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A null activity fails at once through the non-null assertion.
 */
class DetailsPagerAdapter(fm: FragmentActivity?, private val context: Context, private val fragments: Array<out Fragment?>,
                          private val tabTitles: Array<String>, private val icons: IntArray) :
        FragmentStateAdapter(fm!!) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]!!
    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }

    /**
     * The icon goes on the start side, and the text colour comes from a state list so it changes
     * with the tab's state.
     */
    fun getTabView(position: Int): TextView {
        val tabView = LayoutInflater.from(context).inflate(R.layout.details_custom_tab, null, false) as TextView
        val icon = icons[position]
        tabView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        tabView.text = tabTitles[position]
        tabView.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text_selector_white_purple))
        return tabView
    }
}
