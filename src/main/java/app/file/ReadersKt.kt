/*
 * Reader extensions that copy, walk or collect text: readText builds on copyTo, and readLines
 * builds on forEachLine, which reads through lineSequence and closes the reader.
 */
package app.file

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 only at the end of the stream, so a read of zero chars just loops again.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

public fun Reader.forEachLine(action: (String) -> Unit) {
    // An existing BufferedReader is reused rather than wrapped again; use closes it even when
    // action throws.
    val reader = if (this is BufferedReader) this else BufferedReader(this, DEFAULT_BUFFER_SIZE)
    reader.use { for (line in it.lineSequence()) action(line) }
}

public fun Reader.readLines(): List<String> {
    val result = mutableListOf<String>()
    forEachLine(result::add)
    return result
}

public fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}

/**
 * constrainOnce makes a second iteration throw, since the reader's lines can be consumed only
 * once.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = LineIterable(this).constrainOnce()
