/*
 * Starts collection of guest login details in the view model's scope. Each result passes through a
 * GuestLoginCollector.
 */
package ae.quavivik.smiles.login.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LoginViewModel.launchGuestLoginDetailsCollection() {
    viewModelScope.launch {
        collectGuestLoginDetails(this@launchGuestLoginDetailsCollection)
    }
}

/**
 * Suspends until the guest details flow completes.
 */
internal suspend fun CoroutineScope.collectGuestLoginDetails(viewModel: LoginViewModel) {
    viewModel.getGuestLoginDetailsV2()
        .collect(GuestLoginCollector(viewModel, this))
}
