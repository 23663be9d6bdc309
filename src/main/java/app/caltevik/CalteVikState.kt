/*
 * A user's chat history is either Exists, holding its details and context, or Empty. Exists
 * computes the shortened preview and the more-flag once, when it is built.
 */
package app.caltevik

import app.chat.history2.CalteVikDetail
import io.channel.desk.android.domain.model.Manager

sealed interface CalteVikState {
    data class Exists(
        val calteVikDetailList: List<CalteVikDetail>,
        val manager: Manager?,
        val userId: String,
        val allowPaid: Boolean,
    ) : CalteVikState {
        val previewList = calteVikDetailList.take(MAX_VISIBLE)
        /**
         * For example, five items give a preview of four and hasMore true, while exactly four give
         * hasMore false.
         */
        val hasMore = calteVikDetailList.size > MAX_VISIBLE

        companion object {
            private const val MAX_VISIBLE = 4
        }
    }

    object Empty : CalteVikState
}
