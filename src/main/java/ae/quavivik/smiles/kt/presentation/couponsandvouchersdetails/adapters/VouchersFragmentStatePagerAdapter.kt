/*
 * Feeds a ViewPager2 with VoucherFragment instances that already exist, one page per array slot. A
 * null array gives zero pages. createFragment hands back the stored instance rather than building
 * one, so the activity and every requested slot must be non-null.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.adapters

import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VouchersFragmentStatePagerAdapter(fm: FragmentActivity?, private val voucherFragments: Array<out VoucherFragment?>?) : FragmentStateAdapter(fm!!) {
    override fun getItemCount(): Int {
        return voucherFragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return voucherFragments!![position]!!
    }
}
