/*
 * Renders one row of the translation list, showing the language's localized name, an error
 * triangle when the item reports an error, and a chevron, and passes the item to
 * onTranslationSelect when tapped. When the caller marks the row as the focus target, a launched
 * effect waits until layout has recorded a nonzero size. It then emits a synthetic press and
 * release on the same interaction source the clickable uses, which drives the ripple indication.
 * Finally it calls onFocusTranslationItemEventConsumed.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.clickable
import app.icons.ChevronSmallRight
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.createErrorTriangleFilledIcon
import app.profile.ManagerProfileSettingTranslationItem
import androidx.compose.ui.text.TextStyle
import app.compose.text.SingleLineTextScopeInstance as StyledText
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import kotlinx.coroutines.delay

@Composable
internal fun TranslationItem(
    isFocusTarget: Boolean,
    onFocusTranslationItemEventConsumed: () -> Unit,
    translationItem: ManagerProfileSettingTranslationItem,
    modifier: Modifier = Modifier,
    onTranslationSelect: (ManagerProfileSettingTranslationItem) -> Unit
) {
    // Items without a localized name emit nothing at all: no row, no click target and no focus
    // effect.
    translationItem.language.localizedName ?: return

    val interactionSource = remember { MutableInteractionSource() }
    // Starts at IntSize.Zero and is written by onGloballyPositioned; because it is an effect key,
    // the first real layout restarts the effect.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Plays a press at the item's center once it is laid out and is the focus target.
    LaunchedEffect(isFocusTarget, size.value, interactionSource) {
        // Before layout the size is still zero, so the effect exits and waits for the size change
        // to relaunch it.
        if (!isFocusTarget || size.value == IntSize.Zero) {
            return@LaunchedEffect
        }
        // For a 320 by 56 pixel row, the press lands at (160, 28).
        val clickCenterOffset = Offset(
            x = size.value.width / 2f,
            y = size.value.height / 2f
        )
        val pressInteraction = PressInteraction.Press(clickCenterOffset)
        // If a key changes during this wait, the effect is cancelled, so neither the press nor the
        // consume callback happens.
        delay(100)
        interactionSource.emit(pressInteraction)
        // Releasing the same Press instance ends that press, so the ripple finishes instead of
        // staying pressed.
        interactionSource.emit(PressInteraction.Release(pressInteraction))
        // Runs only after both emissions, so a cancelled run leaves the focus event unconsumed.
        onFocusTranslationItemEventConsumed()
    }
    // onGloballyPositioned and clickable come before padding, so the measured size and the touch
    // area both include the horizontal padding.
    ListItemContainer(
        modifier = modifier
            .onGloballyPositioned { coordinates -> size.value = coordinates.size }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onTranslationSelect(translationItem) }
            )
            .padding(horizontal = 10.dp),
        center = {
            StyledText.Text(
                text = translationItem.language.localizedName,
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
                maxLines = 1,
                style = TextStyle.Default,
            )
        },
        trailing = {
            Row {
                // The error icon is placed before the chevron, so an erroring row shows two icons.
                if (translationItem.hasError) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = BezierIcons.createErrorTriangleFilledIcon().imageVector,
                        contentDescription = null,
                        tint = BezierTheme.colors.errorIconColor
                    )
                }
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = BezierIcons.ChevronSmallRight.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.iconColor
                )
            }
        },
    )
}
