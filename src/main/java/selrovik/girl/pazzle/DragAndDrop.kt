/*
 * Makes a puzzle piece draggable and draws a bitmap-shaped overlay above its content. A
 * pointer-input loop calls model.startDrag, adds each move to puzzle.dragOffset unless
 * puzzle.isPosition is true, then calls model.endDrag with the given scope. The overlay draws what
 * later modifiers such as shimmerEffect produce inside an offscreen layer, then masks it with
 * puzzle.bitmap.
 */
package selrovik.girl.pazzle

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

@Composable
fun DragTarget(
    modifier: Modifier = Modifier,
    puzzle: Puzzle,
    scope: CoroutineScope,
    model: MainViewModel,
    content: @Composable () -> Unit) {
    // Remembered across recompositions and set to true only by the puzzle callback below; nothing
    // here resets it.
    val preferHighlight = remember {
        mutableStateOf(false)
    }
    puzzle.onPreferShimmerEffect = {
        preferHighlight.value = true
    }
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // Each gesture waits for a press, starts the drag, tracks moves until no pointer
                // is pressed, then ends the drag.
                forEachGesture {
                    awaitPointerEventScope {
                        awaitFirstDown()
                        model.startDrag(puzzle)

                        var event: PointerEvent
                        do {
                            event = awaitPointerEvent()

                            // While isPosition is true, moves are still consumed and the loop
                            // keeps running, but the offset does not change.
                            if (!puzzle.isPosition) {
                                // Only the first pointer moves the piece, so a move of (5, -3) px
                                // shifts dragOffset by exactly that.
                                val dragAmount = event.changes.first().positionChange()
                                puzzle.dragOffset.value += dragAmount
                            }

                            event.changes.forEach {
                                if (it.positionChange() != Offset.Zero) it.consume()
                            }
                        } while (event.changes.any { it.pressed })

                        // Runs once per gesture, after the last pointer lifts.
                        model.endDrag(scope, puzzle)
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithLayer {
                    drawContent()
                    // DstIn keeps layer pixels only where the scaled bitmap is opaque, so the
                    // overlay takes the piece's shape.
                    drawImage(
                        image = puzzle.bitmap,
                        dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                        blendMode = BlendMode.DstIn  // オフスクリーンバッファーに書き込む
                    )
                }
                .shimmerEffect(preferHighlight)
        )
    }
}

fun ContentDrawScope.drawWithLayer(block: ContentDrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        // Null bounds make the layer cover the whole canvas, and restoreToCount composites it
        // back, so the blend touches nothing outside it.
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}

fun Modifier.drawWithLayer(
    block: ContentDrawScope.() -> Unit,
): Modifier = this.then(Modifier.drawWithContent { drawWithLayer { block() } })
