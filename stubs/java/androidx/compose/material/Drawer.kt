// Stand-in for androidx.compose.material:material (M2) modal drawer: DrawerValue, DrawerState,
// rememberDrawerState, DrawerDefaults and ModalDrawer, which accompanist's insets Scaffold (built
// on M2) calls. The state and the drawer hand on to material3's ModalNavigationDrawer.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class DrawerValue { Closed, Open }

/**
 * Unlike M2's DrawerState, this one has no public open(), close(), isOpen, isClosed or
 * currentValue; it only wraps the material3 DrawerState that ModalDrawer drives.
 */
@Stable
class DrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true }
) {
    internal val state = androidx.compose.material3.DrawerState(initialValue.m3()) {
        confirmStateChange(if (it == androidx.compose.material3.DrawerValue.Open) DrawerValue.Open else DrawerValue.Closed)
    }
}

private fun DrawerValue.m3() =
    if (this == DrawerValue.Open) androidx.compose.material3.DrawerValue.Open else androidx.compose.material3.DrawerValue.Closed

/**
 * M2 keeps this state with rememberSaveable; this stub uses plain remember, so an open drawer is
 * not restored after the activity is recreated.
 */
@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true }
): DrawerState = remember { DrawerState(initialValue, confirmStateChange) }

object DrawerDefaults {
    val Elevation = 16.dp

    val scrimColor: Color
        @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
}

@Composable
fun ModalDrawer(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    scrimColor: Color = DrawerDefaults.scrimColor,
    content: @Composable () -> Unit
) {
    androidx.compose.material3.ModalNavigationDrawer(
        drawerContent = {
            androidx.compose.material3.ModalDrawerSheet(
                drawerShape = drawerShape,
                drawerContainerColor = drawerBackgroundColor,
                drawerContentColor = drawerContentColor,
                drawerTonalElevation = drawerElevation,
                content = drawerContent
            )
        },
        modifier = modifier,
        drawerState = drawerState.state,
        gesturesEnabled = gesturesEnabled,
        scrimColor = scrimColor,
        content = content
    )
}
