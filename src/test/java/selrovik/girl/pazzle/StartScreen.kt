package selrovik.girl.pazzle

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test

/** The start command (README): starts the app and saves its screen to target/screen.png. */
class StartScreen : AppDriver() {
    @Test
    fun run() {
        start()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture ${vm.indexGame.value} of ${vm.library.listImages.size} shown with ${vm.listPuzzles.size} pieces: target/screen.png")
    }
}
