/*
 * Room database with the level table at schema version 1, reached through ImageDAO.
 */
package selrovik.girl.pazzle.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = arrayOf(LevelDb::class),
    version = 1
)
abstract class ImageDatabase: RoomDatabase() {
    abstract fun getImageDAO():ImageDAO
}
