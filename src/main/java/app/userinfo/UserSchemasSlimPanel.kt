/*
 * Renders a compact user-information card from a UserInfoState. The public panel always draws a
 * section header, then picks a body by state variant. For a loaded user it derives display values
 * (name color, blocked flag, badge type and text) and passes them, with the schema lists and
 * callbacks, to a private content composable. That composable lays out an avatar row, the
 * always-visible schema items, an animated block of extra items and an expand/collapse button. The
 * panel holds no state of its own: expansion is read from state.isUserSchemaExpanded and changes
 * only when the caller reacts to onToggleUserSchemasExpanded by supplying a new state.
 */
package app.userinfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.DefaultProgressContent as ButtonLoading
import app.component.HorizontalSpacer
import app.component.UserNotFoundErrorContent
import app.component.VerticalSpacer
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import app.bezier.component.Button2 as IconButton2
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType
import app.bezier.component.SectionLabel
import app.icons.MoreVertical
import app.icons.Profile
import app.ui.text.TranslationKeys as LocalizedResource
import app.ui.text.translate
import app.user.field.UserFieldValue
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme
import app.manager2.toBadgeColor
import app.manager2.toKeyElement
import app.extensions.ifTrue
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import io.channel.bezier.component.StatusType as UserInfoIcon
import kotlinx.collections.immutable.ImmutableList

/**
 * Every click is forwarded to a caller-supplied callback. The user-info click is given the loaded
 * user's name, not an argument from the row.
 */
@Composable
public fun UserSchemasSlimPanel(
    state: UserInfoState,
    onMoreActionButtonClick: () -> Unit,
    onUserInfoItemClick: (String) -> Unit,
    onSchemaItemClick: (UserFieldValue) -> Unit,
    onLinkClick: (String) -> Unit,
    onToggleUserSchemasExpanded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionGroup(
        modifier = modifier,
        type = SectionGroupType.Card,
    ) {
        // The header is drawn for every state, so Error, Loading and NotFound still show the
        // section title. Its trailing button appears only when the state is Loaded.
        UserSchemasSlimPanelHeader(
            isDarkMode = state is UserInfoState.Loaded,
            onMoreActionButtonClick = { onMoreActionButtonClick() },
        )

        when (state) {
            // An error leaves the card with the header alone and no body.
            UserInfoState.Error -> {}
            UserInfoState.Loading -> {
                ButtonLoading()
            }
            UserInfoState.NotFound -> {
                UserNotFoundErrorContent()
            }
            is UserInfoState.Loaded -> {
                val name = state.user.name
                // A null named flag counts as false, so the label uses the secondary color. Only
                // an explicit true selects primary.
                val labelColor = if (state.user.named ?: false) BezierTheme.colors.primary else BezierTheme.colors.secondary
                // A null blocked value is treated as false. When it is true, the row replaces the
                // type badge with the red blocked badge.
                val isPaid = state.user.blocked ?: false
                // Users without a mapped type fall back to the normal badge
                val badgeType: Badge.Color = state.user.type?.toBadgeColor()?.toBezierColor() ?: Badge.Color.Normal
                // With no user type the badge text is empty while the badge type falls back to
                // Normal, so a badge still renders, just without text.
                val badgeText = state.user.type?.toKeyElement()?.translate() ?: ""

                UserSchemasSlimPanelContent(
                    avatarUrl = state.user.avatarUrl,
                    isUserOnline = state.isUserOnline,
                    name = name,
                    labelColor = labelColor,
                    isPaid = isPaid,
                    badgeType = badgeType,
                    badgeText = badgeText,
                    userSchemaItems = state.userSchemaItems,
                    expandedSchemaItems = state.expandedSchemaItems,
                    isSchemaExpanded = state.isUserSchemaExpanded,
                    onUserInfoItemClick = { onUserInfoItemClick(state.user.name) },
                    onSchemaItemClick = onSchemaItemClick,
                    onLinkClick = onLinkClick,
                    onToggleUserSchemasExpanded = onToggleUserSchemasExpanded,
                )
            }
        }
    }
}

/**
 * Pure layout over precomputed values: it reads no state object, so the same inputs always produce
 * the same tree.
 */
