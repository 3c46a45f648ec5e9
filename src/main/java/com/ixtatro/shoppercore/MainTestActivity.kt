/*
 * Shows the eg_activity_main_test layout when created and does nothing else.
 */
package com.ixtatro.shoppercore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eg_activity_main_test)

    }
}
