/*
 * Shares one FileObserver, watching only MOVED_TO events, per canonical directory among many
 * listeners, and turns it into a per-file flow. Observers are reference counted under one lock:
 * the first listener starts watching, and removing the last stops it and drops the map entry.
 */
package datastore.fileobserver

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MulticastFileObserver private constructor(private val dir: String) :
    FileObserver(dir, FileObserver.MOVED_TO) {

    /**
     * Copy-on-write so onEvent can iterate on the observer's thread while watch and unwatch add or
     * remove listeners.
     */
    private val listeners = CopyOnWriteArrayList<(name: String?) -> Unit>()

    override fun onEvent(event: Int, name: String?) {
        for (it in listeners) {
            it(name)
        }
    }

    companion object {
        // Emits once right away, then each time a file with this name is moved into its directory.
        fun observe(file: File): Flow<Unit> = callbackFlow {
            // A file with no parent makes parentFile null and this throws; trySendBlocking can
            // block the observer thread while the flow's buffer is full.
            val dispose = watch(file.parentFile!!) { name ->
                if (name == file.name) trySendBlocking(Unit)
            }
            send(Unit)
            awaitClose { dispose.dispose() }
        }

        private val lock = Any()
        private val observers = mutableMapOf<String, MulticastFileObserver>()

        // One observer per canonical directory, shared by all listeners of that directory.
        private fun watch(dir: File, observer: (name: String?) -> Unit): DisposableHandle {
            val path = dir.canonicalFile.path
            synchronized(lock) {
                val o = observers.getOrPut(path) { MulticastFileObserver(path) }
                o.listeners += observer
                if (o.listeners.size == 1) o.startWatching()
            }
            return DisposableHandle { unwatch(path, observer) }
        }

        private fun unwatch(path: String, observer: (name: String?) -> Unit) {
            synchronized(lock) {
                observers[path]?.apply {
                    listeners -= observer
                    if (listeners.isEmpty()) {
                        // Removing the entry before stopping means the next watch on this path
                        // creates a fresh observer instead of reusing a stopped one.
                        observers.remove(path)
                        stopWatching()
                    }
                }
            }
        }
    }
}
