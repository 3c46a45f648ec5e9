package com.ixtatro.shoppercore.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixtatro.shoppercore.ui.splash.SplashActivity

/**
 * The grocery module's entry screen: Home sends a guest without a saved location here, and a
 * sign-out reopens it. It hands over to the grocery splash, which decides between sign-in, choosing
 * a location and Home, and closes itself.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashActivity::class.java).apply { intent?.extras?.let { putExtras(it) } })
        finish()
    }
}
