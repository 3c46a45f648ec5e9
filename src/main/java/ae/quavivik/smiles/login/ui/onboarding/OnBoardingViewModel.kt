/*
 * Gives the onboarding activity its slide list and stores the first-launch flag through
 * SharedPreferencesManager. getOnBoardingData returns the shared top-level list itself, typed as
 * read-only, not a copy.
 */
package ae.quavivik.smiles.login.ui.onboarding

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.login.model.OnBoarding
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    fun getOnBoardingData(): List<OnBoarding> = onBoardingData

    fun saveOnBoardingFistTimeLaunchStatus(status: Boolean) {
        sharedPreferencesManager.setFirstTime(status)
    }
}
