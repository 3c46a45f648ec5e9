/*
 * Feeds a fragment pager a fixed array of fragments with matching tab titles, and builds a custom
 * TextView label for each tab. The page count comes from tabTitles, so fragments needs at least as
 * many entries, in the same order.
 */
package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AboutSmilesPageAdapter(fm: FragmentManager,
                             private val context: Context,
                             private val fragments: Array<Fragment>,
                             private val tabTitles: Array<String>) : FragmentPagerAdapter(fm) {
  override fun getCount(): Int {
    return tabTitles.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return tabTitles[position]
  }

  /**
   * Inflated without a parent and cast straight to TextView, so the about_smiles_custom_tab
   * layout's root must be a TextView.
   */
  @SuppressLint("InflateParams")
  fun getTabView(position: Int): TextView {
    val textView = LayoutInflater.from(context).inflate(R.layout.about_smiles_custom_tab, null, false) as TextView
    textView.text = tabTitles[position]
    return textView
  }

}
