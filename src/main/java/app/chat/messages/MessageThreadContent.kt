/*
 * Draws a message thread summary row: participant avatars followed by localized text giving when
 * the thread was last replied to, with click and long-click handlers on the whole row.
 * renderMessageThread packs change bits for each parameter into dirty and skips the body when
 * those bits allow it; otherwise it emits the row. invokeMessageThread is registered at the end as
 * the way back in, and calls renderMessageThread again with the original changed and defaults.
 */
package app.chat.messages

import androidx.compose.ui.Modifier
import app.extensions.noRippleCombinedClickable
import app.icons.EmptyAvatarIcon
import app.icons.MoreAvatarsIcon
import app.messages.container.Callback
import app.messages.container.MessageCellHandlers
import app.resources.ResourceIdsB
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.shape.roundedShape
import app.ui.theme.BezierTheme as AppTheme
import app.ui.theme.IconSet
import app.util2.TimeUtils2
import io.channel.bezier.component.Avatar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import coil.compose.rememberAsyncImagePainter

fun renderMessageThread(
    data: MessageThreadContentData,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // dirty holds one two-bit field per parameter: mask 6 for data and mask 0x30 for onClick. For
    // example, changed 0 and defaults 0, with changedInstance false for both, give 2 or 16 = 18.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-525750937)
    // Bit 0 of defaults forces the data field to 6. Otherwise the field is computed only when it
    // is 0 in changed: 4 when changedInstance(data) is true and 2 when it is false.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedInstance(data)) 4 else 2) or changed
    }
    val onClickDefaulted = defaults and 2
    var click: () -> Unit = onClick
    // Bit 1 of defaults (value 2) sets the onClick field to 0x30. Otherwise the field becomes 32
    // or 16 from changedInstance(onClick), but only when it is 0 in changed.
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 32 else 16
    }

    // 0x13 keeps bits 0, 1 and 4, so the result is 18 only when both fields hold their low values
    // (2 and 16) and bit 0 is clear. Dirty 18 with skipping true takes the skipToGroupEnd branch;
    // dirty 19 or 20 runs the body.
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (onClickDefaulted != 0) {
            // default click handler does nothing
            restartComposer.startReplaceGroup(1849434622)
            // A fresh lambda is built and passed to updateRememberedValue only when rememberedValue
            // returns the Composer.Empty marker. Any other value it returns is cast and used as the
            // click handler.
            var rememberedClick = restartComposer.rememberedValue()
            if (rememberedClick == Composer.Empty) {
                rememberedClick = { noopAction() }
                restartComposer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            click = rememberedClick as () -> Unit
            restartComposer.endReplaceGroup()
        }
        if (isTraceInProgress())
            traceEventStart(
                -525750937,
                dirty,
                -1,
                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageThreadContentItem (MessageThreadContentItem.kt:42)"
            )
        val longClicker: Callback = restartComposer.consume(MessageCellHandlers.getLongClicker())
        val companionModifier = Modifier
        val modifier = companionModifier.fillMaxWidth()
        restartComposer.startReplaceGroup(5004770)
        val longClickerChanged = restartComposer.changedInstance(longClicker)
        // The long-click lambda is rebuilt when changedInstance(longClicker) is true or rememberedValue returns the marker, so
        // it always captures the Callback read just above.
        var rememberedLongClick = restartComposer.rememberedValue()
        if (longClickerChanged || rememberedLongClick == Composer.Empty) {
            rememberedLongClick = { closeSheet(longClicker) }
            restartComposer.updateRememberedValue(rememberedLongClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onLongClick = rememberedLongClick as () -> Unit
        restartComposer.endReplaceGroup()
        // onClick is the no-op here when bit 1 of defaults is set.
        val rowModifier = modifier.noRippleCombinedClickable(onLongClick, click)

        // row of avatars followed by the summary text
        val arrangement = Arrangement
        val spacing = 4f
        // The spacing value 4 goes both to arrangement.spacedBy here and to padding for the summary text,
        // so changing it affects both.
        val measurePolicy = rowMeasurePolicy(arrangement.spacedBy(spacing.dp), Alignment.CenterVertically, restartComposer, 54)
        val compositeKeyHash = restartComposer.compositeKeyHashCode.hashCode()
        val currentLocals = restartComposer.currentCompositionLocalMap
        val materializedModifier = restartComposer.materializeModifier(rowModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val nodeConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater = Updater<ComposeUiNode>(restartComposer)
        updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        updater.set(currentLocals, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
        updater.reconcile(nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        updater.set(materializedModifier, nodeCompanion.SetModifier)
        val rowScope = RowScopeInstance
        // An empty avatarUrls draws one icon instead, built from Avatar Size30 and
        // roundedShape(42), with the theme's iconBackground and iconTint.
        if (data.avatarUrls.isEmpty()) {
            restartComposer.startReplaceGroup(-156117846)
            val icon = EmptyAvatarIcon.get(IconSet).imageVector
            val clippedModifier = companionModifier.size(Avatar.AvatarSize.Size30.avatarSize).clip(roundedShape(42))
            val theme = AppTheme
            val themeFlags = AppTheme.changedFlags
            Icon(
                icon,
                null,
                clippedModifier.background(theme.colors(restartComposer, themeFlags).iconBackground).padding(5f.dp),
                theme.colors(restartComposer, themeFlags).iconTint,
                restartComposer,
                48,
                0
            )
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-155553274)
            restartComposer.startReplaceGroup(-420658329)
            // take receives the list and a count of size minus one. For example, three URLs give 2,
            // and the avatar drawn after the loop takes its URL from last and carries the overlay.
            for (url in data.avatarUrls.take(data.avatarUrls.size - 1)) {
                val avatarSize = Avatar.AvatarSize.Size30
                Avatar(
                    rememberAsyncImagePainter(
                        url, null, painterResource(ResourceIdsB.avatarPlaceholder, restartComposer, 0), null,
                        null, null, null, null, 0, null, restartComposer,
                        Painter.`$stable` shl 6, 1018
                    ),
                    null, false, null, avatarSize, null, null, restartComposer, 24576, 110
                )
            }
            restartComposer.endReplaceGroup()
            val lastAvatarSize = Avatar.AvatarSize.Size30
            Avatar(
                rememberAsyncImagePainter(
                    data.avatarUrls.last(), null,
                    painterResource(ResourceIdsB.avatarPlaceholder, restartComposer, 0), null, null, null, null, null, 0,
                    null, restartComposer, Painter.`$stable` shl 6, 1018
                ),
                null, false, null, lastAvatarSize,
                composableLambda(restartComposer, -1188263916, true, { overlayComposer: Composer, overlayChanged: Int ->
                    if ((overlayChanged and 3) == 2 && overlayComposer.skipping) {
                        overlayComposer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress())
                            traceEventStart(
                                -1188263916,
                                overlayChanged,
                                -1,
                                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageThreadContentItem.<anonymous>.<anonymous> (MessageThreadContentItem.kt:84)"
                            )
                        // marks the last avatar when there are more than five participants
                        if (data.participants.size > 5) {
                            // participants and avatarUrls are separate lists, so the icon depends
                            // only on participants.size. Six participants draw it and five do not,
                            // whatever the URL count.
                            val moreIcon = MoreAvatarsIcon.get(IconSet).imageVector
                            val fillModifier = Modifier.fillMaxSize()
                            val overlayTheme = AppTheme
                            val overlayThemeFlags = AppTheme.changedFlags
                            Icon(
                                moreIcon,
                                null,
                                fillModifier.background(overlayTheme.colors(overlayComposer, overlayThemeFlags).overlayBackground).padding(5f.dp),
                                overlayTheme.colors(overlayComposer, overlayThemeFlags).overlayTint,
                                overlayComposer,
                                48,
                                0
                            )
                        }
                        if (isTraceInProgress())
                            traceEventEnd()
                    }
                    Unit
                }) as (Composer, Int) -> Unit,
                null, restartComposer, 221184, 78
            )
            restartComposer.endReplaceGroup()
        }
        // String.format fills the localized template with the TimeUtils2 text of lastRepliedAt.
        // A template that asks for more than one argument throws MissingFormatArgumentException.
        val summary = String.format(
            localizedString(Strings.messageThread().summary().key(), restartComposer, 6),
            TimeUtils2.format(data.lastRepliedAt)
        )
        val fontSize = 14.sp
        val textColor = AppTheme.colors(restartComposer, AppTheme.changedFlags).secondaryText
        val overflow = TextOverflow.Ellipsis
        Text(
            summary, Modifier.padding(start = spacing.dp), textColor, fontSize, null,
            null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, restartComposer, 3120, 3120, 120816
        )
        restartComposer.endNode()

        if (isTraceInProgress())
            traceEventEnd()
    }
    // The lambda captures the click chosen above, so a defaulted onClick comes back with the
    // remembered no-op. It passes the original changed and defaults, not dirty.
    val restartGroup = restartComposer.endRestartGroup()
    if (restartGroup != null) {
        val finalClick = click
        restartGroup.updateScope { scopeComposer: Composer, scopeChanged: Int ->
            invokeMessageThread(
                data,
                finalClick,
                changed,
                defaults,
                scopeComposer,
                scopeChanged
            )
        }
    }
}

/**
 * Becomes the row's click handler when bit 1 of defaults marks onClick as defaulted.
 */
private fun noopAction() {

}

/**
 * Called by the row's long-click handler; it runs the Callback from
 * MessageCellHandlers.getLongClicker.
 */
private fun closeSheet(longClicker: Callback) {
    longClicker.execute()
}

private fun invokeMessageThread(
    data: MessageThreadContentData,
    onClick: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    changed1: Int
) {
    // The new changed is built from the captured outer changed with bit 0 OR-ed in, not from the
    // changed values this function receives.
    renderMessageThread(
        data,
        onClick,
        composer,
        updateChangedFlags(changed or 0x01),
        defaults
    )
}
