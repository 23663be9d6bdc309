/*
 * Adds "Re: " to a subject unless it is blank or already prefixed, ignoring case.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

fun String.addReplyPrefix(): String {
    return if (this.isBlank() || this.startsWith("Re:", ignoreCase = true)) {
        this
    } else {
        "Re: $this"
    }
}
