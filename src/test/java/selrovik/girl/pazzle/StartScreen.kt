package selrovik.girl.pazzle

import android.graphics.Bitmap
import java.io.File
import org.junit.Test

/** The start command (README): starts the app and saves its screen to target/screen.png. */
class StartScreen : AppDriver() {
    @Test
    fun run() {
        start()
        File("target/screen.png").outputStream().use { screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture ${vm.indexGame.value} of ${vm.library.listImages.size} shown with ${vm.listPuzzles.size} pieces: target/screen.png")
    }
}
