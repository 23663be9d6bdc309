/*
 * Wraps a BufferedReader as a sequence of its lines, read lazily one at a time as the iterator is
 * pulled.
 */
package app.file

import java.io.BufferedReader

internal class LineIterable(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        // Holds the line that hasNext read ahead, until next hands it out and clears it.
        private var nextLine: String? = null
        private var done = false

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextLine
            nextLine = null
            return answer!!
        }

        override fun hasNext(): Boolean {
            // Reads only when no line is pending; done stops further readLine calls after the end
            // of the stream, so repeated hasNext calls give the same answer.
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    done = true
                }
            }
            return nextLine != null
        }
    }

}
