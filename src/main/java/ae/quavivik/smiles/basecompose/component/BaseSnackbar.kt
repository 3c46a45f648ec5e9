/*
 * Draws a rounded, themed snackbar row from Compose snackbar data: an icon, the message text in
 * white, and an optional action button. The row only renders; showing, timing and dismissing the
 * snackbar stay with whatever host supplies the data.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BaseSnackbar(snackbarData: SnackbarData, iconRes: Int) {
    // The outer padding sits outside the background, giving a 12dp side margin, while the inner
    // padding insets the content inside the rounded background.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .background(colorResource(id = R.color.snackbar_bg), RoundedCornerShape(10.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint keeps the drawable's own colors instead of recoloring it with the
        // content color.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Snackbar icon",
            tint = Color.Unspecified
            )
        Text_Body_N_14(
            modifier = Modifier.padding(start=8.dp),
            text = snackbarData.message,
            color = Color.White
        )
        // Copying the property into a local value lets the null check smart-cast it, because an
        // interface property cannot be smart-cast.
        val actionLabel = snackbarData.actionLabel
        if (actionLabel != null) {
            // Performing the action ends the snackbar with an action-performed result for whoever
            // awaits it.
            TextButton(onClick = { snackbarData.performAction() }) {
                Text(text = actionLabel.uppercase(), color = Color.Blue)
            }
        }
    }
}
