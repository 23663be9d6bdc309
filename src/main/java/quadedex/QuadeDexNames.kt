/*
 * Reads the SerialName annotation value on this enum constant's field, or null on any failure.
 */
package quadedex

import kotlinx.serialization.SerialName

fun <T: Enum<T>> T.serialNameOrNull(): String?
        = runCatching { declaringJavaClass.getField(name).getAnnotation(SerialName::class.java)?.value }
            .getOrNull()
