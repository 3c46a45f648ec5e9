/*
 * Shows a Man City updates screen whose content depends on the VIEW_ALL extra: either the full
 * team ranking alone, or the section list from LatestUpdatesViewModel, each section rendered as a
 * ranking or news item. The activity reads its intent extras, hands the personalization source to
 * the view model, then composes a scaffold whose body observes screenUiState. Two launched effects
 * turn the current sections, or view-all mode, into GetTeamRanking and GetTeamNews events, and
 * pull-to-refresh re-runs them through a shared counter alongside reloading the sections.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.mancity.domain.LatestUpdateEvent
import ae.quavivik.smiles.mancity.ui.postenroll.ManCityTeamNewsSection
import ae.quavivik.smiles.mancity.ui.postenroll.TeamRankingScreen
import ae.quavivik.smiles.mancity.viewmodel.LatestUpdatesViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityLatestUpdatesActivity : Hilt_ManCityLatestUpdatesActivity() {
    /**
     * Keeps "app" unless the launching intent carries PERSONALIZATION_EVENT_SOURCE; it is also
     * forwarded to the view-all screen opened from the ranking section.
     */
    private var personalizationSource: String? = "app"
    private val viewModel: LatestUpdatesViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hasExtra check keeps the "app" default when the extra is absent, and it runs before
        // setContent so the view model has the source before any event is sent.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }
        setContent {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    AppToolBar(
                        modifier = Modifier,
                        title = stringResource(id = R.string.upcoming_matches),
                        onBackPressed = { onBackPressedDispatcher.onBackPressed() },
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                            containerColor = Color.White,
                            titleContentColor = Default_Text
                        )
                    )
                },
                backgroundColor = Color.White
            ) { paddingValues ->
                val uiState = viewModel.screenUiState.collectAsStateWithLifecycle()

                // The spinner follows the view model's isPullRefreshing flag rather than local
                // state, so it stops only when the view model clears that flag.
                val refreshLayoutState =
                    rememberSwipeRefreshState(isRefreshing = uiState.value.isPullRefreshing)
                // Defaults to false, so an intent without the extra gets the sectioned layout.
                val viewAll = intent.getBooleanExtra("VIEW_ALL", false)
                // Bumped by pull-to-refresh, so the ranking and news load again with the sections.
                val refreshCount = remember { mutableStateOf(0) }
                // In view-all mode the ranking is fetched directly, without waiting for sections;
                // a change in refreshCount restarts this effect and fetches it again.
                LaunchedEffect(viewAll, refreshCount.value) {
                    if (viewAll) {
                        viewModel.onEvent(LatestUpdateEvent.GetTeamRanking)
                    }
                }
                val sections = uiState.value.data
                // Keyed on the sections value, so a new section list fires one event per
                // recognised identifier. Unknown identifiers are ignored, and a null list sends
                // nothing. If the list contains two TEAM_NEWS entries, GetTeamNews is sent twice.
                LaunchedEffect(viewAll, sections, refreshCount.value) {
                    if (!viewAll) {
                        sections?.forEach { section ->
                            when (section.sectionIdentifier) {
                                "TEAM_RANKINGS" -> viewModel.onEvent(LatestUpdateEvent.GetTeamRanking)
                                "TEAM_NEWS" -> viewModel.onEvent(LatestUpdateEvent.GetTeamNews)
                            }
                        }
                    }
                }
                // Incrementing refreshCount before getSections matters: if the reloaded sections
                // are equal to the old ones, the sections key does not change, and only the
                // counter makes both effects fetch the ranking and news again.
                SwipeRefresh(
                    state = refreshLayoutState,
                    onRefresh = {
                        refreshCount.value++
                        viewModel.getSections()
                    },
                ) {
                    LazyColumn {
                        // The scaffold's padding goes on every item rather than on the LazyColumn
                        // itself.
                        val modifier = Modifier
                            .background(color = Color.White)
                            .padding(paddingValues = paddingValues)
                        if (viewAll) {
                            val bundle = Bundle()
                            bundle.putBoolean("VIEW_ALL", true)
                            item {
                                // Passing viewAll = true without an onViewAllClick gives the
                                // single-item ranking layout used by the view-all screen.
                                TeamRankingScreen(modifier, viewModel, viewAll = true)
                            }
                        } else {
                            // Items appear in the order the sections arrive, and identifiers other
                            // than the two handled here add no item.
                            uiState.value.data?.forEach { section ->
                                when (section.sectionIdentifier) {
                                    "TEAM_RANKINGS" -> {
                                        val bundle = Bundle()
                                        bundle.putBoolean("VIEW_ALL", true)
                                        item {
                                            // Opening view-all starts a new instance of this
                                            // activity through the deep-link interface, with
                                            // VIEW_ALL true and the same personalization source.
                                            // For example, a screen launched with source "push"
                                            // opens its view-all screen with "push" as well.
                                            TeamRankingScreen(modifier, viewModel, onViewAllClick = {
                                                val responseIntent =
                                                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getManCityLatestUpdateActivity(
                                                        this@ManCityLatestUpdatesActivity
                                                    )
                                                responseIntent?.putExtra(
                                                    "PERSONALIZATION_EVENT_SOURCE", personalizationSource
                                                )
                                                responseIntent?.putExtra("VIEW_ALL", true)
                                                startActivity(responseIntent)
                                            })
                                        }
                                    }

                                    "TEAM_NEWS" -> {
                                        item {
                                            // Each clicked news item supplies a string that is
                                            // parsed as a URI and opened with ACTION_VIEW.
                                            ManCityTeamNewsSection(
                                                viewModel = viewModel,
                                                onItemClick = {
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(it)
                                                        )
                                                    )
                                                })
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
