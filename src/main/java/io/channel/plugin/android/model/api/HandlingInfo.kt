/*
 * How a message answers the chat's handling, as it is sent with the message: the handling type and
 * the id of the button the user picked.
 */
package io.channel.plugin.android.model.api

class HandlingInfo(handling: Handling) {
    val type: String? = handling.type
    val buttonId: String? = handling.buttons?.firstOrNull()?.id
}
