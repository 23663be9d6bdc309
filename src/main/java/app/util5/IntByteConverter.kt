/*
 * Turns an Int into its four bytes, most significant byte first.
 */
@file:JvmName("IntByteConverter")

package app.util5

import java.nio.ByteBuffer

fun Int.toBytes(): ByteArray {
    val byteBuffer = ByteBuffer.allocate(Integer.BYTES)
    byteBuffer.putInt(this)
    return byteBuffer.array()
}
