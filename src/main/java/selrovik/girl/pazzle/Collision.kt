/*
 * Decides what happens when the player drops a piece or group: first it tests whether the group is
 * close enough to its home spot to snap there, then it searches the five-wide grid for neighbours
 * whose offsets match closely enough to join. Joined pieces end up sharing one zIndex holder and
 * one dragOffset holder. Each stage continues the next through a callback: snap, then neighbour
 * search, then shimmer on flagged pieces and onAnimFinish.
 */
package selrovik.girl.pazzle

import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Largest gap on each axis still counted as a match, both for snapping home and for joining
 * neighbours; the test is strict, so a gap of exactly 50 does not match.
 */
const val DISTANCE = 50

class Collision {
    /**
     * listConnectPuzzles is the dragged group with the dropped piece as its last element;
     * listPuzzles must be the whole board ordered by index, because neighbours are looked up by
     * position in it.
     */
    fun checkCollision(
        currentPuzzle: Puzzle,
        listConnectPuzzles: MutableList<Puzzle>,
        listPuzzles: MutableList<Puzzle>,
        scope: CoroutineScope,
        onAnimFinish: () -> Unit,
    ) {
        checkPosition(
            scope = scope,
            listConnectPuzzles = listConnectPuzzles,
            onStartCollisionAnimate = {
                setPuzzleNeighbor(
                    currentPuzzle = currentPuzzle,
                    listConnected = listConnectPuzzles,
                    listPuzzles = listPuzzles,
                    onStartCollisionAnimate = {
                        var counter = 0
                        listPuzzles.forEach {
                            if (it.isAnimateCollision) {
                                it.onPreferShimmerEffect()
                                it.isAnimateCollision = false
                                counter++
                            }
                        }
                        if (counter > 0) {
                            onAnimFinish()
                        }
                    },
                    scope = scope,
                )
            },
        )
    }

    private fun checkPosition(
        scope: CoroutineScope,
        listConnectPuzzles: MutableList<Puzzle>,
        onStartCollisionAnimate: () -> Unit,
    ) {
        // The dropped piece is expected last; an empty list throws here.
        val currentPuzzle = listConnectPuzzles.last()
        // A piece already in place ends the chain here, with no neighbour search and no
        // onAnimFinish.
        if (currentPuzzle.isPosition) return
        val isTargetedX = (abs(currentPuzzle.dragOffset.value.x) < DISTANCE)
        val isTargetedY = (abs(currentPuzzle.dragOffset.value.y) < DISTANCE)
        // Example: a dragOffset of (30, -40) is within 50 on both axes and snaps home; (30, 60)
        // fails on y and goes straight to the neighbour search.
        if (isTargetedX && isTargetedY) {
            // Captured before the loop, because each coroutine sets dragOffset to zero and every
            // member must start from the same dropped position.
            val startOffset = currentPuzzle.dragOffset.value
            listConnectPuzzles.forEach {
                scope.launch(Dispatchers.Main) {
                    it.collision()
                    currentPuzzle.dragOffset.value = Offset.Zero
                    // The animatable starts at the old offset and runs to zero over 100 ms while
                    // dragOffset is already zero.
                    it.animatable.snapTo(startOffset)
                    it.animatable.animateTo(Offset.Zero, tween(durationMillis = 100))
                    // Only a piece whose animation ended exactly at zero is marked placed and
                    // moved to the placed layer, and only the dropped piece's coroutine continues
                    // the chain.
                    if (it.animatable.value == Offset.Zero) {
                        it.zIndex.value = Constants.zIndexIsPosition
                        it.isPosition = true
                        if (currentPuzzle == it) {
                            onStartCollisionAnimate()
                        }
                    }
                }
            }
        } else {
            onStartCollisionAnimate()
        }
    }

