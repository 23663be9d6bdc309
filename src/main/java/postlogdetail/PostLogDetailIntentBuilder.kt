/*
 * Opens PostLogHistoryDetailActivity with one post log entry: its body text, creation time and
 * type, the extras PostLogDetailState carries.
 */
package postlogdetail

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.PostLogType
import com.dordavel.channel.desk.android.feature.post_log_history_detail.PostLogHistoryDetailActivity
import intentbuilder.BaseIntentBuilder

class PostLogDetailIntentBuilder(
    activity: Activity,
) : BaseIntentBuilder<PostLogDetailIntentBuilder, PostLogDetailState>(
    activity,
    PostLogHistoryDetailActivity::class.java,
    PostLogDetailState(),
) {

    fun body(body: String?) = apply {
        model.text = body
    }

    fun createdAt(createdAt: Long?) = apply {
        model.createdAt = createdAt
    }

    fun type(type: PostLogType) = apply {
        model.postLogType = type
    }
}
