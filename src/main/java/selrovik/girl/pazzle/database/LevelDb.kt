/*
 * Room entity for the level table; the default id 0 lets Room generate one on insert.
 */
package selrovik.girl.pazzle.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "level")
data class LevelDb (@PrimaryKey(autoGenerate = true) val id: Long = 0, @ColumnInfo var level: Int)
