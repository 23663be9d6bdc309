/*
 * Lays out a vertically scrolling, centered column with an icon tile, a title and a centered
 * description, all taken from the given GaltaNexComposables value. Below them it shows either
 * a refresh button or a progress indicator. The caller owns the reviewSubmitted flag and the
 * refresh action. Apart from its scroll position, the screen holds no state and recomposes purely
 * from its parameters.
 */
package feature.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.extensions.addVerticalPadding
import app.res.ResourceIds
import app.resources.IconIds
import app.ui.shape.roundedBackground
import app.ui.text.translate as translatedString
import app.ui.theme.BezierTheme

/**
 * reviewSubmitted defaults to false, so callers that omit it see the refresh button. The screen
 * never calls onRefreshClick itself; it only hands it to the button.
 */
@Composable
fun BlockedScreen(
    type: GaltaNexComposables,
    reviewSubmitted: Boolean = false,
    onRefreshClick: () -> Unit,
) {
    // All modifiers after verticalScroll apply to the scrolling content. Padding comes after
    // background, so the padded area is still painted with the theme background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                rememberScrollState()
            )
            .background(
                BezierTheme.colorsV3.background
            )
            .addVerticalPadding()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 68 dp tile around a 36 dp icon leaves (68 − 36) / 2 = 16 dp on each side, centered by
        // contentAlignment.
        Box(
            modifier = Modifier
                .size(68.dp)
                .roundedBackground(
                    colorResource(type.iconBackgroundColor),
                    borderRadius = 20.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(
                imageVector = type.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp),
                tint = colorResource(type.iconTint),
            )
        }
        // The title and description go through translatedString, using resource values supplied by
        // the type.
        Text(
            text = translatedString(type.title),
            modifier = Modifier
                .padding(
                    top = 24.dp
                ),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = BezierTheme.colorsV3.textPrimary
        )
        // The 30 dp bottom padding separates the description from the button or indicator below
        // it.
        Text(
            text = translatedString(type.description),
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 30.dp
                ),
            fontSize = 14.sp,
            color = BezierTheme.colorsV3.textSecondary,
            textAlign = TextAlign.Center
        )
        // While a refresh is pending, a progress indicator replaces the refresh button.
        if (reviewSubmitted) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp),
                strokeWidth = 2.dp,
                color = BezierTheme.colorsV3.loadingIndicator
            )
        } else {
            // Unlike the two texts above, the button title comes from stringResource.
            Button(
                size = ButtonSize.M,
                type = ButtonType.Secondary,
                color = ButtonColor.MonochromeDark,
                onClick = onRefreshClick,
                leadingIcon = painterResource(IconIds.refresh),
                text = stringResource(ResourceIds.refresh)
            )
        }
    }
}
