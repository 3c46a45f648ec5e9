/*
 * Supplies the home page layout to BaseActivity and offers factory methods that build Intents for
 * the Home screen, one of them carrying a store search.
 */
package com.ixtatro.shoppercore

import android.content.Context
import android.content.Intent
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home

class HomePageActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.eg_layout_home_page
    }

    companion object {
        fun newInstance(context: Context): Intent {
            val intent = Intent(context, Home::class.java)
            return intent
        }

        fun newInstanceForLocation(context: Context): Intent {
            val intent = Intent(context, Home::class.java)
            return intent
        }

        /**
         * Puts the query and retailer id under the keys "searchQuery" and "retailerId", so the
         * receiving screen must read those same keys.
         */
        fun newInstanceForStoreSearch(searchQuery: String, retailerId: Int, context: Context): Intent {
            val intent = Intent(context, Home::class.java)
            intent.putExtra("searchQuery", searchQuery)
            intent.putExtra("retailerId", retailerId)
            return intent
        }
    }
}
