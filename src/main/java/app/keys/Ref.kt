/*
 * One loaded entity, handed to the message and log items that listed its CacheKey among their
 * references so they can copy in what they show (a name, a channel, a task). Manager, user and
 * bot references are also person references.
 */
package app.keys

import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow

sealed interface Ref {
    sealed interface PersonRef : Ref {
        val person: Person
    }

    data class ManagerRef(val manager: Manager) : PersonRef {
        override val person: Person get() = manager
    }

    data class UserRef(val user: User) : PersonRef {
        override val person: Person get() = user
    }

    data class BotRef(val bot: Bot) : PersonRef {
        override val person: Person get() = bot
    }

    data class ChannelRef(val channel: Channel) : Ref
    data class BillSettingRef(val channelId: String, val billSetting: BillSetting?) : Ref
    data class OperatorStatusRef(val operatorStatus: OperatorStatus) : Ref
    data class MessageRef(val message: Message) : Ref
    data class TeamRef(val team: Team) : Ref
    data class WorkflowRef(val workflow: Workflow) : Ref
    data class RuleRef(val rules: List<FrontAlfRule>) : Ref
    data class TaskRef(val task: FrontAlfTask) : Ref
}
