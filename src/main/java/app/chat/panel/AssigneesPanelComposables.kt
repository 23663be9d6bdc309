/*
 * Holds six prebuilt composable lambdas for the assignees panel. Three draw a 24dp icon tinted
 * with the theme's icon color. The other three draw a full-width 16sp text whose label is looked
 * up in Defaults and passed through translate. Icons and texts pair up by subject: group, assignee
 * and build view. Because they are vals of an object, each lambda is created once and the same
 * instance is shared by every caller.
 */
package app.chat.panel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.View
import app.icons.assignee
import app.icons.GroupFilled
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

object AssigneesPanelComposables {

    /**
     * The icon lambdas pass a null contentDescription, so accessibility services treat the icon as
     * decorative and rely on the paired text for meaning.
     */
    val headerLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ThemeDefaults.GroupFilled.imageVector,
            contentDescription = null,
            tint = BezierTheme.getColors().iconColor
        )
    }

    /**
     * Colors are read from BezierTheme each time the lambda composes, so the text follows the
     * current theme.
     */
    val textLambdaB: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = translate(Defaults.instance.assignees().labels().groupTitle()),
            color = BezierTheme.getColors().textColor,
            fontSize = 16.sp
        )
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ThemeDefaults.assignee.imageVector,
            contentDescription = null,
            tint = BezierTheme.getColors().iconColor
        )
    }

    val textLambdaA: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = translate(Defaults.instance.assignees().labels().assigneeTitle()),
            color = BezierTheme.getColors().textColor,
            fontSize = 16.sp
        )
    }

    /**
     * Pairs with textLambdaC, which shows the build-view label next to this icon.
     */
    val footerLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ThemeDefaults.View.imageVector,
            contentDescription = null,
            tint = BezierTheme.getColors().iconColor
        )
    }

    val textLambdaC: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = translate(Defaults.instance.assignees().labels().buildViewTitle()),
            color = BezierTheme.getColors().textColor,
            fontSize = 16.sp
        )
    }
}