    /**
     * Grows the group by joining matching neighbours one at a time, then moves every member onto
     * one shared offset.
     */
    private fun setPuzzleNeighbor(
        currentPuzzle: Puzzle,
        listConnected: MutableList<Puzzle>,
        listPuzzles: MutableList<Puzzle>,
        scope: CoroutineScope,
        onStartCollisionAnimate: () -> Unit,
    ): MutableList<Puzzle> {
        // Both || and any stop at the first true result, so each pass joins at most one pair
        // before recursing. Each join sets side flags on both pieces, so that pair is not tested
        // again and the recursion ends once no side joins anything.
        if (
            listConnected.any {
                findNeighborRight(
                    connectPuzzle = it,
                    listPuzzles = listPuzzles,
                    listConnected = listConnected,
                    scope = scope,
                )
            } ||
            listConnected.any {
                findNeighborBottom(
                    connectPuzzle = it,
                    listPuzzles = listPuzzles,
                    listConnected = listConnected,
                    scope = scope,
                )
            } ||
            listConnected.any {
                findNeighborTop(
                    connectPuzzle = it,
                    listPuzzles = listPuzzles,
                    listConnected = listConnected,
                    scope = scope,
                )
            } ||
            listConnected.any {
                findNeighborLeft(
                    connectPuzzle = it,
                    listPuzzles = listPuzzles,
                    listConnected = listConnected,
                    scope = scope,
                )
            }
        ) {
            // The regrown group is every board piece whose zIndex equals the first member's; after
            // checkNeighbor that includes the new neighbour and the pieces already sharing its
            // zIndex.
            setPuzzleNeighbor(
                currentPuzzle = currentPuzzle,
                listConnected = listPuzzles.filter { it.zIndex == listConnected.first().zIndex }
                    .toMutableList(),
                listPuzzles = listPuzzles,
                scope = scope,
                onStartCollisionAnimate = onStartCollisionAnimate,
            )
        } else {
            // The last member is the reference whose offset holder every member adopts.
            val refPuzzle = listConnected.last()
            var hasGlided = false
            listConnected.forEach {
                // Example: a member at (120, 40) and a reference at (100, 30) give startOffset
                // (20, 10); the member then shares the reference's offset and glides from (20, 10)
                // to zero.
                val startOffset = it.dragOffset.value - refPuzzle.dragOffset.value
                it.dragOffset = refPuzzle.dragOffset

                // Members already at the reference's offset, including the reference itself, skip
                // the glide.
                if (
                    abs(startOffset.x) > 0f ||
                    abs(startOffset.y) > 0f
                ) {
                    scope.launch(Dispatchers.Main) {
                        it.animatable.snapTo(startOffset)
                        it.animatable.animateTo(
                            targetValue = Offset.Zero,
                            animationSpec = tween(durationMillis = 100),
                        )
                        hasGlided = true
                        if (it.animatable.value == Offset.Zero) {
                            onStartCollisionAnimate()
                            Log.i(TAG, "setPuzzleNeighbor: ")
                        }
                    }
                } else if (!hasGlided) onStartCollisionAnimate()
            }
        }

        return listConnected
    }

    /**
     * Two pieces match when their drag offsets differ by less than DISTANCE on both axes, meaning
     * they sit in the same relative position as at home. Example: dx 20 and dy -10 match.
     */
    private fun checkNeighbor(
        connectPuzzle: Puzzle,
        neighbor: Puzzle,
        listConnected: MutableList<Puzzle>,
    ): Boolean {
        val dx = connectPuzzle.dragOffset.value.x - neighbor.dragOffset.value.x
        val dy = connectPuzzle.dragOffset.value.y - neighbor.dragOffset.value.y

        if (
            (abs(dx) < DISTANCE) &&
            (abs(dy) < DISTANCE)
        ) {
            // On a match, the neighbour's zIndex takes the group's value and each group member
            // switches to the neighbour's zIndex holder, merging both groups.
            listConnected.forEach {
                neighbor.zIndex.value = it.zIndex.value
                it.zIndex = neighbor.zIndex
            }
            return true
        }
        return false
    }

