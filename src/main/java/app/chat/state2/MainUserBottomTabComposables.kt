/*
 * The tab titles of MainUserBottomTab as composable lambdas held once, so every recomposition
 * passes the same instances. Each shows the title of the tab position that uses it: Four the
 * first (Chat), One the second (Call), Three the third (Contact) and Two the fourth (Me).
 */
package app.chat.state2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object MainUserBottomTabComposables {
    val mainTabLabelOne: @Composable () -> Unit = {
        Text(text = Defaults.secondBottomTab().tab().title().translate())
    }
    val mainTabLabelTwo: @Composable () -> Unit = {
        Text(text = Defaults.fourthBottomTab().tab().title().translate())
    }
    val mainTabLabelThree: @Composable () -> Unit = {
        Text(text = Defaults.thirdBottomTab().tab().title().translate())
    }
    val mainTabLabelFour: @Composable () -> Unit = {
        Text(text = Defaults.firstBottomTab().tab().title().translate())
    }
}
