/*
 * Hosts a single fragment chosen by the int extra KEY_FRAGMENT_NAME, and only value 1,
 * OrderHistory, is handled. Back closes the activity when one back-stack entry remains.
 */
package com.ixtatro.shoppercore.ui.activity

import android.os.Bundle

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ui.fragment.OrderHistory

class CommonActivity : BaseActivity() {

    private val tag : String = "CommonActivity"

    override fun getLayoutResource(): Int {
        return R.layout.eg_activity_common;
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1){
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            val bundle = intent.extras
            // Extras are required here; starting the activity without any extras throws at the !!
            // operator.
            val fragmentName = bundle!!.getInt("KEY_FRAGMENT_NAME", -1)
            // The savedInstanceState check skips adding OrderHistory again after recreation, when
            // the fragment manager restores the existing fragment.
            if (fragmentName == 1 && savedInstanceState == null) {
                val orderHistory = OrderHistory()
                replaceFragment(R.id.root, orderHistory, OrderHistory::class.java.simpleName, true)
        }
    }

    companion object
}
