package app.postlog

import com.dordavel.channel.desk.android.enumerate.PostLogContactType

/**
 * A class to store pagination related information when fetching post logs
 */
data class PostLogPagination(
    val channelId: String,
    val postLogContactType: PostLogContactType,
    val contactKey: String,
    val next: String,
)
