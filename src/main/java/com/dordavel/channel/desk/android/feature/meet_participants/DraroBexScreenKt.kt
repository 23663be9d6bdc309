/*
 * Renders a scrollable list of meeting participants. Each row shows an avatar, a single-line name
 * and, for users and bots, an optional badge. DraroBexScreen passes every Person to
 * InteractiveMeetProfileItem along with the same click callback, so tapping a row reports that
 * row's entity. An optional header lambda runs inside the list scope before a fixed spacer and the
 * rows.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.component.rememberAvatarPainter
import app.extensions.translateInComposition
import app.manager2.toTranslationKey
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle
import app.bezier.component.addListItemPadding
import app.ui.theme.BezierTheme

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.entity.person.getName

import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.User

/**
 * 참가자 목록의 각 프로필 아이템
 */
@Composable
public fun <T> InteractiveMeetProfileItem(entity: T, onItemClick: (PersonEntity) -> Unit)
    where T : ProfileEntity, T : PersonEntity {
    // The whole row is the click target, and the callback receives the entity itself as a
    // PersonEntity.
    ListItemContainer(
        modifier = Modifier
            .clickable {
                onItemClick(entity)
            }
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            Avatar(
                rememberAvatarPainter(entity.avatarUrl), null, size = Avatar.AvatarSize.Size36
            )
        },
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name is chosen by runtime type, with Person checked before
                // NameDescI18nEntity, so an entity that is both uses the Person name. Any other
                // type gives null, which is shown as an empty string.
                val personName = when (entity) {
                    is Person -> entity.getName()
                    is NameDescI18nEntity -> entity.getName()
                    else -> null
                }
                // weight(1f, false) lets a long name shrink and end in an ellipsis so the badge
                // stays visible, yet does not stretch a short name across the row. This keeps the
                // badge right after the name.
                Text(
                    text = personName ?: "",
                    modifier = Modifier.weight(1f, false),
                    color = BezierTheme.getColors().textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // 동료와 봇의 Badge
                when (entity) {
                    is User -> entity.userType
                        ?.let {
                            // A user gets a badge only when userType is non-null. Its label is
                            // that type turned into a translation key and translated during
                            // composition.
                            Badge(
                                text = it.toTranslationKey().translateInComposition(),
                                style = Badge.Color.Normal,
                                size = Badge.Size.XS
                            )
                        }
                    is Bot -> if (entity.isAi) {
                        // Bots show a fixed "AI" label, and only when isAi is true.
                        Badge(
                            text = "AI",
                            style = Badge.Color.Normal,
                            size = Badge.Size.XS
                        )
                    } else {
                        // This when is used only for its effects, so this null branch draws
                        // nothing. Entities that are neither User nor Bot get no badge.
                        null
                    }
                }
            }
        }
    )
}

@Composable
public fun DraroBexScreen(
    participants: List<Person>,
    onItemClick: (PersonEntity) -> Unit,
    modifier: Modifier = Modifier,
    header: (LazyListScope.() -> Unit)? = null
) {
    LazyColumn(modifier = modifier) {
        // The header can add its own items to the list scope. When it is null, the list starts
        // directly with the spacer.
        header?.invoke(this)
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Rows follow the order of participants, one per entry.
        items(participants) { person ->
            InteractiveMeetProfileItem(person, onItemClick)
        }
    }
}
