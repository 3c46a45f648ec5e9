/*
 * Renders a horizontal stories section in one of three states: a shimmer placeholder while
 * loading, a titled and optionally tinted strip of story items, or nothing when the list is empty.
 * StoriesSection adds outer padding and delegates to Content. Content picks the state and calls
 * LoadStoriesList to build the row. Each item click is reported upward as the story id in string
 * form, and orderType falls back to "DELIVERY" before reaching each StoryItem.
 */
package ae.quavivik.smiles.ui.stories

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

@Composable
fun Content(
    storiesListUIState: StoriesListUIState,
    isRestaurantsStories: Boolean? = false,
    modifier: Modifier, onItemClick: (String) -> Unit,
    orderType: String? = "DELIVERY",
) {
    // White is kept whenever the section has no background colour or parseColor returns null for
    // it.
    var surfaceColor = colorResource(id = R.color.white)

    // State-backed flag: updates from the effect trigger recomposition
    var storiesLoading by remember { mutableStateOf(storiesListUIState.isLoading) }

    storiesListUIState.sectionDetails?.backgroundColor?.let {
        surfaceColor = parseColor(it) ?: surfaceColor
    }

    // Keyed on isLoading, so the effect reruns and copies the flag each time loading starts or
    // ends.
    LaunchedEffect(storiesListUIState.isLoading) {
        storiesLoading = storiesListUIState.isLoading
    }

    // Loading takes priority over content, and an empty list after loading renders nothing at all.
    if (storiesLoading) {
        StoriesSectionShimmer(brush = GrayBrush())
    } else if (storiesListUIState.stories.isNotEmpty()) {

        Surface(
            color = surfaceColor,
            elevation = 0.dp
        ) {
            // This padding stacks with the 16dp that StoriesSection already applied, giving 32dp
            // above and below the content.
            Column(
                modifier = modifier.padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Missing section details give an empty title and subtitle rather than skipping
                // the header.
                val title = storiesListUIState.sectionDetails?.title ?: ""

                val subTitle = storiesListUIState.sectionDetails?.subTitle ?: ""

                TitleSubViewAll(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    title = title,
                    viewAllText = subTitle
                )

                LoadStoriesList(storiesListUIState.stories, { onItemClick(it) }, isRestaurantsStories, orderType)
            }
        }
    }
}


@Composable
fun LoadStoriesList(
    stories: List<Story>,
    onItemClick: (String) -> Unit,
    isRestaurantsStories: Boolean? = false,
    orderType: String? = "DELIVERY",
) {
    LazyRow(
        modifier = Modifier
            .semantics {
                // Exposes the test tag as a resource id so UI Automator tests can locate the row.
                testTagsAsResourceId = true
            }
            .testTag("ae.quavivik.smiles:id/stories_section"),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(stories) { item ->
            Box(Modifier, contentAlignment = Alignment.TopStart) {
                // Each StoryItem receives the full list alongside its own story.
                StoryItem(
                    stories = stories,
                    story = item,
                    onItemClick = {
                        onItemClick(item.id.toString())
                    },
                    isRestaurantsStories = isRestaurantsStories,
                    orderType = orderType ?: "DELIVERY",
                )
            }
        }
    }
}

@Composable
fun StoriesSection(
    modifier: Modifier = Modifier,
    storiesListUIState: StoriesListUIState,
    isRestaurantsStories: Boolean? = false,
    onItemClick: (String) -> Unit,
    orderType: String? = "DELIVERY",
) {
    // This padding is not applied to the Surface, because Content uses it on its inner Column, so
    // the background colour extends past it.
    Content(
        storiesListUIState,
        isRestaurantsStories,
        modifier = modifier.padding(top = 16.dp, bottom = 16.dp),
        { onItemClick(it) },
        orderType
    )
}
