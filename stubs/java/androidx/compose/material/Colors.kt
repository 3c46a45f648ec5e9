// Stand-in for androidx.compose.material:material (M2) contentColorFor, in Colors.kt as M2 has it:
// libraries built on M2 (accompanist's insets Scaffold) link to ColorsKt. Content colour is shared
// with material3's LocalContentColor, which the M3 components read.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

fun Colors.contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
    primary -> onPrimary
    primaryVariant -> onPrimary
    secondary -> onSecondary
    secondaryVariant -> onSecondary
    background -> onBackground
    surface -> onSurface
    error -> onError
    else -> Color.Unspecified
}

@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    MaterialTheme.colors.contentColorFor(backgroundColor)
        .takeOrElse { androidx.compose.material3.LocalContentColor.current }
