/*
 * Holds fixed composable lambdas for a dial screen: a back-label text, two icon slots sized by a
 * Dp the caller passes, a content block and two lambdas that draw nothing. Each is a val created
 * once with the object, so every caller gets the same instance. Colors are read from BezierTheme
 * only when a lambda runs inside composition, so they follow the active theme.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.IconSet
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import app.icons.PersonAdd
import app.icons.Squares
import app.compose.text.SingleLineTextScope
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as DialScreenStringResources
import app.ui.text.translate

object DialScreenComposables {
    /**
     * Runs as an extension on SingleLineTextScope, so it can only be invoked where such a scope is
     * supplied; the label comes from translate with the BUTTON_BACK key.
     */
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        Text(
            text = translate(DialScreenStringResources.BUTTON_BACK.key),
            color = BezierTheme.colors.textColor
        )
    }
    val emptyLambda: @Composable () -> Unit = {}
    /**
     * The size comes from the caller's Dp, so one lambda serves any slot size; contentDescription
     * is null, so the icon gets no accessibility label.
     */
    val primaryIconLambda: @Composable (Dp) -> Unit = {
        Icon(
            imageVector = IconSet.Squares.imageVector,
            contentDescription = null,
            modifier = Modifier.size(it),
            tint = BezierTheme.colors.iconColor
        )
    }
    /**
     * Same shape as primaryIconLambda; only the drawn asset differs.
     */
    val secondaryIconLambda: @Composable (Dp) -> Unit = {
        Icon(
            imageVector = IconSet.PersonAdd.imageVector,
            contentDescription = null,
            modifier = Modifier.size(it),
            tint = BezierTheme.colors.iconColor
        )
    }
    /**
     * Stacks, centered, a spacer, the number, a spacer, a button and a spacer; the spacers add 18
     * + 12 + 12 = 42 dp of vertical gap on top of the text and button heights.
     */
    val contentLambda: @Composable () -> Unit = {
        val phoneNumber = "010-1234-5670"
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(18.dp))
            Text(
                text = phoneNumber,
                color = BezierTheme.colors.textColor,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Medium secondary button with a trailing icon from ResourceIdsB.iconBlock and a fixed
            // label string.
            buttonWithIcons(
                size = ButtonSize.M,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                onClick = {},
                text = "\ub204\uad70\uac00",
                rightIcon = painterResource(ResourceIdsB.iconBlock)
            )
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
    val footerLambda: @Composable () -> Unit = {}
}
