/*
 * Draws a text label on a black pill-shaped background in white text. RoundedCornerShape clamps
 * each corner radius to half the box's smaller side. So a 50.dp radius gives fully round ends for
 * any label shorter than 100.dp.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.subscriptions.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun FreeTrailTextContainer(modifier: Modifier, text: String) {
    // Clip comes before background so the fill follows the rounded outline. Padding comes after
    // background so the inset area is painted black too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50.dp))
            .background(color = colorResource(id = R.color.black))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text_Headline_M_16(text = text, color = colorResource(id = R.color.white))
    }
}
