/*
 * Receives opened badge events. When an event is newer than the stored badge for its key, it
 * stores the badge in the shared Ref and sends a team list rebuilt from the shared teams and the
 * bill setting.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import app.util.orDefault
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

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
