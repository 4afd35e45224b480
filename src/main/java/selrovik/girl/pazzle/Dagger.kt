package selrovik.girl.pazzle

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import selrovik.girl.pazzle.database.ImageDatabase

/**
 * The providers carry no scope, so every injection gets a new instance, including a new database.
 */
@Module
class Dagger {
    /**
     * A schema version change without a migration wipes "image_db".
     */
    @Provides
    fun provideDataBase(@ApplicationContext appContext: Context) =
        Room.databaseBuilder(
            appContext,
            ImageDatabase::class.java,
            "image_db"
        ).fallbackToDestructiveMigration()
            .build()

    @Provides
    fun providePuzzleNetwork() = PuzzleNetwork()

    @Provides
    fun provideCollision() = Collision()

    @Provides
    fun provideCutPuzzles() = CutPuzzles()

    @Provides
    fun provideLibrary() = Library()

    @Provides
    fun provideSound(@ApplicationContext appContext: Context) = SoundManager(appContext)
}
