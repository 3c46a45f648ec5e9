/*
 * Loads the invite-friends code as soon as the view model is created and keeps the outcome in one
 * state flow for the UI to observe. Each fetch collects the use case's ResultData stream and turns
 * each result into a copy of the current state, so fields that a result does not touch keep their
 * earlier values. UI events come in through onUIEvent, which either fetches the code again or
 * registers a personalization event.
 */
package ae.quavivik.smiles.mancity.viewmodel

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.mancity.domain.InviteFriendsEvent
import ae.quavivik.smiles.mancity.ui.states.InviteFriendsState
import ae.quavivik.smiles.mancity.usecase.MCInviteFriendsUseCase
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.extensions.copyToClipboard
import android.app.Activity
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ManCityInviteFriendsVM @Inject constructor(
    private val mcInviteFriendsUseCase: MCInviteFriendsUseCase,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Only this class writes the backing state. Callers see the read-only view below, which starts
     * from a default InviteFriendsState before any result arrives.
     */
    private val _inviteFriendsState = MutableStateFlow(InviteFriendsState())
    val inviteFriendsState = _inviteFriendsState.asStateFlow()

    init {
        // Going through onUIEvent means creating the view model starts the fetch, using the same
        // path the UI uses to ask for it again.
        onUIEvent(InviteFriendsEvent.GetInviteFriendsCode)
    }

    private fun getInvitationData() {
        viewModelScope.launch {
            // A new empty BaseRequest is built for every fetch.
            val request = BaseRequest()
            mcInviteFriendsUseCase.getManCityInviteFriendsCode(request).collect {
                // Failed and Logout are handled the same as Exception: loading stops and hasError
                // is set.
                when (it) {
                    is ResultData.Failed, is ResultData.Logout ->
                        _inviteFriendsState.update { state ->
                            state.copy(
                                isLoading = false,
                                hasError = true
                            )
                        }
                    is ResultData.Loading -> {
                        _inviteFriendsState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is ResultData.Success -> {
                        // If data is null, the earlier response is kept. For example, a Success
                        // with no data after an earlier Success only clears isLoading.
                        val inviteFriendsData = it.data
                        _inviteFriendsState.update { state ->
                            state.copy(
                                isLoading = false,
                                inviteFriendsResponse = inviteFriendsData ?: state.inviteFriendsResponse
                            )
                        }
                    }


                    is ResultData.Exception ->
                        _inviteFriendsState.update {
                            it.copy(
                                isLoading = false,
                                hasError = true
                            )
                        }
                }
            }
        }
    }

    fun copyToClipboard(context: Activity, text: String) {
        context.copyToClipboard(text)
    }

    /**
     * Each call to GetInviteFriendsCode launches a separate collection in viewModelScope.
     */
    fun onUIEvent(event: InviteFriendsEvent) {
        when (event) {
            InviteFriendsEvent.GetInviteFriendsCode -> getInvitationData()

            InviteFriendsEvent.AddPersonalizedEvent -> {
                // The event key is fixed for this screen, and the second argument is always null.
                registerPersonalizationEvent("man_city_invite_friend", null)
            }
        }
    }
}
