/*
 * Tells Hilt how to build the app's shared objects: one Room database per singleton component and
 * fresh game helpers on each request, with the sound manager built on the application context.
 */
package selrovik.girl.pazzle

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import selrovik.girl.pazzle.database.ImageDatabase

/**
 * Every injection gets a new instance, but for the database, which the app holds once.
 */
@Module
class Dagger {
    @Provides
    @Singleton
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
