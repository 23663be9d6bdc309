/*
 * Captures a throwable's full printed stack trace, as printStackTrace writes it, into a String.
 */
package app.util4

import java.io.PrintWriter
import java.io.StringWriter

  inline fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    return stringWriter.toString()
  }
