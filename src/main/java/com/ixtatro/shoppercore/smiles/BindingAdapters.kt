/*
 * Data-binding adapters that derive a view's visibility and a text view's text from bound values
 * and the login state in AppPreferences.
 */
package com.ixtatro.shoppercore.smiles

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.AppPreferences

@BindingAdapter("checkOutView", "isSmileLogin")
fun setCheckOutView(view: View, viewTypeCheckOut: Int, isSmileLogin: Boolean) {
    // Only view type 4 also needs isSmileLogin; other types depend on the stored login alone.
    view.visibility = if (viewTypeCheckOut == 4) {
        if (isSmileLogin && AppPreferences.isLogin()) View.VISIBLE else View.GONE
    } else {
        if (AppPreferences.isLogin()) View.VISIBLE else View.GONE
    }
}

@BindingAdapter(value = ["isSmileLogin", "smilePointData", "checkOutSmilesPoint"])
fun setSmilesHomeView(textView: TextView, isLoggedIn: Boolean, smilesPointData: Int, viewType: Int) {
    // View type 3 overrides the login flag; otherwise points are formatted in only when logged in.
    textView.text = if (viewType == 3) {
        textView.context.resources.getString(R.string.eg_successfully_paid_with_smiles_points)
    } else {
        if(isLoggedIn) String.format(textView.context.resources.getString(R.string.eg_smiles_point_available_home),smilesPointData)
        else textView.context.resources.getString(R.string.eg_smiles_point_profile_title)

    }
}
