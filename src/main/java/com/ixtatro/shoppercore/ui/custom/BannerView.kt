/*
 * Inflates the fixed eg_banner_layout into a FrameLayout. It also exposes a public GeneralCallback
 * listener, which this class never calls itself.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.GeneralCallback

class BannerView : FrameLayout {

    var listener: GeneralCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        addView(View.inflate(context, R.layout.eg_banner_layout, null))
    }
}
