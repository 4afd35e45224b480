/*
 * Holds the state of a jigsaw game screen and reacts to drags of its pieces. On creation it reads
 * the saved level from the database into indexGame. initPuzzles then cuts the image at that index
 * into pieces, or shows the last image as finished when the index equals the image count.
 * startDrag lifts the dragged group above the others, and endDrag passes it to the collision
 * check. That check's snap callback tests whether every piece is placed and saves the next level.
 * nextGame clears the pieces and moves or wraps the index, and initPuzzles must then run again.
 */
package selrovik.girl.pazzle

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import selrovik.girl.pazzle.database.ImageDAO
import selrovik.girl.pazzle.database.ImageDatabase
import selrovik.girl.pazzle.database.LevelDb

@HiltViewModel
class MainViewModel  @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val collision: Collision,
    private val cutPuzzles: CutPuzzles,
    private val db: ImageDatabase,
    val library: Library,
    private val soundManager: SoundManager,
):ViewModel(){

    private  val dao: ImageDAO = db.getImageDAO()
    var listPuzzles: SnapshotStateList<Puzzle> = mutableStateListOf<Puzzle>()
    /**
     * Pieces whose zIndex equals the dragged piece's, treated as one group; set in startDrag and
     * passed to the collision check in endDrag.
     */
    var listConnected = listOf<Puzzle>()
    var isCurrentlyDragging = mutableStateOf(false)
    /**
     * Highest layer handed out so far; each lift of a loose group adds 1 so it draws above every
     * other piece. nextGame resets it to 1.
     */
    private var zIndex = 1f

    var isFinishGame by mutableStateOf(false)
    /**
     * Holds -1 until the database read in init finishes.
     */
    private var _indexGame: MutableState<Int> = mutableStateOf(-1)
    val indexGame: MutableState<Int> =  _indexGame
    var animVectorResId: Int? by mutableStateOf(null)
    var bgResId: Int? by mutableStateOf(null)

    init {
        // The DAO runs off the main thread and the result is written back on Main. With no saved
        // row the game starts at index 0.
        viewModelScope.launch (Dispatchers.IO) {
            val levelDb = dao.getLevel()
            withContext(Dispatchers.Main) {
                _indexGame.value = levelDb?.level ?: 0
            }
        }
    }

    fun initPuzzles(context: Context, screenWidth: Int, screenHeight: Int, density: Float) {
        // An index equal to the image count (for example 5 images, index 5) cuts no pieces and
        // shows the finished state with the last image.
        if (indexGame.value != library.listImages.size) {
            library.listImages[indexGame.value].let {
                animVectorResId = it.resIdImage
                bgResId = it.resIdBg
                // Pieces are appended, not replaced; nextGame clears the list before the next
                // call.
                listPuzzles.addAll(
                    cutPuzzles.getPuzzles(
                        context = context,
                        image = it,
                        screenWidth = screenWidth,
                        screenHeight = screenHeight,
                        density = density
                    )
                )
            }
        }else{
            library.listImages.last().let {
                animVectorResId = it.resIdImage
                bgResId = it.resIdBg
                isFinishGame = true
            }
        }
    }

    fun nextGame(){
        isFinishGame=false
        listPuzzles.clear()
        zIndex = 1.0f
        // With 5 images, index 2 becomes 3 and index 4 wraps to 0.
        if (isImageAvailable()){
            _indexGame.value++
        }else{
            _indexGame.value = 0
        }
    }

    fun startDrag(puzzle: Puzzle) {
        listConnected = listPuzzles.filter { it.zIndex == puzzle.zIndex }
        // A piece already in place keeps its layer; only a loose group is lifted by one step.
        if (!puzzle.isPosition) {
            zIndex += 1
            listConnected.forEach { it.zIndex.value = zIndex }
        }
        isCurrentlyDragging.value = true
        playSoundTake()
    }

    fun endDrag(scope: CoroutineScope, currentPuzzle: Puzzle) {
        isCurrentlyDragging.value = false
        // onAnimFinish runs only when a piece snaps. Only then is the finish checked.
        collision.checkCollision(
            currentPuzzle = currentPuzzle,
            listConnectPuzzles = listConnected.toMutableList(),
            listPuzzles = listPuzzles,
            scope = scope,
            onAnimFinish = {
                checkFinishGame()
                playCollision()
            }
        )
        // The put sound plays on every release, whether or not a piece snapped.
        playSoundPut()
    }

    private fun playSoundTake(){
        soundManager.playSound(SoundManager.TAKE_PUZZLE)
    }

    private fun playSoundPut(){
        soundManager.playSound(SoundManager.PUT_PUZZLE)
    }

    private fun playCollision(){
        soundManager.playSound(SoundManager.COLLISION)
    }

    private fun checkFinishGame(){
        // The game is done only when no piece is out of position; otherwise only a log line is
        // written.
        listPuzzles.any { !it.isPosition }.let {
            if (it){
                Log.i(TAG, "checkFinishGame: ")
            } else {
                // The saved level is the next index, or wraps to 0 after the last image. With no
                // row yet it is stored as 1. The index is read now, before Next can move it.
                val isImageAvailable = isImageAvailable()
                viewModelScope.launch (Dispatchers.IO) {
                    val levelDb = dao.getLevel()
                    if (levelDb == null) {
                        dao.addLevel(LevelDb(level = 1))
                    } else {
                        if (isImageAvailable){
                            levelDb.level++
                        }else{
                            levelDb.level = 0
                        }
                        dao.update(levelDb)
                    }
                }
                // Set at once, while the level save still runs in the background.
                isFinishGame = true
            }
        }
    }

    /**
     * False only for the last index, for example index 4 of 5 images.
     */
    private fun isImageAvailable() = indexGame.value != library.listImages.size-1
}
