/*
 * Renders a league standings table in Compose from the team ranking state held by
 * LatestUpdatesViewModel. TeamRankingScreen chooses between a shimmer placeholder and
 * TeamRankingTable based on the collected state. The table collects the same StateFlow again and
 * lays out a fixed-width team column beside six horizontally scrolling stat columns. Each stat
 * column gets its header text from getHeaderValue, and each cell's value from getTeamScore, which
 * matches that header text back to a field of the team row. Every cell is 64dp tall, which keeps
 * rows level across the separately laid out columns.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.bgManCityTabColor
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.manCityCardColor
import ae.quavivik.smiles.basecompose.theme.transparent
import ae.quavivik.smiles.core.models.mancity.ManCityTeamRanking
import ae.quavivik.smiles.mancity.ui.states.TeamRankingState
import ae.quavivik.smiles.mancity.viewmodel.LatestUpdatesViewModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.collections.CollectionsShimmerList
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws one stat or header cell. Its fixed 64dp height matches TableCellTeamName, so row j in the
 * team column sits level with row j in each stat column, since the columns are independent Columns
 * rather than shared rows. The caller's modifier comes first in the chain, so a background it sets
 * also covers the padding; title switches the text to bold.
 */
@Composable
fun TableCell(
    text: String,
    alignment: TextAlign = TextAlign.Center,
    title: Boolean = false,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .height(64.dp)
            .padding(10.dp)
            .widthIn(min = 24.dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text_Title_M_12(
            text = text,
            textAlign = alignment,
            fontWeight = if (title) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Draws one team-column row: the position text, a 36dp circular logo and the team name. The logo
 * shows the default_offer mipmap both while loading and on error, so a failing URL leaves the
 * row's layout unchanged. The height is 64dp to stay level with TableCell rows, and only start
 * padding is applied here, unlike TableCell's padding on all sides.
 */
@Composable
fun TableCellTeamName(
    index: String,
    text: String,
    alignment: TextAlign = TextAlign.Center,
    title: Boolean = false,
    modifier: Modifier,
    teamLogo: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text_Title_M_12(
            text = index,
            textAlign = alignment,
            fontWeight = if (title) FontWeight.Bold else FontWeight.Normal
        )

        AsyncImage(
            model = teamLogo,
            modifier = Modifier
                .width(36.dp)
                .height(36.dp)
                .padding(8.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.mipmap.default_offer),
            error = painterResource(id = R.mipmap.default_offer),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )

        Text_Title_M_14(text = text, color = default_Text)
    }
}

@Composable
fun TeamRankingScreen(
    modifier: Modifier,
    viewModel: LatestUpdatesViewModel,
    onViewAllClick: () -> Unit = {},
    viewAll: Boolean = false
) {
    val manCityState =
        viewModel.manCityTeamRankingState.collectAsStateWithLifecycle()
    // Loading takes precedence: while isLoading is true the shimmer shows even if a list is
    // already present. If loading has finished with an empty list, neither branch matches and
    // nothing is drawn.
    when {
        manCityState.value.isLoading -> {
            CollectionsShimmerList(GrayBrush())
        }

        manCityState.value.teamRanking.isNotEmpty() -> {
            // The StateFlow itself is passed on rather than the collected list, so
            // TeamRankingTable collects it again and reads its own snapshot.
            TeamRankingTable(
                modifier = modifier,
                teamRankingState = viewModel.manCityTeamRankingState,
                viewAll = viewAll,
                onViewAllClick = onViewAllClick
            )
        }
    }
}

@Composable
fun TeamRankingTable(
    modifier: Modifier,
    teamRankingState: StateFlow<TeamRankingState>,
    viewAll: Boolean,
    onViewAllClick: () -> Unit
) {
    val teamRanking: List<ManCityTeamRanking> = teamRankingState.collectAsStateWithLifecycle().value.teamRanking

    // mx is the last row index to draw, inclusive. With viewAll every row is shown; otherwise at
    // most five rows (indices 0..4) are shown. For example, 20 teams give mx = 4 collapsed or 19
    // expanded, and 3 teams give mx = 2 either way. An empty list would give -1, which makes the
    // 0..mx loops empty.
    val mx = if (viewAll) teamRanking.size - 1 else minOf(4, teamRanking.size - 1)
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The expanded view leaves out the title row and its view-all link, and the caller's
        // modifier goes on the table row instead.
        if (!viewAll) {
            TitleSubViewAll(
                modifier.padding(start = 16.dp, end = 16.dp),
                title = stringResource(R.string.team_ranking),
                subTitle = "",
                viewAllText = stringResource(R.string.viewAll),
                onClickViewAll = { onViewAllClick() }
            )
        }

        if (teamRanking.isNotEmpty()) {
            Row(
                modifier = if (viewAll) modifier.fillMaxWidth() else Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The team column has a fixed 200dp width and stays in place while the stat
                // columns to its right scroll.
                Column(
                    modifier = Modifier.width(200.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TableCell(
                        context.getString(R.string.team),
                        TextAlign.Left,
                        true,
                        Modifier
                            .background(manCityCardColor)
                            .fillMaxWidth()
                    )
                    // Rows alternate backgrounds by index: even rows are transparent and odd rows
                    // use bgManCityTabColor. The stat cells use the same rule, so the stripes run
                    // across the whole table.
                    for (j in 0..mx) {
                        TableCellTeamName(
                            teamRanking[j].position,
                            teamRanking[j].teamName,
                            TextAlign.Center,
                            false,
                            Modifier
                                .background(
                                    if (j % 2 == 0) transparent
                                    else bgManCityTabColor
                                ),
                            teamRanking[j].imageUrl
                        )
                    }
                }

                // Stat columns scroll horizontally next to the fixed team column
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // There are six columns, one per case in getHeaderValue (indices 0..5); an
                    // index outside that range would get an empty header.
                    for (index in 0..5) {
                        val headerVal = getHeaderValue(index, context)
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                TableCell(
                                    headerVal,
                                    TextAlign.Center,
                                    true,
                                    Modifier.background(manCityCardColor)
                                )

                                // Each cell is looked up by the header text rather than the column
                                // index, so getTeamScore must resolve the same strings that
                                // getHeaderValue returned.
                                for (j in 0..mx) {
                                    TableCell(
                                        getTeamScore(headerVal, teamRanking[j], context),
                                        TextAlign.Center,
                                        false,
                                        Modifier.background(
                                            if (j % 2 == 0) transparent
                                            else bgManCityTabColor
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps a column index to its localized header string in the order played, won, drawn, lost, goal
 * difference, points; any other index gives an empty string.
 */
fun getHeaderValue(index: Int, context: Context): String {
    return when (index) {
        0 -> context.getString(R.string.str_p)
        1 -> context.getString(R.string.str_w)
        2 -> context.getString(R.string.str_d)
        3 -> context.getString(R.string.str_l)
        4 -> context.getString(R.string.str_gd)
        5 -> context.getString(R.string.str_pts)
        else -> ""
    }
}

/**
 * Returns the field of teamInfo that belongs to a header, found by comparing headerValue with each
 * resource string in turn. The first match wins, so if two of these strings resolve to the same
 * text in some locale, the earlier branch serves both. Lost is checked last here, unlike its
 * fourth place in getHeaderValue, which matters only for such collisions. A header that matches
 * none of the strings, including the empty one, yields an empty string.
 */
fun getTeamScore(
    headerValue: String,
    teamInfo: ManCityTeamRanking?,
    context: Context
): String {
    return when {
        headerValue == context.getString(R.string.str_p) -> teamInfo?.played.toString()
        headerValue == context.getString(R.string.str_w) -> teamInfo?.won.toString()
        headerValue == context.getString(R.string.str_d) -> teamInfo?.drawn.toString()
        headerValue == context.getString(R.string.str_gd) -> teamInfo?.goalDifference.toString()
        headerValue == context.getString(R.string.str_pts) -> teamInfo?.points.toString()
        headerValue == context.getString(R.string.str_l) -> teamInfo?.lost.toString()
        else -> ""
    }
}
