/*
 * The answer of sending a message: the message as the server keeps it.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message

class MessageRepo(
    val message: Message? = null,
)
