package selrovik.girl.pazzle

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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
            assertTrue("piece $i at $x", if (i % 2 == 0) x < 210 else x >= 610)
        }
    }

    @Test
    fun savedLevelDecidesThePicture() {
        runBlocking {
            Dagger().provideDataBase(RuntimeEnvironment.getApplication()).getImageDAO().addLevel(LevelDb(level = 3))
        }
        start()
        assertEquals(3, vm.indexGame.value)
        assertEquals(R.drawable.unicorn3_bg, vm.bgResId)
        assertEquals(25, vm.listPuzzles.size)
    }
}
