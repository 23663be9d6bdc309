/*
 * Applies opened-badge bus events to a shared badge map, keeping only the newest version per key.
 * After each accepted change it sends the merged chat-tag node list on the channel. badges and
 * tagOpens are shared Ref holders, so the merge sees the latest values written through them.
 */
package app.chat.lounge

import app.extensions.orDefault
import app.chat.state2.ChatTagNode
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.channels.ProducerScope

internal class ChatTagOpenedBadgeUpdateCollector(
    private val badges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val channel: SendChannel<List<ChatTagNode>>,
    private val tags: Map<String, ChatTag>,
    private val tagOpens: Ref.ObjectRef<Map<String, ChatTagOpen>>
) : FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(value: OpenedBadgeBus) {
        val newUpdatedAt = value.openedBadge.updatedAt
        // A badge with no stored entry is compared against the orDefault(0L) fallback.
        val currentUpdatedAt = badges.element[value.openedBadge.key]?.updatedAt.orDefault(0L)
        // update badges
        if (newUpdatedAt > currentUpdatedAt) {
            // Adding a pair builds a new map that replaces any entry with the same key, and the
            // reference is then pointed at it.
            badges.element = ((badges.element) + (value.openedBadge.key to value.openedBadge))
            // send suspends while the channel cannot accept the list.
            channel.send(
                mergeTagItems(tags, badges, tagOpens)
            )
        }
    }
}

/*
 * Receives opened badge events. When an event is newer than the stored badge for its key, it
 * stores the badge in the shared Ref and sends a team list rebuilt from the shared teams and the
 * bill setting.
 */
class OpenedBadgeUpdateCollector(
    private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val channel: ProducerScope<List<UserChatsChatState>>,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val billSetting: ChannelBillSetting
) : FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(busOpenedBadge: OpenedBadgeBus) =
        with(busOpenedBadge.openedBadge) {
            // Inside with, updatedAt and this refer to the incoming badge. The check is strictly
            // greater and a missing key counts as 0, so a repeated event with the same timestamp
            // sends nothing.
            if (updatedAt > (openedBadges.element[busOpenedBadge.openedBadge.key]?.updatedAt)
                    .orDefault(0L)
            ) {
                openedBadges.element += (busOpenedBadge.openedBadge.key to this)

                channel.send(
                    buildTeamItems(
                        teams,
                        openedBadges,
                        billSetting,
                    )
                )
            }
        }
}