    private fun findNeighborLeft(
        connectPuzzle: Puzzle,
        listPuzzles: MutableList<Puzzle>,
        listConnected: MutableList<Puzzle>,
        scope: CoroutineScope,
    ): Boolean {
        // An index divisible by 5 (0, 5, 10 and so on) is in the left column and has no left
        // neighbour.
        if (connectPuzzle.index % 5 == 0) return false

        val neighbor = getNeighborLeft(connectPuzzle, listPuzzles)
        // A side already joined is not tested again.
        if (connectPuzzle.isLeftNeighbor) return false

        val checkNeighbor = checkNeighbor(
            connectPuzzle = connectPuzzle,
            neighbor = neighbor,
            listConnected = listConnected,
        )

        // Flags go on both pieces so the pair is not joined again from the other side.
        if (checkNeighbor) {
            connectPuzzle.isLeftNeighbor = true
            neighbor.isRightNeighbor = true
            connectPuzzle.collision()
            neighbor.collision()
        }
        return checkNeighbor
    }

    private fun findNeighborRight(
        connectPuzzle: Puzzle,
        listPuzzles: MutableList<Puzzle>,
        listConnected: MutableList<Puzzle>,
        scope: CoroutineScope,
    ): Boolean {
        // (index + 1) % 5 == 0 marks the right column, for example index 9 or 14.
        if ((connectPuzzle.index + 1) % 5 == 0) return false

        val neighbor = getNeighborRight(connectPuzzle, listPuzzles)
        if (connectPuzzle.isRightNeighbor) return false

        val checkNeighbor = checkNeighbor(
            connectPuzzle = connectPuzzle,
            neighbor = neighbor,
            listConnected = listConnected,
        )

        if (checkNeighbor) {
            connectPuzzle.isRightNeighbor = true
            neighbor.isLeftNeighbor = true
            connectPuzzle.collision()
            neighbor.collision()
        }
        return checkNeighbor
    }

    private fun findNeighborTop(
        connectPuzzle: Puzzle,
        listPuzzles: MutableList<Puzzle>,
        listConnected: MutableList<Puzzle>,
        scope: CoroutineScope,
    ): Boolean {
        // Indices 0 to 4 form the top row.
        if (connectPuzzle.index < 5) return false

        val neighbor = getNeighborTop(connectPuzzle, listPuzzles)
        if (connectPuzzle.isTopNeighbor) return false

        val checkNeighbor = checkNeighbor(
            connectPuzzle = connectPuzzle,
            neighbor = neighbor,
            listConnected = listConnected,
        )

        if (checkNeighbor) {
            connectPuzzle.isTopNeighbor = true
            neighbor.isBottomNeighbor = true
            connectPuzzle.collision()
            neighbor.collision()
        }
        return checkNeighbor
    }

    private fun findNeighborBottom(
        connectPuzzle: Puzzle,
        listPuzzles: MutableList<Puzzle>,
        listConnected: MutableList<Puzzle>,
        scope: CoroutineScope,
    ): Boolean {
        // Last row: with 25 pieces, indices 20 to 24 have nothing below.
        if (connectPuzzle.index >= listPuzzles.count() - 5) return false

        val neighbor = getNeighborBottom(connectPuzzle, listPuzzles)
        if (connectPuzzle.isBottomNeighbor) return false

        val checkNeighbor = checkNeighbor(
            connectPuzzle = connectPuzzle,
            neighbor = neighbor,
            listConnected = listConnected,
        )

        if (checkNeighbor) {
            connectPuzzle.isBottomNeighbor = true
            neighbor.isTopNeighbor = true
            connectPuzzle.collision()
            neighbor.collision()
        }
        return checkNeighbor
    }

    /**
     * Relies on a piece's index being its position in listPuzzles.
     */
    private fun getNeighborLeft(puzzle: Puzzle, listPuzzles: MutableList<Puzzle>): Puzzle {
        return listPuzzles[puzzle.index - 1]
    }

    private fun getNeighborRight(puzzle: Puzzle, listPuzzles: MutableList<Puzzle>): Puzzle {
        return listPuzzles[puzzle.index + 1]
    }

    // The board is five pieces wide, so the piece above is five positions back.
    private fun getNeighborTop(puzzle: Puzzle, listPuzzles: MutableList<Puzzle>): Puzzle {
        return listPuzzles[puzzle.index - 5]
    }

    private fun getNeighborBottom(puzzle: Puzzle, listPuzzles: MutableList<Puzzle>): Puzzle {
        return listPuzzles[puzzle.index + 5]
    }
}
