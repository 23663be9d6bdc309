package menu

import androidx.compose.foundation.layout.padding
import app.icons.channelBtnFilledIcon
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

// Composable lambdas of the menu screen, held once as singletons.
internal object MenuComposables {

    /**
     * Label for the translated status section header title.
     */
    internal val imageLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.menu.statusSection.header.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * Menu title: limited to one line and cut with an ellipsis, so a long translation cannot make
     * the header taller.
     */
    internal val styledTitleLambda: @Composable () -> Unit = {
        Text(
            text = Defaults.menu.title.translate(),
            color = BezierTheme.colorsV3.textDefault,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Label for the translated profile section title.
     */
    internal val modifiedTextLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.menu.profileSection.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * Label for the translated plugin section title.
     */
    internal val paddedImageLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.menu.pluginSection.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * Filled channel button icon from the ThemeDefaults set, tinted with the default icon colour.
     * A null contentDescription makes accessibility services skip it.
     */
    internal val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = ThemeDefaults.channelBtnFilledIcon.imageVector),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconDefault,
        )
    }

    /**
     * Settings header title, styled the same as the menu title.
     */
    internal val styledLabelLambda: @Composable () -> Unit = {
        Text(
            text = Defaults.settings.header.title.translate(),
            color = BezierTheme.colorsV3.textDefault,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Label for the translated account section title.
     */
    internal val paddedTextLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.menu.accountSection.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }
}
