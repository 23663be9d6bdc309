/*
 * Builds a meet screen with a back-navigation header, a tab row and a horizontal pager whose pages
 * are the entries of MeetCallContentTab. SttAndParticipantsScreen resolves a title from the meet
 * type and passes MeetCallContentScreenContent a slot that renders either the STT transcript or
 * the participant list for each page. Avatar taps in the participant list go through
 * openPersonChat to startPersonChat, which opens a user or manager screen. The pager, tab labels
 * and page contents are all derived from the same entries list, so tab order and page index stay
 * aligned.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.bezier.component.Tab
import app.button.GlobalNavigation
import app.extensions.translateInComposition
import app.profile.launch.ProfileIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.user.launch.UserActivityLauncher
import com.dordavel.channel.desk.android.feature.meet_participants.AmassedDraroBexScreen
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.enumerate.PersonType

@Composable
private fun MeetCallContentScreenContent(
    onBackPressed: () -> Unit,
    title: String,
    tabEntity: MeetCallContentTab,
    content: @Composable (MeetCallContentTab) -> Unit,
) {
    // The start page is the position of the requested tab in entries. The page count is passed as
    // a function reference, so the pager reads the entries size when it needs it.
    val pagerState: PagerState = rememberPagerState(
        initialPage = MeetCallContentTab.entries.indexOf(tabEntity),
        pageCount = ::getPageCount
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Text(title)
            },
        )

        // Labels are mapped in entries order, so label i belongs to the page whose index the pager
        // passes to fromIndex.
        Tab(
            items = MeetCallContentTab.entries.map { tabEntity ->
                tabEntity.getTranslatedName()
            },
            pagerState = pagerState,
        )

        HorizontalPager(
            state = pagerState,
            // Keeps every tab composed while paging between them
            beyondViewportPageCount = pagerState.pageCount,
        ) { page ->
            val tab = MeetCallContentTab.fromIndex(page)
            content(tab)
        }
    }
}

private fun getPageCount(): Int {
    return MeetCallContentTab.entries.size
}

@Composable
fun SttAndParticipantsScreen(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
    meetId: String?,
    meetType: MeetType,
    onBackPressed: () -> Unit,
    tab: MeetCallContentTab = MeetCallContentTab.Content,
) {
    val context = LocalContext.current
    // Keyed on meetType, so the string is resolved again only when the meet type changes. Team and
    // Front share the meet title, while Call gets the call title.
    val title = (
        remember(meetType) {
            resolveString(
                when (meetType) {
                    MeetType.Call -> Defaults.callStrings.callTitle
                    MeetType.Team, MeetType.Front -> Defaults.meetStrings.meetTitle
                    MeetType._Unknown -> Defaults.unknownMeetTitle
                },
                context
            )
        }
    ).translateInComposition()

    MeetCallContentScreenContent(
        onBackPressed = onBackPressed,
        title = title,
        tabEntity = tab,
    ) {
        // Because every page stays composed, both branches can be live at once, one per page.
        when (it) {
            MeetCallContentTab.Content -> {
                // The link lambda returns an SttLink built from the clicked item's channel, chat
                // type, chat id and message id, but it uses this screen's rootMessageId rather
                // than the item's.
                SttScreen(
                    channelId = channelId,
                    managerId = managerId,
                    chatType = chatType,
                    chatId = chatId,
                    rootMessageId = rootMessageId,
                    messageId = meetId,
                    meetType = meetType,
                    onMessageLinkCopy = { chatItem ->
                        SttLink(
                            channelId = chatItem.channelId,
                            chatType = chatItem.chatType,
                            chatId = chatItem.chatId,
                            rootMessageId = rootMessageId,
                            messageId = chatItem.messageId,
                        )
                    },
                )
            }

            MeetCallContentTab.Participants -> {
                // Avatar taps reuse this screen's channelId and managerId, so the opened screen is
                // scoped to the same channel and manager.
                AmassedDraroBexScreen(
                    channelId = channelId,
                    chatType = chatType,
                    chatId = chatId,
                    messageId = rootMessageId,
                    onItemClick = { personEntity ->
                        openPersonChat(
                            context = context,
                            channelId = channelId,
                            managerId = managerId,
                            person = personEntity
                        )
                    },
                )
            }
        }
    }
}

/**
 * A public entry point that forwards unchanged to the private startPersonChat.
 */
fun openPersonChat(
    context: Context,
    channelId: String,
    managerId: String,
    person: PersonEntity
) {
    startPersonChat(
        context = context,
        channelId = channelId,
        managerId = managerId,
        person = person
    )
}

private fun startPersonChat(
    context: Context,
    channelId: String,
    managerId: String,
    person: PersonEntity
) {
    // If either personId or personType is null, the function returns without opening anything.
    val personId = person.personId ?: return
    val rawPersonType = person.personType ?: return
    // The raw type string is converted with PersonType.fromString. A User opens through
    // UserActivityLauncher and a Manager through a profile launcher, both keyed by personId.
    when (PersonType.fromString(rawPersonType)) {
        PersonType.User -> UserActivityLauncher
            .launch(
                context,
                channelId,
                managerId
            ).start(
                initialUserId = personId
            )
        PersonType.Manager -> ProfileIntentFactory
            .createLauncher(
                context,
                channelId,
                managerId
            ).launch(
                targetManagerId = personId
            )
        // Bots and unrecognised types are accepted but open no screen.
        PersonType.Bot -> Unit
        PersonType._Unknown -> Unit
    }
}
