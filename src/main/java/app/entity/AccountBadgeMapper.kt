/*
 * Converts account badges between the entity and the domain model in both directions. The nullable
 * alert count, unread count and account id are copied unchanged, so a null stays null.
 */
package app.entity

import io.channel.desk.android.domain.model.AccountBadge

internal fun AccountBadgeEntity.toAccountBadge(): AccountBadge {
    return AccountBadge(
        id = id,
        alert = alert,
        unread = unread,
        accountId = accountId,
    )
}

internal fun AccountBadge.toAccountBadgeEntity(): AccountBadgeEntity {
    return AccountBadgeEntity(
        id = id,
        alert = alert,
        unread = unread,
        accountId = accountId,
    )
}
