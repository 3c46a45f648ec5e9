/*
 * Renders one full-width row on a white Surface for a lazy list and passes an optional letter on
 * to Header. Because the Surface is opaque, any content behind it is covered when it is shown as a
 * sticky header.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class LetterStickyHeader(
    private val name: Char?,
) {
    @Composable
    operator fun invoke(stickyHeaderScope: LazyItemScope) {
        // fillParentMaxWidth is only available inside LazyItemScope, so the caller passes the
        // scope in and it is entered here with with(...).
        Surface(
            modifier = with(stickyHeaderScope) {
                Modifier
                    .fillParentMaxWidth()
            },
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Header(name)
            }
        }
    }
}
