/*
 * Builds the selectable values for one search-command key and shows them in a lazy column, passing
 * each row the current selection and a click handler. The composable picks a source per key type,
 * either a fixed enum (state, integration, goal, person type, missed reason) or the channel's
 * mediums (service), and maps each entry to a SearchCommandValue holding a display, a localized
 * label and a value string. Private helpers map enum constants to icon resources and to label
 * entries, which are resolved against the Android Context. The value string is also the LazyColumn
 * item key, so values within one list must be unique.
 */
package feature.search.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.icons.BotFilled
import app.icons.CallMissed
import app.icons.Check
import app.icons.Clock
import app.icons.GroupFilled
import app.icons.Inbox
import app.icons.PausedFilled
import app.icons.PersonCircleFilled
import app.medium.MediumIdentity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.enumerate.UserChatGoalType
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import quadedex.serialNameOrNull
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SearchCommandKeySelectorItems(
    type: SearchCommandSelectorItem.Key.Type,
    channelMediums: ImmutableList<MediumIdentity>,
    selectedValues: List<SearchCommandValue>,
    onItemClick: (SearchCommandValue) -> Unit,
    modifier: Modifier = Modifier,
    legacyOnly: Boolean = false,
) {
    // Labels are resolved with this Context inside the remembered block below.
    val context = LocalContext.current
    // The list is rebuilt only when type, channelMediums or legacyOnly change, because only they
    // affect its content; selection and the click callback are applied per row instead.
    val itemValues = remember(type, channelMediums, legacyOnly) {
        when (type) {
            // Initial is left out of the state options. The value is the enum's serial name, with
            // "_Unknown" used when serialNameOrNull yields null.
            SearchCommandSelectorItem.Key.Type.State -> UserChatState.entries.filter { it != UserChatState.Initial }
                .map { userChatState->
                    SearchCommandValue(
                        SearchCommandValue.Display.DrawableAvatar(userChatStateIconRes(userChatState)),
                        userChatStateLabel(userChatState = userChatState, context = context),
                        userChatState.serialNameOrNull() ?: "_Unknown",
                    )
                }

            // Every messenger except MeetVideo and MeetVoice is offered. orEmpty turns a null
            // messengerType into an empty string, so the value is never null.
            SearchCommandSelectorItem.Key.Type.Integration -> Messenger.entries.filter {
                it != Messenger.MeetVideo && it != Messenger.MeetVoice
            }.map { messenger ->
                SearchCommandValue(
                    SearchCommandValue.Display.DrawableAvatar(messenger.imageId),
                    messenger.nameKey.resolveString(context),
                    messenger.messengerType.orEmpty(),
                )
            }

            // This is the only branch that reads channelMediums. App mediums show a remote icon
            // URL and their own title, primitive mediums show the messenger drawable and localized
            // name, and both use mediumKey as the value.
            SearchCommandSelectorItem.Key.Type.Service -> channelMediums.map { medium ->
                when (medium) {
                    is MediumIdentity.AppMedium -> SearchCommandValue(
                        SearchCommandValue.Display.Avatar(medium.medium.iconUrl),
                        medium.medium.title,
                        medium.mediumKey,
                    )

                    is MediumIdentity.PrimitiveMedium -> SearchCommandValue(
                        SearchCommandValue.Display.DrawableAvatar(medium.messenger.imageId),
                        medium.messenger.nameKey.resolveString(context),
                        medium.mediumKey,
                    )
                }
            }

            // All goal types are kept. Achieve gets the green badge style and every other type
            // gets the normal style.
            SearchCommandSelectorItem.Key.Type.Goal -> UserChatGoalType.entries.map { userChatGoalType ->
                SearchCommandValue(
                    SearchCommandValue.Display.Badge(if (userChatGoalType == UserChatGoalType.Achieve) Badge.Color.Green.colorResId else Badge.Color.Normal.colorResId),
                    goalTypeLabel(userChatGoalType = userChatGoalType, context = context),
                    userChatGoalType.serialNameOrNull() ?: "_Unknown",
                )
            }

            // For user chats every person type except _Unknown is listed, which leaves Manager,
            // User and Bot, as the exhaustive helpers below show.
            SearchCommandSelectorItem.Key.Type.UserChatPersonType -> PersonType.entries.filter {
                it != PersonType._Unknown
            }.map { personType ->
                SearchCommandValue(
                    SearchCommandValue.Display.DrawableIcon(personTypeIconRes(personType)),
                    personTypeLabel(personType = personType, context = context),
                    personType.serialNameOrNull() ?: "_Unknown",
                )
            }

            // Team chats also drop User, so only Manager and Bot remain.
            SearchCommandSelectorItem.Key.Type.TeamChatPersonType -> PersonType.entries.filter {
                it != PersonType.User && it != PersonType._Unknown
            }.map { personType ->
                SearchCommandValue(
                    SearchCommandValue.Display.DrawableIcon(personTypeIconRes(personType)),
                    personTypeLabel(personType = personType, context = context),
                    personType.serialNameOrNull() ?: "_Unknown",
                )
            }

            // Two pseudo-values with no display come first. The escaped dollar sign makes their
            // values the literal strings "$null" and "$any", which sets them apart from serial
            // names.
            SearchCommandSelectorItem.Key.Type.MissedReason -> buildList {
                add(
                    SearchCommandValue(
                        null,
                        Defaults.searchValue.empty.label.resolveString(
                            context
                        ),
                        "\$null",
                    )
                )
                add(
                    SearchCommandValue(
                        null,
                        Defaults.searchValue.any.label.resolveString(
                            context
                        ),
                        "\$any",
                    )
                )
                // RateLimit is always removed. With legacyOnly true, a reason is kept only when
                // isLegacyOnly is false; otherwise it is kept only when isLegacy is true. For
                // example, a reason with isLegacy and isLegacyOnly both true appears in the
                // default list but not in the legacyOnly list.
                addAll(
                    MissedReason.entries
                        .filter { it != MissedReason.RateLimit }
                        .filter { missedReason ->
                            if (legacyOnly) !missedReason.isLegacyOnly() else missedReason.isLegacy()
                        }
                        .map { missedReason ->
                            SearchCommandValue(
                                null,
                                missedReasonLabel(
                                    missedReason = missedReason,
                                    context = context
                                ),
                                missedReason.serialNameOrNull() ?: "_Unknown",
                            )
                        })
            }
        }
    }

    // Rows are composed lazily, and each row's key comes from its value string.
    LazyColumn(modifier = modifier) {
        // Keying by value keeps each row's state attached to the right value if the list changes.
        // LazyColumn rejects duplicate keys, so two entries with the same value would fail here.
        items(itemValues, key = { it.value }) { value ->
            val onClick = remember(onItemClick, value) { { _: SearchCommandValue -> onItemClick(value) } }
            // The whole selectedValues list is passed with each row, not a precomputed flag.
            SearchCommandValueItem(value, selectedValues, { onClick(value) })
        }
    }
}

