// Stand-in for androidx.compose.material:material (M2) BackdropScaffold, BackdropScaffoldState,
// BackdropValue, rememberBackdropScaffoldState and BackdropScaffoldDefaults, built from
// foundation: a back layer (app bar and back content) with a front layer offset over it that the
// state moves between Concealed (peek height) and Revealed (below the back layer).
package androidx.compose.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

enum class BackdropValue { Concealed, Revealed }

class BackdropScaffoldState(
    initialValue: BackdropValue,
    animationSpec: AnimationSpec<Float> = BackdropScaffoldDefaults.AnimationSpec,
    confirmValueChange: (BackdropValue) -> Boolean = { true },
    val snackbarHostState: SnackbarHostState = SnackbarHostState()
) {
    internal val anchored = AnchoredOffset(initialValue, animationSpec, confirmValueChange)

    val currentValue: BackdropValue get() = anchored.currentValue
    val targetValue: BackdropValue get() = anchored.targetValue

    val isRevealed: Boolean get() = currentValue == BackdropValue.Revealed
    val isConcealed: Boolean get() = currentValue == BackdropValue.Concealed

    suspend fun reveal() = anchored.animateTo(BackdropValue.Revealed)

    suspend fun conceal() = anchored.animateTo(BackdropValue.Concealed)

    internal fun updateAnchors(concealed: Float, revealed: Float) {
        anchored.updateAnchors(
            mapOf(BackdropValue.Concealed to concealed, BackdropValue.Revealed to revealed)
        ) { it }
    }

    companion object {
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmValueChange: (BackdropValue) -> Boolean,
            snackbarHostState: SnackbarHostState
        ): Saver<BackdropScaffoldState, *> = Saver(
            save = { it.currentValue.name },
            restore = {
                BackdropScaffoldState(
                    BackdropValue.valueOf(it), animationSpec, confirmValueChange, snackbarHostState
                )
            }
        )
    }
}

@Composable
fun rememberBackdropScaffoldState(
    initialValue: BackdropValue,
    animationSpec: AnimationSpec<Float> = BackdropScaffoldDefaults.AnimationSpec,
    confirmValueChange: (BackdropValue) -> Boolean = { true },
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): BackdropScaffoldState {
    val state = rememberSaveable(
        animationSpec, snackbarHostState,
        saver = BackdropScaffoldState.Saver(animationSpec, confirmValueChange, snackbarHostState)
    ) {
        BackdropScaffoldState(initialValue, animationSpec, confirmValueChange, snackbarHostState)
    }
    state.anchored.confirmValueChange = confirmValueChange
    return state
}

object BackdropScaffoldDefaults {
    val PeekHeight: Dp = 56.dp
    val HeaderHeight: Dp = 48.dp
    val FrontLayerElevation: Dp = 1.dp

    internal val AnimationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec

    val frontLayerShape: Shape
        @Composable
        get() = MaterialTheme.shapes.large.copy(topStart = CornerSize(16.dp), topEnd = CornerSize(16.dp))

    val frontLayerScrimColor: Color
        @Composable
        get() = MaterialTheme.colors.surface.copy(alpha = 0.60f)
}

