/*
 * Two stateless composable lambdas that render the first and second user chat list labels as
 * translated 16sp text in the theme's label color.
 */
package app.userchat.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

object UserChatListComposables {

    /**
     * The label pair is read from Defaults inside the lambda, so it is looked up again each time
     * the lambda composes.
     */
    val firstLabelLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.instance.userChatListLabels().first()),
            color = BezierTheme.colorsV3.labelText,
            fontSize = 16.sp
        )
    }

    val secondLabelLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.instance.userChatListLabels().second()),
            color = BezierTheme.colorsV3.labelText,
            fontSize = 16.sp
        )
    }

}
