/*
 * List operations the presenter uses to fill the adapter.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import com.dordavel.channel.desk.android.model.api.PostLog

internal interface PostLogAdapterModel {

    fun addAll(postLogs: List<PostLog>?)

    fun replaceAll(postLogs: List<PostLog>?)

    fun clear()
}
