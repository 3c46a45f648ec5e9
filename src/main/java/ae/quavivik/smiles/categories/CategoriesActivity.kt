/*
 * Hosts the categories Compose screen. It passes the screen the Hilt view model, an optional
 * personalization source taken from the launch intent, and callbacks for back and for the guest
 * sheet. A subclass still gets the hidden action bar. It skips this screen's content, extra
 * reading and resume refresh.
 */
package ae.quavivik.smiles.categories

import ae.quavivik.smiles.categories.screens.CategoriesScreen
import ae.quavivik.smiles.ui.guest.BottomSheetGuest

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers of one category or occasion theme (deep links category, theme, themecategory,
 * dealsforyou, categories). InsuranceActivityV2 extends it and sets its own content.
 */
@AndroidEntryPoint
open class CategoriesActivity : Hilt_CategoriesActivity() {

    private val categoriesViewModel: CategoriesViewModel by viewModels()

    /** Stays "app" only when the extra is absent. */
    private var personalizationSource: String? = "app"

    /**
     * This is true only when the running class is exactly CategoriesActivity, so it is false for
     * every subclass.
     */
    private val isOwnScreen: Boolean
        get() = javaClass == CategoriesActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // A subclass returns here, so this class never reads the lazily created view model for it.
        if (!isOwnScreen) return
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            // The view model only receives the source when the extra exists, and a present but
            // null extra is passed on as null.
            categoriesViewModel.setPersonalizationSource(personalizationSource)
        }
        setContent {
            CategoriesScreen(
                viewModel = categoriesViewModel,
                onBackPress = { finish() },
                onItemClickShowGuestBottomSheet = {
                    BottomSheetGuest.newInstance().show(supportFragmentManager, null)
                },
                source = personalizationSource
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only for this class's own screen, matching the early return in
        // onCreate.
        if (isOwnScreen) categoriesViewModel.onResume()
    }
}
