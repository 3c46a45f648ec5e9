/*
 * A single light colour scheme is built once at load from the package's colour values, and
 * SmilesTheme hands it to MaterialTheme around the given content. No dark scheme is chosen, so the
 * same colours apply whatever the system setting.
 */
package ae.quavivik.smiles.basecompose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not named here keep the values lightColorScheme supplies by default.
 */
private val SmilesColorScheme = lightColorScheme(
    primary = primary,
    onPrimary = Color.White,
    secondary = secondary,
    onSecondary = Color.White,
    tertiary = accent,
    background = Color.White,
    surface = Color.White,
    onBackground = default_Text,
    onSurface = default_Text,
    errorContainer = md_theme_light_errorContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    scrim = bg_bottom_sheet_color,
)

/** The app's light Material 3 theme with its colours and Circular as the body font. */
@Composable
fun SmilesTheme(content: @Composable () -> Unit) {
    // Only the colour scheme is set; typography and shapes keep MaterialTheme's defaults.
    MaterialTheme(colorScheme = SmilesColorScheme, content = content)
}
