/*
 * Wraps a Material 3 slider in a full-width column and reports each value change to the caller
 * through onValueChange. The slider draws no thumb and stretches its track to twice its height.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.basecompose.theme.primary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Composable
fun BaseSlider(
    min: Float,
    max: Float,
    selectedValue: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit
) {
    // This is a plain local, not remembered state, so it resets to selectedValue on every
    // recomposition. The shown position therefore moves only when the caller passes the new value
    // back in.
    var sliderPosition = selectedValue

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The active track uses primary only while enabled, and every other track color is
        // lightGray, so a disabled slider is drawn entirely in gray.
        Slider(
            value = sliderPosition,
            onValueChange = {
                sliderPosition = it
                onValueChange(sliderPosition)
            },
            enabled = enabled,
            thumb = { },
            valueRange = min..max,
            track = {
                SliderDefaults.Track(
                    sliderState = it, modifier = Modifier.scale(1f, 2f),
                    colors = SliderDefaults.colors(
                        activeTrackColor = if (enabled) primary else lightGray,
                        inactiveTrackColor = lightGray,
                        disabledActiveTrackColor = lightGray,
                        disabledInactiveTrackColor = lightGray,
                    ),
                    enabled = enabled
                )
            }
        )
    }
}
