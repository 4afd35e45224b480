/*
 * Loads three short effects into a SoundPool when constructed and plays them by index at the
 * device's current music-stream volume. The constructor stores itself in a companion field, so
 * clear() releases the pool of the most recently created instance. After clear(), that instance's
 * playSound does nothing because its pool is null.
 */
package selrovik.girl.pazzle

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.SparseArray

class SoundManager(context: Context) {
    private var mSoundPool: SoundPool? = null
    private var mAudioManager: AudioManager? = null
    private var mMusic : MediaPlayer? = null
    private var mSoundPoolMap: SparseArray<Int>? = null

    companion object {
        const val PUT_PUZZLE = 0
        const val TAKE_PUZZLE = 1
        const val COLLISION = 2

        private var mSoundManager: SoundManager? = null

        /**
         * Releases the shared instance's sound pool and drops the references it holds.
         */
        fun clear(){
            mSoundManager?.mSoundPool?.release()
            mSoundManager?.mSoundPool = null
            mSoundManager?.mAudioManager = null
            mSoundManager?.mSoundPoolMap = null
            mSoundManager?.mMusic = null
            mSoundManager = null
        }
    }

    init {
        mSoundManager = this
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mSoundPool = SoundPool.Builder().setMaxStreams(30).build()
        mSoundPoolMap = SparseArray()
        // SoundPool.load returns the sound id that play needs later; the map links each public
        // index constant to that id.
        mSoundPoolMap?.put(PUT_PUZZLE, mSoundPool?.load(context, R.raw.put_puzzle, 1))
        mSoundPoolMap?.put(TAKE_PUZZLE, mSoundPool?.load(context, R.raw.take_puzzle, 1))
        mSoundPoolMap?.put(COLLISION, mSoundPool?.load(context, R.raw.connect_puzzle, 1))
    }

    fun playSound(index: Int) {
        val streamVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            mSoundPool?.let { pool ->
                val soundId = mSoundPoolMap?.get(index) ?: return
                streamVolume?.toFloat()?.let {
                    // Left and right volume both get the stream's current volume as a float;
                    // priority 1, no loop, normal rate.
                    pool.play(soundId, it, streamVolume.toFloat(), 1, 0, 1f)
                }
            }
    }


}
