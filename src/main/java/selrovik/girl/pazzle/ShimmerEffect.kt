/*
 * Adds a one-shot shimmer sweep to a modifier. While the caller's flag is true, a light gradient
 * band at 0.8 alpha slides across the element's measured width over 300 ms. When the band reaches
 * the right edge, the modifier writes false back into that same flag. With the flag false, the
 * offset snaps back to minus the width and the background becomes fully transparent, so setting
 * the flag true again replays the sweep.
 */
package selrovik.girl.pazzle

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect(
    isEnabled: MutableState<Boolean>
): Modifier = composed {
    // Keyed on the state object itself, so passing a different MutableState starts a fresh holder;
    // reads and writes go through to the caller's state.
    val prevIsEnabled = remember(isEnabled) {
        mutableStateOf(isEnabled)
    }
    // Stays IntSize.Zero until the first layout pass, so both targets are 0 and the width > 0
    // guard below cannot end the sweep early.
    val width = remember {
        mutableStateOf(IntSize.Zero)
    }
    val offsetX by animateFloatAsState(
        targetValue = if (!prevIsEnabled.value.value) width.value.width * -1f
        else width.value.width * 1f,
        animationSpec = if (!prevIsEnabled.value.value) snap()
        else tween(
            durationMillis = 3 * 100,
        ), label = ""
    )
    // Once the sweep reaches the right edge of a measured box, switch the shimmer off
    if (width.value.width > 0 && offsetX == width.value.width * 1f) {
        // This writes into the caller's state, so the flag the caller passed in reads false
        // afterwards.
        prevIsEnabled.value.value = false
    }
    // The band runs diagonally from (offsetX, 0) to (offsetX + width, height); for width 200 it
    // spans -200..0 at the start and 200..400 at the end, both outside the box.
    val brush = Brush.linearGradient(
        listOf(
            Color(0xffe0e0e0),
            Color(0xffffffff),
            Color(0xffe0e0e0)
        ),
        start = Offset(offsetX, 0f),
        end = Offset(
            x = offsetX + width.value.width,
            y = width.value.height.toFloat()
        )
    )
    background(
        brush = brush,
        alpha = if (prevIsEnabled.value.value) 0.8f else 0f
    ).onGloballyPositioned { coordinates ->
        width.value = coordinates.size
    }
}
