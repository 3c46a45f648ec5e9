/*
 * Holds reusable Compose slot contents for the places-search screen: a filter icon, an empty slot
 * and the header for the recent-results list.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * This icon has no content description, so screen readers skip it.
 */
internal val searchFilterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_search_filter),
        contentDescription = null
    )
}

// Slot that intentionally draws nothing.
internal val emptySearchSlot: @Composable () -> Unit = {}

/**
 * Needs a LazyItemScope receiver, so it is meant to be passed as a lazy-list item. The start and
 * bottom padding separate it from the screen edge and from the rows below.
 */
internal val recentHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text_Headline_M_18(
        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
        text = stringResource(R.string.recent)
    )
}
