/*
 * Renders one user field as a tappable key/value row. The display value is computed once and
 * drives both the single-line key slot and, for description and tag fields, a taller bottom slot.
 * When a field is masked, its value is replaced by a rounded grey bar. Trailing icons show error,
 * verified and editable states. BottomContentWithMasking is the shared switch that draws either
 * the real bottom content or that bar.
 */
package app.userinfo

import androidx.compose.animation.animateContentSize
import app.icons.ErrorFilled
import app.icons.CheckCircleFilled
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.bezier.component.Tag
import app.bezier.component.KeyValueItem
import app.component.LinkifyText
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.tag.tagContainer
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.user.field.UserFieldValue

@Composable
fun UserInfoUserSchemaItem(
    item: UserFieldValue,
    onUserSchemaClick: (UserFieldValue) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The value is cached per item, and context is not a key, so the string is only recomputed
    // when a new (non-equal) item arrives.
    val value = remember(item) { item.getDisplayValue(context) }

    // A row that is masked but not editable still accepts taps, while a row that is neither
    // ignores them; the callback always receives the whole item.
    val actionModifier = modifier.clickable(enabled = item.isTagsOrDescriptionField || item.isMaskedField) {
        onUserSchemaClick(item)
    }

    KeyValueItem(
        key = item.userSchema.name,
        icon = ImageVector.vectorResource(item.userSchema.icon.iconId),
        modifier = actionModifier,
        valueContent = {
            when {
                // Branch order matters: fields with bottom content leave the key slot empty
                // because their value is drawn in contentContent, and the mask check precedes the
                // null check so a masked field with no value still shows the bar.
                item.isListDisplayed -> Unit
                item.isNonContactMaskableField -> {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(color = BezierTheme.colors.maskBackground)
                    )
                }

                // A null display value shows the localized no-value text in the placeholder colour
                // instead of an empty row.
                value == null  ->
                    Text(
                        text = Defaults.noValue.key.resolveString(context),
                        color = BezierTheme.colors.textPlaceholder,
                        fontSize = 15.sp
                    )
                // Links are active only when the field is not masked; for example isLinkable true,
                // isMasked true and isValueMasked false skips this branch and falls through to
                // plain single-line text.
                item.isContactInfo && !item.isMaskedField -> LinkifyText(
                    text = value,
                    onLinkClick = onLinkClick,
                    maxLines = 1,
                    style = TextStyle(
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 15.sp
                    ),
                    overflow = TextOverflow.Ellipsis
                )
                else ->
                    Text(
                        text = value,
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
            }
        },
        trailingContent = {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .animateContentSize(animationSpec = tween(durationMillis = 100, easing = LinearEasing))
            ) {
                // Only description, user tags and tag list items draw anything here; other types
                // leave the box empty. The 100 ms linear animateContentSize smooths height changes
                // when the content appears or is swapped for the mask bar.
                when (item) {
                    is UserFieldValue.Description -> {
                        // A description with a null value draws nothing; otherwise it gets up to
                        // three lines at 16sp, larger than the 15sp key slot.
                        if (value != null) BottomContentWithMasking(item.isMaskedField) {
                            LinkifyText(
                                text = value,
                                onLinkClick = onLinkClick,
                                modifier = Modifier.fillMaxWidth(),
                                maxLines = 3,
                                style = TextStyle(
                                    color = BezierTheme.colors.textPrimary,
                                    fontSize = 16.sp
                                ),
                                overflow = TextOverflow.Ellipsis,
                                enabled = !item.isMaskedField
                            )
                        }
                    }
                    is UserFieldValue.UserTags -> {
                        // An empty tag list draws nothing rather than an empty container, and tags
                        // are shown as non-removable.
                        if (item.tags.isNotEmpty()) BottomContentWithMasking(item.isMaskedField) {
                            tagContainer(
                                tagContainerElements = item.tags,
                                modifier = Modifier.fillMaxWidth(),
                                style = Tag.TagStyle.L,
                            )
                        }
                    }
                    is UserFieldValue.TagList -> {
                        // Same rule as the user tags branch: no container for an empty list, and
                        // tags cannot be removed.
                        if (item.tags.isNotEmpty()) BottomContentWithMasking(item.isMaskedField) {
                            tagContainer(
                                tagContainerElements = item.tags,
                                modifier = Modifier.fillMaxWidth(),
                                style = Tag.TagStyle.L,
                            )
                        }
                    }
                    else -> Unit
                }
            }
        },
        onExpandable = {
            if (item.isToggleEnabledField) {
                // Icons are added in a fixed order (error, verified, chevron), so an item can show
                // both error and verified at 20 size, with the colour read lazily from the theme.
                add(ThemeDefaults.ErrorFilled.imageVector, 20) {
                    BezierTheme.colors.iconError
                }
            }

            if (item.isQualifiedField) {
                add(ThemeDefaults.CheckCircleFilled.imageVector, 20) {
                    BezierTheme.colors.iconSuccess
                }
            }

            if (item.isTagsOrDescriptionField) {
                // Only editable rows get a chevron, so a masked row that is clickable but not
                // editable shows none.
                addDefault()
            }
        }
    )
}

/**
 * When revealMasking is true the content is never composed; 9dp padding above and below the 6dp
 * bar gives a 24dp-tall placeholder, inset 4dp on each side.
 */
@Composable
private fun BottomContentWithMasking(
    revealMasking: Boolean,
    content:@Composable () -> Unit
) {
    if (revealMasking) {
        // Placeholder bar drawn in place of the hidden content
        Spacer(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 9.dp)
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(color = BezierTheme.colors.maskBackground)
        )
    } else {
        // Reached only when revealMasking is false, so code inside content can assume the field is
        // unmasked.
        content()
    }
}
