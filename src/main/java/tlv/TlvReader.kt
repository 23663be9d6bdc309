/*
 * Reads a whole file through FileReaderWriter and splits its bytes into TLV entries, starting at
 * offset 0. readAll drives readEntry, which chains readType and readValue. Each of these returns
 * the parsed item with the index just past it, or null on failure. The first null ends the loop,
 * but entries parsed before it are still returned, so a truncated or corrupt tail loses only what
 * follows it.
 */
package tlv

import bytes.copyRange
import bytes.toInt
import bytes.toShort
import com.datadog.android.api.InternalLogger
import java.io.File
import java.util.Locale
import storage.FileReaderWriter
import tlv.TlvEntry.Companion.TLV_LENGTH_BYTES
import tlv.TlvEntry.Companion.TLV_TYPE_BYTES

/**
 * The TLV Reader.
 *
 * Reads [TlvEntry] items from a file: each entry is a [TlvType], a 4-byte length and the value.
 * Reading stops at the first entry that cannot be deserialized.
 */
internal class TlvReader(
    private val internalLogger: InternalLogger,
    private val fileReaderWriter: FileReaderWriter,
) {
    /**
     * newIndex is the offset of the first byte after the parsed item, where the next read starts.
     */
    private data class TLVResult<T : Any>(val data: T, val newIndex: Int)

    private fun logLengthError() {
        internalLogger.log(InternalLogger.Level.WARN, InternalLogger.Target.MAINTAINER) {
            DATA_BLOCK_LENGTH_ERROR_MESSAGE
        }
    }

    private fun logInvalidType(shortValue: Short) {
        internalLogger.log(InternalLogger.Level.WARN, InternalLogger.Target.MAINTAINER) {
            String.format(Locale.US, DATA_BLOCK_INVALID_TYPE_MESSAGE, shortValue)
        }
    }

    private fun readEntry(
        inputArray: ByteArray,
        currentIndex: Int,
    ): TLVResult<TlvEntry>? {
        // tmpIndex moves past the type and then past the length and value, and a null from either
        // step discards the entire entry.
        var tmpIndex = currentIndex

        // Read type
        val typeResult = readType(inputArray, tmpIndex) ?: return null
        val type = typeResult.data
        tmpIndex = typeResult.newIndex

        // Read length and value
        val valueResult = readValue(inputArray, tmpIndex) ?: return null
        val value = valueResult.data
        tmpIndex = valueResult.newIndex

        return TLVResult(TlvEntry(type, value, internalLogger), tmpIndex)
    }

    private fun readValue(
        inputArray: ByteArray,
        currentIndex: Int,
    ): TLVResult<ByteArray>? {
        var tmpIndex = currentIndex
        // A length field needs 4 bytes, so fewer remaining bytes mean the data is truncated.
        var nextIndex = tmpIndex + TLV_LENGTH_BYTES
        if (nextIndex > inputArray.size) {
            logLengthError()
            return null
        }
        val lengthBytes = inputArray.copyRange(start = tmpIndex, end = nextIndex)
        tmpIndex = nextIndex
        // The decoded length moves nextIndex past the value. For example, at index 2 with a length
        // of 3, the value spans from 6 up to 9 and the next entry starts at 9.
        nextIndex += lengthBytes.toInt()
        val value = inputArray.copyRange(start = tmpIndex, end = nextIndex)
        tmpIndex = nextIndex
        return TLVResult(value, tmpIndex)
    }

    private fun readType(
        inputArray: ByteArray,
        currentIndex: Int,
    ): TLVResult<TlvType>? {
        var tmpIndex = currentIndex
        // Fewer than 2 remaining bytes cannot hold a type.
        val nextIndex = tmpIndex + TLV_TYPE_BYTES
        if (nextIndex > inputArray.size) {
            logLengthError()
            return null
        }
        val typeBytes = inputArray.copyRange(start = tmpIndex, end = nextIndex)
        tmpIndex = nextIndex
        // Converting to UShort matches the key type of TlvType's map, and an unknown value is
        // logged as the signed short and stops reading.
        val type = typeBytes.toShort().toUShort()
        val typeEnum = TlvType.fromRawValue(type)
        return if (typeEnum == null) {
            logInvalidType(type.toShort())
            null
        } else {
            TLVResult(typeEnum, tmpIndex)
        }
    }

    fun readAll(file: File): List<TlvEntry> {
        val fileBytes = fileReaderWriter.read(file)
        val savedEntries = mutableListOf<TlvEntry>()
        var currentIndex = 0
        while (true) {
            // Reaching the exact end of the bytes is the normal way the loop stops.
            if (currentIndex >= fileBytes.size) {
                break
            }

            // Deserialize DataBlock in stream
            val entryResult = readEntry(fileBytes, currentIndex) ?: break
            savedEntries.add(entryResult.data)
            currentIndex = entryResult.newIndex
        }
        return savedEntries
    }

    companion object {
        private const val DATA_BLOCK_LENGTH_ERROR_MESSAGE = "Failed to deserialize TLV data length"
        private const val DATA_BLOCK_INVALID_TYPE_MESSAGE = "TLV header corrupt. Invalid type %s"
    }
}
