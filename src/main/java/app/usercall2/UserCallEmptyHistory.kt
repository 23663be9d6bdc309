package app.usercall2

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callhistory.component.CallTabScreenHeader
import app.meet.bottomsheet.renderSelectingOutboundMeetBottomSheet
import app.meet.bottomsheet.selectingOutboundMeetNotPaidBottomSheet
import app.usercall.HistoryState
import feature.main2.ui.UserListItem
import feature.main2.ui.UserListItemState
import androidx.compose.ui.Alignment
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.User

/**
 * Renders the call tab when there is no call history: a header, two fixed items and a list of
 * recommended users. A long press on a user opens an outbound sheet for that user. Each sheet
 * callback passes the selected user up and then clears the selection, which closes the sheet.
 */
@Composable
fun UserCallEmptyHistoryWithRecommendationsContent(
    state: HistoryState.EmptyHistoryWithRecommendations,
    elevation: Float,
    showHeader: Boolean,
    onItemClick: (User) -> Unit,
    onMobileNumberClick: (User) -> Unit,
    onLandlineNumberClick: (User) -> Unit,
    onFrontMeetClick: (User, MeetMode) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the long-pressed user, and null means no sheet is shown. It is remembered so the
    // selection survives recomposition, and writing it recomposes this function to show or hide
    // the sheet.
    val user = remember { mutableStateOf<User?>(null) }

    // Read once into a local so the lambdas below capture a non-null user even after the state is
    // later cleared.
    val selectedUser = user.value
    if (selectedUser != null) {
        // The paid state picks the sheet: the full sheet offers both numbers and a meet mode,
        // while the unpaid sheet offers only a mobile call and an audio meet.
        if (state.paidState.isPaid()) {
            val mobileNumber = selectedUser.mobileNumber
            val landlineNumber = selectedUser.landlineNumber
            // Passed through unchanged as isSelectableCallCall for the sheet to interpret.
            val isSelectableCallCall = state.hasMultipleChannelCallNumbers

            // The sheet hands back the chosen number string, which is ignored here; the callback
            // receives the whole selected user instead.
            val onMobileNumberClick0: (String) -> Unit = {
                onMobileNumberClick(selectedUser)
                user.clearUser()
            }
            val onLandlineNumberClick0: (String) -> Unit = {
                onLandlineNumberClick(selectedUser)
                user.clearUser()
            }
            // The meet mode comes from the sheet. The caller's callback runs before the selection
            // is cleared.
            val onMeetClick0 = { meetMode: MeetMode ->
                onFrontMeetClick(selectedUser, meetMode)
                user.clearUser()
            }
            renderSelectingOutboundMeetBottomSheet(
                mobileNumber = mobileNumber,
                landlineNumber = landlineNumber,
                isSelected = isSelectableCallCall,
                onMobileNumberClick = onMobileNumberClick0,
                onLandlineNumberClick = onLandlineNumberClick0,
                onFrontMeetClick = onMeetClick0,
                onDismissRequest = { user.clearUser() }
            )
        } else {
            // An option is selectable only when the user has that number. For example, a user with
            // only a landline gets isMobileNumberSelectable false and isLandlineNumberSelectable
            // true.
            val isSelectableMobileNumber = selectedUser.mobileNumber != null
            val isSelectableLandlineNumber = selectedUser.landlineNumber != null
            val isMobileNumberSelectable = isSelectableMobileNumber
            val isLandlineNumberSelectable = isSelectableLandlineNumber
            val onMobileNumberClick0 = {
                onMobileNumberClick(selectedUser)
                user.clearUser()
            }
            // The unpaid sheet has no mode choice, so this meet always uses MeetMode.Audio.
            val onFrontMeetClick0 = {
                onFrontMeetClick(selectedUser, MeetMode.Audio)
                user.clearUser()
            }
            // Remembered so the dismiss lambda keeps the same instance across recompositions. It
            // has the same effect as clearUser.
            val clearUser = remember { { user.value = null } }
            selectingOutboundMeetNotPaidBottomSheet(
                showCallItem = isMobileNumberSelectable,
                showOtherMeetItem = isLandlineNumberSelectable,
                onCallItemClick = onMobileNumberClick0,
                onOtherMeetItemClick = onFrontMeetClick0,
                onDismissRequest = clearUser,
            )
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            CallTabScreenHeader(
                channelId = state.channelId,
                managerId = state.managerId,
                isEnterpriseNeeded = showHeader,
                tutorialStage = elevation
            )
        }
        // These shared static content lambdas place the two fixed items between the header and the
        // user rows.
        item(content = UserCallComposables.emptyHistoryLambda)
        item(content = UserCallComposables.recommendationsLambda)

        val recommendationUsers = state.recommendationUsers
        // Emits one row per recommended user, in list order. An empty list leaves only the header
        // and the two fixed items. Each row's state combines the user with the shared paid and
        // masking state, and a tap goes to onItemClick.
        items(recommendationUsers) { recommendationUser ->
            UserListItem(
                state = UserListItemState.create(
                    user = recommendationUser,
                    paidState = state.paidState,
                    maskingState = state.maskingState
                ),
                modifier = Modifier
                    .combinedClickable(
                        // A long press selects the user and opens the outbound call sheet
                        onLongClick = {
                            user.value = recommendationUser
                        },
                        onClick = {
                            onItemClick(recommendationUser)
                        }
                    )
            )
        }
    }
}

/**
 * Setting the value to null closes whichever sheet is open on the next recomposition.
 */
private fun MutableState<User?>.clearUser() {
    value = null
}
