/*
 * Renders bytes as lowercase hex, two digits per byte; masking with 0xff turns -1 into "ff"
 * instead of a negative index.
 */
package app.util4

private const val HEX_DIGITS = "0123456789abcdef"

fun ByteArray.toHexString(): String {
  return buildString(capacity = size * 2) {
    for (byte in this@toHexString) {
      // High nibble first, then low nibble
      append(HEX_DIGITS[(byte.toInt() and 0xff) ushr 4])
      append(HEX_DIGITS[byte.toInt() and 0xf])
    }
  }
}
