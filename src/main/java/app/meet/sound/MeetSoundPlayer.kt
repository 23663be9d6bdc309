/*
 * Plays short meeting sound cues through one SoundPool that is created on first use and shared by
 * every call. loadSounds must run first: it loads each of the three raw resources once and keeps
 * the returned sound ids. Each play method does nothing while its id is still null. Playback runs
 * in coroutines on a Default-dispatcher scope with a SupervisorJob, so a failing launch does not
 * cancel the others. The repeating waiting tone keeps its Job in waitingJob so that release can
 * stop it.
 */
package app.meet.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.dordavel.channel.desk.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeetSoundPlayer(private val context: Context) {

    companion object {
        /**
         * The pool is tagged with voice-communication usage and sonification content type, and it
         * limits playback to at most four streams at once.
         */
        private fun createSoundPool(): SoundPool {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            return SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(4)
                .build()
        }
    }

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * lazy builds the pool the first time a load or play asks for it and returns that same
     * instance on every later call.
     */
    private val soundPoolLazy = lazy { createSoundPool() }
    private var waitingJob: Job? = null

    private var waitingSoundId: Int? = null
    private var disconnectedSoundId: Int? = null
    private var participantEnterSoundId: Int? = null

    private fun obtainSoundPool(): SoundPool = soundPoolLazy.value

    /**
     * Both the left and right channels get the same volume, with priority 1, loop 0 (play once)
     * and the normal rate 1f.
     */
    private fun playOnPool(pool: SoundPool, soundId: Int, vol: Float) {
        pool.play(soundId, vol, vol, 1, 0, 1f)
    }

    fun loadSounds() {
        // Each id is loaded only while it is null, so calling this again does not load a sound
        // twice.
        if (waitingSoundId == null) {
            waitingSoundId = obtainSoundPool().load(context, R.raw.meet_waiting_connection, 1)
        }
        if (disconnectedSoundId == null) {
            disconnectedSoundId = obtainSoundPool().load(context, R.raw.meet_disconnected, 1)
        }
        if (participantEnterSoundId == null) {
            participantEnterSoundId = obtainSoundPool().load(context, R.raw.meet_participant_enter, 1)
        }
    }

    fun playDisconnectedSound() {
        scope.launch {
            // The id is read inside the coroutine here, whereas playParticipantEnterSound reads it
            // before launching.
            disconnectedSoundId?.let { soundId ->
                playOnPool(obtainSoundPool(), soundId, 0f)
                delay(400)
                playOnPool(obtainSoundPool(), soundId, 1f)
            }
        }
    }

    fun playParticipantEnterSound() {
        participantEnterSoundId?.let { soundId ->
            scope.launch {
                playOnPool(obtainSoundPool(), soundId, 0f)
                delay(400)
                playOnPool(obtainSoundPool(), soundId, 1f)
            }
        }
    }

    fun playWaitingConnectionSound() {
        waitingSoundId?.let { soundId ->
            waitingJob?.cancel()
            waitingJob = scope.launch {
                // The loop plays at full volume every 3000 ms until release cancels waitingJob.
                while (true) {
                    playOnPool(obtainSoundPool(), soundId, 1f)
                    delay(3000)
                }
            }
        }
    }

    fun release() {
        // Only the waiting loop is cancelled, and the pool, the loaded ids and the scope stay as
        // they are.
        waitingJob?.cancel()
        waitingJob = null
    }
}
