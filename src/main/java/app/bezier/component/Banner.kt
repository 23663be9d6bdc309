/*
 * Draws a rounded banner row: an optional leading icon, a text column, optional actions and an
 * optional trailing icon. The three public functions build only the description text and pass
 * everything to the private BannerLayout. The TabSurfaceStyle type sets the width cap,
 * elevation, background and text colors, and decides whether the title and actions appear at all.
 * A background colour given by the caller replaces the type's.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.R
import app.ui.theme.BezierTheme

/**
 * Shows a styled AnnotatedString description. It never forwards a secondary icon, so the clickable
 * hint is always the default chevron.
 */
@Composable
fun AnnotatedBanner(
    type: TabSurfaceStyle,
    description: AnnotatedString,
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: Painter? = null,
    iconColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: (@Composable (() -> Unit))? = null,
    backgroundColor: Color = Color.Unspecified
) = BannerLayout(
    type, {
        Text(description, color = colorResource(type.getDescriptionColor()), fontSize = 14.sp)
    },
    modifier, title, icon, iconColor, secondaryIcon = null,
    onClick = onClick, onDismiss = onDismiss, actions = content, backgroundColor = backgroundColor
)

/**
 * Same as AnnotatedBanner, but for a plain String description. There is no secondaryIcon
 * parameter, so the trailing hint is fixed to the chevron.
 */
@Composable
fun TextBanner(
    type: TabSurfaceStyle,
    description: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: Painter? = null,
    iconColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: (@Composable (() -> Unit))? = null,
    backgroundColor: Color = Color.Unspecified
) = BannerLayout(
    type, {
        Text(description, color = colorResource(type.getDescriptionColor()), fontSize = 14.sp)
    },
    modifier, title, icon, iconColor, secondaryIcon = null, onClick = onClick, onDismiss = onDismiss, actions = content, backgroundColor = backgroundColor
)

/**
 * The only entry point that forwards secondaryIcon. That icon replaces the chevron only when
 * onClick is set and onDismiss is null.
 */
@Composable
fun IconBanner(
    type: TabSurfaceStyle,
    description: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: Painter? = null,
    iconColor: Color = Color.Unspecified,
    secondaryIcon: Painter? = null,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: (@Composable (() -> Unit))? = null
) = BannerLayout(
    type, {
        Text(description, color = colorResource(type.getDescriptionColor()), fontSize = 14.sp)
    },
    modifier, title, icon, iconColor, secondaryIcon, onClick, onDismiss, content
)

/**
 * Modifier order matters here. shadow with clip = true runs before background, so the fill is
 * rounded to 16dp. clickable runs before padding, so the whole padded area takes taps. Only
 * Floating banners are capped at 460dp wide; every other type keeps an unspecified maximum width.
 */
@Composable
private fun BannerLayout(
    type: TabSurfaceStyle,
    content: @Composable (() -> Unit),
    modifier: Modifier,
    title: String?,
    icon: Painter?,
    iconColor: Color,
    secondaryIcon: Painter?,
    onClick: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    actions: (@Composable (() -> Unit))?,
    backgroundColor: Color = Color.Unspecified
) = Row(
    modifier = modifier
        .widthIn(max = if (type == TabSurfaceStyle.Floating) 460.dp else Dp.Unspecified)
        .shadow(type.getElevation(), RoundedCornerShape(16.dp), clip = true)
        .background(backgroundColor.takeOrElse { colorResource(type.getBackgroundColor()) })
        .let { m -> onClick?.let { m.clickable(onClick = onClick) } ?: m }
        .padding(
            horizontal = 8.dp,
            vertical = 10.dp
        )
) {
    icon?.let {
        // A 20dp icon with 5dp top and bottom padding makes 30dp, the same height as the trailing
        // icon. When iconColor is left as Color.Unspecified, the tint falls back to the theme's
        // iconNormal.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 6.dp,
                    top = 5.dp,
                    bottom = 5.dp
                )
                .size(20.dp),
            tint = if (iconColor != Color.Unspecified) iconColor else BezierTheme.colors.iconNormal
        )
    }
    // weight(1f) gives this column all the width left over in the row. That pushes the actions and
    // trailing icon to the end edge.
    Column(
        modifier = Modifier.padding(6.dp).weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A title is drawn only for Inner banners. For any other type, a non-null title is
        // silently dropped.
        if (type == TabSurfaceStyle.Inner && title != null) {
            Text(
                title,
                color = BezierTheme.colors.textNormal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        content()
    }
    // Like the title, actions render only for Inner banners. Other types ignore the content
    // lambda.
    if (type == TabSurfaceStyle.Inner && actions != null) {
        Box(modifier = Modifier.padding(start = 4.dp, end = 6.dp)) {
            actions()
        }
    }
    // Trailing icon: a dismiss button, or else a hint that the banner is clickable
    onDismiss?.let {
        // Within the 30dp box, the 5dp padding leaves a 20dp glyph. indication = null removes the
        // press ripple. remember keeps the same interaction source across recompositions.
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
                .padding(5.dp),
            tint = BezierTheme.colors.iconNormal
        )
    } ?: onClick?.let {
        // This icon has no clickable of its own, so taps on it go to the row's onClick. It is
        // reached only when onDismiss is null, because the dismiss branch returns Unit, which is
        // non-null, so the elvis is skipped.
        Icon(
            secondaryIcon ?: painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(30.dp).padding(5.dp),
            tint = BezierTheme.colors.iconNormal
        )
    }
}
