/*
 * Reads the l_2 annotation value on this enum constant's field, or null on any failure.
 */
package quadedex

import x01.l_2

fun <T: Enum<T>> T.serialNameOrNull(): String?
        = runCatching { declaringJavaClass.getField(name).getAnnotation(l_2::class.java)?.value }
            .getOrNull()
