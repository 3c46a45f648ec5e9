// Stand-in for androidx.compose.material:material (M2) ModalBottomSheetLayout,
// ModalBottomSheetState, ModalBottomSheetValue, rememberModalBottomSheetState and
// ModalBottomSheetDefaults, built from foundation: the content, a scrim and a sheet offset by the
// state, which tracks its value through show()/hide() and drags.
package androidx.compose.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

class ModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    internal val animationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec,
    internal val isSkipHalfExpanded: Boolean = false,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true }
) {
    init {
        if (isSkipHalfExpanded) {
            require(initialValue != ModalBottomSheetValue.HalfExpanded) {
                "The initial value must not be set to HalfExpanded if skipHalfExpanded is set to true."
            }
        }
    }

    internal val anchored = AnchoredOffset(initialValue, animationSpec, confirmValueChange)

    internal var confirmValueChange: (ModalBottomSheetValue) -> Boolean
        get() = anchored.confirmValueChange
        set(value) { anchored.confirmValueChange = value }

    /** The value the sheet rests at (the start value while an animation runs). */
    val currentValue: ModalBottomSheetValue get() = anchored.currentValue

    /** The value the sheet is moving to, or the current one when still. */
    val targetValue: ModalBottomSheetValue get() = anchored.targetValue

    val isVisible: Boolean get() = anchored.currentValue != ModalBottomSheetValue.Hidden

    internal val hasHalfExpandedState: Boolean
        get() = anchored.anchors.containsKey(ModalBottomSheetValue.HalfExpanded)

    /** Expands the sheet, half way first when it has a half-expanded state. */
    suspend fun show() {
        val target = if (hasHalfExpandedState) ModalBottomSheetValue.HalfExpanded else ModalBottomSheetValue.Expanded
        anchored.animateTo(target)
    }

    suspend fun halfExpand() {
        if (!hasHalfExpandedState) return
        anchored.animateTo(ModalBottomSheetValue.HalfExpanded)
    }

    suspend fun expand() {
        anchored.animateTo(ModalBottomSheetValue.Expanded)
    }

    suspend fun hide() {
        anchored.animateTo(ModalBottomSheetValue.Hidden)
    }

    internal fun updateAnchors(fullHeight: Float, sheetHeight: Float) {
        val newAnchors = mutableMapOf(ModalBottomSheetValue.Hidden to fullHeight)
        val halfHeight = fullHeight / 2f
        if (!isSkipHalfExpanded && sheetHeight > halfHeight) {
            newAnchors[ModalBottomSheetValue.HalfExpanded] = halfHeight
        }
        if (sheetHeight != 0f) {
            newAnchors[ModalBottomSheetValue.Expanded] = max(0f, fullHeight - sheetHeight)
        }
        anchored.updateAnchors(newAnchors) { old ->
            when {
                old == ModalBottomSheetValue.HalfExpanded && newAnchors.containsKey(ModalBottomSheetValue.Expanded) ->
                    ModalBottomSheetValue.Expanded
                old == ModalBottomSheetValue.Expanded && newAnchors.containsKey(ModalBottomSheetValue.HalfExpanded) ->
                    ModalBottomSheetValue.HalfExpanded
                else -> ModalBottomSheetValue.Hidden
            }
        }
    }

    companion object {
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmValueChange: (ModalBottomSheetValue) -> Boolean,
            skipHalfExpanded: Boolean
        ): Saver<ModalBottomSheetState, *> = Saver(
            save = { it.currentValue.name },
            restore = {
                ModalBottomSheetState(
                    ModalBottomSheetValue.valueOf(it), animationSpec, skipHalfExpanded, confirmValueChange
                )
            }
        )
    }
}

object ModalBottomSheetDefaults {
    val Elevation: Dp = 16.dp

    val AnimationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 300)

    val scrimColor: Color
        @Composable
        get() = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
}

@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false
): ModalBottomSheetState {
    // A new initial value starts a new state, as in M2.
    val state = key(initialValue) {
        rememberSaveable(
            initialValue, animationSpec, skipHalfExpanded,
            saver = ModalBottomSheetState.Saver(animationSpec, confirmValueChange, skipHalfExpanded)
        ) {
            ModalBottomSheetState(initialValue, animationSpec, skipHalfExpanded, confirmValueChange)
        }
    }
    state.confirmValueChange = confirmValueChange
    return state
}

@Deprecated("Use the confirmValueChange form")
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec,
    skipHalfExpanded: Boolean,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean
): ModalBottomSheetState = rememberModalBottomSheetState(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmValueChange = confirmStateChange,
    skipHalfExpanded = skipHalfExpanded
)

@Deprecated("Use the confirmValueChange form")
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean
): ModalBottomSheetState = rememberModalBottomSheetState(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmValueChange = confirmStateChange,
    skipHalfExpanded = false
)

private val MaxModalBottomSheetWidth = 640.dp

@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val velocityThreshold = with(LocalDensity.current) { 125.dp.toPx() }
    BoxWithConstraints(modifier) {
        val fullHeight = constraints.maxHeight.toFloat()
        var sheetHeight by remember { mutableStateOf<Float?>(null) }
        // read in composition, so that a measured height recomposes and moves the anchors
        val measured = sheetHeight
        SideEffect {
            measured?.let { sheetState.updateAnchors(fullHeight, it) }
        }
        Box(Modifier.fillMaxSize()) {
            content()
            Scrim(
                color = scrimColor,
                onDismiss = {
                    if (sheetState.confirmValueChange(ModalBottomSheetValue.Hidden)) {
                        scope.launch { sheetState.hide() }
                    }
                },
                visible = sheetState.targetValue != ModalBottomSheetValue.Hidden
            )
        }
        // M2 also gives the sheet a nested-scroll connection when gestures are enabled, so
        // scrolling inside the sheet can drag it. It also adds dismiss, expand and collapse
        // accessibility actions while the sheet is visible. This stub adds neither.
        Surface(
            Modifier
                .align(Alignment.TopCenter)
                .widthIn(max = MaxModalBottomSheetWidth)
                .fillMaxWidth()
                .offset {
                    IntOffset(0, sheetState.anchored.renderedOffset(fullHeight).roundToInt())
                }
                .draggable(
                    state = sheetState.anchored.draggableState,
                    orientation = Orientation.Vertical,
                    enabled = sheetGesturesEnabled && sheetState.isVisible,
                    onDragStopped = { velocity -> sheetState.anchored.settle(velocity, velocityThreshold) }
                )
                .onSizeChanged { sheetHeight = it.height.toFloat() },
            shape = sheetShape,
            color = sheetBackgroundColor,
            contentColor = sheetContentColor,
            elevation = sheetElevation
        ) {
            Column(content = sheetContent)
        }
    }
}

@Composable
internal fun Scrim(color: Color, onDismiss: () -> Unit, visible: Boolean) {
    if (color.isSpecified) {
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec(),
            label = "scrim"
        )
        val dismissModifier = if (visible) {
            Modifier
                .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
                .semantics(mergeDescendants = true) {
                    // M2 takes this label from its localized string resources; here it is fixed
                    // English text.
                    contentDescription = "Close sheet"
                    onClick { onDismiss(); true }
                }
        } else {
            Modifier
        }
        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissModifier)
        ) {
            drawRect(color = color, alpha = alpha)
        }
    }
}
