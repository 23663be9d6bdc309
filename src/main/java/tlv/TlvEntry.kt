/*
 * Serializes one entry as a 2-byte type, a 4-byte length and the data bytes. Empty data and
 * entries over a size limit are refused, and only oversize entries are logged as maintainer
 * warnings.
 */
package tlv

import com.datadog.android.api.InternalLogger
import java.nio.ByteBuffer
import java.util.Locale

/**
 * Model of a Type-Length-Value (TLV) entry: a [TlvType], the length of [data] and [data] itself.
 *
 * The [encode] function builds the TLV binary format. The Length is taken from the [data].
 */
internal class TlvEntry(
    val type: TlvType,
    val data: ByteArray,
    private val internalLogger: InternalLogger,
) {
    private fun logOversize(
        entrySize: Int,
        maxEntrySize: Int,
    ) {
        internalLogger.log(InternalLogger.Level.WARN, InternalLogger.Target.MAINTAINER) {
            String.format(Locale.US, DATA_BLOCK_OVERSIZE_MESSAGE, maxEntrySize, entrySize)
        }
    }

    /**
     * Encode the TLV entry into a byte array.
     *
     * Writes the type, length and data into a byte array. Returns null when [data] is empty or
     * the entry is larger than [maxEntrySize].
     */
    fun encode(maxEntrySize: Int = DATA_BLOCK_MAX_ENTRY_SIZE): ByteArray? {
        // Empty data yields null without any log.
        if (data.isEmpty()) return null
        val value = data
        val valueLength = value.size
        // Total Entry Size = Type (2 bytes) + Length (4 bytes) + Data (variable size)
        val entrySize = TLV_TYPE_BYTES + TLV_LENGTH_BYTES + valueLength
        // For example, 100 bytes of data give 2 + 4 + 100 = 106 bytes, which are encoded only when
        // maxEntrySize is at least 106.
        return when {
            entrySize <= maxEntrySize -> {
                // The unsigned raw value is written as its 16-bit signed counterpart, so 0 and 1
                // stay unchanged.
                val typeBytes = type.rawValue.toShort()
                val buffer = ByteBuffer.allocate(entrySize)
                // The buffer is exactly entrySize long, so array() returns the whole encoding with
                // no spare bytes, and ByteBuffer writes big-endian by default.
                buffer.putShort(typeBytes).putInt(valueLength).put(value).array()
            }
            else -> {
                logOversize(entrySize, maxEntrySize)
                null
            }
        }
    }

    companion object {
        internal const val TLV_TYPE_BYTES = 2
        internal const val TLV_LENGTH_BYTES = 4
        /**
         * This is 10 MiB, or 10,485,760 bytes, and it includes the 6 header bytes.
         */
        internal const val DATA_BLOCK_MAX_ENTRY_SIZE = 10 * 1024 * 1024
        private const val DATA_BLOCK_OVERSIZE_MESSAGE =
            "DataBlock length exceeds limit of %s bytes, was %s"
    }
}
