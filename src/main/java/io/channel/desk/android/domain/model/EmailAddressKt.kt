/*
 * Renders an address in angle brackets, prefixed by the name only when it is non-null.
 */
@file:JvmName("EmailAddressKt")

package io.channel.desk.android.domain.model

fun EmailAddress.format(): String {
    return if (name == null) {
        "<$address>"
    } else {
        "$name <$address>"
    }
}
