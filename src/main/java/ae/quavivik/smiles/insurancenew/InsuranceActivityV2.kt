/*
 * Shows the insurance screen in Compose on top of CategoriesActivity, with the action bar hidden.
 * An optional personalization source from the launching intent goes to both the view model and the
 * screen. Back closes the activity, and a guest item click opens BottomSheetGuest.
 */
package ae.quavivik.smiles.insurancenew

import ae.quavivik.smiles.categories.CategoriesActivity
import ae.quavivik.smiles.insurancenew.screen.InsuranceScreen
import ae.quavivik.smiles.ui.guest.BottomSheetGuest

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

class InsuranceActivityV2 : CategoriesActivity(){
    /**
     * Stays "app" unless the intent has the extra, and the extra's value may itself be null.
     */
    private var personalizationSource:String? = "app"
    private val viewModel by viewModels<InsuranceViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if(intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")){
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            // The view model only hears about the source when the extra is present, and otherwise
            // keeps its own default.
            viewModel.setPersonalizationSource(personalizationSource)
        }
        setContent{
            InsuranceScreen(
                viewModel = viewModel,
                onBackPress = {
                    finish()
                },
                onItemClickShowGuestBottomSheet = {
                    BottomSheetGuest.newInstance().show(supportFragmentManager, null)
                },
                source = personalizationSource,
            )
        }
    }
}
