/*
 * Turns the screen's load state into a panel state and renders it inside a card section, routing
 * the panel's clicks back out as BottomSheetAction events. The first composable flattens
 * LoadState<UserInfoState> into UserSchemasPanelState and builds local emit functions that close
 * over the loaded ExistsState. The second composable picks the loading, not-found or loaded
 * content from that state. PanelContent lays out the header, the schema items, the tag items that
 * only show when expanded, and the expand toggle button. Data flows down as plain values, and
 * every click goes back up through onEvent.
 */
package app.userinfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType
import app.component.DefaultProgressContent as LoadingBox
import app.component.UserNotFoundErrorContent
import app.ui.text.TranslationKeys as UserAttribute
import app.ui.text.translate as stringResource
import app.user.field.UserFieldValue
import userinfo.BottomSheetAction
import userinfo.UserInfoState
import app.userinfo.UserInfoState as UserSchemasPanelState
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.User
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * 유저 정보 스키마 패널.
 *
 * 로드 상태를 패널 상태로 변환하고, 패널에서 발생한 클릭을 [BottomSheetAction] 으로 전달한다.
 */
@Composable
fun UserSchemasPanel(
    userInfoUiState: LoadState<UserInfoState>,
    onEvent: (BottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Non-null only when the state is IdleState wrapping ExistsState. In loading, error or
    // not-found states it is null, so every emit function below becomes a no-op instead of sending
    // an event without a user.
    val exists: UserInfoState.ExistsState? = (userInfoUiState as? IdleState)?.value
        ?.let { it as? UserInfoState.ExistsState }

    // Error and Loading map directly to panel states. Inside IdleState, IdleState2 means no user
    // was found. ExistsState is flattened into Loaded, and its schema and tag lists are copied
    // into immutable lists.
    val content: UserSchemasPanelState = when (userInfoUiState) {
        is ErrorState -> UserSchemasPanelState.Error
        LoadingState -> UserSchemasPanelState.Loading
        is IdleState -> when (val inner = userInfoUiState.value) {
            is UserInfoState.IdleState2 -> UserSchemasPanelState.NotFound
            is UserInfoState.ExistsState -> UserSchemasPanelState.Loaded(
                user = inner.user,
                isUserOnline = inner.isUserOnline,
                paidState = inner.channelBillSetting.billStatus,
                userSchemas = inner.userSchemas.toImmutableList(),
                userTags = inner.userTags.toImmutableList(),
                isUserSchemaExpanded = inner.isUserSchemaExpanded,
                revealMasking = inner.revealMasking,
            )
        }
    }

    // Sends the event only when a loaded user with a non-null id exists, otherwise the click is
    // dropped.
    fun emitTopNameClick(name: String) {
        exists?.user?.id?.let { onEvent(BottomSheetAction.OnTopNameClick(it, name)) }
    }

    // Needs a channel bill setting. The event carries the clicked value's schema property, not the
    // UserFieldValue itself, together with the manager and user.
    fun emitSchemaItemClick(schema: UserFieldValue) {
        exists?.channelBillSetting?.let { setting ->
            onEvent(BottomSheetAction.OnUserSchemaClick(setting, exists.managerId, exists.user, schema.userSchema))
        }
    }

    fun emitLinkClick(link: String) {
        onEvent(BottomSheetAction.OnLinkClick(link))
    }

    // Sends the current expansion flag, not the flipped one, so the receiver must toggle it. For
    // example, when the panel is expanded the event carries true.
    fun emitMoreButtonClick() {
        exists?.let { onEvent(BottomSheetAction.OnToggleUserSchemaExpand(it.isUserSchemaExpanded)) }
    }

    // Dropped when no channel bill setting is loaded.
    fun emitChatButtonClick() {
        exists?.channelBillSetting?.let { setting ->
            onEvent(BottomSheetAction.OnCreateNewUserChatClick(setting, exists.user.id))
        }
    }

    fun emitMeetButtonClick() {
        // Requires the bill setting's channel and that channel's id to be non-null. Only the id is
        // sent, not the whole setting.
        exists?.channelBillSetting?.channel?.id?.let {
            onEvent(BottomSheetAction.OnMeetButtonClick(it, exists.managerId, exists.user))
        }
    }

    fun emitNewChatClick() {
        exists?.channelBillSetting?.let { setting ->
            onEvent(BottomSheetAction.OnOtherChatClick(setting, exists.managerId, exists.user))
        }
    }

    // Sends the whole channel object with the user. Nothing is sent if the bill setting or its
    // channel is missing.
    fun emitChannelInfoClick() {
        exists?.channelBillSetting?.channel?.let { channel ->
            onEvent(BottomSheetAction.OnSeeMoreClick(channel, exists.user))
        }
    }

    // The parameter names differ from the emitters. onMoreButtonClick sends OnSeeMoreClick through
    // emitChannelInfoClick. expandToggleButtonClick sends the expand toggle through
    // emitMoreButtonClick.
    UserSchemasPanel(
        state = content,
        onTopNameClick = ::emitTopNameClick,
        onChatButtonClick = ::emitChatButtonClick,
        onMeetButtonClick = ::emitMeetButtonClick,
        onNewChatButtonClick = ::emitNewChatClick,
        onMoreButtonClick = ::emitChannelInfoClick,
        onSchemaItemClick = ::emitSchemaItemClick,
        onLinkClick = ::emitLinkClick,
        expandToggleButtonClick = ::emitMoreButtonClick,
        modifier = modifier,
    )
}

/**
 * 패널 상태에 따라 로딩, 유저 없음, 유저 정보 콘텐츠를 카드 섹션 안에 표시한다.
 * 에러 상태에서는 아무것도 표시하지 않는다.
 */
@Composable
fun UserSchemasPanel(
    state: UserSchemasPanelState,
    onTopNameClick: (String) -> Unit,
    onChatButtonClick: () -> Unit,
    onMeetButtonClick: () -> Unit,
    onNewChatButtonClick: () -> Unit,
    onMoreButtonClick: () -> Unit,
    onSchemaItemClick: (UserFieldValue) -> Unit,
    onLinkClick: (String) -> Unit,
    expandToggleButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stateless overload: it only chooses what to draw from the panel state. All actions go out
    // through the passed lambdas.
    SectionGroup(
        modifier = modifier,
        type = SectionGroupType.Card,
        content = {
            when (state) {
                // Error draws nothing inside the card, so only the empty card section appears.
                UserSchemasPanelState.Error -> Unit
                UserSchemasPanelState.Loading -> LoadingBox()
                UserSchemasPanelState.NotFound -> UserNotFoundErrorContent()
                is UserSchemasPanelState.Loaded -> PanelContent(
                    user = state.user,
                    chatEnabled = state.user.blocked != true,
                    chatRatedPaid = state.isPaid,
                    userSchemas = state.userSchemaItems,
                    userTags = state.expandedSchemaItems,
                    schemaExpanded = state.isUserSchemaExpanded,
                    onTopNameClick = onTopNameClick,
                    onChatButtonClick = onChatButtonClick,
                    onMeetButtonClick = onMeetButtonClick,
                    onNewChatButtonClick = onNewChatButtonClick,
                    onMoreButtonClick = onMoreButtonClick,
                    onSchemaItemClick = onSchemaItemClick,
                    onLinkClick = onLinkClick,
                    expandToggleButtonClick = expandToggleButtonClick,
                    modifier = Modifier,
                )
            }
        }
    )
}

/**
 * Draws the loaded user: the header with the action buttons, every schema item, the tag items that
 * are visible only when expanded, and a toggle button whose label follows the expanded flag.
 */
@Composable
private fun PanelContent(
    user: User,
    chatEnabled: Boolean,
    chatRatedPaid: Boolean,
    userSchemas: ImmutableList<UserFieldValue>,
    userTags: ImmutableList<UserFieldValue>,
    schemaExpanded: Boolean,
    onTopNameClick: (String) -> Unit,
    onChatButtonClick: () -> Unit,
    onMeetButtonClick: () -> Unit,
    onNewChatButtonClick: () -> Unit,
    onMoreButtonClick: () -> Unit,
    onSchemaItemClick: (UserFieldValue) -> Unit,
    onLinkClick: (String) -> Unit,
    expandToggleButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // Centres its children horizontally. The caller's modifier is applied to SectionGroup above,
    // not here.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserInfoHeader(
            user = user,
            chatEnabled = chatEnabled,
            chatRatedPaid = chatRatedPaid,
            onTopNameClick = onTopNameClick,
            onChatButtonClick = onChatButtonClick,
            onMeetButtonClick = onMeetButtonClick,
            onNewChatButtonClick = onNewChatButtonClick,
            onMoreButtonClick = onMoreButtonClick,
        )

        // ── 스키마 아이템 목록 ──────────────────────────────────────────────────
        userSchemas.forEach { schema ->
            UserInfoUserSchemaItem(
                item = schema,
                onUserSchemaClick = onSchemaItemClick,
                onLinkClick = onLinkClick,
            )
        }

        // 펼친 상태에서만 나머지 항목을 애니메이션과 함께 표시
        AnimatedVisibility(
            visible = schemaExpanded,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            // Wraps all tag items in one column, so they expand and collapse together as a single
            // animated block.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                userTags.forEach { schema ->
                    UserInfoUserSchemaItem(
                        item = schema,
                        onUserSchemaClick = onSchemaItemClick,
                        onLinkClick = onLinkClick,
                    )
                }
            }
        }

        // ── 펼침 상태에 따라 토글 버튼 문구가 달라짐 ────────────────────────────
        val showOtherProfilesText = stringResource(UserAttribute.userInfo.schemaToggle.showOtherProfiles)
        // Both labels are resolved on every composition, and the expanded flag only chooses
        // between the results.
        val seeMoreText = stringResource(UserAttribute.userInfo.schemaToggle.seeMore)
        // When expanded the button shows the showOtherProfiles text, and when collapsed it shows
        // the seeMore text.
        val buttonText = if (schemaExpanded)
            showOtherProfilesText
        else seeMoreText

        // The toggle is always drawn once the user is loaded, even when the tag list is empty. Its
        // click goes to expandToggleButtonClick.
        Button2(
            text = buttonText,
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeLight,
            size = ButtonSize.S,
            onClick = expandToggleButtonClick,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}