@Composable
fun BackdropScaffold(
    appBar: @Composable () -> Unit,
    backLayerContent: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BackdropScaffoldState = rememberBackdropScaffoldState(BackdropValue.Concealed),
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    gesturesEnabled: Boolean = true,
    peekHeight: Dp = BackdropScaffoldDefaults.PeekHeight,
    headerHeight: Dp = BackdropScaffoldDefaults.HeaderHeight,
    persistentAppBar: Boolean = true,
    stickyFrontLayer: Boolean = true,
    backLayerBackgroundColor: Color = MaterialTheme.colors.primary,
    backLayerContentColor: Color = contentColorFor(backLayerBackgroundColor),
    frontLayerShape: Shape = BackdropScaffoldDefaults.frontLayerShape,
    frontLayerElevation: Dp = BackdropScaffoldDefaults.FrontLayerElevation,
    frontLayerBackgroundColor: Color = MaterialTheme.colors.surface,
    frontLayerContentColor: Color = contentColorFor(frontLayerBackgroundColor),
    frontLayerScrimColor: Color = BackdropScaffoldDefaults.frontLayerScrimColor
) {
    val density = LocalDensity.current
    val peekHeightPx = with(density) { peekHeight.toPx() }
    val headerHeightPx = with(density) { headerHeight.toPx() }
    val velocityThreshold = with(density) { 125.dp.toPx() }

    val backLayer = @Composable {
        // When persistentAppBar is false, the app bar and back content swap at once on
        // targetValue; M2 cross-fades between them.
        if (persistentAppBar) {
            Column {
                appBar()
                backLayerContent()
            }
        } else {
            // Without a persistent app bar, the back content replaces the app bar when revealed.
            if (scaffoldState.targetValue == BackdropValue.Revealed) backLayerContent() else appBar()
        }
    }
    val calculateBackLayerConstraints: (Constraints) -> Constraints = {
        it.copy(minWidth = 0, minHeight = 0).offset(vertical = -headerHeightPx.roundToInt())
    }

    Surface(color = backLayerBackgroundColor, contentColor = backLayerContentColor) {
        val scope = rememberCoroutineScope()
        BackdropStack(modifier.fillMaxSize(), backLayer, calculateBackLayerConstraints) { constraints, backLayerHeight ->
            val fullHeight = constraints.maxHeight.toFloat()
            var revealedHeight = fullHeight - headerHeightPx
            if (stickyFrontLayer) {
                revealedHeight = min(revealedHeight, backLayerHeight)
            }
            SideEffect { scaffoldState.updateAnchors(peekHeightPx, revealedHeight) }

            // Only the draggable modifier moves the front layer. M2 also gives it a nested-scroll
            // connection, so scrolling the front content can drag the layer there but not in this
            // stub.
            Surface(
                Modifier
                    .offset {
                        IntOffset(0, scaffoldState.anchored.renderedOffset(revealedHeight).roundToInt())
                    }
                    .draggable(
                        state = scaffoldState.anchored.draggableState,
                        orientation = Orientation.Vertical,
                        enabled = gesturesEnabled,
                        onDragStopped = { velocity -> scaffoldState.anchored.settle(velocity, velocityThreshold) }
                    ),
                shape = frontLayerShape,
                elevation = frontLayerElevation,
                color = frontLayerBackgroundColor,
                contentColor = frontLayerContentColor
            ) {
                Box(Modifier.padding(bottom = peekHeight)) {
                    frontLayerContent()
                    Scrim(
                        color = frontLayerScrimColor,
                        onDismiss = {
                            if (gesturesEnabled && scaffoldState.anchored.confirmValueChange(BackdropValue.Concealed)) {
                                scope.launch { scaffoldState.conceal() }
                            }
                        },
                        visible = scaffoldState.targetValue == BackdropValue.Revealed
                    )
                }
            }

            // The snackbar sits above the header when the front layer is fully revealed.
            val bottomPadding = if (scaffoldState.isRevealed && revealedHeight == fullHeight - headerHeightPx) headerHeight else 0.dp
            Box(
                Modifier.padding(bottom = bottomPadding),
                contentAlignment = Alignment.BottomCenter
            ) {
                snackbarHost(scaffoldState.snackbarHostState)
            }
        }
    }
}

private enum class BackdropLayers { Back, Front }

@Composable
private fun BackdropStack(
    modifier: Modifier,
    backLayer: @Composable () -> Unit,
    calculateBackLayerConstraints: (Constraints) -> Constraints,
    frontLayer: @Composable (Constraints, Float) -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        val backLayerPlaceable = subcompose(BackdropLayers.Back, backLayer)
            .first()
            .measure(calculateBackLayerConstraints(constraints))
        val backLayerHeight = backLayerPlaceable.height.toFloat()

        val placeables = subcompose(BackdropLayers.Front) {
            frontLayer(constraints, backLayerHeight)
        }.map { it.measure(constraints) }

        var maxWidth = max(constraints.minWidth, backLayerPlaceable.width)
        var maxHeight = max(constraints.minHeight, backLayerPlaceable.height)
        placeables.forEach {
            maxWidth = max(maxWidth, it.width)
            maxHeight = max(maxHeight, it.height)
        }

        layout(maxWidth, maxHeight) {
            backLayerPlaceable.placeRelative(0, 0)
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
