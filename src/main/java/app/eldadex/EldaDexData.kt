/*
 * Carries the text, two flags and optional avatar URLs for one in-app push.
 */
package app.eldadex

data class EldaDexData(
    val personName: String,
    val messageText: String,
    val isWhisper: Boolean,
    val isCrossChannel: Boolean,
    val channelAvatarUrl: String?,
    val personAvatarUrl: String?,
)
