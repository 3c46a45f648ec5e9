/*
 * Lays out the onboarding footer row, with a text-style "Skip to Login" action at the start and a
 * "Next" button at the end, each calling the callback the caller passes in.
 */
package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.theme.primary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SkipToLoginAndNextButtons(
    onSkipLoginAction: () -> Unit,
    onNextAction: () -> Unit,
) {
    // SpaceBetween pushes the two buttons to opposite edges of the full-width row, with 32 dp
    // above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Start padding is zeroed so the link text lines up with the row's left edge instead of
        // being inset by the button's default padding.
        TextButton(
            onClick = onSkipLoginAction,
            contentPadding = PaddingValues(start = 0.dp),
            content = {
                Text(
                    text = "Skip to Login",
                    style = MaterialTheme.typography.headlineMedium,
                    color = primary
                )
            }
        )
        // Next has no logic of its own; advancing is left entirely to onNextAction.
        BaseButton(text = "Next", onClick = onNextAction)
    }
}
