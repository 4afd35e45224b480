/*
 * Draws a jigsaw puzzle screen in Compose from the state held by MainViewModel: a background
 * picture under a black overlay, a light-gray board outline, a dark shadow copy of each piece, and
 * the draggable pieces. When the view model's game index changes to anything other than -1, the
 * pieces are rebuilt for the screen size and scaled in one by one. A piece and its shadow both
 * take their position from the sum of the piece's target position, drag offset and animatable
 * offset, so they move together. When the game finishes, the pieces, shadows and overlay fade out,
 * a looping animated vector plays, and a button asks the view model for the next game.
 */
package selrovik.girl.pazzle

import android.util.Size
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scale that each piece grows to in the entry animation, where 1F is full size.
 */
const val percentHeight = 1F

@Composable
fun GameScreen(
    model: MainViewModel,
    screenSize: Size
) {
    val context = LocalContext.current
    // The density goes to initPuzzles along with the pixel screen size.
    val density = LocalDensity.current.density

    val width = screenSize.width
    val height = screenSize.height

    // This scope is bound to the composition and is shared by the entry animations and by
    // DragTarget.
    val scope = rememberCoroutineScope()

    val puzzles = model.listPuzzles
    // The value -1 means no game is selected, so no pieces are set up.
    val numberGame = model.indexGame.value
    if (numberGame != -1) {
        // Keyed on the game index, so setup runs again only when the index changes, not on every
        // recomposition.
        LaunchedEffect(numberGame) {
            // initPuzzles runs before the loop, so the pieces exist before their animations are
            // launched.
            model.initPuzzles(context, width, height, density)

            // Each puzzle grows in from zero scale with a random delay
            puzzles.forEach {
                // Start delay in milliseconds, 100 to 1000 inclusive. With 400, a piece starts
                // growing at 400 ms and reaches full size at 1400 ms.
                val randomNum = (100..1000).random()

                // Each piece gets its own coroutine so all pieces animate at once. Awaiting
                // animateTo here would run them one after another.
                scope.launch {
                    // Snapping to 0 first makes each piece start hidden, even if it was still at
                    // full scale from the previous game.
                    it.scaleAnimate.snapTo(0F)
                    it.scaleAnimate.animateTo(percentHeight, tween(1000, randomNum))
                }
            }
        }
    }

    // Resting shadow offset in pixels. Shadows uses the same 7F for pieces that take no animated
    // offset.
    val moveShadow = 7F
    val connectedPuzzles = model.listConnected
    val isFinish = model.isFinishGame
    val bgResId = model.bgResId
    val animVectorResId = model.animVectorResId

    val currentPuzzleDragging = model.isCurrentlyDragging

    // Finishing wins over dragging: the pieces fade to 0 over 1500 ms. During play the value is
    // 0.5 while any drag is active and 1 otherwise, with 300 ms transitions.
    val alphaAnimatedPuzzles by animateFloatAsState(
        targetValue = if (isFinish) 0F else if (currentPuzzleDragging.value) 0.5F else 1F,
        animationSpec = tween(if (isFinish) 1500 else 300),
        label = ""
    )

    // The overlay darkens the background at 0.5 during play and fades to 0 on finish, which
    // uncovers the plain image.
    val alphaShadowAnimated by animateFloatAsState(
        targetValue = if (isFinish) 0F else 0.5F,
        animationSpec = tween(if (isFinish) 1500 else 300),
        label = ""
    )

    // The shadow offset doubles from 7 to 14 while dragging and uses the default spring instead of
    // a tween.
    val moveShadowAnimate by animateFloatAsState(
        targetValue = if (currentPuzzleDragging.value) 14F else moveShadow,
        label = ""
    )

    // Nothing is drawn until both resource ids are known.
    if (bgResId != null && animVectorResId != null) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Children of the Box are stacked in order, so the overlay sits under the outline, the
            // shadows and the pieces.
            BackgroundImage(bgResId, alphaShadowAnimated)

            BackgroundPuzzles(modifier = Modifier.align(Alignment.Center), alphaAnimatedPuzzles, isFinish)

            Shadows(
                puzzles = puzzles,
                connectedPuzzles = connectedPuzzles,
                alphaAnimate = alphaAnimatedPuzzles,
                moveShadow = moveShadowAnimate,
                isFinish = isFinish
            )

            Puzzles(
                puzzles,
                connectedPuzzles,
                alphaAnimatedPuzzles,
                model = model,
                scope = scope,
                isFinish
            )

            // zIndex 30 keeps the finish animation above pieces whose own zIndex is lower.
            if (isFinish) {
                AnimateVector(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .zIndex(30F)
                        .fillMaxHeight(0.900f)
                        .aspectRatio(1F, true),
                    resIdVectorAnimation = animVectorResId
                )

                // The button takes 15% of the screen width and 12% of its height, in the
                // bottom-end corner.
                Button(
                    modifier = Modifier
                        .padding(end = 20.dp, bottom = 20.dp)
                        .shadow(4.dp, ButtonDefaults.shape)
                        .fillMaxWidth(0.15F)
                        .fillMaxHeight(0.12F)
                        .align(Alignment.BottomEnd),
                    onClick = {
                        model.nextGame()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF25B817)
                    ),
                ) {
                    GameScreenArrowIcon()
                }
            }
        }
    }
}

@Composable
private fun BackgroundImage(
    bgResId: Int,
    alphaAnimate: Float
) {
    Image(
        painter = painterResource(id = bgResId),
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.FillHeight
    )

    // Black overlay drawn over the image, with alpha driven by GameScreen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alphaAnimate))
    )
}

