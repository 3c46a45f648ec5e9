/*
 * Backs a latest-updates screen that loads sections through its base view model and fetches team
 * news and team rankings when asked. Each fetch launches a coroutine in viewModelScope. That
 * coroutine collects a use case's ResultData flow and folds each emission into its own StateFlow,
 * which the UI reads through a read-only view. onEvent is the only way to start these fetches, so
 * neither runs until an event arrives.
 */
package ae.quavivik.smiles.mancity.viewmodel

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.mancity.ManCityGetTeamNewsRequest
import ae.quavivik.smiles.core.models.mancity.ManCityGetTeamRankingRequest
import ae.quavivik.smiles.mancity.domain.LatestUpdateEvent
import ae.quavivik.smiles.mancity.ui.states.TeamNewsState
import ae.quavivik.smiles.mancity.ui.states.TeamRankingState
import ae.quavivik.smiles.mancity.usecase.GetTeamNewsUseCase
import ae.quavivik.smiles.mancity.usecase.GetTeamRankingUseCase
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LatestUpdatesViewModel @Inject constructor(
    private val getTeamNewsUseCase: GetTeamNewsUseCase,
    private val getTeamRankingUseCase: GetTeamRankingUseCase,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {
    /**
     * Mutable news state, written only by getManCityTeamNews and exposed below as a read-only
     * StateFlow.
     */
    private val _manCityTeamNewsState = MutableStateFlow(TeamNewsState())
    val manCityTeamNewsState: StateFlow<TeamNewsState> = _manCityTeamNewsState.asStateFlow()

    /**
     * Rankings state, written only by getTeamRankings and exposed read-only.
     */
    private val _manCityTeamRankingsState = MutableStateFlow(TeamRankingState())
    val manCityTeamRankingState: StateFlow<TeamRankingState> = _manCityTeamRankingsState.asStateFlow()

    /**
     * Sets the base class's section type and category before calling getSections, so both values
     * are already set when that call runs.
     */
    init {
        setMSectionType("UPDATES")
        setMCategoryId(214)
        getSections()
    }

    /**
     * Each call starts a new collector. Repeated events therefore run at the same time, all
     * writing to the same state, and the latest emission wins.
     */
    private fun getManCityTeamNews() {
        viewModelScope.launch {
            val teamNewsCall = getTeamNewsUseCase.getTeamNews(ManCityGetTeamNewsRequest())
            // Logout emissions leave the state untouched. Every other branch updates it with copy,
            // so fields that a branch does not name keep their values.
            teamNewsCall.collect { result ->
                when (result) {
                    is ResultData.Logout -> {}
                    is ResultData.Loading -> {
                        _manCityTeamNewsState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is ResultData.Success -> {
                        // If data or teamNews is null, the state is not updated and isLoading
                        // keeps its previous value, for example true after a Loading emission.
                        result.data?.teamNews?.let {
                            _manCityTeamNewsState.update { data ->
                                data.copy(
                                    isLoading = false,
                                    teamNews = it
                                )
                            }
                        }
                    }

                    is ResultData.Exception -> {
                        // Exception and Failed only clear isLoading, so any teamNews from an
                        // earlier success stays in the state.
                        _manCityTeamNewsState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }

                    is ResultData.Failed -> {
                        _manCityTeamNewsState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors getManCityTeamNews for rankings, writing into the rankings state with the same
     * branch rules.
     */
    private fun getTeamRankings() {
        viewModelScope.launch {
            val teamRankingsCall = getTeamRankingUseCase.getTeamRankings(ManCityGetTeamRankingRequest())
            teamRankingsCall.collect { result ->
                when (result) {
                    is ResultData.Logout -> {}
                    is ResultData.Loading -> {
                        _manCityTeamRankingsState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is ResultData.Success -> {
                        // A null data or teamRankings skips the update, so isLoading stays as it
                        // was.
                        result.data?.teamRankings?.let {
                            _manCityTeamRankingsState.update { data ->
                                data.copy(
                                    isLoading = false,
                                    teamRanking = it
                                )
                            }
                        }
                    }

                    is ResultData.Exception -> {
                        // Errors clear the loading flag but keep the last successful ranking.
                        _manCityTeamRankingsState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }

                    is ResultData.Failed -> {
                        _manCityTeamRankingsState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each event to its fetch. Sending an event again launches another fetch alongside any
     * that is still running.
     */
    fun onEvent(event: LatestUpdateEvent) {
        when(event){
            LatestUpdateEvent.GetTeamNews -> {
                getManCityTeamNews()
            }

            LatestUpdateEvent.GetTeamRanking -> {
                getTeamRankings()
            }
        }
    }
}
