/*
 * What the chat reads off a plug-in message about the AI (ALF) answering in it: a message of an
 * ALF thread is drawn inside its thread, not as a row's own text, and a bot's thread root is
 * streamed by the front ALF, its text arriving in deltas before its blocks.
 */
@file:JvmName("MessageKt")

package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message

val Message.canRenderRootMessage: Boolean
    get() = !alfThreadMsg

val Message.isSentFromFrontAlf: Boolean
    get() = personType == "bot" && (alfThreadRoot || alfThread != null)
