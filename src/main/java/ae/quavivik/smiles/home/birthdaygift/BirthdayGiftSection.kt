/*
 * Draws a floating birthday gift badge at the vertical centre of the end edge of its parent Box.
 * The badge is a gift image with up to three lines of white text taken from the UI state's
 * response. Tapping the badge calls click. Pan gestures add up into a remembered offset, which
 * graphicsLayer applies as a translation, so the badge can be moved away from its anchored spot.
 */
package ae.quavivik.smiles.home.birthdaygift

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.home.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.BirthdayGiftSection(birthdayGiftUiState: BirthdayGiftUiState, click: () -> Unit) {
    // The drag offset is kept in remember, so it survives recomposition but starts again at zero
    // when the badge leaves composition.
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    // Only the pan change is used and zoom and rotation are ignored, so the badge moves but never
    // scales or turns. For example, pans of (10, 0) and then (5, -3) leave an offset of (15, -3).
    val state = rememberTransformableState { _, panChange, _ ->
        offsetState.value += panChange
    }
    // A size of 112dp minus 16dp of padding on each side leaves an 80dp area for the image and
    // text.
    Box(
        modifier = Modifier
            .graphicsLayer(translationX = offsetState.value.x, translationY = offsetState.value.y)
            .clickable(onClick = click)
            .size(112.dp)
            .padding(16.dp)
            .align(Alignment.CenterEnd)
            .pointerInput(Unit) {
                // This handler consumes each drag change without moving the badge itself.
                detectDragGestures { change, _ ->
                    change.consume()
                }
            }
            .transformable(state = state),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_birthday_gift),
            contentDescription = null,
        )
        Row(
            Modifier.align(Alignment.TopCenter).padding(top = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When the response or its text is null, an empty string is shown, so the badge shows
            // only the image.
            BaseText(
                text = birthdayGiftUiState.response?.birthdayIconTxt ?: "",
                color = Color.White,
                fontSize = 11.sp,
                maxLines = 3,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.width(16.dp))
    }


}
