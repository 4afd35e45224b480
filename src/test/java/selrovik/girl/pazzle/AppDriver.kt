package selrovik.girl.pazzle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.SoundPool
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSoundPool

/**
 * Starts the app as the launcher does (manifest, MainApp, Hilt, MainActivity) on a landscape
 * screen, and drives it with the main looper's clock and touch events on its ComposeView.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h400dp-land-mdpi")
abstract class AppDriver {
    lateinit var activity: MainActivity
    lateinit var vm: MainViewModel
    private var controller: ActivityController<MainActivity>? = null

    /** Starts the activity, waits for the level and lets the pieces grow in. */
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        vm = ViewModelProvider(activity)[MainViewModel::class.java]
        waitFor { vm.listPuzzles.size == 25 }
        idle(2500)
    }

    /**
     * Closes the activity and lets its last frames run: Compose's main-thread dispatcher outlives
     * the test, and would wait forever on a frame that the next test's looper never runs.
     */
    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        idle(100)
    }

    /** Runs the main looper [ms] of clock, a frame at a time. */
    fun idle(ms: Long = 600) {
        repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    /** Runs frames until [done], giving the database thread real time too. */
    fun waitFor(done: () -> Boolean) {
        repeat(2000) {
            if (done()) return
            Thread.sleep(5)
            idle(16)
        }
        throw AssertionError("timed out")
    }

    /** A finger down at (x, y), moved by (dx, dy) in 20 steps, then lifted. */
    fun touch(x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * step / 20, y + dy * step / 20, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 20)
        idle()
    }

    /** The piece drawn on top of all others (mdpi: a dp is a pixel). */
    fun topPiece(): Puzzle = vm.listPuzzles.last { p -> p.zIndex.value == vm.listPuzzles.maxOf { it.zIndex.value } }

    /** Where [p] is drawn: home, plus its drag offset, plus its glide. */
    fun drawnAt(p: Puzzle): Offset = p.targetPosition + p.dragOffset.value + p.animatable.value

    /** Drags [p] from its centre by [by]; [p] must be on top where it is touched. */
    fun drag(p: Puzzle, by: Offset) {
        val at = drawnAt(p)
        touch(at.x + p.size.width.value / 2, at.y + p.size.height.value / 2, by.x, by.y)
    }

    /** Takes [piece], moves it to [offset] from home and releases it, as DragTarget does. */
    fun dropAt(piece: Puzzle, offset: Offset) {
        vm.startDrag(piece)
        piece.dragOffset.value = offset
        vm.endDrag(CoroutineScope(AndroidUiDispatcher.Main), piece)
    }

    /** The view model's sound pool, whose shadow records what was played. */
    fun sounds(): ShadowSoundPool = soundsOf(field(vm, "soundManager") as SoundManager)

    /** What the screen shows now. */
    fun screen(): Bitmap {
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}

fun field(owner: Any, name: String): Any? = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

fun soundsOf(manager: SoundManager): ShadowSoundPool = shadowOf(field(manager, "mSoundPool") as SoundPool)

fun assertNear(expected: Offset, actual: Offset) =
    assertTrue("$expected != $actual", (expected - actual).getDistance() < 0.5f)
