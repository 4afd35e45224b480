/*
 * Checks the screen the app builds at start. A saved level chooses the picture, and picture 0 is
 * cut into 25 pieces with homes on a 400 px board centred on the 820 × 400 screen. Pieces start on
 * either side of the board. The tests check the pieces' size and image content, and that two
 * activities get one database.
 */
package selrovik.girl.pazzle

import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import selrovik.girl.pazzle.database.LevelDb

class StartTest : AppDriver() {
    @Test
    fun firstStartShowsPictureZeroCutInto25PiecesOnBothSides() {
        start()
        assertEquals(0, vm.indexGame.value)
        assertEquals(R.drawable.alien_bg, vm.bgResId)
        assertEquals(R.drawable.alien, vm.animVectorResId)
        assertEquals(25, vm.listPuzzles.size)
        // The board is the centred 400 px square of the 820 px wide screen.
        vm.listPuzzles.forEachIndexed { i, p ->
            assertEquals(i, p.index)
            assertEquals(1f, p.scaleAnimate.value)
            val x = drawnAt(p).x
            // The board spans x 210 to 610. Even-index pieces start left of it (x < 210) and odd
            // ones right of it (x ≥ 610).
            assertTrue("piece $i at $x", if (i % 2 == 0) x < 210 else x >= 610)
        }
    }

    @Test
    fun piecesAreThePictureMaskedAtHomesScaledToTheScreenHeightAndCentred() {
        start()
        // Homes and sizes are given on a 1000-unit scale and shrunk by 400 / 1000 = 0.4 to the
        // screen height.
        val scale = 400f / 1000
        val corner = vm.listPuzzles[0]
        val middle = vm.listPuzzles[12]
        // Piece 0's home (50, 50) lands at (230, 20) on screen. Piece 12's home (394, 395) lands
        // at (367.6, 158).
        assertNear(Offset(210f + 50 * scale, 50 * scale), corner.targetPosition)
        assertNear(Offset(210f + 394 * scale, 395 * scale), middle.targetPosition)
        // mask1 is 171 x 153 dp.
        assertEquals(171f * scale, corner.size.width.value, 0.01f)
        assertEquals(153f * scale, corner.size.height.value, 0.01f)
        // The picture is a disc on its background: the middle piece shows the disc, the corner the background.
        val background = BitmapFactory.decodeResource(activity.resources, R.drawable.alien_bg).getPixel(0, 0)
        // Pixel (20, 20) of the corner piece matches the background's top-left pixel. The middle
        // piece's centre has the disc's colour, 0xFFF23030.
        assertEquals(background, corner.bitmap.asAndroidBitmap().getPixel(20, 20))
        val bitmap = middle.bitmap.asAndroidBitmap()
        assertEquals(0xFFF23030.toInt(), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun savedLevelDecidesThePicture() {
        runBlocking {
            // A saved level of 3 is written before start, so the app opens on picture 3.
            Dagger().provideDataBase(RuntimeEnvironment.getApplication()).getImageDAO().addLevel(LevelDb(level = 3))
        }
        start()
        assertEquals(3, vm.indexGame.value)
        assertEquals(R.drawable.unicorn3_bg, vm.bgResId)
        assertEquals(25, vm.listPuzzles.size)
    }

    @Test
    fun twoScreensShareOneImageDatabase() {
        start()
        val other = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // Reads each view model's private db field. assertSame shows that both activities hold
            // one database instance.
            assertSame(field(vm, "db"), field(ViewModelProvider(other.get())[MainViewModel::class.java], "db"))
        } finally {
            // The second activity is closed in finally, so it is shut down even when the assert
            // fails.
            other.pause().stop().destroy()
        }
    }
}