/**
 * The when has no else, so a new PersonType constant fails to compile until it is mapped here.
 * _Unknown reuses the User icon.
 */
private fun personTypeIconRes(personType: PersonType): Int = when (personType) {
    PersonType.Manager -> ThemeDefaults.GroupFilled.styleId
    PersonType.User -> ThemeDefaults.PersonCircleFilled.styleId
    PersonType.Bot -> ThemeDefaults.BotFilled.styleId
    PersonType._Unknown -> ThemeDefaults.PersonCircleFilled.styleId
}

/**
 * Initial still needs an icon for this when to be exhaustive, even though the builder never lists
 * it. It shares the inbox icon with Opened.
 */
private fun userChatStateIconRes(userChatState: UserChatState): Int = when (userChatState) {
    UserChatState.Initial -> ThemeDefaults.Inbox.styleId
    UserChatState.Opened -> ThemeDefaults.Inbox.styleId
    UserChatState.Queued -> ThemeDefaults.PausedFilled.styleId
    UserChatState.Snoozed -> ThemeDefaults.Clock.styleId
    UserChatState.Missed -> ThemeDefaults.CallMissed.styleId
    UserChatState.Closed -> ThemeDefaults.Check.styleId
}

/**
 * The when picks a label entry and resolveString turns it into text for the given Context.
 */
