/*
 * Hides the fragment's order slider whenever it is invoked. The error passed in is ignored, so any
 * error, including null, hides it.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.view.View
import com.ixtatro.shoppercore.databinding.EgNewFragHomeStoreBinding
import com.ixtatro.shoppercore.model.errors.ElErrorModel

class OrderSliderHider(private val fragment: HomeStoreFragment) : Function1<ElErrorModel?, Unit> {

    override fun invoke(p1: ElErrorModel?) {
        (fragment.binding as EgNewFragHomeStoreBinding).orderSliderView.visibility = View.GONE
    }


}
