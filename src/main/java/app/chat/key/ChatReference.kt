/*
 * A chat's metadata as the composer states it: the acting manager by managerId and the chat's
 * key as a ChatKey, which give ChatMetadata's myManagerId and chatKey.
 */
package app.chat.key

import app.chat.state.ChatMetadata

interface ChatReference : ChatMetadata {
    val managerId: String
    val chatKey: ChatKey

    override val myManagerId: String
        get() = managerId

    override fun chatKey(): String = chatKey.value
}
