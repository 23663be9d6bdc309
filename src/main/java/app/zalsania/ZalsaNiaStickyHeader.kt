/*
 * Draws the sticky header for the unreads section of a lazy list: a clickable label row whose text
 * colour, chevron angle and trailing summary all follow the expanded flag in UnreadSectionState.
 * The header only reads that state. A tap reports a fixed section id and the current flag to
 * onSectionToggle. The chevron angle is animated, so it eases between 0 and 90 degrees instead of
 * jumping. While collapsed, the row adds a voice-wave icon if anything is unread, and it always
 * shows the mention and unread counts through AlertContent.
 */
package app.zalsania

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.AlertContent
import app.bezier.component.SectionLabel2
import app.icons.ChevronSmallRight
import app.icons.createNotificationIcon
import app.icons.VoiceWave
import teamchat2.UnreadSectionState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * onSectionToggle gets a section id and the expanded flag as it stood before the tap.
 */
internal class ZalsaNiaStickyHeader(private val unreadsSection: UnreadSectionState, private val onSectionToggle: (String, Boolean) -> Unit) {

    @Composable
    fun LazyItemScope.renderHeader(index: Int) {
        // icIconRotate is a State read inside trailingContent through chevronRotation; halfway
        // through expanding it holds about 45.0.
        val unreadsState = unreadsSection
        // The chevron points down while the section is expanded
        val icIconRotate = animateFloatAsState(
            if (unreadsState.isExpanded) 90.0f else 0.0f,
            label = "chevronIconRotate"
        )
        // The background is applied before clickable and padding, so its colour fills the whole
        // row, including the 10 dp side insets.
        val headerModifier = Modifier.background(
            BezierTheme.getColors()
              .headerBackground
        )
        // Padding comes after clickable, so the tap target also covers the side insets.
        val headerWithClick = headerModifier.clickable { onToggleClick(onSectionToggle, unreadsSection) }.padding(horizontal = 10.dp)
        val labelText = Defaults.sections.unreads.title.translate()
        // The painter is remembered across recompositions as long as the notification vector stays
        // the same.
        val notificationIcon: VectorPainter = rememberVectorPainter(ThemeDefaults.createNotificationIcon().imageVector)

        run {
            // The label colour switches at once between the theme's expanded and collapsed
            // colours; only the chevron is animated.
            val textColor: Color = if (unreadsState.isExpanded) {
                BezierTheme.getColors().labelTextExpanded
            } else {
                BezierTheme.getColors().labelTextCollapsed
            }
            
            // Both slots are built on every recomposition from the same expanded flag, so the
            // chevron and the summary always agree.
            SectionLabel2(
                text = labelText,
                modifier = headerWithClick,
                color = textColor,
                icon = notificationIcon,
                rightLabel = {
                    val iconSize = Modifier.size(20.dp)
                    val chevronRotation = chevronRotation(icIconRotate)
                    val iconPadding = iconSize.padding(start = 2.dp)
                    val refinedModifier = iconPadding.rotate(chevronRotation)
                    val chevronSmallRight: ImageVector = ThemeDefaults.ChevronSmallRight.imageVector
                    Icon(chevronSmallRight, null, refinedModifier, BezierTheme.getColors().chevronTint)
                },
                rightContent = {
                    // A collapsed section summarises its unread state
                    if (unreadsState.isExpanded) return@SectionLabel2

                    if (unreadsState.hasUnread) {
                        val waveIconSize = Modifier.size(20.dp)
                        val speakerIcon: ImageVector = ThemeDefaults.VoiceWave.imageVector
                        // This 20 dp icon has no content description and takes the theme's unread
                        // icon tint.
                        Icon(speakerIcon, null, waveIconSize, BezierTheme.getColors().unreadIconTint)
                    }
                    AlertContent(countNew = unreadsState.mentionCount, countTotal = unreadsState.unreadCount)
                }
            )
        }
    }

    companion object {
        /**
         * Returns the current animation frame in degrees, from 0 to 90, which rotate applies about
         * the icon's centre.
         */
        private fun chevronRotation(state: State<Float>): Float {
            return state.value
        }

        /**
         * Sends the flag unchanged: an expanded section reports true and a collapsed one false.
         * Flipping it is left to the receiver.
         */
        private fun onToggleClick(onToggle: (String, Boolean) -> Unit, state: UnreadSectionState) {
            onToggle("UNREADS_SECTION_TOGGLE_ID", state.isExpanded)
        }
    }
}
