/*
 * Sealed message entries: Text carries the sender's avatar, name, timestamp and text, while
 * NewMessage carries no data.
 */
package app.dormedex

sealed interface MessageItem2 {

    data class Text(
        val avatarUrl: String,
        val name: String,
        val timeStamp: Long,
        val plainText:String
    ) : MessageItem2

    data object NewMessage : MessageItem2

}
