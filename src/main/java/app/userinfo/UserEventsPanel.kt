/*
 * Renders a card of a user's events. The overload taking a LoadState flattens it into an
 * EventsState and builds callbacks that turn taps into BottomSheetAction values carrying the
 * user's id. The overload taking an EventsState draws the SectionGroup card from that state alone.
 * The header shows a "see all" button only once events are loaded, and the body shows a spinner, a
 * not-found message, nothing, or the event list.
 */
package app.userinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType
import app.bezier.component.SectionLabel
import app.component.UserNotFoundErrorContent
import app.component.DefaultProgressContent as defaultProgressContent
import app.desk.attribute.EventSummary
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.Event
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import userinfo.BottomSheetAction
import userinfo.UserExistence

@Composable
fun UserEventsPanel(
    eventSummaryUiState: LoadState<UserExistence>,
    onEvent: (BottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Every LoadState case maps to exactly one EventsState: an idle state holding Empty becomes
    // NotFound, and an idle state holding Exists becomes Loaded with its events as the
    // ImmutableList that Loaded requires.
    val eventsState = when (eventSummaryUiState) {
        LoadingState -> EventsState.Loading
        is ErrorState -> EventsState.Error
        is IdleState -> when (val userExists = eventSummaryUiState.value) {
            UserExistence.Empty -> EventsState.NotFound
            is UserExistence.Exists -> EventsState.Loaded(
                userEvents = userExists.userEvents.toImmutableList()
            )
        }
    }

    // The user is looked up again here because the callbacks need its id. Outside an idle Exists
    // state this is null, so both event callbacks then do nothing.
    val userExists = (eventSummaryUiState as? IdleState<*>)?.value as? UserExistence.Exists

    // "See all" sends OnEventClick with a null event id, while a single event sends that event's
    // id. Link clicks need no user, so they are forwarded even when no user is known.
    UserEventsPanel(
        state = eventsState,
        onSeeAllButtonClick = {
            userExists?.user?.id?.let { userId ->
                onEvent(BottomSheetAction.OnEventClick(userId, null))
            }
        },
        onEventClick = { event ->
            userExists?.user?.id?.let { userId ->
                onEvent(BottomSheetAction.OnEventClick(userId, event.id))
            }
        },
        onLinkClick = { link ->
            onEvent(BottomSheetAction.OnLinkClick(link))
        },
        modifier = modifier
    )
}

/**
 * Draws the card from an already resolved state, so it does not depend on how the state was
 * loaded.
 */
@Composable
fun UserEventsPanel(
    state: EventsState,
    onSeeAllButtonClick: () -> Unit,
    onEventClick: (Event) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) = SectionGroup(
    modifier = modifier,
    type = SectionGroupType.Card,
    header = {
        UserEventsPanelHeader(
            showSeeAll = state is EventsState.Loaded,
            onSeeAllButtonClick = onSeeAllButtonClick,
        )
    },
) {
    // Only the body changes with the state. The header is always drawn, so on Error the card shows
    // just its title.
    when(state) {
        EventsState.Error -> Unit
        EventsState.Loading -> defaultProgressContent()
        EventsState.NotFound -> UserNotFoundErrorContent()
        is EventsState.Loaded -> UserEventsPanelContent(
            userEvents = state.userEvents,
            onEventClick = onEventClick,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun UserEventsPanelHeader(
    showSeeAll: Boolean,
    onSeeAllButtonClick: () -> Unit,
) {
    // With showSeeAll false, trailing is null instead of an empty lambda.
    SectionLabel(
        text = translate(Defaults.translationService.userEvents.title),
        icon = painterResource(ResourceIdsB.eventsIcon),
        // No trailing slot at all unless the "see all" button is shown
        trailing = if (showSeeAll) {
            {
                Button2(
                    text = translate(Defaults.translationService.userEvents.seeAllButton),
                    size = ButtonSize.S,
                    type = ButtonType2.Tertiary,
                    color = ButtonColor2.MonochromeLight,
                    onClick = onSeeAllButtonClick,
                )
            }
        } else null
    )
}

@Composable
private fun UserEventsPanelContent(
    userEvents: ImmutableList<EventSummary>,
    onEventClick: (Event) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A loaded user with no events gets this message, which is not the not-found content.
    if (userEvents.isEmpty()) {
        Text(
            text = translate(Defaults.translationService.userEvents.emptyMessage),
            modifier = modifier.padding(horizontal = 6.dp, vertical = 16.dp),
            color = BezierTheme.colorsV3.secondaryText,
            fontSize = 14.sp
        )
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only the final row gets true, for example index 2 when there are 3 events.
            userEvents.forEachIndexed { index, event ->
                UserEventItem(
                    event,
                    index == userEvents.size - 1,
                    onEventClick,
                    onLinkClick
                )
            }
        }
    }
}
