package com.ixtatro.cs.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.ixtatro.cs.SendBirdManager
import com.sendbird.ixtatro.R

/**
 * Base activity class providing consistent theming and status bar setup for SendBird screens.
 *
 * The theme and window background are chosen depending on whether SMILES is enabled.
 *
 * @see SendBirdManager.isSmiles for theme determination logic
 * @see R.style.SendBirdAppTheme for standard theme definition
 * @see R.style.SendBirdSdkTheme for SMILES theme definition
 */
abstract class SbdBaseActivity : AppCompatActivity() {

    /** Flag indicating whether to use SMILES theme based on SendBird manager configuration */
    private val isSmiles: Boolean = SendBirdManager.isSmiles()

    /**
     * Configures the status bar appearance.
     *
     * Theme-specific behavior:
     * - SMILES theme: Dark status bar content with white header background
     * - Standard theme: Green status bar background
     *
     * Status and navigation bar colors are made transparent and the
     * selected drawable is applied as window background.
     */
    private fun setStatusBarColor() {
        // isSmiles is captured once when the activity is constructed, so a later change to
        // SendBirdManager.isSmiles does not restyle an existing screen.
        val window = window
        val backgroundDrawable: Drawable?

        if (isSmiles) {
            // Make the status bar content dark
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // Use white header background for SMILES theme
            backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.eg_sb_header_white_bg, theme)
        } else {
            // Use green status bar (standard theme)
            backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.eg_green_status_bar, theme)
        }

        // Enable custom status bar background drawing
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Set transparent status and navigation bars
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Both bars are transparent so the window background drawable shows through behind them;
        // this depends on the draw flag set just above.
        window.navigationBarColor = resources.getColor(android.R.color.transparent)
        // Apply the selected background drawable
        window.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Applies the theme and status bar styling before calling super.onCreate().
     *
     * Theme Selection:
     * - SMILES enabled: Applies SendBirdSdkTheme
     * - SMILES disabled: Applies SendBirdAppTheme
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply appropriate theme based on SMILES configuration
        if (isSmiles) {
            // The theme must be set before super.onCreate so that the window and any views
            // inflated afterwards pick it up.
            setTheme(R.style.SendBirdSdkTheme)
        } else {
            setTheme(R.style.SendBirdAppTheme)
        }

        // Configure status bar appearance
        setStatusBarColor()

        // This call must stay last: moving it before setTheme would build the window with the
        // manifest theme instead.
        super.onCreate(savedInstanceState)
    }
}
