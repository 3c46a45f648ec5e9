/*
 * Holds one reusable composable lambda that draws a 20 dp close icon from the shared UI resources.
 */
package ae.quavivik.smiles.home.emailverification

import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object EmailLinkVerificationSectionComposables {
  /**
   * Color.Unspecified keeps the drawable's own colors instead of tinting it, and the null
   * contentDescription leaves the icon without an accessibility label.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_close_btn),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = Color.Unspecified
    )
  }
}