private fun goalTypeLabel(
    userChatGoalType: UserChatGoalType,
    context: Context,
) = when (userChatGoalType) {
    UserChatGoalType.None -> Defaults.userChat.goal.type.none
    UserChatGoalType.Achieve -> Defaults.userChat.goal.type.achieve
    UserChatGoalType.NotAchieve -> Defaults.userChat.goal.type.notAchieve
    UserChatGoalType.Waiting -> Defaults.userChat.goal.type.waiting
}.resolveString(context)

/**
 * Each reason maps to its own label entry, which is resolved after the when.
 */
private fun missedReasonLabel(
    missedReason: MissedReason,
    context: Context,
) = when (missedReason) {
    MissedReason.NotInOperation ->
        Defaults.userChat.missedReason.notInOperation

    MissedReason.UserLeft ->
        Defaults.userChat.missedReason.userLeft

    MissedReason.RingTimeOver ->
        Defaults.userChat.missedReason.ringTimeOver

    MissedReason.NoOperator ->
        Defaults.userChat.missedReason.noOperator

    MissedReason.ExceededQueue ->
        Defaults.userChat.missedReason.exceededQueue

    MissedReason.AbandonedInQueue ->
        Defaults.userChat.missedReason.abandonedInQueue

    // RateLimit falls back to the generic label. The builder filters RateLimit out before calling
    // this helper, so this branch only completes the when.
    MissedReason.RateLimit ->
        Defaults.fallbackLabel

    MissedReason.InboundRateLimit ->
        Defaults.userChat.missedReason.inboundRateLimit

    MissedReason.Workflow ->
        Defaults.userChat.missedReason.workflow

    MissedReason.NoFallbackClient ->
        Defaults.userChat.missedReason.noFallbackClient

    MissedReason.RejectedByOperator ->
        Defaults.userChat.missedReason.rejectedByOperator

    MissedReason.UserLeftInGreeting ->
        Defaults.userChat.missedReason.userLeftInGreeting

    MissedReason.UserLeftInIvrWithoutInput ->
        Defaults.userChat.missedReason.userLeftInIvrWithoutInput

    MissedReason.UserLeftInIvr ->
        Defaults.userChat.missedReason.userLeftInIvr

    MissedReason.UserLeftInQueued ->
        Defaults.userChat.missedReason.userLeftInQueued

    MissedReason.UserLeftInWaitingManager ->
        Defaults.userChat.missedReason.userLeftInWaitingManager

    MissedReason.WfInputTimeout ->
        Defaults.userChat.missedReason.wfInputTimeout

    MissedReason.WfVoiceMail ->
        Defaults.userChat.missedReason.wfVoiceMail

    MissedReason.WfEndCall ->
        Defaults.userChat.missedReason.wfEndCall
}.resolveString(context)

/**
 * Manager reads the label sub-entry while User and Bot use their entries directly. _Unknown gets
 * the fallback label.
 */
private fun personTypeLabel(
    personType: PersonType,
    context: Context,
) = when (personType) {
    PersonType.Manager -> Defaults.person.type.manager.label
    PersonType.User -> Defaults.person.type.user
    PersonType.Bot -> Defaults.person.type.bot
    PersonType._Unknown -> Defaults.fallbackLabel
}.resolveString(context)

/**
 * Initial keeps a label so the when stays exhaustive, even though the State list excludes it.
 */
private fun userChatStateLabel(
    userChatState: UserChatState,
    context: Context,
) = when (userChatState) {
    UserChatState.Initial -> Defaults.chatState.options.labels.initial
    UserChatState.Opened -> Defaults.chatState.options.labels.opened
    UserChatState.Queued -> Defaults.chatState.options.labels.queued
    UserChatState.Snoozed -> Defaults.chatState.options.labels.snoozed
    UserChatState.Missed -> Defaults.chatState.options.labels.missed
    UserChatState.Closed -> Defaults.chatState.options.labels.closed
}.resolveString(context)
