/*
 * Draws one translation language as a clickable list row. The row shows the localized language
 * name, an error triangle when the item reports an error, and a chevron. A click hands the item to
 * onTranslationSelect. When the parent marks the row as focused, the row takes its size from
 * onGloballyPositioned and replays a press and release on the shared interaction source, so the
 * ripple flashes. It then calls the consumed callback so the parent can clear the focus flag. The
 * effect does nothing until a nonzero size is known, so the ripple waits for the first layout.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.foundation.clickable
import app.icons.ChevronSmallRight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.channelprofile.ZenmeZoTranslationItem
import app.icons.createErrorTriangleFilledIcon
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.ListItemContainer
import app.compose.text.SingleLineTextScope as BezierText
import app.compose.text.SingleLineTextScopeInstance
import kotlinx.coroutines.delay

@Composable
fun TranslationItem(
    isFocused: Boolean,
    onFocusTranslationItemEventConsumed: () -> Unit,
    translationItem: ZenmeZoTranslationItem,
    modifier: Modifier = Modifier,
    onTranslationSelect: (ZenmeZoTranslationItem) -> Unit,
) {
    // Items without a localized name produce no row, so neither the click nor the focus ripple can
    // happen for them.
    if (translationItem.language.localizedName == null) return
    // The clickable and the focus effect share this source, so emitting into it drives the same
    // ripple a real touch would.
    val interactionSource = remember { MutableInteractionSource() }
    // Holds the row's last laid-out size. It stays IntSize.Zero until the first layout, and that
    // value keeps the focus effect idle.
    val size = remember {
        mutableStateOf(IntSize.Zero)
    }

    // When the item gets focus, play a press/release at its center so the ripple shows.
    LaunchedEffect(isFocused, size.value, interactionSource) {
        // Because size is an effect key, a focus that arrives before layout waits: once the size
        // changes from zero, the effect relaunches and runs.
        if (isFocused && size.value != IntSize.Zero) {
            // For example, a 360x56 row gives a press at (180f, 28f).
            val center = Offset(size.value.width / 2f, size.value.height / 2f)
            val press = PressInteraction.Press(center)
            delay(100)
            interactionSource.emit(press)
            interactionSource.emit(PressInteraction.Release(press))
            // This runs only after both emissions. If a key change cancels the effect during the
            // delay, this run does not consume the focus event.
            onFocusTranslationItemEventConsumed()
        }
    }

    // Remembered so the clickable gets the same lambda until the callback or the item changes.
    val onClickItem = remember(onTranslationSelect, translationItem) {
        { onTranslationSelect(translationItem) }
    }

    // onGloballyPositioned comes before padding in the chain, so the measured size used for the
    // ripple center includes the 10dp horizontal padding.
    ListItemContainer(
        center = {
            BezierText.Text(
                text = translationItem.language.localizedName,
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
                maxLines = 1,
                scope = SingleLineTextScopeInstance,
            )
        },
        trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The error triangle sits before the chevron and appears only when hasError() is
                // true.
                if (translationItem.hasError) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = BezierIcons.createErrorTriangleFilledIcon().imageVector,
                        contentDescription = null,
                        tint = BezierTheme.colors.errorIconColor,
                    )
                }
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = BezierIcons.ChevronSmallRight.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.chevronIconColor,
                )
            }
        },
        modifier = modifier
            .onGloballyPositioned { size.value = it.size }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClickItem
            )
            .padding(horizontal = 10.dp)
    )
}
