/*
 * Supplies the two composable pieces of the activities screen: a navigation title and a centred
 * placeholder with an image and a message. Each is built once as a private lambda and exposed
 * through a getter that returns the stored instance, so every read returns the same lambda object.
 * Both texts come from Defaults.instance.defaultB02 and are translated each time they compose.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.SingleLineTextScope
import app.res.Drawables
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ActivitiesScreenComposables {
    /**
     * Runs inside SingleLineTextScope, so the title goes through that scope's text call instead of
     * a plain Text.
     */
    private val globalNavigationLambda: @Composable (SingleLineTextScope.() -> Unit) =
        {
            text(text = Defaults.instance.defaultB02.title.translate())
        }

    /**
     * spacedBy with CenterVertically puts 24dp between the image and the message and centres the
     * pair. verticalScroll lets the content scroll when the space is shorter than it.
     */
    private val screenContentLambda: @Composable () -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                        .verticalScroll(rememberScrollState())
                ,
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // contentDescription is null, so accessibility services skip the image. Only the
                // height is fixed at 120dp.
                Image(
                    modifier =
                        Modifier
                            .height(120.dp),
                    painter = painterResource(Drawables.ERROR_CHAT),
                    contentDescription = null,
                )

                Text(
                    text = Defaults.instance.defaultB02.emptyMessage.translate(),
                    fontSize = 16.sp,
                    color = BezierTheme.colors.bodyText,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }

    /**
     * Returns the stored lambda rather than a new one on each read, which keeps the value the same
     * object for callers.
     */
    val screenContent: @Composable () -> Unit
        get() = screenContentLambda

    val globalNavigation: @Composable SingleLineTextScope.() -> Unit
        get() = globalNavigationLambda
}
