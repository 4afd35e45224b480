/*
 * Starts the app's single screen: the activity gets a Hilt-provided view model, hides the system
 * bars and draws the game inside the app theme. The game receives the window size measured by
 * getScreenSize, which uses window metrics on newer Android versions and the real display size on
 * older ones.
 */
package selrovik.girl.pazzle

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import selrovik.girl.pazzle.ui.theme.PuzzlesForGirlsTheme

const val TAG = "aaabbb"

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Scoped to this activity by Hilt, so the same model survives recomposition and
            // configuration changes.
            val mainViewModel: MainViewModel = hiltViewModel()
            val systemUiController = rememberSystemUiController()
            // Hides both status and navigation bars; the next setting lets a swipe show them
            // briefly.
            systemUiController.isSystemBarsVisible = false
            systemUiController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            PuzzlesForGirlsTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Runs again on each recomposition of this content.
                    val size = getScreenSize(this@MainActivity)
                    GameScreen(model = mainViewModel, screenSize = size)
                }
            }
        }
    }
}

/**
 * Returns the usable window size in pixels for laying out the game.
 */
fun getScreenSize(context: Context): Size {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize: Size
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        // Only display-cutout insets are used here, not system bar insets.
        val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.displayCutout())
        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        val bounds = windowMetrics.bounds
        // Only the width is reduced by the cutout: bounds 1080×2400 with an 80 px left cutout
        // gives 1000×2400.
        screenSize = Size(
            bounds.width() - insetsWidth, bounds.height()
        )
    } else {
        val metrics = Point()
        val windowDisplay = windowManager.defaultDisplay
        // If no display is returned, the point stays at 0,0 and the size is 0×0.
        windowDisplay?.getRealSize(metrics)
        screenSize = Size(metrics.x, metrics.y)
    }
    return screenSize
}
