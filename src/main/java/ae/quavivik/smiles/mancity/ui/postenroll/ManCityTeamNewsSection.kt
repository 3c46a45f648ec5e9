/*
 * Shows the team news section driven by the view model's team news state. While loading it shows a
 * shimmer placeholder. When the list has items it shows a titled, horizontally scrolling row of
 * news cards, and otherwise it shows nothing. The state is collected with lifecycle awareness, so
 * each new emission recomposes the section. Card clicks go to the caller through onItemClick.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.mancity.viewmodel.LatestUpdatesViewModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.mancity.TeamNewsShimmerList
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Both opt-ins are required: animateItemPlacement is an experimental foundation API, and
 * testTagsAsResourceId is an experimental UI semantics API.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ManCityTeamNewsSection(
    viewModel: LatestUpdatesViewModel,
    onItemClick: (String) -> Unit,
) {
    // Reading .value here subscribes this composable to the state, so every emitted state triggers
    // recomposition; collection pauses while the lifecycle is below STARTED.
    val teamNewsState = viewModel.manCityTeamNewsState.collectAsStateWithLifecycle().value
    val colorWhite = colorResource(id = R.color.white)

    // Branch order matters: loading is checked first, so a reload hides any existing news behind
    // the shimmer even if teamNews is non-empty.
    when {
        // Show shimmer when loading
        teamNewsState.isLoading -> {
            // A fresh GrayBrush is created on each recomposition of the loading branch.
            TeamNewsShimmerList(brush = GrayBrush())
        }



        // Show team news content when available
        teamNewsState.teamNews.isNotEmpty() -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Padding comes before background, so the 16 dp gaps above and below stay outside
                // the white area.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .background(colorWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Section title
                    TitleSubViewAll(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        title = stringResource(id = R.string.team_news)

                    )

                    // Team news cards
                    LazyRow(
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each card sits in its own Row so that position changes in the list
                        // animate over 250 ms.
                        items(teamNewsState.teamNews) { news ->
                            Row(
                                modifier = Modifier.animateItemPlacement(
                                    animationSpec = tween(
                                        durationMillis = 250
                                    )
                                ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The click callback is passed through unchanged; this section
                                // adds no handling of its own.
                                TeamNewsItem(
                                    teamNews = news,
                                    onItemClick = onItemClick
                                )
                            }
                        }
                    }
                }
            }
        }

        // Nothing is shown when there is no news
        else -> {
        }
    }
}
