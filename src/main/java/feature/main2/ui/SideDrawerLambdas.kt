/*
 * Holds ready-made Compose content lambdas that a side drawer fills its slots with: spacers, a
 * divider, a header, a section title, decorative icons and translated labels. Lambdas with a
 * LazyItemScope receiver are meant to be lazy-list item content, while the receiver-less ones fill
 * icon, label or avatar slots of other composables. Because each is a val of an object, the lambda
 * instance is built once and reused across recompositions. Colors and strings are read inside the
 * bodies, so they follow the current theme and language each time they compose.
 */
package feature.main2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.Clock
import app.icons.Check
import app.icons.Document
import app.icons.Headset
import app.icons.InboxAll
import app.icons.Options
import app.icons.Person
import app.icons.Settings
import app.ui.text.SectionTitle
import app.ui.divider.DividerLine
import app.ui.shape.cornerShape
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import io.channel.bezier.component.Avatar

/**
 * Composable lambdas used by the main side drawer.
 */
object SideDrawerLambdas {

    /**
     * Fixed-size spacer that gives 44dp of empty space in the list.
     */
    val spacer44Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(44.dp)) }

    /**
     * Padding sits before fillMaxWidth, so the line is 12dp narrower than the item (6dp per side)
     * and the item is 17dp tall (8 + 1 + 8).
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        DividerLine(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp).fillMaxWidth(),
            thickness = 1.dp, color = BezierTheme.colors.divider
        )
    }

    /**
     * Wraps DrawerHeader so it can be passed where lazy item content is expected.
     */
    val drawerHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        DrawerHeader()
    }

    /**
     * Leaves 32dp of empty space in the list.
     */
    val spacer32Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(32.dp)) }

    /**
     * The icons here pass a null contentDescription, so accessibility services skip them and the
     * meaning comes from the paired label.
     */
    val secondaryIcon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Settings.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Labels share a 16sp size and the default text color; only the translated key differs.
     */
    val textLabel16ThirdLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().settings()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Document icon at 24dp in the default icon tint.
     */
    val icon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Document.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Unlike the other labels, this key is reached through a nested title() call under
     * documents().
     */
    val textLabel16FourthLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().documents().title()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Headset icon shown next to the support label.
     */
    val quaternaryIcon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Headset.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Translated support label.
     */
    val textLabel16FifthLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().support()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Clock icon shown next to the history label.
     */
    val tertiaryIcon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Clock.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Translated history label.
     */
    val textLabel16SixthLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().history()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Options icon shown next to the options label.
     */
    val primaryIcon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Options.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Translated options label.
     */
    val textLabel16SeventhLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().options()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Section heading inset 10dp on both sides from the item edges.
     */
    val itemTextLabelLambda: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(translate(Defaults.sideDrawer().section().title()), Modifier.padding(horizontal = 10.dp))
    }

    /**
     * Small 8dp gap between list entries.
     */
    val spacer8Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(8.dp)) }

    /**
     * The 6dp padding on each side wraps the 24dp glyph, so this icon takes 36dp overall, for use
     * as the trailing content of avatarLambda.
     */
    val iconWithPaddingLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.InboxAll.imageVector,
            contentDescription = null,
            modifier = Modifier.padding(6.dp).size(24.dp),
            tint = BezierTheme.colors.iconDefault
        )
    }

    /**
     * Translated profile label.
     */
    val textLabel16Lambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().profile()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Translated inbox label.
     */
    val textLabel16SecondLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.sideDrawer().inbox()),
            color = BezierTheme.colors.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * Uses the accent tint instead of the default one, so this check mark stands out from the
     * other icons.
     */
    val trailingIcon24Lambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Check.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconAccent
        )
    }

    // Avatar filled with a plain color, showing the padded icon
    val avatarLambda: @Composable () -> Unit = {
        Avatar(
            ColorPainter(BezierTheme.colors.avatarBackground),
            size = Avatar.AvatarSize.Size36,
            badge = iconWithPaddingLambda
        )
    }

    /**
     * Modifier order matters here: clip comes first, so the background fill drawn after size is
     * cut to the corner shape, and a 24dp icon centered in the 36dp box leaves 6dp on every side.
     */
    val profileRowLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .clip(cornerShape(42))
                .size(36.dp)
                .background(BezierTheme.colors.avatarBackground),
            contentAlignment = Alignment.Center
        ) {
            // Person glyph drawn in the default tint over the avatar background color.
            Icon(
                imageVector = ThemeDefaults.Person.imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colors.iconDefault
            )
        }
    }
}
