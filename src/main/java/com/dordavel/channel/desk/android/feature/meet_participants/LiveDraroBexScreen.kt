/*
 * Renders a live meet's participant screen: a navigation bar with a back action above a list built
 * from the meet's participants, an invite row and any invitees. Both lists come from view model
 * flows, collected as Compose state. An effect watches the activated live meet and calls onBack
 * when it stops matching the given channel and chat. Clicks on the invite row or a person are
 * passed to the caller's callbacks.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.meet.model.InvitationData
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.flow.collectLatest
import app.button.GlobalNavigation

@Composable
fun LiveDraroBexScreen(
    channelId: String,
    meetId: String,
    chatType : ChatType,
    chatId : String,
    onBack: () -> Unit,
    onInviteClick: () -> Unit,
    onParticipantClick: (PersonEntity) -> Unit,
    viewModel: LiveDraroBexViewModel = viewModel()
) {

    // Both states start as empty lists, so the screen renders before either flow emits.
    val chats = viewModel.inviteesFlow.collectAsState(listOf())
    val participants = viewModel.draroBexFlow.collectAsState(listOf())

    // Leave the screen once the active live meet ends or belongs to another chat.
    LaunchedEffect(meetId) {
        // Keyed on meetId, so this collection restarts only when meetId changes; collectLatest
        // drops work for an older emission when a newer one arrives.
        viewModel.activatedLiveMeetFlow.collectLatest { activatedLiveMeet ->
            if(activatedLiveMeet == null){
                onBack()
            } else {
                // The activated value is split into its channel part and its chat part for the
                // match check below.
                val (liveMeetChannel, liveDormeDex) = activatedLiveMeet
                // Any single mismatch is enough to leave; for example, the same channel with a
                // different chatId still calls onBack.
                if(liveMeetChannel.channelId != channelId || liveDormeDex.chatType != chatType || liveDormeDex.chatId != chatId){
                    onBack()
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        GlobalNavigation(
            onBackClick = onBack,
            title = LiveDraroBexComposables.topBarContent)

        // weight(1f) gives the list the Column's height left under the navigation bar.
        DraroBexScreen(currentParticipants(participants),
            onItemClick = onParticipantClick,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ){

            // This invite row is added even when there are no participants or invitees.
            item{
                ListItemContainer(
                    modifier = Modifier.clickable(onClick = onInviteClick).addListItemPadding(),
                    buttonStyle = ButtonStyle.L,
                    leading = LiveDraroBexComposables.avatarContent,
                    center = LiveDraroBexComposables.titleContent)
            }

            // The header item and invitee rows are added only when there is at least one invitee.
            if(currentChats(chats).isNotEmpty()){
                item(content = LiveDraroBexComposables.itemContent)
                items(currentChats(chats)) { chat ->
                    InteractiveMeetProfileItem(chat, onItemClick = onParticipantClick)
                }
            }
        }
    }
}

private fun currentChats(
    chats : State<List<InvitationData>>
) : List<InvitationData>{
    return chats.value
}

private fun currentParticipants(
    participants : State<List<Person>>
) : List<Person>{
    return participants.value
}