@Composable
private fun UserSchemasSlimPanelContent(
    avatarUrl: String?,
    isUserOnline: Boolean,
    name: String,
    labelColor: Color,
    isPaid: Boolean,
    badgeType: Badge.Color,
    badgeText: String,
    userSchemaItems: ImmutableList<UserFieldValue>,
    expandedSchemaItems: ImmutableList<UserFieldValue>,
    isSchemaExpanded: Boolean,
    onUserInfoItemClick: () -> Unit,
    onSchemaItemClick: (UserFieldValue) -> Unit,
    onLinkClick: (String) -> Unit,
    onToggleUserSchemasExpanded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole row is clickable and calls onUserInfoItemClick with no arguments, because the
        // name was already bound by the caller.
        UserInfoItem(
            avatarUrl = avatarUrl,
            icon = if (isUserOnline) UserInfoIcon.Online else UserInfoIcon.Offline,
            label = name,
            labelColor = labelColor,
            isPaid = isPaid,
            badgeType = badgeType,
            badgeText = badgeText,
            modifier = Modifier.clickable(onClick = { onUserInfoItemClick() }),
        )

        VerticalSpacer(8.dp)

        // These items render whatever isSchemaExpanded is. An empty list simply adds nothing
        // between the spacer and the animated block.
        userSchemaItems.forEach { item ->
            UserInfoUserSchemaItem(
                item = item,
                onUserSchemaClick = onSchemaItemClick,
                onLinkClick = onLinkClick,
            )
        }

        // Only expandedSchemaItems are animated. Entering grows from the top edge while fading in
        // from 30% opacity rather than zero. Exiting shrinks back toward the top and fades out
        // fully.
        AnimatedVisibility(
            visible = isSchemaExpanded,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                expandedSchemaItems.forEach { item ->
                    UserInfoUserSchemaItem(
                        item = item,
                        onUserSchemaClick = onSchemaItemClick,
                        onLinkClick = onLinkClick,
                    )
                }
            }
        }

        // select chooses between the translated collapse and expand labels based on
        // isSchemaExpanded, and it is evaluated again on each recomposition.
        val toggleText = isSchemaExpanded.ifTrue(
            LocalizedResource.userSchemas.toggle.collapse.translate(),
            LocalizedResource.userSchemas.toggle.expand.translate(),
        )

        // The button does not flip the flag itself; it only calls onToggleUserSchemasExpanded. The
        // label and the animated block change once the caller passes a new isSchemaExpanded.
        Button2(
            size = ButtonSize.S,
            type = ButtonStyle.Secondary,
            color = ButtonColor.MonochromeLight,
            onClick = onToggleUserSchemasExpanded,
            modifier = Modifier.padding(vertical = 4.dp),
            text = toggleText,
        )
    }
}

/**
 * Draws a section label with a translated title and a vertical-more icon. The isDarkMode flag only
 * decides whether a trailing icon button is supplied.
 */
@Composable
public fun UserSchemasSlimPanelHeader(
    modifier: Modifier = Modifier,
    isDarkMode: Boolean,
    onMoreActionButtonClick: () -> Unit,
) {
    val title = LocalizedResource.userInfo.section.title.translate()
    val icon = rememberVectorPainter(AppIcons.MoreVertical.imageVector)

    // When isDarkMode is false, moreButton is null and SectionLabel receives no trailing slot.
    // When it is true, a small tertiary button with the profile icon calls
    // onMoreActionButtonClick.
    val moreButton: (@Composable RowScope.() -> Unit)? = if (isDarkMode) {
        {
            IconButton2(
                size = ButtonSize.S,
                type = ButtonStyle.Tertiary,
                color = ButtonColor.MonochromeLight,
                onClick = onMoreActionButtonClick,
                icon = rememberVectorPainter(AppIcons.Profile.imageVector),
            )
        }
    } else {
        null
    }

    SectionLabel(
        text = title,
        modifier = modifier,
        icon = icon,
        trailing = moreButton,
    )
}

/**
 * Draws one horizontal row: an avatar with a presence icon, the name in bold 16sp in the given
 * color, then exactly one small badge.
 */
@Composable
private fun UserInfoItem(
    avatarUrl: String?,
    icon: UserInfoIcon,
    label: String,
    labelColor: Color,
    isPaid: Boolean,
    badgeType: Badge.Color,
    badgeText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar painter loads avatarUrl asynchronously through Coil. The presence icon is the
        // Online or Offline value the caller picked from isUserOnline.
        Avatar(
            painter = rememberAsyncImagePainter(avatarUrl),
            status = icon,
            size = Avatar.AvatarSize.Size42,
        )

        HorizontalSpacer(10.dp)

        Text(
            text = label,
            color = labelColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )

        HorizontalSpacer(10.dp)

        // The two badges are mutually exclusive. When isPaid is true, the localized blocked badge
        // is shown in red and badgeType and badgeText are ignored.
        if (isPaid) {
            Badge(
                text = LocalizedResource.blockedUser.badge.translate(),
                style = Badge.Color.Red,
                size = Badge.Size.S,
            )
        } else {
            // Otherwise the caller's type-derived badge is shown, with empty text when the user
            // has no type.
            Badge(
                text = badgeText,
                style = badgeType,
                size = Badge.Size.S,
            )
        }
    }
}
