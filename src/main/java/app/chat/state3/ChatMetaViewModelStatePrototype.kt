/*
 * Snapshots chat meta state: chats keyed by type and id, the managers, users and online keys they
 * reference, channel mediums, and an optional deferred value.
 */
package app.chat.state3

import app.medium.MediumIdentity
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.CompletableDeferred
import util.graph.DependencyGraph

data class ChatMetaViewModelStatePrototype(
    val chats: Map<Pair<ChatType, String>, Chat>,
    val managers: Map<String, Manager>,
    val users: Map<String, User>,
    val onlines: Set<Pair<PersonType, String>>,
    val channelMediums: List<MediumIdentity>,
    val managerReferenceMap: DependencyGraph<Pair<ChatType, String>, String>,
    val userReferenceMap: DependencyGraph<Pair<ChatType, String>, String>,
    val onlineReferenceMap: DependencyGraph<Pair<ChatType, String>, Pair<PersonType, String>>,
    val deferred: CompletableDeferred<Unit>?,
)
