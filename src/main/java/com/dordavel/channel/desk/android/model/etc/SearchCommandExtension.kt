/*
 * Turns search command keys into what a search UI shows for them: an icon provider and a localized
 * title. It also converts a team chat profile into a display value. Both key mappers are
 * exhaustive when expressions with no else branch, so any new SearchCommandKey must be added to
 * each before the code compiles. The functions are independent of one another and need no call
 * order.
 */
package com.dordavel.channel.desk.android.model.etc

import android.content.Context
import app.icons.GroupFilled
import app.icons.CallMissed
import app.icons.Apps
import app.icons.assignee
import app.icons.getCalendarIcon
import app.icons.ChatCheck
import app.icons.ChatProgress
import app.icons.Column
import app.icons.FlagFilled
import app.icons.Goal
import app.icons.LightningFilled
import app.icons.Megaphone
import app.icons.Pencil
import app.icons.Person
import app.icons.PieChart
import app.icons.SendForwardFilled
import app.icons.Tag
import app.icons.Type
import app.icons.View
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.teamchat.components.TeamChatProfileType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.theme.Icons
import app.ui.theme.ThemeProvider

/**
 * Several keys share one icon: every Before and After key uses the calendar, both person-type keys
 * use the type icon, and Service and Integration share the apps icon, so the icon alone cannot
 * tell those keys apart.
 */
fun SearchCommandKey.bezierIcon(): ThemeProvider {
    return when (this) {
        SearchCommandKey.Manager.Role -> Icons.FlagFilled
        SearchCommandKey.Manager.Team -> Icons.GroupFilled
        SearchCommandKey.Message.Chat -> Icons.ChatProgress
        SearchCommandKey.Message.ParticipatedChatOnly -> Icons.ChatCheck
        SearchCommandKey.Message.From -> Icons.Pencil
        SearchCommandKey.Message.TeamChatPersonType -> Icons.Type
        SearchCommandKey.Message.UserChatPersonType -> Icons.Type
        SearchCommandKey.Message.After -> Icons.getCalendarIcon()
        SearchCommandKey.Message.Before -> Icons.getCalendarIcon()
        SearchCommandKey.TeamChat.Member -> Icons.Person
        SearchCommandKey.TeamChat.Before -> Icons.getCalendarIcon()
        SearchCommandKey.TeamChat.After -> Icons.getCalendarIcon()
        SearchCommandKey.UserChat.Before -> Icons.getCalendarIcon()
        SearchCommandKey.UserChat.After -> Icons.getCalendarIcon()
        SearchCommandKey.UserChat.Assignee -> Icons.assignee
        SearchCommandKey.UserChat.Follower -> Icons.View
        SearchCommandKey.UserChat.Team -> Icons.GroupFilled
        SearchCommandKey.UserChat.State -> Icons.Column
        SearchCommandKey.UserChat.Goal -> Icons.Goal
        SearchCommandKey.UserChat.Workflow -> Icons.LightningFilled
        SearchCommandKey.UserChat.Tag -> Icons.Tag
        SearchCommandKey.UserChat.Service -> Icons.Apps
        SearchCommandKey.UserChat.Integration -> Icons.Apps
        SearchCommandKey.UserChat.MissedReason -> Icons.CallMissed
        SearchCommandKey.UserChat.OneTimeMsg -> Icons.SendForwardFilled
        SearchCommandKey.UserChat.Campaign -> Icons.Megaphone
        SearchCommandKey.ChannelUser.Segment -> Icons.PieChart
        // Document keys borrow user chat icons: Author matches Assignee, Topic matches Tag and
        // PublishState matches State.
        SearchCommandKey.Document.Author -> Icons.assignee
        SearchCommandKey.Document.Topic -> Icons.Tag
        SearchCommandKey.Document.PublishState -> Icons.Column
    }
}

/**
 * Picks a string resource identifier from Defaults for the key, then turns it into text through
 * resolveString with the caller's context.
 */
