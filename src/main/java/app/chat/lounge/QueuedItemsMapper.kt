/*
 * A suspend function object that discards the opened-badge list from the pair and returns its
 * queued-badge list as it stands.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.api.QueuedBadge

class QueuedItemsMapper :
    suspend (Pair<List<OpenedBadge>, List<QueuedBadge>>) -> List<QueuedBadge> {
    override suspend operator fun invoke(name: Pair<List<OpenedBadge>, List<QueuedBadge>>): List<QueuedBadge> =
        name.second
}
