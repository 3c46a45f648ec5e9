/*
 * Stores a RowScope composable lambda that draws the localized visit-website label in white, for
 * use as the content of a Row-based slot such as a button's.
 */
package ae.quavivik.smiles.ehealth.ui

import ae.quavivik.smiles.ehealth.components.EhealthBaseText
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

// Label shown inside the "visit website" button.
internal val visitWebsiteButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        EhealthBaseText(text = stringResource(R.string.visit_website),
            color = Color.White)
    }
