/*
 * Reads the process's own stat line and returns its utime field as a Double. It returns null
 * whenever the file is missing, unreadable or malformed.
 */
package metrics

import files.canReadSafe
import files.existsSafe
import files.readTextSafe
import com.datadog.android.api.InternalLogger
import java.io.File

/** /proc/self/stat를 읽어 utime 값을 반환한다. */
internal class ProcSelfStatReader(
    private val statFile: File = DEFAULT_STAT_FILE,
    private val internalLogger: InternalLogger
) : StatValueSource {
    override fun read(): Double? {
        if (!statFile.existsSafe(internalLogger)) return null
        if (!statFile.canReadSafe(internalLogger)) return null
        val line = statFile.readTextSafe(internalLogger = internalLogger) ?: return null
        val parts = line.split(' ')
        // Index 13 is the fourteenth space-separated field, utime in clock ticks. A line with 13
        // or fewer fields yields null, and so does a non-numeric value.
        if (parts.size <= 13) return null
        return parts[13].toDoubleOrNull()
    }

    companion object {
        @JvmStatic
        private val DEFAULT_STAT_FILE: File = File("/proc/self/stat")
    }
}
