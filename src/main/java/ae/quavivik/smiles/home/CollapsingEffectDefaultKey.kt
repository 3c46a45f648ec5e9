/*
 * Shows a fixed list of five words in a LazyColumn stacked over a blue header inside a full-screen
 * Box. The list's scroll position is held by rememberLazyListState, so it survives recomposition.
 */
package ae.quavivik.smiles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CollapsingEffectScreen() {
    val items = listOf("Alpha", "Beta", "Gamma", "Delta", "Epsilon")
    val listState = rememberLazyListState()

    Box(Modifier.fillMaxSize()) {
        // Box paints its children in declaration order, and the list is offset by zero, so it
        // starts at the header's top edge and its green rows cover the header.
        HeaderComponentHeader() // Header behind content
        LazyColumn(
            state = listState,
            modifier = Modifier.offset(y = 0.dp)
        ) {
            // No key is passed, so each row is identified by its position in the list.
            items(items) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .background(Color.Green)
                        .fillMaxWidth()
                        .padding(8.dp)
                )
            }
        }
    }
}
