/*
 * Checks the database, the puzzle neighbour network and the sound manager that the Dagger module
 * supplies. Each is made through its generated provider factory, as the component does, and not by
 * calling the module directly. No test calls start(), so the activity is never launched.
 */
package selrovik.girl.pazzle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import selrovik.girl.pazzle.database.LevelDb

/** The parts that the Dagger module provides, made by the factories that the component uses. */
class DaggerModuleTest : AppDriver() {
    private val module = Dagger()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun levelRowsAreAddedReadAndUpdatedInImageDb() = runBlocking(Dispatchers.IO) {
        // The factory takes a provider of the context, given here as a lambda that returns the
        // Robolectric application.
        val db = Dagger_ProvideDataBaseFactory.create(module) { context }.get()
        val dao = db.getImageDAO()
        // With no row written yet, getLevel returns null.
        assertNull(dao.getLevel())
        val id = dao.addLevel(LevelDb(level = 1))
        assertEquals(LevelDb(id, 1), dao.getLevel())
        dao.update(LevelDb(id, 4))
        assertEquals(4, dao.getLevel()!!.level)
        // A second row is added, so the query below shows that updateLevel(6) sets every row: it
        // reads two rows, both 6.
        dao.addLevel(LevelDb(level = 9))
        dao.updateLevel(6)
        db.openHelper.readableDatabase.query("SELECT level FROM level").use {
            assertEquals(2, it.count)
            while (it.moveToNext()) assertEquals(6, it.getInt(0))
        }
    }

    @Test
    fun neighboursAreFoundByIndexOnTheFiveWideBoard() {
        val network = Dagger_ProvidePuzzleNetworkFactory.create(module).get()
        // Makes 25 pieces indexed 0 to 24 on the five-wide board. Piece 7 is in row 1, column 2,
        // so its left, right, top and bottom neighbours are 6, 8, 2 and 12.
        val pieces = List(25) {
            Puzzle(targetPosition = Offset.Zero, bitmap = ImageBitmap(1, 1), size = DpSize.Zero, index = it, isCheckConnect = true)
        }
        val piece = pieces[7]
        assertSame(pieces[6], network.getNeighborLeft(piece, pieces))
        assertSame(pieces[8], network.getNeighborRight(piece, pieces))
        assertSame(pieces[2], network.getNeighborTop(piece, pieces))
        assertSame(pieces[12], network.getNeighborBottom(piece, pieces))
        // The connect list holds only the piece itself, and building it leaves isCheckConnect
        // false on every piece.
        assertEquals(setOf(piece), network.addPuzzleInConnectList(piece, pieces))
        assertTrue(pieces.none { it.isCheckConnect })
    }

    @Test
    fun eachKeyPlaysItsOwnSoundUntilCleared() {
        val manager = Dagger_ProvideSoundFactory.create(module) { context }.get()
        val sounds = soundsOf(manager)
        val keys = mapOf(
            SoundManager.PUT_PUZZLE to R.raw.put_puzzle,
            SoundManager.TAKE_PUZZLE to R.raw.take_puzzle,
            SoundManager.COLLISION to R.raw.connect_puzzle,
        )
        // For each key, only that key's resource plays, exactly once. clearPlayed empties the
        // shadow's record before the next key is tried.
        keys.forEach { (key, sound) ->
            manager.playSound(key)
            keys.values.forEach { assertEquals(if (it == sound) 1 else 0, sounds.getResourcePlaybacks(it).size) }
            sounds.clearPlayed()
        }
        // Key 3 plays none of the three resources, and after SoundManager.clear even PUT_PUZZLE
        // plays nothing.
        manager.playSound(3)
        SoundManager.clear()
        manager.playSound(SoundManager.PUT_PUZZLE)
        keys.values.forEach { assertFalse(sounds.wasResourcePlayed(it)) }
    }
}