@Composable
private fun Puzzles(
    puzzles: List<Puzzle>,
    connectedPuzzles: List<Puzzle>,
    alphaAnimate: Float,
    model: MainViewModel,
    scope: CoroutineScope,
    isFinish: Boolean
) {
    // A piece counts as touching when it is in the connected list.
    puzzles.forEach { puzzle ->
        val isTouch = connectedPuzzles.contains(puzzle)

        val modifier = Modifier
            .size(puzzle.size)
            .graphicsLayer {
                // Translation is the target position plus the drag offset plus the animatable
                // offset. Shadows uses the same sum.
                translationX =
                    (puzzle.targetPosition.x + puzzle.dragOffset.value.x + puzzle.animatable.value.x)
                translationY =
                    (puzzle.targetPosition.y + puzzle.dragOffset.value.y + puzzle.animatable.value.y)

                scaleX = puzzle.scaleAnimate.value
                scaleY = puzzle.scaleAnimate.value

                // Only pieces that are in position and also connected take the animated alpha, so
                // during a drag they drop to 0.5 while the others stay opaque. On finish every
                // piece fades.
                alpha = if ((puzzle.isPosition && isTouch) || isFinish) alphaAnimate else 1F
            }
            .zIndex(puzzle.zIndex.value)

        // The graphicsLayer modifier is handed to DragTarget, so the drag logic moves and scales
        // the same layer that is drawn.
        DragTarget(
            modifier = modifier,
            puzzle = puzzle,
            scope = scope,
            model = model,
            content = {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    bitmap = puzzle.bitmap,
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
private fun Shadows(
    puzzles: List<Puzzle>,
    connectedPuzzles: List<Puzzle>,
    alphaAnimate: Float,
    moveShadow: Float,
    isFinish: Boolean
) {
    puzzles.forEach { puzzle ->
        val offsetPuzzleModifier = Offset(
            puzzle.targetPosition.x + puzzle.dragOffset.value.x + puzzle.animatable.value.x,
            puzzle.targetPosition.y + puzzle.dragOffset.value.y + puzzle.animatable.value.y
        )

        val isTouch = connectedPuzzles.contains(puzzle)

        val modifier = Modifier
            .size(puzzle.size)
            .zIndex(puzzle.zIndex.value - 0.1F)
            .graphicsLayer {
                // The animated offset applies only to connected pieces that are not yet in
                // position, so they move from 7 to 14 during a drag. All other shadows stay at a
                // fixed 7.
                translationX =
                    (offsetPuzzleModifier.x + if (!puzzle.isPosition && isTouch) moveShadow else 7F)
                translationY =
                    (offsetPuzzleModifier.y + if (!puzzle.isPosition && isTouch) moveShadow else 7F)

                scaleX = puzzle.scaleAnimate.value
                scaleY = puzzle.scaleAnimate.value
                alpha = if ((puzzle.isPosition && isTouch) || isFinish) alphaAnimate else 1F
            }

        // Icon tints the piece bitmap with a translucent dark color, which turns it into a
        // silhouette of the piece shape.
        Icon(
            modifier = modifier,
            bitmap = puzzle.bitmap,
            contentDescription = null,
            tint = Color(0x79070707)
        )
    }
}

@Composable
private fun BackgroundPuzzles(
    modifier: Modifier,
    alphaAnimate: Float,
    isFinish: Boolean
) {
    // A square sized by the full height. It fades only when the game is finished and is otherwise
    // fully opaque.
    val modifier = modifier
        .fillMaxHeight()
        .aspectRatio(1F, true)
        .alpha(
            if (isFinish) alphaAnimate else 1F
        )

    Icon(
        modifier = modifier,
        painter = painterResource(id = R.drawable.puzzles_bg),
        contentDescription = null,
        tint = Color.LightGray
    )
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun AnimateVector(
    modifier: Modifier = Modifier,
    resIdVectorAnimation: Int
) {
    val vector =
        AnimatedImageVector.animatedVectorResource(resIdVectorAnimation)

    // Starts true, so the painter shown at first is the one resting at the end state.
    val atEnd = remember { mutableStateOf(true) }
    // The two painters take opposite flags. After each toggle, the painter shown is the one that
    // just switched to true, so every toggle plays the animation forward from its start.
    val painterEnd = rememberAnimatedVectorPainter(vector, atEnd.value)
    val painterStart = rememberAnimatedVectorPainter(vector, !atEnd.value)

    // Keyed on the vector, so the loop restarts if the resource changes and is cancelled once the
    // finish view leaves composition.
    LaunchedEffect(vector) {
        runAnimation(vector, atEnd)
    }

    Image(
        modifier = modifier,
        painter = if (atEnd.value) painterEnd else painterStart,
        contentDescription = null,
        alpha = 1F
    )
}

// Plays the vector animation back and forth forever
@OptIn(ExperimentalAnimationGraphicsApi::class)
private suspend fun runAnimation(
    vector: AnimatedImageVector,
    atEnd: MutableState<Boolean>,
) {
    // Holds the first frame for 300 ms before the first toggle.
    delay(300)

    while (true) {
        atEnd.value = !atEnd.value
        // Waits for one full run plus a 300 ms pause. A 2000 ms animation gives a 2300 ms cycle.
        delay(vector.totalDuration.toLong())
        delay(300)
    }
}
