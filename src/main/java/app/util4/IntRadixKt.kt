/*
 * Formats an Int in base 16 with a sign, so 255 gives "ff" and -1 gives "-1".
 */
package app.util4

fun Int.toHexString(): String {
  return this.toString(16)
}
