/*
 * Adds the separator only when the builder already has content, so joined items never start with
 * one.
 */
package app.util4

fun StringBuilder.appendSeparator(separator: Char): StringBuilder {
  if (isNotEmpty()) append(separator)
  return this
}
