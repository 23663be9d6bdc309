/*
 * How strongly a message asks for the user's attention, read from the message's "alertLevel" in
 * JSON; popups carry it back when they are closed.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class AlertLevel {
    @SerializedName("alert")
    ALERT,

    @SerializedName("unread")
    UNREAD,

    @SerializedName("none")
    NONE,
}
