/*
 * Displays one chef through a data-bound layout that is inflated and attached to this view when it
 * is built.
 */
package com.ixtatro.shoppercore.ui.recipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatro.shoppercore.databinding.EgViewChefBinding
import com.ixtatro.shoppercore.model.recipe.Chef

class ChefView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = EgViewChefBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads and writes the binding's variable directly, so setting a chef updates the bound layout
     * and null clears it.
     */
    var chef: Chef?
        get() = binding.chef
        set(value) { binding.chef = value }

}
