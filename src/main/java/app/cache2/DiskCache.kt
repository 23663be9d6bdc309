/*
 * Puts a DiskLruCache behind the Cache interface. Each entry is two files under a hashed key:
 * metadata at index 0 and data at index 1. A snapshot can become an editor, and a committed editor
 * becomes a snapshot, so reads and writes share one entry lifecycle.
 */
package app.cache2

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize:Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache {

    /**
     * valueCount is 2 because every entry holds exactly the ENTRY_METADATA and ENTRY_DATA files.
     */
    private val diskLruCache =
        DiskLruCache(
            fileSystem = fileSystem,
            directory = directory,
            cleanupDispatcher = cleanupDispatcher,
            maxSize = maxSize,
            appVersion = 1,
            valueCount = 2
        )

    // Entries are stored under the SHA-256 hex of the key.
    private fun hashKey(key: String): String =
        key.encodeUtf8().sha256().hex()

    /**
     * Both lookups hash the key first, so any key string becomes a 64-character hex name. A null
     * from the inner cache is returned as null.
     */
    override fun edit(key: String): Cache.Editor? {
        return diskLruCache.edit(hashKey(key))?.let { EditorImpl(it) }
    }

    override fun snapshot(key: String): Cache.Snapshot? {
        return diskLruCache.get(hashKey(key))?.let { SnapshotImpl(it) }
    }

    private class SnapshotImpl(
        private val snapshot: DiskLruCache.Snapshot,
    ) : Cache.Snapshot {
        override fun edit(): EditorImpl? {
            return snapshot.closeAndEdit()?.let { EditorImpl(it) }
        }

        override fun close() {
            snapshot.close()
        }

        override val metadata: Path get() = snapshot.file(ENTRY_METADATA)
        override val data: Path get() = snapshot.file(ENTRY_DATA)
    }

    private class EditorImpl(
        private val editor: DiskLruCache.Editor,
    ) : Cache.Editor {
        override fun abort() {
            editor.abort()
        }

        override fun commit(): SnapshotImpl? {
            return editor.commitAndGet()?.let { SnapshotImpl(it) }
        }

        override val metadata: Path get() = editor.file(ENTRY_METADATA)
        override val data: Path get() = editor.file(ENTRY_DATA)
    }

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
