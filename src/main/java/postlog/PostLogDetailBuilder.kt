/*
 * Opens one post log's detail screen with its body, send time and type.
 */
package postlog

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.PostLogType
import com.dordavel.channel.desk.android.feature.post_log_history_detail.PostLogHistoryDetailActivity
import intentbuilder.BaseIntentBuilder
import postlogdetail.PostLogDetailState

/**
 * Builds the intent that opens PostLogHistoryDetailActivity; each setter stores one value in its
 * PostLogDetailState model and returns this builder, so calls chain in any order before the intent
 * is built.
 */
class PostLogDetailBuilder(activity: Activity) :
    BaseIntentBuilder<PostLogDetailBuilder, PostLogDetailState>(activity, PostLogHistoryDetailActivity::class.java, PostLogDetailState()) {

    fun setBody(body: String?): PostLogDetailBuilder = apply { model.text = body }

    /**
     * Send time as a Long; null leaves it unset.
     */
    fun setCreatedAt(createdAt: Long?): PostLogDetailBuilder = apply { model.createdAt = createdAt }

    fun setType(type: PostLogType?): PostLogDetailBuilder = apply { model.postLogType = type }
}