fun SearchCommandKey.displayTitle(context: Context): String {

    val resourceId = when (this) {
        SearchCommandKey.Manager.Role -> Defaults.searchCommand.manager.role
        SearchCommandKey.Manager.Team -> Defaults.searchCommand.manager.team
        SearchCommandKey.Message.Chat -> Defaults.searchCommand.message.chat
        // ParticipatedChatOnly and both person-type keys take their labels from searchFilter
        // rather than searchCommand, and the two person types share one label, so they read
        // identically.
        SearchCommandKey.Message.ParticipatedChatOnly -> Defaults.searchFilter.participated.chatOnly
        SearchCommandKey.Message.From -> Defaults.searchCommand.message.from
        SearchCommandKey.Message.TeamChatPersonType -> Defaults.searchFilter.participated.personType
        SearchCommandKey.Message.UserChatPersonType -> Defaults.searchFilter.participated.personType
        SearchCommandKey.Message.After -> Defaults.searchCommand.message.after
        SearchCommandKey.Message.Before -> Defaults.searchCommand.message.before
        SearchCommandKey.TeamChat.Member -> Defaults.searchCommand.teamChat.member
        // Team chat Before and After reuse the message labels, while the user chat pair below has
        // entries of its own.
        SearchCommandKey.TeamChat.Before -> Defaults.searchCommand.message.before
        SearchCommandKey.TeamChat.After -> Defaults.searchCommand.message.after
        SearchCommandKey.UserChat.Before -> Defaults.searchCommand.userChat.before
        SearchCommandKey.UserChat.After -> Defaults.searchCommand.userChat.after
        SearchCommandKey.UserChat.Assignee -> Defaults.searchCommand.userChat.assignee
        SearchCommandKey.UserChat.Follower -> Defaults.searchCommand.userChat.follower
        SearchCommandKey.UserChat.Team -> Defaults.searchCommand.userChat.team
        SearchCommandKey.UserChat.State -> Defaults.searchCommand.userChat.state
        SearchCommandKey.UserChat.Goal -> Defaults.searchCommand.userChat.goal
        SearchCommandKey.UserChat.Workflow -> Defaults.searchCommand.userChat.workflow
        SearchCommandKey.UserChat.Tag -> Defaults.searchCommand.userChat.tag
        // Service and Integration resolve to one combined label, so both show the same title.
        SearchCommandKey.UserChat.Service -> Defaults.searchCommand.userChat.serviceOrIntegration
        SearchCommandKey.UserChat.Integration -> Defaults.searchCommand.userChat.serviceOrIntegration
        SearchCommandKey.UserChat.MissedReason -> Defaults.searchCommand.userChat.missedReason
        SearchCommandKey.UserChat.OneTimeMsg -> Defaults.searchCommand.userChat.oneTimeMsg
        SearchCommandKey.UserChat.Campaign -> Defaults.searchCommand.userChat.campaign
        SearchCommandKey.ChannelUser.Segment -> Defaults.searchCommand.channelUser.segment
        // Document.Author reuses the message From label rather than an entry under document.
        SearchCommandKey.Document.Author -> Defaults.searchCommand.message.from
        SearchCommandKey.Document.Topic -> Defaults.searchCommand.document.topic
        SearchCommandKey.Document.PublishState -> Defaults.searchCommand.document.publishState
    }

    return resolveString(resourceId, context)
}

/**
 * Builds a Display from a team chat profile. An avatar keeps its URL, a manager count keeps its
 * count, and a group icon keeps its icon and scope; a null profile gives a null Display, so
 * callers must handle the absent case.
 */
fun SearchCommandValue.Display.Companion.fromZalsaNiaProfileType(
    profile: TeamChatProfileType?
): SearchCommandValue.Display? {
    // With no else branch, this when must cover every TeamChatProfileType subtype, so a new
    // subtype will not compile here until it is mapped.
    return when (profile) {
        is TeamChatProfileType.AvatarProfile -> SearchCommandValue.Display.Avatar(profile.avatarUrl)
        is TeamChatProfileType.ManagerCountProfile -> SearchCommandValue.Display.Count(profile.managerCount)
        is TeamChatProfileType.GroupIconProfile -> SearchCommandValue.Display.Chat(profile.icon, profile.scope)
        null -> null
    }
}
