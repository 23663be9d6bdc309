/*
 * One footer a chat screen can show (an input, or a notice that the chat is closed or blocked),
 * named by its key.
 */
package io.channel.plugin.android.model.api

class FooterCategory(
    val key: String = "",
)
