/*
 * A header element that shows a location label with a pin icon and an optional down arrow, and
 * reports taps to a HeaderListener. setLocation sets the text and the click handler, and
 * showLocationArrow sets the icons. When ShopperInitializer reports isSmiles as true, both the
 * text and the icons are colored with font_color.
 */
package com.ixtatro.shoppercore.ui.custom.home_views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.interfaces.HeaderListener

class LocationContainer : ConstraintLayout {

    private lateinit var locationTextView: TextView
    var listener: HeaderListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.eg_layout_location_container, this)
        // Kept for both setLocation and showLocationArrow.
        locationTextView = findViewById<TextView>(R.id.locationTextView)
    }

    fun setLocation(location: String){
        locationTextView.text = location
        // The comparison with true treats a null isSmiles as false.
        if (
            ShopperInitializer.initializeShopper().isSmiles == true
        ) {
            locationTextView.setTextColor(context.resources.getColor(R.color.font_color))
        }
        // The listener is read at tap time, so setting it after setLocation still works. Each call
        // replaces the earlier click handler.
        locationTextView.setOnClickListener {
            listener?.onLocationClicked()
        }
    }

    fun showLocationArrow(show: Boolean){
        // The pin goes in the left slot and the arrow in the right slot; 0 leaves a slot empty.
        locationTextView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.eg_ic_location,
            0,
            if (show) R.drawable.eg_ic_down_arrow_location else 0,
            0
        )

        if (
            ShopperInitializer.initializeShopper().isSmiles == true
        ) {
            // compoundDrawables returns four slots with null for empty ones, hence the ?. call.
            // SRC_IN keeps each icon's shape but paints it in font_color.
            for (locationCompoundDrawable in locationTextView.compoundDrawables) {
                locationCompoundDrawable?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(locationTextView.context, R.color.font_color),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
    }
}
