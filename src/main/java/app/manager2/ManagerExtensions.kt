/*
 * Provides Manager helpers for search ranking, presence status and account identity. Query
 * matching checks fields in a fixed priority and returns the first hit. Status helpers turn
 * do-not-disturb and online flags into display states.
 */
package app.manager2

import app.util2.PhoneFormat
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.bezier.component.StatusType
import io.channel.desk.android.domain.model.Manager

/**
 * Fields are tested in order: name prefix, name substring, description, then email. For example,
 * name "Alice" with query "li" gives NameContains, and with "al" gives NamePrefix. Null fields are
 * skipped rather than matched.
 */
fun Manager.matchQuery(query: String): Manager.QueryResult {
    // An empty query returns NoQuery before any field is read.
    if (query.isEmpty()) return Manager.QueryResult.NoQuery
    if (name?.startsWith(query, ignoreCase = true) == true) {
        return Manager.QueryResult.NamePrefix
    }
    if (name?.contains(query, ignoreCase = true) == true) {
        return Manager.QueryResult.NameContains
    }
    if (description?.contains(query, ignoreCase = true) == true) {
        return Manager.QueryResult.DescriptionContains
    }
    if (email?.contains(query, ignoreCase = true) == true) {
        return Manager.QueryResult.EmailContains
    }

    return Manager.QueryResult.NotMatched
}

fun Manager.matchQueryWithCountry(
    query: String,
    countryCode: String
): Manager.QueryResult {
    // The mobile-number test runs before the text fields, so a phone hit wins over a name hit.
    if (mobileNumber?.contains(PhoneFormat.normalizeNumber(query, countryCode)) == true) {
        return Manager.QueryResult.MobileNumberContains
    }

    return this.matchQuery(query)
}

/**
 * A null isOnline matches neither do-not-disturb branch. For example, doNotDisturb with isOnline
 * null and canOffline true gives Offline. Without canOffline, an offline manager gets null.
 */
fun Manager.resolveStatus(isOnline: Boolean?, canOffline: Boolean = false): Status.Type? {
    return when {
        doNotDisturb && isOnline == true -> Status.Type.OnlineDoNotDisturb
        doNotDisturb && isOnline == false -> Status.Type.OfflineDoNotDisturb
        isOnline == true -> Status.Type.Online
        canOffline -> Status.Type.Offline
        else -> null
    }
}

fun resolveStatusBadge(
    blocked: Boolean?,
    doNotDisturb: Boolean?,
    isOnline: Boolean?,
    canOffline: Boolean = false
): StatusType? {
    // A blocked user gets no badge, whatever the other flags say.
    if (blocked == true) {
        return null
    }
    return when {
        doNotDisturb == true && isOnline == true -> StatusType.DoNotDisturbOnline
        doNotDisturb == true && isOnline == false -> StatusType.DoNotDisturbOffline
        isOnline == true -> StatusType.Online
        canOffline -> StatusType.Offline
        else -> null
    }
}

fun Manager.resolveStatusIcon(
    isOnline: Boolean?,
    canOffline: Boolean = false
): StatusType? {
    return when {
        doNotDisturb && isOnline == true -> StatusType.DoNotDisturbOnline
        doNotDisturb && isOnline == false -> StatusType.DoNotDisturbOffline
        isOnline == true -> StatusType.Online
        canOffline -> StatusType.Offline
        else -> null
    }
}

/**
 * Compares against the account id stored in ChannelDeskPreferences.
 */
fun Manager.isCurrentAccount(): Boolean {
    return ChannelDeskPreferences.getUserId() == this.accountId
}

fun Manager.hasAccountId(accountId: String): Boolean {
    return this.accountId == accountId
}
