/*
 * Supplies a ViewPager2 with one prebuilt LifeSavingListingFragment per lifetime saving category
 * and builds the matching tab label for each page. The page count comes from categoryList while
 * the pages come from fragments, so both lists must line up index for index.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategory
import ae.quavivik.smiles.kt.presentation.lifetimesavings.fragment.LifeSavingListingFragment
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LifeSavingPagerAdapter(
    fm: FragmentActivity,
    private val context: Context,
    private val fragments: ArrayList<LifeSavingListingFragment>,
    private val categoryList: List<LifetimeSavingCategory>?
) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return categoryList?.size ?: 0
    }

    /**
     * Returns the caller's fragment instance at this index; fragments needs at least
     * getItemCount() entries, or get throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    fun getTabView(position: Int): TextView {
        // The layout is inflated with no parent, so its root must itself be a TextView for the
        // cast below to succeed.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_lifesaving_pager_tab, null, false
        )
        val tabTxt = view as TextView
        val category = categoryList?.get(position)
        category?.let {
            tabTxt.text = category.title
        }
        tabTxt.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.tab_text_selector_white_purple
            )
        )
        return tabTxt;
    }
}
