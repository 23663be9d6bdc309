/*
 * Draws a message thread summary row: participant avatars followed by localized text giving when
 * the thread was last replied to, with click and long-click handlers on the whole row.
 * renderMessageThread packs change bits for each parameter into dirty and skips the body when
 * those bits allow it; otherwise it emits the row. invokeMessageThread is registered at the end as
 * the way back in, and calls renderMessageThread again with the original changed and defaults.
 */
package app.chat.messages

import androidx.compose.foundation.j_2
import androidx.compose.foundation.layout.b3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.r3_2
import androidx.compose.foundation.layout.t3_2
import androidx.compose.material.a3_2
import androidx.compose.material.p8_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.f_2
import androidx.compose.ui.node.g_2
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
import app.util2.FormatUtils2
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

fun renderMessageThread(
    data: MessageThreadContentData,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // dirty holds one two-bit field per parameter: mask 6 for data and mask 0x30 for onClick. For
    // example, changed 0 and defaults 0, with H false for both, give 2 or 16 = 18.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-525750937)
    // Bit 0 of defaults forces the data field to 6. Otherwise the field is computed only when it
    // is 0 in changed: 4 when H(data) is true and 2 when it is false.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedInstance(data)) 4 else 2) or changed
    }
    val onClickDefaulted = defaults and 2
    var click: () -> Unit = onClick
    // Bit 1 of defaults (value 2) sets the onClick field to 0x30. Otherwise the field becomes 32
    // or 16 from H(onClick), but only when it is 0 in changed.
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 32 else 16
    }

    // 0x13 keeps bits 0, 1 and 4, so the result is 18 only when both fields hold their low values
    // (2 and 16) and bit 0 is clear. Dirty 18 with i() true takes the M branch; dirty 19 or 20
    // runs the body.
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (onClickDefaulted != 0) {
            // default click handler does nothing
            restartComposer.startReplaceGroup(1849434622)
            // A fresh lambda is built and passed to t only when F returns the Composer.Empty marker.
            // Any other value F returns is cast and used as the click handler.
            var rememberedClick = restartComposer.rememberedValue()
            if (rememberedClick == Composer.Empty) {
                rememberedClick = { noopAction() }
                restartComposer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            click = rememberedClick as () -> Unit
            restartComposer.endReplaceGroup()
        }
        if (s2.isTraceInProgress())
            s2.traceEventStart(
                -525750937,
                dirty,
                -1,
                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageThreadContentItem (MessageThreadContentItem.kt:42)"
            )
        val longClicker: Callback = restartComposer.consume(MessageCellHandlers.getLongClicker())
        val companionModifier = Modifier.b_5
        val modifier = t3_2.h(companionModifier, 0.0f, 1, null)
        restartComposer.startReplaceGroup(5004770)
        val longClickerChanged = restartComposer.changedInstance(longClicker)
        // The long-click lambda is rebuilt when H(longClicker) is true or F returns the marker, so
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
        val arrangement = androidx.compose.foundation.layout.i_2.a
        val spacing = 4f
        // The spacing value 4 goes both to arrangement.q here and to b3_2.r for the summary text,
        // so changing it affects both.
        val measurePolicy = n3_2.b(arrangement.q(spacing.dp), Alignment.CenterVertically, restartComposer, 54)
        val compositeKeyHash = s2.restartComposer.compositeKeyHashCode.hashCode()
        val currentLocals = restartComposer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.e(restartComposer, rowModifier)
        val nodeCompanion = g_2.c_4
        val nodeConstructor = nodeCompanion.b()
        if (restartComposer.applier == null) {
            s2.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater = Updater<ComposeUiNode>(restartComposer)
        updater.set(measurePolicy, nodeCompanion.d())
        updater.set(currentLocals, nodeCompanion.f())
        updater.set(compositeKeyHash, nodeCompanion.c())
        updater.reconcile(nodeCompanion.a())
        updater.set(materializedModifier, nodeCompanion.e())
        val rowScope = r3_2.a
        // An empty avatarUrls draws one icon instead, built from Avatar Size30 and
        // roundedShape(42), with the theme's iconBackground and iconTint.
        if (data.avatarUrls.isEmpty()) {
            restartComposer.startReplaceGroup(-156117846)
            val icon = EmptyAvatarIcon.get(IconSet).imageVector
            val clippedModifier = f_2.a(t3_2.s(companionModifier, Avatar.b_2.Size30.b()), roundedShape(42))
            val theme = AppTheme
            val themeFlags = AppTheme.changedFlags
            a3_2.d(
                icon,
                null,
                b3_2.n(
                    j_2.d(clippedModifier, theme.colors(restartComposer, themeFlags).iconBackground, null, 2, null),
                    5f.dp
                ),
                theme.colors(restartComposer, themeFlags).iconTint,
                restartComposer,
                48,
                0
            )
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-155553274)
            restartComposer.startReplaceGroup(-420658329)
            // m1 receives the list and a count of size minus one. For example, three URLs give 2,
            // and the avatar drawn after the loop takes its URL from L0 and carries the overlay.
            for (url in xw0.v_2.m1(data.avatarUrls, data.avatarUrls.size - 1)) {
                val avatarSize = Avatar.b_2.Size30
                io.channel.bezier.component.b_2.c(
                    coil.compose.g_2.c(
                        url, null, painterResource(ResourceIdsB.avatarPlaceholder, restartComposer, 0), null,
                        null, null, null, null, 0, null, restartComposer,
                        Painter.`$stable` shl 6, 1018
                    ),
                    null, false, null, avatarSize, null, null, restartComposer, 24576, 110
                )
            }
            restartComposer.endReplaceGroup()
            val lastAvatarSize = Avatar.b_2.Size30
            io.channel.bezier.component.b_2.c(
                coil.compose.g_2.c(
                    xw0.v_2.L0(data.avatarUrls), null,
                    painterResource(ResourceIdsB.avatarPlaceholder, restartComposer, 0), null, null, null, null, null, 0,
                    null, restartComposer, Painter.`$stable` shl 6, 1018
                ),
                null, false, null, lastAvatarSize,
                a3.p_2.e(-1188263916, true, { overlayComposer: Composer, overlayChanged: Int ->
                    if ((overlayChanged and 3) == 2 && overlayComposer.skipping) {
                        overlayComposer.skipToGroupEnd()
                    } else {
                        if (s2.isTraceInProgress())
                            s2.traceEventStart(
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
                            val fillModifier = t3_2.f(Modifier.b_5, 0.0f, 1, null)
                            val overlayTheme = AppTheme
                            val overlayThemeFlags = AppTheme.changedFlags
                            a3_2.d(
                                moreIcon,
                                null,
                                b3_2.n(
                                    j_2.d(
                                        fillModifier,
                                        overlayTheme.colors(overlayComposer, overlayThemeFlags).overlayBackground,
                                        null,
                                        2,
                                        null
                                    ),
                                    5f.dp
                                ),
                                overlayTheme.colors(overlayComposer, overlayThemeFlags).overlayTint,
                                overlayComposer,
                                48,
                                0
                            )
                        }
                        if (s2.isTraceInProgress())
                            s2.traceEventEnd()
                    }
                    Unit
                }, restartComposer, 54) as (Composer, Int) -> Unit,
                null, restartComposer, 221184, 78
            )
            restartComposer.endReplaceGroup()
        }
        // String.format fills the localized template with the FormatUtils2 text of lastRepliedAt.
        // A template that asks for more than one argument throws MissingFormatArgumentException.
        val summary = String.format(
            localizedString(Strings.messageThread().summary().key(), restartComposer, 6),
            FormatUtils2.format(data.lastRepliedAt)
        )
        val fontSize = 14.sp
        val textColor = AppTheme.colors(restartComposer, AppTheme.changedFlags).secondaryText
        val overflow = TextOverflow.Ellipsis
        p8_2.l(
            summary, b3_2.r(Modifier.b_5, spacing.dp, 0.0f, 0.0f, 0.0f, 14, null), textColor, fontSize, null,
            null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, restartComposer, 3120, 3120, 120816
        )
        restartComposer.endNode()

        if (s2.isTraceInProgress())
            s2.traceEventEnd()
    }
    // The lambda captures the click chosen above, so a defaulted onClick comes back with the
    // remembered no-op. It passes the original changed and defaults, not dirty.
    val restartGroup = restartComposer.endRestartGroup()
    if (restartGroup != null) {
        val finalClick = click
        restartGroup.a { scopeComposer: Composer, scopeChanged: Int ->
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
        s2.updateChangedFlags(changed or 0x01),
        defaults
    )
}
