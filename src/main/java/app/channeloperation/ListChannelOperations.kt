/*
 * Fetches operations for a channel with a fixed query, where only the channel id varies between
 * calls.
 */
package app.channeloperation

import com.dordavel.channel.desk.android.model.api.AndExpression
import io.channel.desk.android.domain.model.ChannelOperation
import repository.ChannelOperationRepository

/**
 * List channel operations for a channel
 */
class ListChannelOperations(
    private val repository: ChannelOperationRepository,
) {
    /**
     * The other arguments are an empty string, an AndExpression over an empty list, 50, "name" and
     * "desc", so every call issues the same query.
     */
    suspend fun operation(channelId: String): List<ChannelOperation> = repository.queryChannelOperations(
        channelId,
        "",
        AndExpression(emptyList()),
        50,
        "name",
        "desc",
    )
}
