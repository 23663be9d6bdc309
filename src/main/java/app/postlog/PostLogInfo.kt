/*
 * Pairs a list of PostLog entries with PostLogPagination, which may be null.
 */
package app.postlog

import com.dordavel.channel.desk.android.model.api.PostLog

data class PostLogInfo(
    val entries: List<PostLog>,
    val pagination: PostLogPagination?,
)
