/*
 * Renders one row of the push-diagnostics screen: a title, a trailing icon chosen by the item
 * state, and an optional caption holding a subtitle and a clickable link. The public composable
 * fills the label, trailing and caption slots of ListItemContainer, and StateIcon maps each
 * ItemState to a spinner or a tinted icon. Callers supply the text and the link callback, while
 * this file decides when the link may appear and how each state looks.
 */
package app.obrenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.icons.CheckCircle
import app.icons.getErrorIcon
import app.icons.ErrorTriangle
import app.extensions.onClick as addClickable
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexListItemContainer(
    title: String,
    state: EvraDexState.ItemState,
    subtitle: String?,
    linkText: String?,
    onLinkClick: (() -> Unit)?,
) {
    ListItemContainer(
        modifier = Modifier.addListItemPadding(),
        center = {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp
            )
        },
        trailing = {
            StateIcon(state)
        },
        content = subtitle?.let {
            {
                // The caption exists only when subtitle is non-null, so a null subtitle also hides
                // the link, even when linkText and onLinkClick are both given.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = subtitle,
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 12.sp
                    )
                    // The link is only offered for the Info and Failed states
                    if (linkText != null && onLinkClick != null && (state == EvraDexState.ItemState.Info || state == EvraDexState.ItemState.Failed)) {
                        // Both linkText and onLinkClick must be non-null. Even then, Loading,
                        // Success and Error rows never show the link, so callers can pass a link
                        // for every state and let this check filter it.
                        Text(
                            text = linkText,
                            modifier = Modifier
                                .align(Alignment.End)
                                .addClickable {
                                    onLinkClick()
                                },
                            color = BezierTheme.colors.textLink,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun StateIcon(state: EvraDexState.ItemState) {
    // Each branch draws a fixed-size element in the trailing slot. The spinner is 16dp and the
    // icons are 24dp, so the row height stays the same as the state changes.
    when (state) {
        EvraDexState.ItemState.Loading -> {
            // A 1dp stroke keeps the small spinner light next to the label text.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = BezierTheme.colors.textPrimary,
                strokeWidth = 1.dp
            )
        }

        EvraDexState.ItemState.Success -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = BezierIcons.CheckCircle.painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.iconSuccess
                )
            }
        }

        // Failed and Error look the same here. They differ only in the caption, where Failed may
        // show a link and Error never does.
        EvraDexState.ItemState.Failed, EvraDexState.ItemState.Error -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = BezierIcons.getErrorIcon().painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.iconError
                )
            }
        }

        // Info uses the warning triangle and warning tint. It marks a condition the user can act
        // on rather than a failure, and it is one of the two states that allow the link.
        EvraDexState.ItemState.Info -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = BezierIcons.ErrorTriangle.painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.iconWarning
                )
            }
        }
    }
}
