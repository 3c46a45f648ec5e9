package ae.quavivik.smiles.subscriptions.ui.main.components

import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.explorerScreenBG
import ae.quavivik.smiles.basecompose.theme.text_eclipse
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The note shown above the unsubscribe button: the theme's cancellation text on a rounded panel,
 * wrapped over as many lines as it needs.
 */
@Composable
fun SubscriptionCancelNote(description: String, modifier: Modifier = Modifier) {
    Text_Label_N_14_Book(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .background(explorerScreenBG, RoundedCornerShape(12.dp))
            .padding(16.dp),
        text = description,
        color = text_eclipse,
        maxLines = Int.MAX_VALUE
    )
}
