/*
 * Shows a dismissible card asking the user to verify their email. It is drawn only while stored
 * preferences hold a non-empty email and neither the preferences nor the passed UI state report it
 * verified. Tapping anywhere on the card calls the caller's callback. The close button flips a
 * saved local flag, which removes the card on the next recomposition.
 */
package ae.quavivik.smiles.home.emailverification

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image

/**
 * Reminder card at the top of the home list while the user's email is not verified: tapping it
 * starts the verification ([onVerifyEmailClick]); the close icon hides it until the screen is
 * rebuilt. Nothing is shown without an email, or once it is verified.
 */
@Composable
fun EmailLinkVerificationSection(
    emailLinkUIState: EmailLinkVerificationUIState,
    onVerifyEmailClick: () -> Unit,
) {
    // Saved through configuration changes, so rotating the screen does not bring a dismissed card
    // back.
    var isClosed by rememberSaveable { mutableStateOf(false) }
    // Preferences are read on every recomposition but are not observed, so a value stored
    // elsewhere only takes effect when something else makes this section recompose.
    val prefs = SharedPreferencesManager.getInstance()
    val hasEmail = prefs.getUserEmail().isNotEmpty()
    // Any one condition hides the card. For example, an empty stored email or a verified flag set
    // in either the preferences or the UI state gives an early return with nothing drawn.
    if (isClosed || !hasEmail || prefs.isEmailVerified() || emailLinkUIState.isEmailVerified) return

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onVerifyEmailClick() },
        shape = RoundedCornerShape(12.dp),
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_email),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives the texts the width left between the icon and the close button, so
            // long descriptions wrap instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.email_verification),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(id = R.string.email_verification_description),
                    fontSize = 12.sp
                )
            }
            // The close button sits inside the clickable card but takes its own tap, so closing
            // does not also start verification.
            IconButton(
                onClick = { isClosed = true },
                content = EmailLinkVerificationSectionComposables.`lambda-1`
            )
        }
    }
}
