package com.ixtatro.shoppercore.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.utils.AppUtils

/**
 * Activity base of the newer screens: it applies the module's theme and language and creates the
 * view binding (from [getViewBinding]) in onCreate; the subclass sets it as content view. VM is
 * the screen's view model type.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = ShopperInitializer.initializeShopper().getTheme()
        if (theme != 0) setTheme(theme)
        AppUtils.setLanguage(this)
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
    }
}
