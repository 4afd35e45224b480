/*
 * Room access interface for the level table: inserts or replaces a row, reads one row, updates a
 * row, and overwrites the level column.
 */
package selrovik.girl.pazzle.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ImageDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLevel(levelDb: LevelDb):Long

    @Query("SELECT *FROM level")
    fun getLevel():LevelDb?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(levelDb: LevelDb)

    /**
     * Has no WHERE clause, so it sets level on every row.
     */
    @Query("UPDATE level SET level=:level ")
    fun updateLevel(level:Int)
}
