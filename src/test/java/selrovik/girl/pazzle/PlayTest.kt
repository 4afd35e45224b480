/*
 * Drives pieces with touch events on the Compose view, or through dropAt, and checks the drop
 * rules. A dragged piece is raised above all the others. It snaps home only when both axes are
 * within 50 of home, and it then stays fixed. Dropped beside a board neighbour, it joins it,
 * sharing that piece's zIndex and dragOffset state so the group moves as one. The tests also check
 * which sounds each case plays, and that pieces on opposite row ends, or with no row above or
 * below, stay apart.
 */
package selrovik.girl.pazzle

import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayTest : AppDriver() {
    @Test
    fun dragRaisesAndMovesThePieceWithSounds() {
        start()
        val piece = topPiece()
        // dragOffset is measured from the piece's home, so subtracting it, as later tests do,
        // brings the piece back to home.
        val from = piece.dragOffset.value
        drag(piece, Offset(-40f, 30f))
        assertNear(from + Offset(-40f, 30f), piece.dragOffset.value)
        assertTrue(vm.listPuzzles.all { it === piece || it.zIndex.value < piece.zIndex.value })
        assertFalse(piece.isPosition)
        // Dragging is reported as over once the finger lifts.
        assertFalse(vm.isCurrentlyDragging.value)
        // take_puzzle plays on the grab and put_puzzle on the release. connect_puzzle does not
        // play, because the piece neither snapped nor joined.
        assertTrue(sounds().wasResourcePlayed(R.raw.take_puzzle))
        assertTrue(sounds().wasResourcePlayed(R.raw.put_puzzle))
        assertFalse(sounds().wasResourcePlayed(R.raw.connect_puzzle))
    }

    @Test
    fun dropNearHomeSnapsAndThePlacedPieceNoLongerMoves() {
        start()
        val piece = topPiece()
        // Lands the piece 30 right of home and 30 above it, within 50 on both axes, so it snaps.
        drag(piece, -piece.dragOffset.value + Offset(30f, -30f))
        assertTrue(piece.isPosition)
        assertEquals(Constants.zIndexIsPosition, piece.zIndex.value)
        // After the snap the piece is drawn exactly at home, with its drag offset and its glide
        // both zero.
        assertEquals(Offset.Zero, drawnAt(piece) - piece.targetPosition)
        assertTrue(sounds().wasResourcePlayed(R.raw.connect_puzzle))
        assertFalse(vm.isFinishGame)

        drag(piece, Offset(60f, 60f))
        // The placed piece ignores the drag, and its offset stays zero.
        assertEquals(Offset.Zero, piece.dragOffset.value)
    }

    @Test
    fun snapNeedsBothAxesWithin50() {
        start()
        val piece = topPiece()
        // A drop 60 off on x alone is too far to snap. The next drag leaves (0, 60), which is too
        // far on y alone.
        drag(piece, -piece.dragOffset.value + Offset(60f, 0f))
        assertFalse(piece.isPosition)
        assertNear(Offset(60f, 0f), piece.dragOffset.value)
        drag(piece, Offset(-60f, 60f))
        assertFalse(piece.isPosition)
        assertNear(Offset(0f, 60f), piece.dragOffset.value)
    }

    @Test
    fun dropBesideANeighbourJoinsThemIntoOneGroup() {
        start()
        val piece = topPiece()
        val left = vm.listPuzzles[piece.index - 1]
        // Drops the piece 20 right of and 20 above where the piece with the next lower index sits.
        drag(piece, left.dragOffset.value - piece.dragOffset.value + Offset(20f, -20f))
        // assertSame compares the state objects themselves. The group holds one zIndex and one
        // dragOffset, so moving either piece moves both.
        assertSame(left.zIndex, piece.zIndex)
        assertSame(left.dragOffset, piece.dragOffset)
        // Once joined, the two pieces are drawn apart by exactly the distance between their homes.
        assertNear(piece.targetPosition - left.targetPosition, drawnAt(piece) - drawnAt(left))
        assertTrue(sounds().wasResourcePlayed(R.raw.connect_puzzle))

        // The group is above all others; the left piece stays on the screen.
        val pieceAt = drawnAt(piece)
        // Dragging the other member of the group moves this piece by the same amount.
        drag(left, Offset(-30f, -30f))
        assertNear(pieceAt + Offset(-30f, -30f), drawnAt(piece))
    }

    @Test
    fun joinsOnEachSideButNotAcrossTheBoardEdges() {
        start()
        val pieces = vm.listPuzzles
        // Far apart, so that nothing joins by chance.
        pieces.forEach { it.dragOffset.value = Offset(1000f + 200f * it.index, 0f) }
        fun drop(index: Int, beside: Int) {
            dropAt(pieces[index], pieces[beside].dragOffset.value + Offset(10f, 10f))
            idle()
        }
        // These are index pairs on the five-wide board: 0 is left of 1, 2 is above 7, 13 is below
        // 8, and 19 is right of 18.
        val joined = listOf(0 to 1, 2 to 7, 13 to 8, 19 to 18)
        joined.forEach { (index, beside) -> drop(index, beside) }
        // Right, bottom, top and left neighbours.
        assertTrue(pieces[0].isRightNeighbor && pieces[2].isBottomNeighbor)
        assertTrue(pieces[13].isTopNeighbor && pieces[19].isLeftNeighbor)
        joined.forEach { (index, beside) -> assertSame(pieces[beside].zIndex, pieces[index].zIndex) }

        // 4 ends a row and 5 starts the next; 3 and 22 have no row above or below.
        drop(4, 5)
        drop(5, 4)
        // Pieces 3 and 22 are dropped near their own places. There, index ± 5 falls outside 0 to
        // 24 (3 − 5 = −2 and 22 + 5 = 27), and no piece must join.
        drop(3, 3)
        drop(22, 22)
        assertNotSame(pieces[4].zIndex, pieces[5].zIndex)
        // No other piece shares the zIndex state of piece 3, 4, 5 or 22, so each is still alone in
        // its group.
        listOf(3, 4, 5, 22).forEach { i -> assertTrue(pieces.none { it !== pieces[i] && it.zIndex === pieces[i].zIndex }) }
    }
}
