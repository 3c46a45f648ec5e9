/*
 * Shows the given text in the app's custom snack bar with the information icon.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.AppUtils

internal object ShowCustomSnackBar : Function1<String, Unit> {
    override fun invoke(p1: String) {
        AppUtils.showCustomSnackBar(p1, R.drawable.eg_ic_information)
    }
}
