/*
 * Holds one puzzle piece: its image, size, list index and target offset, Compose animation holders
 * for position and scale, observable drag offset and drawing order, and flags for connection
 * checks, placement, collision and which sides have neighbors.
 */
package selrovik.girl.pazzle

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.DpSize

/**
 * As a data class, equality and hashCode use every constructor property, so changing a mutable
 * flag also changes the piece's hash.
 */
data class Puzzle(
    var animatable: Animatable<Offset, AnimationVector2D> = Animatable(Offset.Zero, Offset.VectorConverter),
    val targetPosition: Offset,
    var dragOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val bitmap: ImageBitmap,
    val size: DpSize,
    var index: Int,
    var onPreferShimmerEffect: () -> Unit = {},
    var zIndex: MutableState<Float> = mutableStateOf(1f),
    var isCheckConnect: Boolean = false,
    var isPosition: Boolean = false,
    var isAnimateCollision : Boolean = false,
    var isTopNeighbor: Boolean = false,
    var isBottomNeighbor: Boolean = false,
    var isLeftNeighbor: Boolean = false,
    var isRightNeighbor: Boolean = false,
    val scaleAnimate: Animatable<Float, AnimationVector1D> = Animatable(0f)
) {


    // Only sets isAnimateCollision; nothing in this class resets it.
    fun collision() {
        isAnimateCollision = true
    }
}
