/*
 * Declares an empty Hilt view model with no state, dependencies or methods.
 */
package ae.quavivik.smiles.kt.presentation.splash.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor() : ViewModel()
