/*
 * Plays whole levels to the end by dropping every piece at its home. It then checks that the level
 * is saved, that the Next button is drawn, and that Next loads and cuts the following picture. It
 * also checks that the saved level and the picture wrap to 0 after picture 14. The saved level is
 * read on the IO dispatcher from the same database the app uses, and the test polls for it until
 * it appears.
 */
package selrovik.girl.pazzle

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import selrovik.girl.pazzle.database.LevelDb

class FinishTest : AppDriver() {
    private val dao = Dagger().provideDataBase(RuntimeEnvironment.getApplication()).getImageDAO()

    private fun savedLevel() = runBlocking(Dispatchers.IO) { dao.getLevel()?.level }

    /** Drops every piece home. */
    private fun placeAll() {
        vm.listPuzzles.forEach { piece ->
            dropAt(piece, Offset.Zero)
            // Each drop gets 200 ms of frames before the next one, and after the last drop 2000 ms
            // more run.
            idle(200)
        }
        idle(2000)
    }

    /** The Next button: 15% of the width by 12% of the height, 20 dp in from the bottom right. */
    private fun pressNext() {
        // Taps the button's centre. The width is 123 ≈ 15% of 820 and the height is 48 = 12% of
        // 400, so x = 820 − 20 − 61 = 739 and y = 400 − 20 − 24 = 356.
        touch(820f - 20 - 123 / 2, 400f - 20 - 48 / 2)
        waitFor { vm.listPuzzles.size == 25 }
        idle(2500)
    }

    @Test
    fun finishingSavesTheLevelAndNextCutsTheNextPicture() {
        start()
        placeAll()
        assertTrue(vm.isFinishGame)
        waitFor { savedLevel() == 1 }
        // The green Next button with its arrow drawn in the button's content colour.
        val button = screen().let { s -> (690 until 790).flatMap { x -> (340 until 372).map { y -> s.getPixel(x, y) } } }
        // The sampled area, x 690 to 789 and y 340 to 371, lies inside the button, which spans x
        // 677 to 800 and y 332 to 380.
        assertTrue(button.any { it == Color.rgb(0x25, 0xB8, 0x17) })
        assertTrue(button.any { it == Color.WHITE })

        pressNext()
        assertFalse(vm.isFinishGame)
        assertEquals(1, vm.indexGame.value)
        assertEquals(R.drawable.bird1_bg, vm.bgResId)
        val piece = topPiece()
        val from = piece.dragOffset.value
        drag(piece, Offset(10f, 20f))
        // The new level's pieces follow the finger: the top piece moves by the whole drag.
        assertNear(from + Offset(10f, 20f), piece.dragOffset.value)

        placeAll()
        waitFor { savedLevel() == 2 }
    }

    @Test
    fun afterTheLastPictureTheSavedLevelAndNextWrapToPictureZero() {
        // A saved level of 14 starts on picture 14. Finishing it saves 0, and Next shows picture
        // 0.
        runBlocking { dao.addLevel(LevelDb(level = 14)) }
        start()
        assertEquals(R.drawable.unicorn1_bg, vm.bgResId)
        placeAll()
        waitFor { vm.isFinishGame && savedLevel() == 0 }
        pressNext()
        assertEquals(0, vm.indexGame.value)
        assertEquals(R.drawable.alien_bg, vm.bgResId)
    }
}
