/*
 * Public Chat extensions delegate to private helpers that pick participant ids by chat kind; any
 * other chat kind yields an empty set.
 */
package app.chat.state3

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.UserChat

fun Chat.getOtherManagerIds(myManagerId: String): Set<String> = collectOtherManagers(myManagerId)

fun Chat.getPersonKeys(myManagerId: String) = collectPersonKeys(myManagerId)

fun Chat.getUserIds(): Set<String> = collectUserIds()

/**
 * A DirectChat that isMine yields just myManagerId; otherwise every manager id except mine, so
 * managers a and me yield {a}.
 */
private fun Chat.collectOtherManagers(myManagerId: String): Set<String> =
    when (this) {
        is DirectChat ->
            if (isMine()) setOf(myManagerId)
            else managerIds.filter { it != myManagerId }.toSet()

        else -> emptySet()
    }

/**
 * Returns at most one key: the first other manager of a one-by-one DirectChat, the first manager
 * of my own DirectChat, or the UserChat's user.
 */
private fun Chat.collectPersonKeys(myManagerId: String): Set<Pair<PersonType, String>> =
    when (this) {
        is DirectChat ->
            if (isOneByOneChat()) {
                managerIds.firstOrNull { it != myManagerId }?.let {
                    PersonType.Manager to it
                }
            } else {
                if (isMine()) {
                    managerIds.firstOrNull()?.let {
                        PersonType.Manager to it
                    }
                } else null
            }

        is UserChat -> PersonType.User to userId
        else -> null
    }?.let { setOf(it) } ?: emptySet()

private fun Chat.collectUserIds(): Set<String> =
    (this as? UserChat)?.userId?.let { setOf(it) } ?: emptySet()
