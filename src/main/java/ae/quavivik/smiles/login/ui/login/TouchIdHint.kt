/*
 * Renders a centred row with the touch_id image followed by the use-touch-id text in dark grey at
 * 16sp, as a hint inside an enclosing Row.
 */
package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.login.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.TouchIdHint(){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // A null contentDescription makes accessibility services skip the icon and read only the
        // text beside it.
        Image(painter = painterResource(R.drawable.touch_id), contentDescription = null)
        // The 8dp start padding separates the text from the icon and moves to the other side in
        // right-to-left layouts.
        BaseText(
            modifier = Modifier.padding(start = 8.dp), text = stringResource(
                id = R.string.use_touch_id
            ), color = darkGray, fontSize = 16.sp
        )
    }
}
